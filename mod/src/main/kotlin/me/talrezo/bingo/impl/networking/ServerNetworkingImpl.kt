package me.talrezo.bingo.impl.networking

import me.talrezo.bingo.platform.IServerNetworking
import me.talrezo.bingo.platform.item.IItemStackFactory
import org.slf4j.Logger

class ServerNetworkingImpl(
    private val logger: Logger,
    private val itemStackFactory: IItemStackFactory,
) : IServerNetworking

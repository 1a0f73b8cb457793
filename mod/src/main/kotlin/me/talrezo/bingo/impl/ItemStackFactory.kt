package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.item.IItemStack
import me.talrezo.bingo.platform.item.IItemStackFactory
import net.minecraft.class_1799
import net.minecraft.server.MinecraftServer
import org.slf4j.Logger

/**
 * Wraps stacks; the server is null for the root-level factory that works outside a game.
 */
class ItemStackFactory(
    private val logger: Logger,
    private val server: MinecraftServer?,
) : IItemStackFactory {
    override fun forStack(stack: class_1799): IItemStack = ItemStackImpl(stack)
}

/*
 * Implements IServerWorldFactory by delegating to ServerWorldImpl's companion object.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.IServerWorldFactory
import org.slf4j.Logger

class ServerWorldFactory(private val logger: Logger) : IServerWorldFactory by ServerWorldImpl

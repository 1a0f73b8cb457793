package me.talrezo.bingo.common.config

import kotlinx.serialization.Serializable

/** The config's section for the client side. */
@Serializable
class ClientConfig

package me.talrezo.bingo.common.utils

import kotlinx.serialization.json.Json

/** The mod's JSON format for config files and state: lenient on read, readable on write. */
val json = Json {
    ignoreUnknownKeys = true
    encodeDefaults = true
    prettyPrint = true
    allowStructuredMapKeys = true
}

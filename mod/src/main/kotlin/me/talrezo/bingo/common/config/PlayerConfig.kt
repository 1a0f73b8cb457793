/*
 * Serializable map from UUID string to player settings; looking up an absent player returns new
 * defaults rather than null.
 */
package me.talrezo.bingo.common.config

import java.util.UUID
import kotlinx.serialization.Serializable

@Serializable
data class PlayerConfig(
    val players: Map<String, PlayerSettings> = mapOf()
) {

    operator fun get(uuid: String) = players[uuid] ?: PlayerSettings()
    operator fun get(uuid: UUID) = get(uuid.toString())

}

/*
 * Serializable record of a single Instant, stored as an ISO-8601 string through
 * InstantIso8601Serializer.
 */
package me.talrezo.bingo.common.state

import kotlinx.datetime.Instant
import kotlinx.datetime.serializers.InstantIso8601Serializer
import kotlinx.serialization.Serializable

@Serializable
data class TeamWinner(
    @Serializable(InstantIso8601Serializer::class)
    val instant: Instant
)

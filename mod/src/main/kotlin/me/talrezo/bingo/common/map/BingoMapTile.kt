package me.talrezo.bingo.common.map

import kotlinx.serialization.Serializable

/**
 * All fields have defaults, so decoded input may omit any of them.
 */
@Serializable
data class BingoMapTile(
    val item: String? = null, // id of the item to display in this slot
    val isMultiItem: Boolean = false,
    val isFlashing: Boolean = false, // true if this card should flash
    val isHidden: Boolean = false,
    val isAdvancement: Boolean = false,
)

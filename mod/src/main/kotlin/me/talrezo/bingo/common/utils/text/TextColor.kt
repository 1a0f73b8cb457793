package me.talrezo.bingo.common.utils.text

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The colours that TextInfo gives text, by their name in text JSON. */
@Serializable
enum class TextColor {
    @SerialName("green") GREEN,
}

/*
 * Holds a styled text node with optional formatting and child nodes, which is built up through
 * chained calls that change it in place and is turned into pretty-printed JSON.
 */
package me.talrezo.bingo.common.utils.text

import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class TextInfo(
    var text: String,
    var color: TextColor? = null,
    var bold: Boolean? = null,
    var italic: Boolean? = null,
    var underlined: Boolean? = null,
    var strikethrough: Boolean? = null,
    var obfuscated: Boolean? = null,
    var extra: MutableList<TextInfo>? = null,
) {
    fun append(text: String): TextInfo = append(literal(text))
    fun append(text: TextInfo): TextInfo = this.apply {
        // Creates the child list on the first append, and later appends add to that same list, so
        // children keep the order they were added in.
        extra?.add(text) ?: run { extra = mutableListOf(text) }
    }

    /**
     * Changes and returns the receiver rather than a copy, so chained calls all act on one object.
     */
    fun formatted(color: TextColor): TextInfo = this.apply { this.color = color }
    fun bold(): TextInfo = this.apply { bold = true }

    companion object {
        fun empty() = TextInfo("")
        fun literal(text: String) = TextInfo(text)

        fun toJsonString(text: TextInfo): String {
            val json = Json {
                // null properties are left out of the output
                encodeDefaults = false
                prettyPrint = true
            }
            return json.encodeToString(text)
        }
    }
}

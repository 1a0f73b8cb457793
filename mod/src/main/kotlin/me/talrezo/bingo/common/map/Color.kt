package me.talrezo.bingo.common.map

/** A colour by its red, green and blue channels (0..255). */
data class Color(val r: Int, val g: Int, val b: Int) {
    companion object {
        /** From 0xRRGGBB; higher bits are ignored. */
        fun fromInt(rgb: Int) = Color(rgb shr 16 and 0xFF, rgb shr 8 and 0xFF, rgb and 0xFF)
    }
}

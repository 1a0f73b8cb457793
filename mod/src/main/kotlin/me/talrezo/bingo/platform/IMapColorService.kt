package me.talrezo.bingo.platform

interface IMapColorService {
    /** Map colour byte to its RGB colour. */
    val mapColors: Map<Byte, Int>
}

package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.IStatusEffectsFactory

class StatusEffectsImpl {
    companion object : IStatusEffectsFactory
}

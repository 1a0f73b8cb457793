package me.talrezo.bingo.common.controller

import me.talrezo.bingo.common.event.ScopedEvents

/** A joining player's stored settings apply from the start. */
class PlayerSettingsController(events: ScopedEvents) {
    init {
        events.onPlayerJoin { events.onChangePlayerSettings(it) }
    }
}

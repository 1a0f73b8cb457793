/*
 * Wraps ConfigService for callers that hold a player: reads look the settings up by a key taken
 * from the player, and each write hands over this game's ScopedEvents along with the field and
 * value.
 */
package me.talrezo.bingo.common.config

import kotlin.reflect.KMutableProperty1
import me.talrezo.bingo.common.event.ScopedEvents
import net.minecraft.class_3222

/** The players' settings within a game: changes fire the game's onChangePlayerSettings. */
class PlayerSettingsService(
    private val configService: ConfigService,
    private val scopedEvents: ScopedEvents,
) {
    fun getPlayer(player: class_3222): PlayerSettings = configService.getPlayer(player.method_5845())

    fun setPlayerConfig(player: class_3222, field: KMutableProperty1<PlayerSettings, Boolean>, value: Boolean) =
        configService.setPlayerConfig(scopedEvents, player, field, value)
}

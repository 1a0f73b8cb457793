/*
 * Keeps the global config and per-player settings as delegated properties, each tied to its own
 * file path. A player update reads that player's settings or fresh defaults, sets one Boolean
 * field, stores them in a copied map, then raises the settings-change event.
 */
package me.talrezo.bingo.common.config

import kotlin.reflect.KMutableProperty1
import me.talrezo.bingo.common.event.ScopedEvents
import net.minecraft.class_3222

class ConfigService {

    var config: BingoConfig by ConfigDelegate(BingoConfig::class, "bingo/config.json")
    var playerConfig: PlayerConfig by ConfigDelegate(PlayerConfig::class, "bingo/players.json")

    /** The options a new game starts with: a copy of the config's. */
    val optionsDefault: BingoOptions get() = config.options.copy()

    fun writeConfig(config: BingoConfig) {
        this.config = config
    }

    fun getPlayer(uuid: String) = playerConfig.players[uuid] ?: PlayerSettings()

    fun setPlayer(uuid: String, settings: PlayerSettings) {
        val players = playerConfig.players.toMutableMap()
        players[uuid] = settings

        // Assigning the property, rather than changing the map in place, routes the change through
        // the delegate's setter.
        this.playerConfig = playerConfig.copy(players = players)
    }

    fun setPlayerConfig(events: ScopedEvents, player: class_3222, field: KMutableProperty1<PlayerSettings, Boolean>, value: Boolean) {
        val settings = getPlayer(player.method_5845())
            .apply { field.set(this, value) }

        setPlayer(player.method_5845(), settings)

        events.onChangePlayerSettings(player)
    }
}

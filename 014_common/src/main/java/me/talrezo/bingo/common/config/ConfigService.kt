package me.talrezo.bingo.common.config

import kotlin.reflect.KMutableProperty1
import me.talrezo.bingo.common.Bingo
import me.talrezo.bingo.common.state.BingoContext
import me.talrezo.bingo.common.utils.ContextEventListener
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.minecraft.class_3222

object ConfigService {

    var config: BingoConfig by ConfigDelegate(BingoConfig::class, "bingo/config.json")
    var playerConfig: PlayerConfig by ConfigDelegate(PlayerConfig::class, "bingo/players.json")

    fun writeConfig(config: BingoConfig) {
        ConfigService.config = config
    }

    fun getPlayer(uuid: String) = playerConfig.players[uuid] ?: PlayerSettings()

    fun setPlayer(uuid: String, settings: PlayerSettings) {
        val players = playerConfig.players.toMutableMap()
        players[uuid] = settings

        // The map is copied and the whole property reassigned, so the change passes through the
        // delegate's setter instead of mutating the current map.
        ConfigService.playerConfig = playerConfig.copy(players = players)
    }

    val onChangePlayerSettings = ContextEventListener<BingoContext, class_3222>()

    fun setPlayerConfig(player: class_3222, field: KMutableProperty1<PlayerSettings, Boolean>, value: Boolean) {
        val config = getPlayer(player.method_5845())
            .apply { field.set(this, value) }

        setPlayer(player.method_5845(), config)

        // The setting stays stored even when this server has no bingo context; only the listeners
        // are skipped.
        val context = Bingo.getContext(player.field_13995) ?: return
        onChangePlayerSettings(context, player)
    }

    init {
        // Fires the listeners when a player joins, so their stored settings apply from the start.
        ServerPlayConnectionEvents.JOIN.register { handler, sender, server ->
            val player = handler.field_14140
            val context = Bingo.getContext(player.field_13995) ?: return@register

            onChangePlayerSettings(context, player)
        }
    }
}

/*
 * Builds /bingoprefs with one subcommand per listed PlayerSettings property, each taking a boolean
 * "value"; the node is offered only while the server has a game. The executor resolves the game
 * scope, writes the value through PlayerSettingsService for the calling player, and echoes the
 * setting's formatted title with the new value, e.g. /bingoprefs nightVision true.
 */
package me.talrezo.bingo.common.commands

import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder.literal
import com.mojang.brigadier.builder.RequiredArgumentBuilder.argument
import me.talrezo.bingo.common.config.PlayerSettings
import me.talrezo.bingo.common.config.PlayerSettingsService
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.utils.formatTitle
import me.talrezo.bingo.common.utils.sendInfoMessage
import net.minecraft.class_2168

/** /bingoprefs <setting> <true/false>: a player's own settings. */
class BingoPrefsCommand : BaseCommand() {
    init {
        literal<class_2168>("bingoprefs")
            .require(requireBingoInstance())
            .apply {
                // Each literal is the property's Kotlin name, so renaming a property in
                // PlayerSettings renames its subcommand.
                listOf(
                    PlayerSettings::bossbar,
                    PlayerSettings::scoreboard,
                    PlayerSettings::scoreboardAutoHide,
                    PlayerSettings::leadingMessages,
                    PlayerSettings::scoreMessages,
                    PlayerSettings::nightVision,
                ).forEach { field ->
                    then(literal<class_2168>(field.name)
                        .then(argument<class_2168, Boolean>("value", BoolArgumentType.bool())
                            .executes executes@{ ctx ->
                                val player = ctx.source.method_44023() ?: return@executes 0
                                // Without a game scope the command returns 0 and changes nothing,
                                // just as it does for a non-player source above.
                                val scope = BingoKoin.getScope(ctx.source.method_9211()) ?: return@executes 0

                                val value = BoolArgumentType.getBool(ctx, "value")
                                scope.get<PlayerSettingsService>().setPlayerConfig(player, field, value)
                                player.sendInfoMessage("${field.name.formatTitle()}: $value")
                                1
                            }))
                }
            }
            .let { register(it) }
    }
}

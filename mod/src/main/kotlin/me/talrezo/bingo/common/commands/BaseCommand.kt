package me.talrezo.bingo.common.commands

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import me.talrezo.bingo.common.Permission
import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.common.state.BingoState
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.integrations.PermissionsIntegration
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2168

/** A command of the mod: it registers its tree when constructed. */
abstract class BaseCommand {
    /** Registers [builder] with the server's commands each time they are built. */
    fun register(builder: LiteralArgumentBuilder<class_2168>) {
        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ -> dispatcher.register(builder) }
    }
}

/** Shows the node only to sources that pass all [predicates], checked each time it is used. */
fun <T : ArgumentBuilder<class_2168, T>> T.require(vararg predicates: (class_2168) -> Boolean): T =
    requires { source -> predicates.all { it(source) } }

/** The server has a game. */
fun requireBingoInstance(): (class_2168) -> Boolean = { BingoKoin.getScope(it.method_9211()) != null }

/** The game is in one of [states]. */
fun requireState(vararg states: GameState): (class_2168) -> Boolean = { source ->
    BingoKoin.getScope(source.method_9211())?.get<BingoState>()?.state in states
}

/** The source is a player with [permission]. */
fun requirePermission(permission: Permission): (class_2168) -> Boolean = { source ->
    val player = source.method_44023()
    player != null && BingoKoin.getScope(source.method_9211())?.get<PermissionsIntegration>()?.hasPermission(player, permission) == true
}

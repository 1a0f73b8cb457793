/*
 * Holds shared helpers for registering commands and deciding when they can be used.
 * registerCommands turns a sequence builder into literal nodes and registers them on each command
 * registration event. The require* extensions attach Brigadier requirements that decide when a
 * node is usable.
 */
package me.talrezo.bingo.common.commands

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import me.talrezo.bingo.common.Bingo
import me.talrezo.bingo.common.card.BingoTeam
import me.talrezo.bingo.common.state.GameState
import me.talrezo.bingo.common.utils.hasPermission
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.minecraft.class_2168

/**
 * The builder block runs again inside the callback, so each registration event gets fresh nodes.
 */
fun registerCommands(commands: suspend SequenceScope<LiteralArgumentBuilder<class_2168>>.() -> Unit) {
    CommandRegistrationCallback.EVENT.register { dispatcher, registryAccess, environment ->
        sequence(commands).forEach { dispatcher.register(it) }
    }
}

/**
 * Hides the node unless the requirement set before passes, a bingo context exists and its game
 * is in the given state, checked each time the command is evaluated.
 */
fun <T : ArgumentBuilder<class_2168, T>> T.requireState(requiredState: GameState): T {
    // The existing requirement is captured before requires replaces it, which keeps earlier
    // conditions chained.
    val previous = requirement
    return requires {
        if (it == null || !previous.test(it))
            return@requires false

        val server = it.method_9211()
        val context = Bingo.getContext(server)
            ?: return@requires false

        return@requires context.state.state == requiredState
    }
}

/**
 * Passes only when the source is a player who belongs to a bingo team. Unlike requireState, it
 * replaces any requirement set earlier on the builder.
 */
fun <T : ArgumentBuilder<class_2168, T>> T.requireBingoTeam(): T {
    return requires { source ->
        return@requires source?.method_44023()?.let { BingoTeam.fromPlayer(it) } != null
    }
}

/**
 * The level defaults to 2. Non-player sources fail the check, and any earlier requirement is
 * replaced.
 */
fun <T : ArgumentBuilder<class_2168, T>> T.requirePermission(requiredPermissionLevel: Int = 2): T {
    return requires { source ->
        if (source == null)
            return@requires false

        val player = source.method_44023()
            ?: return@requires false

        return@requires hasPermission(player, requiredPermissionLevel)
    }
}

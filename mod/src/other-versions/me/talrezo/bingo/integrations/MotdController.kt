/*
 * Builds text from the current state's color and motd and passes it to ctx.server.method_3834 each
 * time any GameState is entered.
 */
package me.talrezo.bingo.integrations

import me.talrezo.bingo.state.BingoContext
import me.talrezo.bingo.state.GameState

object MotdController {

    fun updateMotd(ctx: BingoContext) {
        val state = ctx.state.state
        ctx.server.method_3834("${state.color}[${state.motd}]§f Minecraft BINGO")
    }

    fun init() {
        GameState.entries.forEach { state ->
            state.onEnter { ctx, _ ->
                updateMotd(ctx)
            }
        }
    }

}

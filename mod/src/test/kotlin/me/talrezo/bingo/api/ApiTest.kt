/*
 * Checks the game-state API: the START and END transitions, splicing an extra state into a
 * GameAction, equality of GameState by identifier alone, and how EventListener dispatches,
 * survives failing callbacks and honours closed handles.
 */
package me.talrezo.bingo.api

import kotlin.test.Test
import kotlin.test.assertEquals
import me.talrezo.bingo.api.data.BingoGameStatus
import me.talrezo.bingo.api.event.EventListener
import me.talrezo.bingo.api.state.GameAction
import me.talrezo.bingo.api.state.GameState

class ApiTest {

    @Test
    fun `START leads from each pregame state to PLAYING and END to POSTGAME`() {
        // Returning null after PLAYING ends the sequence, so the list holds each state START
        // passes through.
        val flow = generateSequence(GameState.PREGAME) { if (it == GameState.PLAYING) null else GameAction.START.getNext(it) }
        assertEquals(
            listOf(GameState.PREGAME, GameState.STARTING, GameState.PRELOADING, GameState.LOADING, GameState.COUNTDOWN, GameState.PLAYING),
            flow.toList(),
        )
        // A new round re-enters the chain at STARTING.
        assertEquals(GameState.STARTING, GameAction.START.getNext(GameState.STARTING_NEXT_ROUND))
        assertEquals(GameState.POSTGAME, GameAction.END.getNext(GameState.PLAYING))
        assertEquals(GameState.POSTGAME, GameAction.END.getNext(GameState.COUNTDOWN))
    }

    @Test
    fun `insertAfter splices a step into the chain`() {
        val extra = GameState("extra", BingoGameStatus.STARTING)
        val action = GameAction(GameState.STARTING, GameState.LOADING to GameState.COUNTDOWN)
        // LOADING's old successor, COUNTDOWN, moves behind the inserted state.
        action.insertAfter(GameState.LOADING, extra)
        assertEquals(extra, action.getNext(GameState.LOADING))
        assertEquals(GameState.COUNTDOWN, action.getNext(extra))

        val unmapped = GameState("unmapped", BingoGameStatus.PREGAME)
        // PREGAME has no mapping in this action, yet the inserted state still gets a successor:
        // STARTING, the action's first argument.
        action.insertAfter(GameState.PREGAME, unmapped)
        assertEquals(unmapped, action.getNext(GameState.PREGAME))
        assertEquals(GameState.STARTING, action.getNext(unmapped))
    }

    @Test
    fun `game states are equal by identifier alone`() {
        // The status differs from the real PLAYING, yet equality, hash and map lookup all match on
        // the identifier.
        val rebuilt = GameState("playing", BingoGameStatus.POSTGAME)
        assertEquals(GameState.PLAYING, rebuilt)
        assertEquals(GameState.PLAYING.hashCode(), rebuilt.hashCode())
        assertEquals("found", mapOf(GameState.PLAYING to "found")[rebuilt])
        assert(GameState.PLAYING != GameState.POSTGAME)
    }

    @Test
    fun `event listener runs callbacks in order, survives a throwing one and drops closed handles, also while it runs`() {
        val calls = mutableListOf<String>()
        val listener = EventListener<Int>("test")
        listener.register { calls += "first $it" }
        listener.register { throw IllegalStateException("boom") }
        lateinit var once: EventListener<Int>.Handle
        // This callback closes its own handle while the listener is dispatching, so it must run
        // only once.
        once = listener.register { calls += "once $it"; once.close() }
        val handle = listener.register { calls += "third $it" }

        listener(1)
        handle.close()
        // Closing a handle a second time is expected not to throw.
        handle.close()
        listener(2)

        // The throwing callback leaves no entry and does not stop the callbacks after it.
        assertEquals(listOf("first 1", "once 1", "third 1", "first 2"), calls)
    }
}

/*
 * Runs one countdown at a time. start sets the seconds and callback and shows the first number.
 * tick, called each game tick, shows the next number every 20 calls. At zero it shows "GO!" and
 * runs the callback once. Titles and sounds go only to players teamService counts as playing.
 */
package me.talrezo.bingo.common.timer

import me.talrezo.bingo.common.card.TeamService
import me.talrezo.bingo.common.event.packet.ServerPacketEvents
import me.talrezo.bingo.platform.IPlayerManager
import me.talrezo.bingo.platform.PlayerSoundCategory
import me.talrezo.bingo.platform.PlayerSoundEvent
import net.minecraft.class_124
import net.minecraft.class_2561

/** The countdown before a game: one title a second to the players on teams, then the start. */
class CountdownService(
    private val events: ServerPacketEvents,
    private val teamService: TeamService,
    private val playerManager: IPlayerManager,
) {
    private var secondsLeft = 0
    private var ticks = 0
    /**
     * Non-null only while a countdown runs; tick does nothing while it is null.
     */
    private var onDone: (() -> Unit)? = null

    /**
     * Calling start again replaces any running countdown and its callback.
     */
    fun start(seconds: Int = 5, onDone: () -> Unit) {
        secondsLeft = seconds
        ticks = 0
        this.onDone = onDone
        showSecondsLeft()
    }

    /** One game tick of the countdown; every twentieth counts a second down. */
    fun tick() {
        val done = onDone ?: return
        if (++ticks < 20) return
        ticks = 0
        // start(5) shows 5 at once, then 4, 3, 2 and 1 after each 20 ticks, and GO! 100 ticks
        // after start.
        if (--secondsLeft > 0) {
            showSecondsLeft()
        } else {
            // Cleared before done() runs, so a callback that calls start again keeps its new
            // countdown.
            onDone = null
            show(class_2561.method_43470("GO!").method_27692(class_124.field_1060), PlayerSoundEvent.PLAYER_LEVELUP)
            done()
        }
    }

    private fun showSecondsLeft() =
        show(class_2561.method_43470("$secondsLeft").method_27692(class_124.field_1054), PlayerSoundEvent.EXPERIENCE_ORB_PICKUP)

    private fun show(title: class_2561, sound: PlayerSoundEvent) {
        playerManager.getPlayers().filter { teamService.isPlaying(it.player) }.forEach {
            it.sendTitle(title)
            it.playSound(sound, PlayerSoundCategory.MASTER)
        }
    }
}

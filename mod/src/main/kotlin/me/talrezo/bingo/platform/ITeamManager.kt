package me.talrezo.bingo.platform

import net.minecraft.class_124
import net.minecraft.class_3222

interface ITeamManager {
    /** The name of the scoreboard team [player] is on, or null. */
    fun getTeamName(player: class_3222): String?

    /** Puts [player] on the team [name] (made with [color] if new), or on no team when [name] is null. */
    fun setTeam(player: class_3222, name: String?, color: class_124)
}

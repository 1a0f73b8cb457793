package me.talrezo.bingo.platform.event.model

import net.minecraft.class_1268
import net.minecraft.class_1297
import net.minecraft.class_1937
import net.minecraft.class_2338
import net.minecraft.class_3222
import net.minecraft.class_3965
import net.minecraft.class_7471
import net.minecraft.server.MinecraftServer

/**
 * What an interaction handler answers: PASS lets the next handler and the game go on, SUCCESS and
 * FAIL stop the interaction (SUCCESS as done, FAIL as refused), with an optional value.
 */
data class ActionResult<out T>(val type: Type, val value: T? = null) {
    enum class Type { PASS, SUCCESS, FAIL }

    companion object {
        val PASS = ActionResult<Nothing>(Type.PASS)
        val SUCCESS = ActionResult<Nothing>(Type.SUCCESS)
        val FAIL = ActionResult<Nothing>(Type.FAIL)
    }
}

data class PlayerEvent(val player: class_3222, val server: MinecraftServer)

data class EntityLoadEvent(val entity: class_1297, val world: class_1937)

data class UseBlockEvent(val player: class_3222, val world: class_1937, val hand: class_1268, val hit: class_3965)

data class UseEntityEvent(val player: class_3222, val world: class_1937, val hand: class_1268, val entity: class_1297)

data class UseItemEvent(val player: class_3222, val world: class_1937, val hand: class_1268)

data class AttackEntityEvent(val player: class_3222, val world: class_1937, val hand: class_1268, val entity: class_1297)

data class AttackBlockEvent(val player: class_3222, val world: class_1937, val hand: class_1268, val pos: class_2338)

data class ReloadEvent(val server: MinecraftServer, val success: Boolean)

data class AllowChatMessageEvent(val message: class_7471, val player: class_3222)

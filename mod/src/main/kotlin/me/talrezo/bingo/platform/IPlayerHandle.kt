/*
 * Extends IEntity with the wrapped class_3222, its worlds, read-only status flags, settable fire,
 * food, saturation, exhaustion and game mode, and its two hand stacks. It also sends messages,
 * titles and sounds, reads and edits inventory slots, respawns, teleports and sets the spawn
 * point.
 */
package me.talrezo.bingo.platform

import me.talrezo.bingo.common.config.BlockPosition
import me.talrezo.bingo.platform.commands.ISignedMessage
import me.talrezo.bingo.platform.item.IItemStack
import net.minecraft.class_2172
import net.minecraft.class_2561
import net.minecraft.class_3218
import net.minecraft.class_3222
import org.joml.Vector3d

interface IPlayerHandle : IEntity {
    val player: class_3222
    val world: class_3218
    val serverWorld: class_3218
    val isAlive: Boolean
    val isSpectator: Boolean
    val isSneaking: Boolean
    val playerName: String
    val commandSource: class_2172
    val blockPos: BlockPosition
    var fireTicks: Int
    var isOnFire: Boolean
    var foodLevel: Int
    var saturationLevel: Float
    var exhaustion: Float
    var gameMode: PlayerGameMode
    val mainHandStack: IItemStack
    val offHandStack: IItemStack

    fun sendMessage(message: class_2561)
    fun sendHotbarMessage(message: class_2561)
    fun sendChatMessage(message: ISignedMessage, sender: IPlayerHandle)
    /**
     * Two sendTeamMessage overloads differ only in taking a signed message or a plain class_2561.
     */
    fun sendTeamMessage(message: ISignedMessage, sender: IPlayerHandle, teamName: class_2561)
    fun sendTeamMessage(message: class_2561, sender: IPlayerHandle, teamName: class_2561)
    /**
     * subtitle defaults to null, so a title can be sent alone.
     */
    fun sendTitle(title: class_2561, subtitle: class_2561? = null)
    fun hasPermissionLevel(level: Int): Boolean
    fun canUseItem(stack: IItemStack): Boolean
    /**
     * Slot indexes here are nullable Int, while allInventorySlots always pairs each stack with a
     * non-null slot index.
     */
    fun allHeldStacks(): Sequence<Pair<Int?, IItemStack>>
    fun allInventorySlots(): Sequence<Pair<Int, IItemStack>>
    fun giveOrEquipStack(stack: IItemStack)
    fun giveItemStack(stack: IItemStack)
    fun removeStack(slot: Int)
    fun setStack(slot: Int, stack: IItemStack)
    /**
     * volume and pitch default to 1f when omitted.
     */
    fun playSound(sound: PlayerSoundEvent, category: PlayerSoundCategory, volume: Float = 1f, pitch: Float = 1f)
    fun respawn(): IPlayerHandle
    fun teleport(world: class_3218, pos: Vector3d, yaw: Float, pitch: Float)
    fun setSpawnPoint(world: class_3218, spawn: BlockPosition, angle: Float, forced: Boolean, sendMessage: Boolean)
}

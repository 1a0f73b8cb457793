/*
 * Wraps a server player object (class_3222) behind the IPlayerHandle API, adding player-specific
 * state on top of LivingEntityImpl. Each property reads from or writes to either the player
 * directly or an object taken from player.method_7344() when the handle is built. Raw stacks are
 * turned into IItemStack through a factory found lazily in the BingoKoin scope for
 * player.field_13995. allInventorySlots feeds allHeldStacks, and both build lazy sequences, so
 * stacks are read only when the caller iterates.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.api.IPlayerHandle
import me.talrezo.bingo.api.PlayerSoundCategory
import me.talrezo.bingo.api.PlayerSoundEvent
import me.talrezo.bingo.api.item.IItemStack
import me.talrezo.bingo.api.item.IItemStackFactory
import me.talrezo.bingo.common.config.BlockPosition
import me.talrezo.bingo.common.scope.BingoKoin

import net.minecraft.class_1304
import net.minecraft.class_1308
import net.minecraft.class_1747
import net.minecraft.class_1749
import net.minecraft.class_1802
import net.minecraft.class_1839
import net.minecraft.class_2172
import net.minecraft.class_239
import net.minecraft.class_3218
import net.minecraft.class_3222

import org.joml.Vector3d

class PlayerHandle(override val player: class_3222) : LivingEntityImpl(player), IPlayerHandle {

    /**
     * Resolved on first use, not at construction, so a handle can exist before the scope does. The
     * !! throws if getScope returns null at that point.
     */
    private val itemStackFactory by lazy { BingoKoin.getScope(player.field_13995)!!.get<IItemStackFactory>() }

    private val fireTicksReceiver = player
    /**
     * These three fields are each set from a separate method_7344() call when the handle is built.
     * If the player later returns a different object from that call, these fields keep the old
     * one.
     */
    private val foodLevelReceiver = player.method_7344()
    private val saturationLevelReceiver = player.method_7344()
    private val exhaustionReceiver = player.method_7344()

    /**
     * Gives the same value as getServerWorld(), since both call method_51469().
     */
    override val world: class_3218 get() = player.method_51469()

    override val isAlive get() = player.method_5805()
    override val isSpectator get() = player.method_7325()

    override val name: String get() = player.method_5820()
    override val commandSource: class_2172 get() = player.method_5671()

    /**
     * The number of fire ticks currently applied to the player.
     */
    override var fireTicks: Int
        get() = fireTicksReceiver.method_20802()
        set(value) {
            fireTicksReceiver.method_20803(value)
        }

    override var isOnFire: Boolean
        get() = player.method_5809()
        set(value) {
            player.method_33572(value)
        }

    override var foodLevel: Int
        get() = foodLevelReceiver.method_7586()
        set(value) {
            foodLevelReceiver.method_7580(value)
        }

    override var saturationLevel: Float
        get() = saturationLevelReceiver.method_7589()
        set(value) {
            saturationLevelReceiver.method_7581(value)
        }

    override var exhaustion: Float
        get() = exhaustionReceiver.method_35219()
        set(value) {
            exhaustionReceiver.method_35218(value)
        }

    /**
     * Branches are tested from top to bottom, and the first match decides. A stack for which
     * method_7960() is true returns false before its use action is looked at. A field_8950 stack
     * depends only on player.method_7332(false), even if its item would match a later branch.
     */
    override fun canUseItem(stack: IItemStack): Boolean {
        val itemStack = stack.stack
        return when {
            itemStack.method_7960() -> false
            // consumable only if the player is able to eat
            itemStack.method_7976() == class_1839.field_8950 -> player.method_7332(false)
            itemStack.method_7976() == class_1839.field_8946 -> true
            itemStack.method_7976() == class_1839.field_8949 -> true
            itemStack.method_7909() is class_1749 -> true
            // usable only when targeting a block
            itemStack.method_7909() is class_1747 -> {
                // The call takes the arguments 5.0, 0f and false. The item counts as usable only
                // when the result type is class_239.class_240.field_1332.
                val result = player.method_5745(5.0, 0f, false)
                result.method_17783() == class_239.class_240.field_1332
            }
            // special cases
            itemStack.method_7909() == class_1802.field_8639 -> player.method_6128() || player.method_5799()
            itemStack.method_7909() == class_1802.field_8766 -> true
            itemStack.method_7967() -> true
            // unknown item: usable if it has any use action
            else -> itemStack.method_7976() != class_1839.field_8952
        }
    }

    /**
     * Yields every slot stack in index order and then exactly one cursor stack. An inventory of
     * size n therefore gives n + 1 items, for example 41 slots give 42.
     */
    override fun allHeldStacks(): Sequence<IItemStack> {
        return sequence {
            yieldAll(allInventorySlots().map { it.second })
            // the stack held by the cursor in an open screen
            yield(itemStackFactory.forStack(player.field_7512.method_34255()))
        }
    }

    override fun allInventorySlots(): Sequence<Pair<Int, IItemStack>> {
        return sequence {
            // method_31548() is read again on each step. Because the sequence is lazy, it reflects
            // the inventory at the time of iteration. A size of 0 yields nothing.
            for (i in 0 until player.method_31548().method_5439())
                yield(i to player.method_31548().method_5438(i))
        }.map { (i, stack) -> i to itemStackFactory.forStack(stack) }
    }

    override fun giveOrEquipStack(stack: IItemStack) {
        // Equip the stack in its preferred equipment slot where possible
        val itemStack = stack.stack
        val equipmentSlot = class_1308.method_32326(itemStack)

        // Equipping happens only when all four checks pass. A null slot, a false method_18397, or
        // a field_6173 or field_6171 slot all send the stack to method_7270 instead.
        if (
            equipmentSlot != null
            && player.method_18397(itemStack)
            && equipmentSlot != class_1304.field_6173
            && equipmentSlot != class_1304.field_6171
        ) {
            player.method_5673(equipmentSlot, itemStack)
        }
        else {
            // Else give item to inventory
            player.method_7270(itemStack)
        }
    }

    override fun giveItemStack(stack: IItemStack) {
        player.method_7270(stack.stack)
    }

    override fun removeStack(slot: Int) {
        // Clears by slot index through the inventory, while setStack goes through
        // method_32318(slot) instead.
        player.method_31548().method_5441(slot)
    }

    override fun setStack(slot: Int, stack: IItemStack) {
        player.method_32318(slot).method_32332(stack.stack)
    }

    override fun playSound(sound: PlayerSoundEvent, category: PlayerSoundCategory, volume: Float, pitch: Float) {
        // The API enums are converted with toSoundEvent and toSoundCategory before playing.
        player.method_17356(sound.toSoundEvent(), category.toSoundCategory(), volume, pitch)
    }

    override fun getServerWorld(): class_3218 {
        return player.method_51469()
    }

    override val blockPos: BlockPosition
        get() = BlockPosition(player.method_31477(), player.method_31478(), player.method_31479())

    override fun teleport(world: class_3218, pos: Vector3d, yaw: Float, pitch: Float) {
        player.method_14251(world, pos.x, pos.y, pos.z, yaw, pitch)
    }

    override fun setSpawnPoint(world: class_3218, spawn: BlockPosition, angle: Float, forced: Boolean, sendMessage: Boolean) {
        // Passes the world's method_27983() value rather than the world object itself.
        player.method_26284(world.method_27983(), spawn.toBlockPos(), angle, forced, sendMessage)
    }

}

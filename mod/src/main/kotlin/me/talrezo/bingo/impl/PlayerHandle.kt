/*
 * Adapts one server-side player object to the IPlayerHandle interface, mostly by forwarding each
 * property and call straight to that player. An item-stack factory wraps raw stacks as IItemStack;
 * the one passed in is used if present, otherwise one is looked up in the server's BingoKoin scope
 * on each use. Chat and team messages only accept this module's own SignedMessageImpl and
 * PlayerHandle types. respawn builds a fresh handle around the replacement player object, so
 * callers should use the returned handle from then on.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.common.scope.BingoKoin
import me.talrezo.bingo.platform.IPlayerHandle
import me.talrezo.bingo.platform.PlayerGameMode
import me.talrezo.bingo.platform.PlayerSoundCategory
import me.talrezo.bingo.platform.PlayerSoundEvent
import me.talrezo.bingo.common.config.BlockPosition
import me.talrezo.bingo.platform.commands.ISignedMessage
import me.talrezo.bingo.platform.item.IItemStack
import me.talrezo.bingo.platform.item.IItemStackFactory

import net.minecraft.class_1304
import net.minecraft.class_1747
import net.minecraft.class_1749
import net.minecraft.class_1802
import net.minecraft.class_1839
import net.minecraft.class_2172
import net.minecraft.class_239
import net.minecraft.class_2556
import net.minecraft.class_2561
import net.minecraft.class_2799
import net.minecraft.class_3218
import net.minecraft.class_3222
import net.minecraft.class_5903
import net.minecraft.class_5904
import net.minecraft.class_7604
import net.minecraft.class_9334

import org.joml.Vector3d

/**
 * A null itemStackFactory is valid: every stack-wrapping call then resolves the factory from the
 * server scope, and respawn passes the same (possibly null) value on to the new handle.
 */
class PlayerHandle(override val player: class_3222, private val itemStackFactory: IItemStackFactory? = null) : LivingEntityImpl(player), IPlayerHandle {
    // Falls back to the factory registered in the server's scope when none was given
    private fun getItemStackFactory(): IItemStackFactory =
        itemStackFactory ?: BingoKoin.getScope(player.field_13995)!!.get()
    /**
     * These four objects are read once when the handle is built, so later fire, food, saturation
     * and exhaustion access goes to the objects held at that moment.
     */
    private val fireTicksReceiver = player
    private val foodLevelReceiver = player.method_7344()
    private val saturationLevelReceiver = player.method_7344()
    private val exhaustionReceiver = player.method_7344()

    override val world: class_3218
        get() = player.method_51469()

    override val isAlive: Boolean
        get() = player.method_5805()

    override val isSpectator: Boolean
        get() = player.method_7325()

    override val playerName: String
        get() = player.method_5820()

    override val commandSource: class_2172
        get() = player.method_5671(player.method_51469())

    override var fireTicks: Int
        get() = fireTicksReceiver.method_20802()
        set(value) { fireTicksReceiver.method_20803(value) }

    override var isOnFire: Boolean
        get() = player.method_5809()
        set(value) { player.method_33572(value) }

    override var foodLevel: Int
        get() = foodLevelReceiver.method_7586()
        set(value) = foodLevelReceiver.method_7580(value)

    override var saturationLevel: Float
        get() = saturationLevelReceiver.method_7589()
        set(value) = saturationLevelReceiver.method_7581(value)

    override var exhaustion: Float
        get() = exhaustionReceiver.field_7752
        set(value) { exhaustionReceiver.field_7752 = value }

    override val isSneaking: Boolean
        get() = player.method_5715()

    override fun sendMessage(message: class_2561) {
        player.method_64398(message)
    }

    override fun sendHotbarMessage(message: class_2561) {
        player.method_7353(message, true)
    }

    override fun sendChatMessage(message: ISignedMessage, sender: IPlayerHandle) {
        // require throws IllegalArgumentException for any other ISignedMessage or IPlayerHandle
        // implementation, because the raw message and sender player are read off these concrete
        // types.
        require(message is SignedMessageImpl)
        require(sender is PlayerHandle)

        val parameters = class_2556.method_44832(class_2556.field_11737, sender.player)
        player.method_43505(class_7604.method_44857(message.message), false, parameters)
    }

    override fun sendTeamMessage(message: ISignedMessage, sender: IPlayerHandle, teamName: class_2561) {
        require(message is SignedMessageImpl)
        require(sender is PlayerHandle)

        // The sender's uuid is compared with this handle's uuid to pick the decoration: a player
        // seeing their own team message gets field_39882, anyone else gets field_39881.
        val prefix = if (sender.uuid == uuid) class_2556.field_39882 else class_2556.field_39881
        val parameters = class_2556.method_44832(prefix, sender.player).method_44839(teamName)
        player.method_43505(class_7604.method_44857(message.message), false, parameters)
    }

    override fun sendTeamMessage(message: class_2561, sender: IPlayerHandle, teamName: class_2561) {
        require(sender is PlayerHandle)

        val prefix = if (sender.uuid == uuid) class_2556.field_39882 else class_2556.field_39881
        val parameters = class_2556.method_44832(prefix, sender.player).method_44839(teamName)
        // Unlike the signed overload, this builds the decorated text locally from the parameters'
        // decoration and sends it as a plain message; the !! throws if decoration yields null.
        val decoratedMessage = parameters.comp_919().comp_349().comp_792().method_43832(message, parameters)
        sendMessage(decoratedMessage!!)
    }

    override fun sendTitle(title: class_2561, subtitle: class_2561?) {
        player.field_13987.method_14364(class_5904(title))
        // A null subtitle is replaced with the method_43473 text, so both packets are always sent,
        // title first.
        player.field_13987.method_14364(class_5903(subtitle ?: class_2561.method_43473()))
    }

    override fun hasPermissionLevel(level: Int): Boolean {
        return player.method_64475(level)
    }

    /**
     * Cases are checked top to bottom and the first match wins. For example, a non-empty stack
     * whose use action is field_8952 and which matches no earlier case returns false. A class_1747
     * item that reaches its case is usable only when the hit test lands on a field_1332 result.
     */
    override fun canUseItem(stack: IItemStack): Boolean {
        val itemStack = stack.stack
        return when {
            itemStack.method_7960() -> false
            itemStack.method_7976() == class_1839.field_8950 -> player.method_7332(false)
            itemStack.method_7976() == class_1839.field_8946 -> true
            itemStack.method_7976() == class_1839.field_8949 -> true
            itemStack.method_7909() is class_1749 -> true
            itemStack.method_7909() is class_1747 -> { // Placing blocks is allowed for blocks the player's hitting
                // The hit test starts from the player with a fixed reach of 5.0.
                val hit = player.method_5745(5.0, 0f, false)
                hit.method_17783() == class_239.class_240.field_1332
            }
            itemStack.method_7909() == class_1802.field_8639 ->
                player.method_6128() || player.method_5799()
            itemStack.method_7909() == class_1802.field_8766 ->
                true
            itemStack.method_7967() ->
                true
            else -> itemStack.method_7976() != class_1839.field_8952
        }
    }

    override var gameMode: PlayerGameMode
        get() = player.field_13974.method_14257().toGameMode()
        set(value) { player.method_7336(value.toGameMode()) }

    override val mainHandStack: IItemStack
        get() = getItemStackFactory().forStack(player.method_6047())

    override val offHandStack: IItemStack
        get() = getItemStackFactory().forStack(player.method_6079())

    /**
     * Yields every inventory slot with its index, then the cursor stack with a null index. The
     * sequence is lazy, so each iteration reads the current inventory again.
     */
    override fun allHeldStacks(): Sequence<Pair<Int?, IItemStack>> = sequence {
        yieldAll(allInventorySlots())

        val cursorStack = player.field_7512.method_34255()
        yield(null to getItemStackFactory().forStack(cursorStack))
    }

    override fun allInventorySlots(): Sequence<Pair<Int, IItemStack>> {
        // The factory is resolved once, before the lazy sequence runs, so all stacks from one call
        // share it.
        val itemStackFactory = getItemStackFactory()
        return sequence {
            for (i in 0 until player.method_31548().method_5439()) {
                yield(Pair(i, player.method_31548().method_5438(i)))
            }
        }.map { (i, stack) ->
            i to itemStackFactory.forStack(stack)
        }
    }

    override fun giveOrEquipStack(stack: IItemStack) {
        val typedStack = stack.stack
        val slot = typedStack.method_57824(class_9334.field_54196)?.comp_3174()
        // The stack is equipped only if it names a slot, method_63623 accepts it there, and that
        // slot is neither field_6173 nor field_6171. In every other case it falls back to the same
        // method_7270 call that giveItemStack uses.
        if (slot != null && player.method_63623(typedStack, slot) && slot != class_1304.field_6173 && slot != class_1304.field_6171)
            player.method_5673(slot, typedStack)
        else
            player.method_7270(typedStack)
    }

    override fun giveItemStack(stack: IItemStack) {
        player.method_7270(stack.stack)
    }

    override fun removeStack(slot: Int) {
        player.method_31548().method_5441(slot)
    }

    override fun setStack(slot: Int, stack: IItemStack) {
        // Indices inside field_7547 go through method_32318's slot wrapper. Any other index is
        // written straight to the inventory with method_5447.
        if (slot in 0 until player.method_31548().field_7547.size)
            player.method_32318(slot).method_32332(stack.stack)
        else
            player.method_31548().method_5447(slot, stack.stack)
    }

    override fun playSound(sound: PlayerSoundEvent, category: PlayerSoundCategory, volume: Float, pitch: Float) {
        player.method_17356(sound.toSoundEvent(), category.toSoundCategory(), volume, pitch)
    }

    override val serverWorld: class_3218
        get() = player.method_51469()

    override val blockPos: BlockPosition
        get() = BlockPosition(player.method_31477(), player.method_31478(), player.method_31479())

    override fun respawn(): IPlayerHandle {
        val networkHandler = player.field_13987
        // After this packet is handled, field_14140 holds the replacement player. This handle
        // keeps pointing at the old object, which is why a new handle is returned.
        networkHandler.method_12068(class_2799(class_2799.class_2800.field_12774))
        val newPlayer = networkHandler.field_14140
        return PlayerHandle(newPlayer, itemStackFactory)
    }

    override fun teleport(world: class_3218, pos: Vector3d, yaw: Float, pitch: Float) {
        // Passes an empty flag set and true as the final argument.
        player.method_48105(world, pos.x, pos.y, pos.z, setOf(), yaw, pitch, true)
    }

    override fun setSpawnPoint(world: class_3218, spawn: BlockPosition, angle: Float, forced: Boolean, sendMessage: Boolean) {
        val dimension = world.method_27983()
        // The world is used only for its dimension key, which is stored with the converted block
        // position.
        player.method_26284(dimension, spawn.toBlockPos(), angle, forced, sendMessage)
    }
}

/*
 * Relays Fabric server callbacks to the platform's ReturnEventListener fields. The init block
 * registers one Fabric handler per event. Each handler wraps Fabric's arguments in a platform
 * event model and invokes the matching listener, which returns a list of results. Unit listeners
 * are fired only for their effects. The chat listener's Booleans and the interaction listeners'
 * ActionResults are folded back into the value Fabric expects, so platform handlers can block or
 * settle the action. Kotlin runs the init block when the object is first accessed, so nothing is
 * relayed until some code touches ServerEventsImpl.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.common.utils.ReturnEventListener
import me.talrezo.bingo.platform.IServerEvents
import me.talrezo.bingo.platform.event.model.ActionResult
import me.talrezo.bingo.platform.event.model.AllowChatMessageEvent
import me.talrezo.bingo.platform.event.model.AttackBlockEvent
import me.talrezo.bingo.platform.event.model.AttackEntityEvent
import me.talrezo.bingo.platform.event.model.EntityLoadEvent
import me.talrezo.bingo.platform.event.model.PlayerEvent
import me.talrezo.bingo.platform.event.model.ReloadEvent
import me.talrezo.bingo.platform.event.model.UseBlockEvent
import me.talrezo.bingo.platform.event.model.UseEntityEvent
import me.talrezo.bingo.platform.event.model.UseItemEvent
import me.talrezo.bingo.platform.item.IItemStack
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents
import net.fabricmc.fabric.api.event.player.AttackBlockCallback
import net.fabricmc.fabric.api.event.player.AttackEntityCallback
import net.fabricmc.fabric.api.event.player.UseBlockCallback
import net.fabricmc.fabric.api.event.player.UseEntityCallback
import net.fabricmc.fabric.api.event.player.UseItemCallback
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents
import net.fabricmc.fabric.api.message.v1.ServerMessageEvents
import net.fabricmc.fabric.api.networking.v1.S2CPlayChannelEvents
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents
import net.minecraft.class_1269
import net.minecraft.class_3222
import net.minecraft.server.MinecraftServer

/**
 * Fires the platform's server events from Fabric's.
 */
object ServerEventsImpl : IServerEvents {
    /**
     * Each listener is named after its own property; the string is its label.
     */
    override val onServerStarted = ReturnEventListener<MinecraftServer, Unit>("onServerStarted")
    override val onServerStopped = ReturnEventListener<MinecraftServer, Unit>("onServerStopped")
    override val onTickStart = ReturnEventListener<MinecraftServer, Unit>("onTickStart")
    override val onTickEnd = ReturnEventListener<MinecraftServer, Unit>("onTickEnd")
    override val onPlayerInit = ReturnEventListener<PlayerEvent, Unit>("onPlayerInit")
    override val onPlayerJoin = ReturnEventListener<PlayerEvent, Unit>("onPlayerJoin")
    override val onPlayerDisconnect = ReturnEventListener<PlayerEvent, Unit>("onPlayerDisconnect")
    override val onAfterRespawn = ReturnEventListener<PlayerEvent, Unit>("onAfterRespawn")
    override val onEntityLoad = ReturnEventListener<EntityLoadEvent, Unit>("onEntityLoad")
    /**
     * The listeners typed ActionResult decide Fabric's outcome through toActionResult below.
     */
    override val onUseBlock = ReturnEventListener<UseBlockEvent, ActionResult<Unit>>("onUseBlock")
    override val onUseEntity = ReturnEventListener<UseEntityEvent, ActionResult<Unit>>("onUseEntity")
    override val onUseItem = ReturnEventListener<UseItemEvent, ActionResult<IItemStack>>("onUseItem")
    override val onAttackEntity = ReturnEventListener<AttackEntityEvent, ActionResult<Unit>>("onAttackEntity")
    override val onAttackBlock = ReturnEventListener<AttackBlockEvent, ActionResult<Unit>>("onAttackBlock")
    override val onPlayerChannelRegister = ReturnEventListener<PlayerEvent, Unit>("onPlayerChannelRegister")
    override val onDataReload = ReturnEventListener<ReloadEvent, Unit>("onDataReload")
    /**
     * A Boolean listener: its results are combined with all(), so any single false answer blocks
     * the chat message.
     */
    override val onAllowChatMessage = ReturnEventListener<AllowChatMessageEvent, Boolean>("onAllowChatMessage")

    /** The first result that is not PASS decides; all PASS passes. */
    private fun List<ActionResult<*>>.toActionResult(): class_1269 = when (firstOrNull { it.type != ActionResult.Type.PASS }?.type) {
        // For results [PASS, FAIL, SUCCESS] the first non-PASS is FAIL, giving field_5814. An
        // empty list falls through to the else branch, just like an all-PASS list, giving
        // field_5811.
        ActionResult.Type.SUCCESS -> class_1269.field_5812
        ActionResult.Type.FAIL -> class_1269.field_5814
        else -> class_1269.field_5811
    }

    /**
     * Kotlin runs an object's init once, so each Fabric event gets exactly one handler from here.
     */
    init {
        ServerLifecycleEvents.SERVER_STARTED.register { onServerStarted(it) }
        ServerLifecycleEvents.SERVER_STOPPED.register { onServerStopped(it) }
        // Only the server and the success flag reach ReloadEvent; the middle callback argument is
        // ignored.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register { server, _, success -> onDataReload(ReloadEvent(server, success)) }
        ServerTickEvents.START_SERVER_TICK.register { onTickStart(it) }
        ServerTickEvents.END_SERVER_TICK.register { onTickEnd(it) }
        // INIT, JOIN and DISCONNECT build PlayerEvent from the handler's field_14140 and the
        // server; JOIN's extra argument is ignored.
        ServerPlayConnectionEvents.INIT.register { handler, server -> onPlayerInit(PlayerEvent(handler.field_14140, server)) }
        ServerPlayConnectionEvents.JOIN.register { handler, _, server -> onPlayerJoin(PlayerEvent(handler.field_14140, server)) }
        ServerPlayConnectionEvents.DISCONNECT.register { handler, server -> onPlayerDisconnect(PlayerEvent(handler.field_14140, server)) }
        // Of the three callback arguments, only the second player is used, and the server is read
        // from its field_13995.
        ServerPlayerEvents.AFTER_RESPAWN.register { _, player, _ -> onAfterRespawn(PlayerEvent(player, player.field_13995)) }
        ServerEntityEvents.ENTITY_LOAD.register { entity, world -> onEntityLoad(EntityLoadEvent(entity, world)) }
        S2CPlayChannelEvents.REGISTER.register { handler, _, server, _ -> onPlayerChannelRegister(PlayerEvent(handler.field_14140, server)) }
        // With no results, all() is true, so the message goes through; one false result stops it.
        ServerMessageEvents.ALLOW_CHAT_MESSAGE.register { message, player, _ ->
            onAllowChatMessage(AllowChatMessageEvent(message, player)).all { it }
        }
        // A player that is not a class_3222 gets field_5811 at once and the listener never fires.
        // The same guard and fold repeat for the four callbacks below.
        UseBlockCallback.EVENT.register { player, world, hand, hit ->
            if (player !is class_3222) class_1269.field_5811 else onUseBlock(UseBlockEvent(player, world, hand, hit)).toActionResult()
        }
        UseEntityCallback.EVENT.register { player, world, hand, entity, _ ->
            if (player !is class_3222) class_1269.field_5811 else onUseEntity(UseEntityEvent(player, world, hand, entity)).toActionResult()
        }
        UseItemCallback.EVENT.register { player, world, hand ->
            if (player !is class_3222) class_1269.field_5811 else onUseItem(UseItemEvent(player, world, hand)).toActionResult()
        }
        AttackEntityCallback.EVENT.register { player, world, hand, entity, _ ->
            if (player !is class_3222) class_1269.field_5811 else onAttackEntity(AttackEntityEvent(player, world, hand, entity)).toActionResult()
        }
        AttackBlockCallback.EVENT.register { player, world, hand, pos, _ ->
            if (player !is class_3222) class_1269.field_5811 else onAttackBlock(AttackBlockEvent(player, world, hand, pos)).toActionResult()
        }
    }
}

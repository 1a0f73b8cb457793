/*
 * Platform-facing contract that exposes server lifecycle, tick, player, entity, interaction,
 * reload and chat events as return-value listeners. Each property pairs an event payload type with
 * the type its listeners hand back. Notifications return Unit, block, entity, item and attack
 * interactions return an ActionResult, and the chat event returns a Boolean. Implementations
 * supply the listeners, and callers subscribe through IReturnEventListener.
 */
package me.talrezo.bingo.platform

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
import me.talrezo.bingo.platform.utils.IReturnEventListener

import net.minecraft.server.MinecraftServer

interface IServerEvents {

    val onServerStarted: IReturnEventListener<MinecraftServer, Unit>

    val onServerStopped: IReturnEventListener<MinecraftServer, Unit>


    val onTickStart: IReturnEventListener<MinecraftServer, Unit>

    val onTickEnd: IReturnEventListener<MinecraftServer, Unit>


    val onPlayerInit: IReturnEventListener<PlayerEvent, Unit>

    val onPlayerJoin: IReturnEventListener<PlayerEvent, Unit>

    val onPlayerDisconnect: IReturnEventListener<PlayerEvent, Unit>

    val onAfterRespawn: IReturnEventListener<PlayerEvent, Unit>


    val onEntityLoad: IReturnEventListener<EntityLoadEvent, Unit>

    val onUseBlock: IReturnEventListener<UseBlockEvent, ActionResult<Unit>>

    val onUseEntity: IReturnEventListener<UseEntityEvent, ActionResult<Unit>>

    /**
     * Unlike the other interaction events, this result carries an IItemStack instead of Unit.
     */
    val onUseItem:  IReturnEventListener<UseItemEvent, ActionResult<IItemStack>>

    val onAttackEntity: IReturnEventListener<AttackEntityEvent, ActionResult<Unit>>

    val onAttackBlock: IReturnEventListener<AttackBlockEvent, ActionResult<Unit>>


    val onPlayerChannelRegister: IReturnEventListener<PlayerEvent, Unit>


    val onDataReload: IReturnEventListener<ReloadEvent, Unit>


    /**
     * Listeners answer with a Boolean, so this event yields a yes-or-no verdict on a chat message
     * rather than only reporting it.
     */
    val onAllowChatMessage: IReturnEventListener<AllowChatMessageEvent, Boolean>

}

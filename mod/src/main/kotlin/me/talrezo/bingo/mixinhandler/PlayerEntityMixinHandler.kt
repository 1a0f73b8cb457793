/*
 * Tells whether a stack a player drops should vanish, by finding the Koin scope keyed by the
 * player's field_13995 and checking the wrapped stack for the bingo_vanish custom tag.
 */
package me.talrezo.bingo.mixinhandler

import me.talrezo.bingo.platform.item.IItemStack
import me.talrezo.bingo.platform.item.IItemStackFactory
import me.talrezo.bingo.common.scope.BingoKoin
import net.minecraft.class_1799
import net.minecraft.class_3222

object PlayerEntityMixinHandler {
    fun shouldVanishDrop(player: class_3222, stack: class_1799): Boolean {
        // With no scope found, the answer is false.
        val scope = BingoKoin.getScope(player.field_13995) ?: return false
        val itemStackFactory: IItemStackFactory = scope.get()

        val itemStack: IItemStack = itemStackFactory.forStack(stack)
        return itemStack.hasCustomTag("bingo_vanish")
    }
}

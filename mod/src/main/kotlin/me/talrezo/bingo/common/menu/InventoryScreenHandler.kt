/*
 * Shows a list of stacks in a 27-slot, three-row container above the player's inventory and
 * reports the container's remaining stacks when it closes. Slots are registered container first
 * (menu indices 0–26), then the main inventory rows, then the hotbar, and the transfer override
 * depends on that order.
 */
package me.talrezo.bingo.common.menu

import me.talrezo.bingo.api.event.EventListener
import net.minecraft.class_1277
import net.minecraft.class_1657
import net.minecraft.class_1661
import net.minecraft.class_1703
import net.minecraft.class_1735
import net.minecraft.class_1799
import net.minecraft.class_3917
import net.minecraft.class_9334

class InventoryScreenHandler(
    syncId: Int,
    stacks: List<class_1799>,
    playerInventory: class_1661,
) : class_1703(class_3917.field_17326, syncId) {

    /**
     * Holds 27 stacks, one for each slot in the three rows registered below.
     */
    val inventory = class_1277(9 * 3)

    init {
        stacks.forEachIndexed { slot, stack ->
            // remove bingo-specific tags (the custom data) before placing the stacks in the menu
            stack.method_57381(class_9334.field_49628)

            inventory.method_5447(slot, stack)
        }

        for (row in 0 until 3) {
            for (col in 0 until 9) {
                // Row-major layout: row 1, column 4 gives index 13, placed at x 80, y 36.
                val index = col + row * 9

                val x = 8 + col * 18
                val y = 18 + row * 18

                if (col in 2..6) {
                    method_7621(class_1735(inventory, index, x, y))
                } else {
                    method_7621(class_1735(inventory, index, x, y))
                }
            }
        }

        // Three 18-pixel container rows plus a 12-pixel gap, so the player rows start at 66.
        val offset = 18 * 3 + 12
        for (row in 0 until 3) {
            for (col in 0 until 9) {
                method_7621(class_1735(playerInventory, 9 + col + (row * 9), 8 + col * 18, offset + row * 18))
            }
        }

        for (col in 0 until 9) {
            method_7621(class_1735(playerInventory, col, 8 + col * 18, offset + 58))
        }
    }

    val onClose = EventListener<List<class_1799>>()

    override fun method_7597(player: class_1657): Boolean = true

    /**
     * Moves the slot's stack to the other range, from container slots 0–26 to player slots 27
     * onward or the reverse. It returns a copy of the original, or the empty stack when nothing
     * could be moved.
     */
    override fun method_7601(player: class_1657?, slot: Int): class_1799 {
        var newStack = class_1799.field_8037
        val slotInstance = field_7761[slot]
        if (slotInstance.method_7681()) {
            val originalStack = slotInstance.method_7677()
            newStack = originalStack.method_7972()
            if (slot < 3 * 9) {
                if (!method_7616(originalStack, 3 * 9, field_7761.size, true)) {
                    return class_1799.field_8037
                }
            } else if (!method_7616(originalStack, 0, 3 * 9, false)) {
                return class_1799.field_8037
            }
            slotInstance.method_7668()
        }
        return newStack
    }

    override fun method_7595(player: class_1657?) {
        super.method_7595(player)

        // Empty stacks are dropped, so a container the player has emptied yields an empty list.
        onClose.invoke(inventory.field_5828.toList().filterNot { it.method_7960() })
    }
}

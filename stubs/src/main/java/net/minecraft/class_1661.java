// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A player's inventory: slots 0-35 main (0-8 the hotbar), 36-39 armour (feet to head), 40 off hand. */
public class class_1661 implements class_1263 {
    private static final class_1304[] ARMOR = {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174, class_1304.field_6169};
    public final List<class_1799> field_7547 = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
    public int field_7545;
    private final class_1657 player;

    public class_1661(class_1657 player) { this.player = player; }

    public int method_5439() { return 41; }

    public class_1799 method_5438(int slot) {
        if (slot < 36) return field_7547.get(slot);
        return player.method_6118(slot == 40 ? class_1304.field_6171 : ARMOR[slot - 36]);
    }

    public void method_5447(int slot, class_1799 stack) {
        if (slot < 36) field_7547.set(slot, stack);
        else player.equipment.put(slot == 40 ? class_1304.field_6171 : ARMOR[slot - 36], stack);
    }

    public class_1799 method_5441(int slot) {
        class_1799 stack = method_5438(slot);
        method_5447(slot, class_1799.field_8037);
        return stack;
    }

    public void method_5448() { for (int i = 0; i < method_5439(); i++) method_5447(i, class_1799.field_8037); }

    /** Adds the stack to matching stacks, then to empty main slots; what is left stays in the stack. */
    public boolean method_7394(class_1799 stack) {
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int i = 0; i < 36 && !stack.method_7960(); i++) {
                class_1799 slot = field_7547.get(i);
                if (pass == 0 && !slot.method_7960() && class_1799.method_31577(slot, stack) && slot.method_7947() < slot.method_7914()) {
                    int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
                    slot.method_7939(slot.method_7947() + moved);
                    stack.method_7934(moved);
                } else if (pass == 1 && slot.method_7960()) {
                    field_7547.set(i, stack.method_7972());
                    stack.method_7939(0);
                }
            }
        }
        return stack.method_7960();
    }
}

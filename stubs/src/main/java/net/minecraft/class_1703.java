// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** The screen a player has open, with its slots; the cursor stack is what the player holds with the mouse. */
public class class_1703 {
    private class_1799 cursorStack = class_1799.field_8037;
    public final List<class_1735> field_7761 = new ArrayList<>();

    public class_1703() { }
    protected class_1703(class_3917<?> type, int syncId) { }

    public class_1799 method_34255() { return cursorStack; }
    public void method_34254(class_1799 stack) { cursorStack = stack; }

    protected class_1735 method_7621(class_1735 slot) { field_7761.add(slot); return slot; }
    public boolean method_7597(class_1657 player) { return true; }
    public class_1799 method_7601(class_1657 player, int slot) { return class_1799.field_8037; }
    public void method_7595(class_1657 player) { }

    /** Moves the stack into the empty slots from start to end (backwards if fromLast); whether any moved. */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        for (int n = 0; n < end - start && !stack.method_7960(); n++) {
            class_1735 slot = field_7761.get(fromLast ? end - 1 - n : start + n);
            if (slot.method_7681()) continue;
            slot.method_7673(stack.method_7972());
            stack.method_7939(0);
            moved = true;
        }
        return moved;
    }
}

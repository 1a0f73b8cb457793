// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A chest's contents: 27 slots. */
public class class_2595 extends class_2586 {
    private final List<class_1799> stacks = new ArrayList<>(Collections.nCopies(27, class_1799.field_8037));

    public int method_5439() { return stacks.size(); }
    public class_1799 method_5438(int slot) { return stacks.get(slot); }
    public void method_5447(int slot, class_1799 stack) { stacks.set(slot, stack); }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.function.Consumer;

/** Which tab is selected: selecting one hands it to the first callback and the one it replaces to the second. */
public class class_8088 {
    private final Consumer<class_8087> onSelect;
    private final Consumer<class_8087> onLeave;
    private class_8087 current;

    public class_8088(Consumer<class_8087> onSelect, Consumer<class_8087> onLeave) {
        this.onSelect = onSelect;
        this.onLeave = onLeave;
    }

    public class_8087 method_48614() { return current; }

    public void method_48616(class_8087 tab) {
        if (current != null) onLeave.accept(current);
        current = tab;
        onSelect.accept(tab);
    }
}

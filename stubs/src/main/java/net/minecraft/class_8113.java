// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A display entity; its transformation and brightness live in its data. */
public abstract class class_8113 extends class_1297 {
    protected class_8113(String typeId, class_1937 world) { super(typeId, world); }

    /** Shows a block state. */
    public static class class_8115 extends class_8113 {
        private class_2680 blockState = class_2246.field_10124.method_9564();

        public class_8115(class_1937 world) { super("minecraft:block_display", world); }

        public class_2680 method_48884() { return blockState; }
        public void method_48883(class_2680 state) { blockState = state; }
    }

    /** Shows text; the text and its style live in its data. */
    public static class class_8123 extends class_8113 {
        public class_8123(class_1299<?> type, class_1937 world) { super("minecraft:text_display", world); }
    }
}

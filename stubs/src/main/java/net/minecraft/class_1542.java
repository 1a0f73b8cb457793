// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A stack lying in the world. */
public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, class_1799 stack) {
        super("minecraft:item", world);
        this.stack = stack;
    }

    public class_1799 method_6983() { return stack; }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Filled maps. */
public final class class_1806 {
    /** The id of the map a stack shows, or null. */
    public static class_9209 method_8003(class_1799 stack) { return stack.method_57824(class_9334.field_49646); }
}

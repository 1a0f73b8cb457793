// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Structure blocks. */
public final class class_2633 {
    public static class_5819 method_20048(long seed) { return new class_5819(seed); }
}

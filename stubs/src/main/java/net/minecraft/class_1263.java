// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Slots of item stacks. */
public interface class_1263 {
    int method_5439();
    class_1799 method_5438(int slot);
    void method_5447(int slot, class_1799 stack);
}

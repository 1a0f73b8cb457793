// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A slot of a screen: one slot of an inventory. */
public class class_1735 {
    private final class_1263 inventory;
    private final int index;

    public class_1735(class_1263 inventory, int index, int x, int y) { this.inventory = inventory; this.index = index; }

    public class_1799 method_7677() { return inventory.method_5438(index); }
    public boolean method_7681() { return !method_7677().method_7960(); }
    public void method_7673(class_1799 stack) { inventory.method_5447(index, stack); }
    public void method_7668() { }
}

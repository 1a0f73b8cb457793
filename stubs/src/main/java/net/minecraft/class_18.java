// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Data a world saves. */
public abstract class class_18 {
    private boolean dirty;

    public abstract class_2487 method_75(class_2487 nbt);
    public void method_80() { dirty = true; }
    public void method_78(boolean dirty) { this.dirty = dirty; }
    public boolean method_79() { return dirty; }
}

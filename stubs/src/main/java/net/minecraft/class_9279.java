// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Custom NBT data of a stack. */
public final class class_9279 {
    private final class_2487 nbt;

    private class_9279(class_2487 nbt) { this.nbt = nbt; }

    /** The stack's own tag, changed in place (the older item-data calls of class_1799). */
    class_2487 tag() { return nbt; }
    static class_9279 wrap(class_2487 nbt) { return new class_9279(nbt); }

    public static class_9279 method_57456(class_2487 nbt) { return new class_9279((class_2487) nbt.method_10707()); }
    public boolean method_57450(String key) { return nbt.method_10545(key); }
    public class_2487 method_57461() { return (class_2487) nbt.method_10707(); }
    @Override public boolean equals(Object o) { return o instanceof class_9279 c && c.nbt.equals(nbt); }
    @Override public int hashCode() { return nbt.hashCode(); }
}

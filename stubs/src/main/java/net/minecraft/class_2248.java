// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A block type. */
public class class_2248 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this);
    final boolean fullCube;

    public class_2248(boolean fullCube) { this.fullCube = fullCube; }

    public class_1792 method_8389() { return class_7923.field_41178.method_63535(class_7923.field_41175.method_10221(this)); }
    public class_2680 method_9564() { return defaultState; }
    @Override public String toString() { return "Block{" + class_7923.field_41175.method_10221(this) + "}"; }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A block state (the stand-in's blocks have no properties). */
public final class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) { this.block = block; }

    public class_2248 method_26204() { return block; }
    public boolean method_26215() { return block == class_2246.field_10124; }
    /** Whether the block is a full cube, as the player can stand on it. */
    public boolean method_26212(class_1937 world, class_2338 pos) { return block.fullCube; }
    @Override public String toString() { return class_7923.field_41175.method_10221(block).toString(); }
}

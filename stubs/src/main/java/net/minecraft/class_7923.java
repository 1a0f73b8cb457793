// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** The game's registries. */
public final class class_7923 {
    public static final class_7922<class_2248> field_41175 = new class_7922<>("minecraft:air");
    public static final class_7922<class_1792> field_41178 = new class_7922<>("minecraft:air");

    static {
        // The registries are filled when first used: the blocks, then the items.
        try {
            Class.forName("net.minecraft.class_2246");
            Class.forName("net.minecraft.class_1802");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** The blocks the stand-in knows. */
public final class class_2246 {
    public static final class_2248 field_10124 = block("minecraft:air", false);
    public static final class_2248 field_10340 = block("minecraft:stone", true);
    public static final class_2248 field_23261 = block("minecraft:lodestone", true);
    public static final class_2248 field_10034 = block("minecraft:chest", false);

    static {
        for (String color : new String[]{"red", "orange", "yellow", "lime", "light_blue", "blue", "purple", "pink"})
            block("minecraft:" + color + "_carpet", false);
    }

    static class_2248 block(String id, boolean fullCube) {
        class_2248 block = class_7923.field_41175.register(id, i -> new class_2248(fullCube));
        if (fullCube) class_7923.field_41178.register(id, i -> new class_1747(block));
        return block;
    }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** The status effects the mod uses. */
public final class class_1294 {
    public static final class_6880<class_1291> field_5925 = new class_6880<>(new class_1291("minecraft:night_vision"));

    private class_1294() { }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** The items the stand-in knows: those named here and those of the item list resource. */
public final class class_1802 {
    public static final class_1792 field_8162 = class_7923.field_41178.register("minecraft:air", id -> new class_1792());
    public static final class_1792 field_8639 = class_7923.field_41178.register("minecraft:firework_rocket", id -> new class_1792());
    public static final class_1792 field_8766 = class_7923.field_41178.register("minecraft:ender_pearl", id -> new class_1792());
}

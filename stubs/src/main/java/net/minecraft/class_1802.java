// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;

/** The items the stand-in knows: those named here and those of the item list resource (items.txt). */
public final class class_1802 {
    public static final class_1792 field_8162 = class_7923.field_41178.register("minecraft:air", id -> new class_1792());
    public static final class_1792 field_8639 = class_7923.field_41178.register("minecraft:firework_rocket", id -> new class_1792());
    public static final class_1792 field_8833 = class_7923.field_41178.register("minecraft:elytra", id -> new class_1792());
    public static final class_1792 field_8766 = class_7923.field_41178.register("minecraft:ender_pearl", id -> new class_1792());
    public static final class_1792 field_8204 = class_7923.field_41178.register("minecraft:filled_map", id -> new class_1792());

    static {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(class_1802.class.getResourceAsStream("/items.txt")))) {
            reader.lines().filter(id -> !class_7923.field_41178.method_10250(new class_2960(id)))
                .forEach(id -> class_7923.field_41178.register(id, i -> new class_1792()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

// Stand-in for the optional permissions mod's API (not served by any registry here): written from the mod's calls.
package me.lucko.fabric.api.permissions.v0;

import net.minecraft.class_1297;

/** Permission checks; the stand-in has no permission nodes of its own and falls back to the level. */
public final class Permissions {
    private Permissions() { }

    public static boolean check(class_1297 entity, String permission, int defaultRequiredLevel) {
        return entity.method_5687(defaultRequiredLevel);
    }
}

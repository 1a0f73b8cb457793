// Stand-in for the optional vanish mod's API (not served by any registry here): written from the mod's calls.
package me.drex.vanish.api;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.class_3222;

/** Which players are hidden from the others. */
public final class VanishAPI {
    private static final Set<UUID> vanished = new HashSet<>();

    private VanishAPI() { }

    public static void setVanish(class_3222 player, boolean vanish) {
        if (vanish) vanished.add(player.method_5667()); else vanished.remove(player.method_5667());
    }

    public static boolean isVanished(class_3222 player) { return vanished.contains(player.method_5667()); }
}

// Stand-in for Fabric API (not served by any registry here): written from the mod's calls.
package net.fabricmc.fabric.api.networking.v1;

import java.nio.charset.StandardCharsets;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

/** Sends the mod's own packets to a player; the stand-in player keeps them as text. */
public final class ServerPlayNetworking {
    private ServerPlayNetworking() { }

    public static void send(class_3222 player, class_2960 channel, byte[] payload) {
        player.receive("packet " + channel + ": " + new String(payload, StandardCharsets.UTF_8));
    }
}

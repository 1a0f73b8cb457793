// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.server.MinecraftServer;

/** The players on the server. */
public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) { this.server = server; }

    public List<class_3222> method_14571() { return new ArrayList<>(players); }
    public class_3222 method_14602(UUID uuid) { return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null); }
    public class_3222 method_14566(String name) { return players.stream().filter(p -> p.method_5820().equalsIgnoreCase(name)).findFirst().orElse(null); }

    /** Sends every player the message, in chat or on the action bar. */
    public void method_43514(class_2561 message, boolean overlay) { for (class_3222 p : method_14571()) p.method_7353(message, overlay); }

    public void add(class_3222 player) { players.add(player); }
    public void remove(class_3222 player) { players.remove(player); player.method_37908().removeEntity(player); }

    /** Replaces the player with a new one at its spawn point, keeping its connection and game mode. */
    public class_3222 method_14556(class_3222 player, boolean alive) {
        class_3218 world = server.method_3847(player.method_26281());
        class_3222 respawned = new class_3222(server, world, player.method_7334());
        respawned.received.addAll(player.received);
        respawned.method_7336(player.field_13974.method_14257());
        respawned.method_26284(player.method_26281(), player.method_26280(), 0f, true, false);
        class_2338 spawn = player.method_26280() != null ? player.method_26280() : new class_2338(0, 64, 0);
        respawned.method_5814(spawn.method_10263() + 0.5, spawn.method_10264(), spawn.method_10260() + 0.5);
        player.method_37908().removeEntity(player);
        world.addEntity(respawned);
        players.set(players.indexOf(player), respawned);
        player.field_13987.field_14140 = respawned;
        respawned.field_13987 = player.field_13987;
        ServerPlayerEvents.AFTER_RESPAWN.invoker().afterRespawn(player, respawned, alive);
        return respawned;
    }
}

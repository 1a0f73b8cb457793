// Stand-in for Fabric API (not served by any registry here): written from the mod's calls.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents {
    public static final Event<Init> INIT = new Event<>(ls -> (h, s) -> ls.forEach(l -> l.onPlayInit(h, s)));
    public static final Event<Join> JOIN = new Event<>(ls -> (h, p, s) -> ls.forEach(l -> l.onPlayReady(h, p, s)));
    public static final Event<Disconnect> DISCONNECT = new Event<>(ls -> (h, s) -> ls.forEach(l -> l.onPlayDisconnect(h, s)));

    public interface Init { void onPlayInit(class_3244 handler, MinecraftServer server); }
    public interface Join { void onPlayReady(class_3244 handler, PacketSender sender, MinecraftServer server); }
    public interface Disconnect { void onPlayDisconnect(class_3244 handler, MinecraftServer server); }
}

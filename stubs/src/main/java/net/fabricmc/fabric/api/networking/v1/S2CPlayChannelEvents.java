// Stand-in for Fabric API (not served by any registry here): written from the mod's calls.
package net.fabricmc.fabric.api.networking.v1;

import java.util.List;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2960;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class S2CPlayChannelEvents {
    public static final Event<Register> REGISTER = new Event<>(ls -> (h, p, s, c) -> ls.forEach(l -> l.onChannelRegister(h, p, s, c)));

    public interface Register { void onChannelRegister(class_3244 handler, PacketSender sender, MinecraftServer server, List<class_2960> channels); }
}

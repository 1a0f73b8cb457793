// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.*;

/**
 * A dedicated server held in memory: its worlds, players, commands, boss bars and advancements.
 * The host program drives it: start, join and leave, tick, and stop (which saves the worlds' data,
 * the scoreboard's teams among them, under its folder).
 */
public class MinecraftServer implements Executor {
    public final class_32.class_5143 field_23784;
    public final long seed;
    public int nextMapId;
    public final Map<Integer, class_22> mapStates = new HashMap<>();
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final Map<UUID, Integer> ops = new HashMap<>();
    private final class_3324 playerManager = new class_3324(this);
    private final class_3004 bossBarManager = new class_3004();
    private final class_2989 advancementLoader = new class_2989();
    private final class_9124 tickManager = new class_9124();
    private final class_269 scoreboard = new class_269();
    private final class_1928 gameRules = new class_1928();
    private final class_1863 recipeManager = new class_1863();
    private String motd = "A Minecraft Server";
    private boolean pvp = true;
    private final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private class_2170 commandManager;
    private boolean running;
    private boolean stopping;
    private int ticks;
    /** The next map id, kept with the overworld's saved data so that no two maps share one across a restart. */
    private final class_18 mapIdData = new class_18() {
        @Override public class_2487 method_75(class_2487 nbt) { nbt.method_10569("map", nextMapId); return nbt; }
    };

    /** The overworld, the nether and the extra worlds given, saved under dir. */
    public MinecraftServer(Path dir, long seed, class_2960... extraWorlds) {
        field_23784 = new class_32.class_5143(dir);
        this.seed = seed;
        for (class_5321<class_1937> key : new class_5321[]{class_1937.field_25179, class_1937.field_25180}) addWorld(key);
        for (class_2960 id : extraWorlds) addWorld(class_5321.method_29179(class_1937.field_25179, id));
    }

    private void addWorld(class_5321<class_1937> key) {
        worlds.put(key, new class_3218(this, key, field_23784.method_27424(key).resolve("data")));
    }

    /** Reads the scoreboard's teams and the next map id back from the overworld's saved data, then starts. */
    public void start() {
        method_30002().method_17983().method_17924(nbt -> { nextMapId = nbt.method_10550("map"); return mapIdData; }, () -> mapIdData, "idcounts");
        method_30002().method_17983().method_17924(scoreboard::readTeams, () -> scoreboard.teamData, "scoreboard");
        ServerLifecycleEvents.SERVER_STARTING.invoker().onServerStarting(this);
        commandManager = new class_2170(class_2170.class_5364.field_25420, new class_7157() { });
        running = true;
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(this);
    }

    public void tick() {
        ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ticks++;
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Disconnects everyone, then saves the worlds' data, the scoreboard's teams and the next map id with the overworld's. */
    public void stop() {
        if (!running || stopping) return;
        stopping = true;
        ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
        playerManager.method_14571().forEach(this::leave);
        ServerLifecycleEvents.SERVER_STOPPED.invoker().onServerStopped(this);
        scoreboard.teamData.method_80();
        mapIdData.method_80();
        worlds.values().forEach(w -> w.method_17983().method_125());
        running = false;
        stopping = false;
    }

    public boolean isRunning() { return running; }

    /** A player connects and spawns in the overworld. */
    public class_3222 join(String name) {
        class_3218 world = method_30002();
        class_3222 player = new class_3222(this, world, new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes()), name));
        class_3244 handler = new class_3244(player);
        player.method_5814(0.5, 64, 0.5);
        ServerPlayConnectionEvents.INIT.invoker().onPlayInit(handler, this);
        world.addEntity(player);
        playerManager.add(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(handler, new net.fabricmc.fabric.api.networking.v1.PacketSender() { }, this);
        return player;
    }

    public void leave(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, this);
        playerManager.remove(player);
    }

    /** The player says [text] in chat: sent to everyone unless a listener refuses it. */
    public void chat(class_3222 player, String text) {
        class_7471 message = new class_7471(player.method_5667(), class_2561.method_43470(text));
        class_2556.class_7602 params = class_2556.method_44832(class_2556.field_11737, player);
        if (!net.fabricmc.fabric.api.message.v1.ServerMessageEvents.ALLOW_CHAT_MESSAGE.invoker().allowChatMessage(message, player, params)) return;
        playerManager.method_14571().forEach(p -> p.method_43505(new class_7604(message), false, params));
    }

    public void setOp(UUID player, int level) { ops.put(player, level); }
    public int getOpLevel(UUID player) { return ops.getOrDefault(player, 0); }

    @Override public void execute(Runnable task) { tasks.add(task); }

    public class_3218 method_30002() { return worlds.get(class_1937.field_25179); }
    public class_3218 method_3847(class_5321<class_1937> key) { return worlds.get(key); }
    public Iterable<class_3218> method_3738() { return worlds.values(); }
    public class_3324 method_3760() { return playerManager; }
    public class_3004 method_3837() { return bossBarManager; }
    public class_2989 method_3851() { return advancementLoader; }
    public class_9124 method_54833() { return tickManager; }
    public boolean method_3852() { return pvp; }
    public void method_3815(boolean pvp) { this.pvp = pvp; }
    public class_1928 method_3767() { return gameRules; }
    public String method_3818() { return motd; }
    public void method_3834(String motd) { this.motd = motd; }
    public class_1863 method_3772() { return recipeManager; }
    public class_269 method_3845() { return scoreboard; }
    public class_2170 method_3734() { return commandManager; }
    public int method_3780() { return ticks; }
    public int method_3788() { return playerManager.method_14571().size(); }
    public int method_3802() { return 20; }
    public boolean method_3816() { return true; }
    public boolean method_3724() { return false; }
    public void method_3747(boolean waitForShutdown) { stop(); }

    /** The server's own command source: level 4, output to the log. */
    public class_2168 method_3739() {
        class_3218 world = method_30002();
        return new class_2168(message -> org.slf4j.LoggerFactory.getLogger("Server").info(message.getString()), class_243.field_1353, world, 4, "Server", class_2561.method_43470("Server"), this, null);
    }
}

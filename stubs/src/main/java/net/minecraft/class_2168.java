// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.LiteralMessage;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

/** Who runs a command, where, with which permission level, and where its output goes. */
public class class_2168 implements class_2172 {
    private final class_2165 output;
    private final class_243 pos;
    private final class_3218 world;
    private final int level;
    private final String name;
    private final class_2561 displayName;
    private final MinecraftServer server;
    private final class_1297 entity;

    public class_2168(class_2165 output, class_243 pos, class_3218 world, int level, String name, class_2561 displayName, MinecraftServer server, class_1297 entity) {
        this.output = output; this.pos = pos; this.world = world; this.level = level; this.name = name; this.displayName = displayName; this.server = server; this.entity = entity;
    }

    public class_2168 method_36321(class_2165 output) { return new class_2168(output, pos, world, level, name, displayName, server, entity); }
    public MinecraftServer method_9211() { return server; }
    public class_3218 method_9225() { return world; }
    public class_1297 method_9228() { return entity; }
    public class_3222 method_44023() { return entity instanceof class_3222 player ? player : null; }
    public class_3222 method_9207() throws CommandSyntaxException {
        if (entity instanceof class_3222 player) return player;
        throw new SimpleCommandExceptionType(new LiteralMessage("A player is required to run this command here")).create();
    }
    public String method_9214() { return name; }
    public boolean method_9259(int level) { return (entity instanceof class_3222 player) ? player.method_64475(level) : this.level >= level; }
    public void method_45068(class_2561 message) { output.method_43496(message); }
    /**
     * The broadcastToOps flag is ignored here, so feedback goes only to this source's output;
     * Minecraft also relays it to other operators when the flag is true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { output.method_43496(feedback.get()); }
    public void method_9213(class_2561 message) { output.method_43496(class_2561.method_43473().method_10852(message).method_27692(class_124.field_1061)); }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import net.minecraft.server.MinecraftServer;

/**
 * A player on the server. What the player is sent (chat, action bar, titles, sounds) is kept in
 * received, as plain text, and handed to the host's listener.
 */
public class class_3222 extends class_1657 implements class_2165 {
    /** The host's listener for what players are sent. */
    public static BiConsumer<class_3222, String> output = (player, line) -> { };
    public final MinecraftServer field_13995;
    public class_3244 field_13987;
    public final class_3225 field_13974 = new class_3225();
    public final List<String> received = new ArrayList<>();
    private final class_2985 advancementTracker = new class_2985();
    private class_5321<class_1937> spawnDimension;
    private class_2338 spawnPoint;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        super(world, profile);
        field_13995 = server;
    }

    public void receive(String line) {
        received.add(line);
        output.accept(this, line);
    }

    public class_3218 method_51469() { return (class_3218) world; }
    @Override public boolean method_7325() { return field_13974.gameMode == class_1934.field_9219; }
    @Override public boolean method_5687(int level) { return method_64475(level); }
    public boolean method_64475(int level) { return field_13995.getOpLevel(method_5667()) >= level; }
    public class_2985 method_14236() { return advancementTracker; }

    public boolean method_7336(class_1934 gameMode) {
        if (field_13974.gameMode == gameMode) return false;
        field_13974.gameMode = gameMode;
        return true;
    }

    @Override public void method_7353(class_2561 message, boolean overlay) { receive((overlay ? "actionbar: " : "chat: ") + message.getString()); }
    public void method_64398(class_2561 message) { method_7353(message, false); }
    @Override public void method_43496(class_2561 message) { method_7353(message, false); }

    public void method_43505(class_7604 message, boolean filterMaskEnabled, class_2556.class_7602 params) {
        method_64398(params.comp_919().comp_349().comp_792().method_43832(message.comp_1090().method_46291(), params));
    }

    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { receive("sound: " + sound.comp_3319()); }

    /** Whether the stack can be worn in the slot: anything in an armour slot, as the stand-in has no armour types. */
    public boolean method_63623(class_1799 stack, class_1304 slot) { return !stack.method_7960(); }

    public boolean method_48105(class_3218 world, double x, double y, double z, Set<class_2709> flags, float yaw, float pitch, boolean resetCamera) {
        if (this.world != world) { this.world.removeEntity(this); world.addEntity(this); }
        method_5814(x, y, z);
        method_36456(yaw);
        method_36457(pitch);
        return true;
    }

    /** Drops the stack where the player stands; the mod's player mixin hooks in here. */
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        class_1542 item = new class_1542(world, stack);
        item.method_5814(method_19538().field_1352, method_19538().field_1351, method_19538().field_1350);
        world.addEntity(item);
        return item;
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        method_48105(world, x, y, z, Set.of(), yaw, pitch, true);
    }

    /** Unlocks the recipes; the stand-in keeps how many the player has. */
    public int method_7254(java.util.Collection<class_8786<?>> recipes) { unlockedRecipes += recipes.size(); return recipes.size(); }
    public int unlockedRecipes;

    public void method_26284(class_5321<class_1937> dimension, class_2338 pos, float angle, boolean forced, boolean sendMessage) {
        spawnDimension = dimension;
        spawnPoint = pos;
    }

    public class_5321<class_1937> method_26281() { return spawnDimension == null ? class_1937.field_25179 : spawnDimension; }
    public class_2338 method_26280() { return spawnPoint; }
}

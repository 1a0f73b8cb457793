// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

/** A server's game rules: the stand-in knows the boolean ones the mod sets. */
public class class_1928 {
    public static final class_4313<class_4310> field_19389 = new class_4313<>("keepInventory", false);
    public static final class_4313<class_4310> field_19396 = new class_4313<>("doDaylightCycle", true);

    private final Map<class_4313<class_4310>, class_4310> rules = new HashMap<>();

    public <T extends class_4310> class_4310 method_20746(class_4313<T> key) {
        @SuppressWarnings("unchecked") class_4313<class_4310> k = (class_4313<class_4310>) key;
        return rules.computeIfAbsent(k, x -> new class_4310(x.defaultValue));
    }

    /** A game rule's name. */
    public static final class class_4313<T> {
        private final String name;
        private final boolean defaultValue;

        class_4313(String name, boolean defaultValue) { this.name = name; this.defaultValue = defaultValue; }

        public String method_20771() { return name; }
    }

    /** A boolean game rule. */
    public static class class_4310 {
        private boolean value;

        class_4310(boolean value) { this.value = value; }

        public boolean method_20753() { return value; }
        public void method_20758(boolean value, MinecraftServer server) { this.value = value; }
    }
}

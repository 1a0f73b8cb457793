// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A status effect type. */
public class class_1291 {
    private final String id;

    class_1291(String id) { this.id = id; }

    @Override public String toString() { return id; }
}

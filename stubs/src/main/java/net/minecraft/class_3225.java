// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Holds a player's game mode. */
public class class_3225 {
    class_1934 gameMode = class_1934.field_9215;

    public class_1934 method_14257() { return gameMode; }
}

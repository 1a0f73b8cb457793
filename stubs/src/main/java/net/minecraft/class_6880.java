// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A registry entry holding its value. */
public record class_6880<T>(T comp_349) {
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A chunk position. */
public record class_1923(int x, int z) {
}

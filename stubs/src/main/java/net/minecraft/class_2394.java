// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A particle and its options. */
public interface class_2394 {
}

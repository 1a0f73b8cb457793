// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Something that runs commands. */
public interface class_2172 {
}

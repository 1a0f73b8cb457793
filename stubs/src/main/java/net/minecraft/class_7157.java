// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** What command arguments may look up. */
public interface class_7157 {
}

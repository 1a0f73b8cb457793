// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** An input that presses a button: here, a click. */
public interface class_11907 {
}

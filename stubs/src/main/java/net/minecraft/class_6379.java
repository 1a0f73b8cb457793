// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Marks a screen element that can be selected (for narration; not modelled). */
public interface class_6379 {
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A sound. */
public record class_3414(class_2960 comp_3319) {
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A recipe with its id. */
public record class_8786<T>(class_2960 comp_1932, T comp_1933) { }

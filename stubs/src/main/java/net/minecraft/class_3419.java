// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Sound categories. */
public enum class_3419 { field_15250, field_15248 }

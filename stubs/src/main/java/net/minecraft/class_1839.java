// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** How an item is used. */
public enum class_1839 { field_8952, field_8950, field_8946, field_8949, field_8953, field_8951 }

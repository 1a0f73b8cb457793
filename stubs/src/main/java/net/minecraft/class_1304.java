// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Equipment slots. */
public enum class_1304 { field_6173, field_6171, field_6166, field_6172, field_6174, field_6169 }

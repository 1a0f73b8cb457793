// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Which parts of a teleport are relative. */
public enum class_2709 { field_12400, field_12398, field_12397, field_12401, field_12399 }

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** The result of an interaction. */
public enum class_1269 {
    field_5812, field_5811, field_5814, field_21466
}

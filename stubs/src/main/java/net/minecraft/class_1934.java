// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Game modes. */
public enum class_1934 { field_9215, field_9220, field_9216, field_9219 }

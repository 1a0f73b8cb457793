// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

public enum class_3902 { field_17274 }

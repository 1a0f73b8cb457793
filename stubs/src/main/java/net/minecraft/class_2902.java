// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A world's height maps. */
public final class class_2902 {
    /** The kinds of height map: the stand-in has the one of blocks that stop movement. */
    public enum class_2903 { field_13197 }
}

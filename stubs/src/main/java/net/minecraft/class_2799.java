// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A client's request, such as to respawn. */
public record class_2799(class_2800 mode) implements class_2596 {
    public enum class_2800 { field_12774, field_12775 }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Sets the subtitle of the title. */
public record class_5903(class_2561 text) implements class_2596 {
}

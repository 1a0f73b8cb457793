// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Shows a title. */
public record class_5904(class_2561 text) implements class_2596 {
}

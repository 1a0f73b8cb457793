// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** An advancement with its id. */
public record class_8779(class_2960 comp_1919, class_161 comp_1920) {
}

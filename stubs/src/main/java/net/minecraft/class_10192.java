// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Where a stack is worn. */
public record class_10192(class_1304 comp_3174) {
}

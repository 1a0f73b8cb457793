// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A map's id. */
public record class_9209(int comp_2315) {
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import org.joml.Vector3f;

/** Coloured dust. */
public record class_2390(Vector3f color, float scale) implements class_2394 {
    @Override public String toString() { return "dust " + color.x + " " + color.y + " " + color.z; }
}

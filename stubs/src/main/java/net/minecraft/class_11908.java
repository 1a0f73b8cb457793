// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A key press, by its key code (256 is Escape). */
public record class_11908(int key) {
    public boolean method_74231() { return key == 256; }
}

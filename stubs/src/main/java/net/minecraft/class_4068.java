// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Something a screen draws. */
public interface class_4068 {
    void method_25394(class_332 context, int mouseX, int mouseY, float delta);
}

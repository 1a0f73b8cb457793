// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Makes a screen with a title. */
public interface class_3908 extends class_1270 {
    class_2561 method_5476();
}

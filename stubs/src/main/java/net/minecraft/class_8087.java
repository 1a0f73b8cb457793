// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A tab of a tab bar. */
public interface class_8087 {
    class_2561 method_48610();
}

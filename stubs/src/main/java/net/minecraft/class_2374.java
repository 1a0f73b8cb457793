// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A position with double coordinates. */
public interface class_2374 {
    double method_10216();
    double method_10214();
    double method_10215();
}

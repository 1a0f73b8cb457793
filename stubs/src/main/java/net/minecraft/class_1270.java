// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Makes a screen for a player. */
@FunctionalInterface
public interface class_1270 {
    class_1703 method_17357(int syncId, class_1661 inventory, class_1657 player);
}

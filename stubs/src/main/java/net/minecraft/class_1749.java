// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A boat item. */
public class class_1749 extends class_1792 {
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** How a structure is placed (the stand-in places it as saved). */
public class class_3492 {
}

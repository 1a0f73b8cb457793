// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** An armor stand. */
public class class_1531 extends class_1309 {
    public class_1531(class_1937 world) { super("minecraft:armor_stand", world); }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A block entity: the state kept with a block. */
public abstract class class_2586 { }

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A map's picture: 128 by 128 colour bytes. */
public class class_22 {
    public final byte[] field_122 = new byte[128 * 128];
}

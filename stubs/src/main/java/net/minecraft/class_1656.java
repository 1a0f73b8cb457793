// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** What a player may do. */
public class class_1656 {
    public boolean field_7478;
    public boolean field_7479;
}

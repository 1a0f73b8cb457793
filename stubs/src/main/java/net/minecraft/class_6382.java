// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** What a widget narrates; the stand-in narrates nothing. */
public final class class_6382 {
}

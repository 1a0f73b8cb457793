// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A kind of screen. */
public final class class_3917<T extends class_1703> {
    /** A chest of three rows. */
    public static final class_3917<class_1703> field_17326 = new class_3917<>();
}

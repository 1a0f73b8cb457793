// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A kind of chunk ticket. */
public final class class_3230<T> {
    public static final class_3230<class_3902> field_14030 = new class_3230<>();
}

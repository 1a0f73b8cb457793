// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Makes structure templates. */
public class class_3485 {
    public class_3499 method_21891(class_2487 nbt) { return new class_3499(nbt); }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A message on its way to a player. */
public record class_7604(class_7471 comp_1090) {
    public static class_7604 method_44857(class_7471 message) { return new class_7604(message); }
}

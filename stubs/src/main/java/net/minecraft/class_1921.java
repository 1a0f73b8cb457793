// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** How something is drawn: here, only which texture. */
public record class_1921(class_2960 texture) {
    public static class_1921 method_62277(class_2960 texture) { return new class_1921(texture); }
}

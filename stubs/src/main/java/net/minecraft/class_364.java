// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Something on a screen that takes input; each handler answers whether it took the event. */
public interface class_364 {
    default boolean method_25402(class_11909 click, boolean doubled) { return false; }
    default boolean method_25403(class_11909 click, double offsetX, double offsetY) { return false; }
    default boolean method_25406(class_11909 click) { return false; }
    default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) { return false; }
    default boolean method_25404(class_11908 input) { return false; }
}

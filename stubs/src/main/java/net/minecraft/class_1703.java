// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** The screen a player has open; the cursor stack is what the player holds with the mouse. */
public class class_1703 {
    private class_1799 cursorStack = class_1799.field_8037;

    public class_1799 method_34255() { return cursorStack; }
    public void method_34254(class_1799 stack) { cursorStack = stack; }
}

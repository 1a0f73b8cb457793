// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Whether the game ticks. */
public class class_9124 {
    private boolean frozen;

    public boolean method_54754() { return frozen; }
    public void method_54675(boolean frozen) { this.frozen = frozen; }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A mouse click at comp_4798, comp_4799 with a button (0 is the left one). */
public record class_11909(double comp_4798, double comp_4799, int button) implements class_11907 {
    public int method_74245() { return button; }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A data component type. */
public final class class_9331<T> {
    private final String name;

    public class_9331(String name) { this.name = name; }

    @Override public String toString() { return name; }
}

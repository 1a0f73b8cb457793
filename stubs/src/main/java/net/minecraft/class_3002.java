// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A boss bar kept by the server under an id. */
public class class_3002 extends class_3213 {
    private final class_2960 id;

    public class_3002(class_2960 id, class_2561 name) { super(name); this.id = id; }

    public class_2960 method_12962() { return id; }
}

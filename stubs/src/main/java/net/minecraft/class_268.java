// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/** A scoreboard team: its name, colour and members. */
public class class_268 {
    private final String name;
    final Set<String> members = new LinkedHashSet<>();
    private class_124 color = class_124.field_1070;

    class_268(String name) { this.name = name; }

    public String method_1197() { return name; }
    public void method_1141(class_124 color) { this.color = color; }
    public class_124 method_1202() { return color; }
    public Collection<String> method_1204() { return members; }
}

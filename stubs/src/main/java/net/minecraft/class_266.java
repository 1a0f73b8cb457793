// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** A scoreboard objective: its title and each score holder's score. */
public class class_266 {
    private final String name;
    private class_2561 displayName;
    final Map<String, Integer> scores = new LinkedHashMap<>();

    class_266(String name, class_2561 displayName) { this.name = name; this.displayName = displayName; }

    public String method_1113() { return name; }
    public class_2561 method_1114() { return displayName; }
    public void method_1121(class_2561 displayName) { this.displayName = displayName; }
    /** The scores by holder, in the order they were first set. */
    public Map<String, Integer> scores() { return scores; }
}

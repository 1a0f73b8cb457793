// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** A player's advancement progress. */
public class class_2985 {
    private final Map<class_2960, class_167> progress = new HashMap<>();

    public class_167 method_12882(class_8779 advancement) { return progress.computeIfAbsent(advancement.comp_1919(), id -> new class_167(advancement.comp_1920())); }
    public boolean method_12878(class_8779 advancement, String criterion) { return method_12882(advancement).obtained.add(criterion); }
    public boolean method_12883(class_8779 advancement, String criterion) { return method_12882(advancement).obtained.remove(criterion); }
}

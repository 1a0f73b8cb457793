// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

/** The criteria of one advancement a player has obtained. */
public class class_167 {
    final Set<String> obtained = new LinkedHashSet<>();
    private final class_161 advancement;

    class_167(class_161 advancement) { this.advancement = advancement; }

    public Iterable<String> method_734() { return obtained; }
    public boolean method_740() { return !advancement.criteria().isEmpty() && obtained.containsAll(advancement.criteria()); }
}

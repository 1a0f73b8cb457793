// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The server's advancements by id. */
public class class_2989 {
    private final Map<class_2960, class_8779> advancements = new LinkedHashMap<>();

    public void add(class_8779 advancement) { advancements.put(advancement.comp_1919(), advancement); }
    public class_8779 method_12896(class_2960 id) { return advancements.get(id); }
    public Collection<class_8779> method_12893() { return advancements.values(); }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The server's boss bars by id. */
public class class_3004 {
    private final Map<class_2960, class_3002> bars = new LinkedHashMap<>();

    public class_3002 method_12970(class_2960 id, class_2561 name) {
        class_3002 bar = new class_3002(id, name);
        bars.put(id, bar);
        return bar;
    }

    public class_3002 method_12971(class_2960 id) { return bars.get(id); }
    public void method_12973(class_3002 bar) { bars.remove(bar.method_12962()); }
    public Collection<class_3002> method_12969() { return new ArrayList<>(bars.values()); }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** A boss bar shown to some players. */
public class class_3213 {
    private class_2561 name;
    private float percent = 1f;
    private final List<class_3222> players = new ArrayList<>();

    public class_3213(class_2561 name) { this.name = name; }

    public class_2561 method_5414() { return name; }
    public void method_5413(class_2561 name) { this.name = name; }
    public float method_5412() { return percent; }
    public void method_5408(float percent) { this.percent = percent; }
    public void method_14088(class_3222 player) { if (!players.contains(player)) players.add(player); }
    public void method_14089(class_3222 player) { players.remove(player); }
    public void method_14094() { players.clear(); }
    public Collection<class_3222> method_14092() { return new ArrayList<>(players); }
}

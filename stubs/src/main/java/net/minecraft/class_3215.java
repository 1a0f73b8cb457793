// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A world's chunk manager: the chunks kept loaded by a ticket. */
public class class_3215 {
    /** The centres of the tickets added. */
    public final List<class_1923> tickets = new ArrayList<>();

    public <T> void method_17297(class_3230<T> type, class_1923 pos, int radius, T argument) { tickets.add(pos); }
}

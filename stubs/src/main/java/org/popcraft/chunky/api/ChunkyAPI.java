// Stand-in for the optional world pre-generation mod's API (not served by any registry here): written from the mod's calls.
package org.popcraft.chunky.api;

import java.util.ArrayList;
import java.util.List;

/** Starts pre-generation tasks; the stand-in keeps the tasks it was given. */
public final class ChunkyAPI {
    public static final ChunkyAPI INSTANCE = new ChunkyAPI();
    public final List<String> tasks = new ArrayList<>();

    public boolean startTask(String world, String shape, double centerX, double centerZ, double radiusX, double radiusZ, String pattern) {
        tasks.add(world + " " + shape + " " + centerX + "," + centerZ + " r=" + radiusX + "," + radiusZ + " " + pattern);
        return true;
    }
}

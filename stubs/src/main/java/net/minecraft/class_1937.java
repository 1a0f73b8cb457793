// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

/** A world: its blocks and entities in memory. */
public abstract class class_1937 {
    public static final class_5321<class_1937> field_25179 = class_5321.method_29180(new class_2960("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29180(new class_2960("the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29180(new class_2960("the_end"));
    private final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected final Map<UUID, class_1297> entities = new LinkedHashMap<>();

    protected class_1937(class_5321<class_1937> key) { this.key = key; }

    public class_5321<class_1937> method_27983() { return key; }
    public abstract MinecraftServer method_8503();
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.method_26215()) blocks.remove(pos); else blocks.put(pos, state);
        return true;
    }
    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    public void addEntity(class_1297 entity) { entity.world = this; entities.put(entity.method_5667(), entity); }
    public void removeEntity(class_1297 entity) { entities.remove(entity.method_5667()); }
    public List<class_1297> entityList() { return new ArrayList<>(entities.values()); }
}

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
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    protected final Map<UUID, class_1297> entities = new LinkedHashMap<>();

    protected class_1937(class_5321<class_1937> key) { this.key = key; }

    public class_5321<class_1937> method_27983() { return key; }
    public abstract MinecraftServer method_8503();
    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
    /**
     * This stub ignores the flags and always returns true. Minecraft returns false for an
     * unchanged state or an out-of-bounds position.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.method_26215()) blocks.remove(pos); else blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.method_26204() == class_2246.field_10034) blockEntities.put(pos, new class_2595());
        return true;
    }
    /** The height above the top block at x, z that stops movement; 64 over a column with no blocks. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        // This stub ignores the heightmap type, unlike Minecraft, which reads that heightmap.
        return blocks.entrySet().stream().filter(e -> e.getKey().method_10263() == x && e.getKey().method_10260() == z && e.getValue().method_26212(this, e.getKey()))
            .mapToInt(e -> e.getKey().method_10264() + 1).max().orElse(64);
    }
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    public void addEntity(class_1297 entity) { entity.world = this; entities.put(entity.method_5667(), entity); }
    public void removeEntity(class_1297 entity) { entities.remove(entity.method_5667()); }
    public List<class_1297> entityList() { return new ArrayList<>(entities.values()); }
}

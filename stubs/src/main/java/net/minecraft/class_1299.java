// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/** An entity type: it makes its entities. */
public final class class_1299<T extends class_1297> {
    private static final Map<String, class_1299<?>> TYPES = new HashMap<>();
    public static final class_1299<class_8113.class_8123> field_42457 = new class_1299<>("minecraft:text_display", w -> new class_8113.class_8123(class_1299.field_42457, w));
    public static final class_1299<class_8150> field_42623 = new class_1299<>("minecraft:interaction", w -> new class_8150(class_1299.field_42623, w));

    private final String id;
    private final Function<class_1937, T> factory;

    private class_1299(String id, Function<class_1937, T> factory) {
        this.id = id;
        this.factory = factory;
        TYPES.put(id, this);
    }

    /** The type of the entities with that id, or null. */
    static class_1299<?> byId(String id) { return TYPES.get(id); }

    public T method_5883(class_1937 world) { return factory.apply(world); }
    @Override public String toString() { return id; }
}

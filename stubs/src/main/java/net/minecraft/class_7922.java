// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** A registry of values by id; unknown ids give the default value. */
public class class_7922<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();
    private final class_2960 defaultId;

    public class_7922(String defaultId) { this.defaultId = new class_2960(defaultId); }

    public <V extends T> V register(String id, Function<class_2960, V> factory) {
        class_2960 identifier = new class_2960(id);
        V value = factory.apply(identifier);
        byId.put(identifier, value);
        ids.put(value, identifier);
        return value;
    }

    public class_2960 method_10221(T value) { return ids.getOrDefault(value, defaultId); }
    public T method_63535(class_2960 id) { return byId.containsKey(id) ? byId.get(id) : byId.get(defaultId); }
    public boolean method_10250(class_2960 id) { return byId.containsKey(id); }
    public Collection<T> values() { return byId.values(); }
}

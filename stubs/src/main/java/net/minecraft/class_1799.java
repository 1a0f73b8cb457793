// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** A stack of items with its data components. */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(class_1802.field_8162, 0);
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item) { this(item, 1); }
    public class_1799(class_1935 item, int count) { this.item = item.method_8389(); this.count = count; }

    public boolean method_7960() { return item == class_1802.field_8162 || count <= 0; }
    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }
    public int method_7947() { return method_7960() ? 0 : count; }
    public void method_7939(int count) { this.count = count; }
    public void method_7934(int amount) { count -= amount; }
    public int method_7914() { return 64; }
    public class_1839 method_7976() { return item.useAction(); }
    /** Whether the stack shows an enchantment glint: the stand-in has no enchantments. */
    public boolean method_7967() { return false; }
    public class_2561 method_7964() {
        class_2561 name = method_57824(class_9334.field_49631);
        return name != null ? name : item.method_63680();
    }

    @SuppressWarnings("unchecked")
    /** The custom data tag, or null. */
    public class_2487 method_7969() { class_9279 data = method_57824(class_9334.field_49628); return data == null ? null : data.tag(); }
    /** The custom data tag, made empty when missing; changes to it are the stack's. */
    public class_2487 method_7948() {
        if (method_7969() == null) method_57379(class_9334.field_49628, class_9279.wrap(new class_2487()));
        return method_7969();
    }
    public <T> T method_57824(class_9331<T> type) { return (T) components.get(type); }
    public <T> void method_57379(class_9331<T> type, T value) { components.put(type, value); }
    public void method_57381(class_9331<?> type) { components.remove(type); }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public static boolean method_31577(class_1799 a, class_1799 b) { return a.method_7909() == b.method_7909() && a.components.equals(b.components); }
    @Override public String toString() { return count + " " + item; }
}

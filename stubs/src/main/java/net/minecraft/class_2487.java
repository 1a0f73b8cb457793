// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.StringJoiner;

public class class_2487 implements class_2520 {
    /**
     * Keys keep insertion order, so key listing, toString and binary output all follow it;
     * Minecraft keeps the entries in a HashMap, whose order is not insertion order.
     */
    private final Map<String, class_2520> map = new LinkedHashMap<>();

    public class_2487() { }

    public Set<String> method_10541() { return map.keySet(); }
    public class_2520 method_10580(String key) { return map.get(key); }
    public class_2520 method_10566(String key, class_2520 value) { return map.put(key, Objects.requireNonNull(value)); }
    public boolean method_10545(String key) { return map.containsKey(key); }
    public void method_10551(String key) { map.remove(key); }
    public boolean method_33133() { return map.isEmpty(); }
    public int method_10546() { return map.size(); }

    // Type 99 matches any number.
    public boolean method_10573(String key, int type) {
        class_2520 e = map.get(key);
        return e != null && (type == 99 ? e instanceof class_2514 : e.method_10711() == type);
    }

    public class_2487 method_10562(String key) { return map.get(key) instanceof class_2487 c ? c : new class_2487(); }

    // The list there if all its elements have that type (99 = any number), else a new empty list.
    public class_2499 method_10554(String key, int type) {
        if (!(map.get(key) instanceof class_2499 list)) return new class_2499();
        for (class_2520 e : list) if (type == 99 ? !(e instanceof class_2514) : e.method_10711() != type) return new class_2499();
        return list;
    }

    private class_2514 num(String key) { return map.get(key) instanceof class_2514 n ? n : class_2481.method_23233((byte) 0); }

    public byte method_10571(String key) { return num(key).method_10698(); }
    public short method_10568(String key) { return num(key).method_10696(); }
    public int method_10550(String key) { return num(key).method_10701(); }
    public long method_10537(String key) { return num(key).method_10699(); }
    public float method_10583(String key) { return num(key).method_10700(); }
    public double method_10574(String key) { return num(key).method_10697(); }
    public boolean method_10577(String key) { return num(key).method_10698() != 0; }
    public String method_10558(String key) { return map.get(key) instanceof class_2519 s ? s.method_10714() : ""; }
    public int[] method_10561(String key) { return map.get(key) instanceof class_2495 a ? a.method_10588() : new int[0]; }

    public void method_10567(String key, byte v) { map.put(key, class_2481.method_23233(v)); }
    public void method_10575(String key, short v) { map.put(key, class_2516.method_23254(v)); }
    public void method_10569(String key, int v) { map.put(key, class_2497.method_23247(v)); }
    public void method_10544(String key, long v) { map.put(key, class_2503.method_23251(v)); }
    public void method_10548(String key, float v) { map.put(key, class_2494.method_23244(v)); }
    public void method_10549(String key, double v) { map.put(key, class_2489.method_23241(v)); }
    public void method_10582(String key, String v) { map.put(key, class_2519.method_23256(v)); }
    public void method_10556(String key, boolean v) { map.put(key, class_2481.method_23234(v)); }
    public void method_10539(String key, int[] v) { map.put(key, new class_2495(v)); }

    // Nested compounds merge recursively; anything else is replaced by a copy.
    public class_2487 method_10543(class_2487 other) {
        for (Map.Entry<String, class_2520> e : other.map.entrySet()) {
            if (e.getValue() instanceof class_2487 from && map.get(e.getKey()) instanceof class_2487 to) to.method_10543(from);
            else map.put(e.getKey(), e.getValue().method_10707());
        }
        return this;
    }

    @Override public byte method_10711() { return 10; }
    @Override public String method_10714() { return toString(); }

    @Override
    public class_2487 method_10707() {
        class_2487 copy = new class_2487();
        map.forEach((k, v) -> copy.map.put(k, v.method_10707()));
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && map.equals(c.map); }
    @Override public int hashCode() { return map.hashCode(); }

    @Override
    public String toString() {
        StringJoiner j = new StringJoiner(",", "{", "}");
        map.forEach((k, v) -> j.add((k.chars().allMatch(c -> StringReader.isAllowedInUnquotedString((char) c)) && !k.isEmpty()
            ? k : class_2519.method_23256(k).toString()) + ":" + v));
        return j.toString();
    }
}

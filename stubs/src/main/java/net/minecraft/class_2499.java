// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.StringJoiner;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> items = new ArrayList<>();

    public class_2499() { }

    @Override public class_2520 get(int i) { return items.get(i); }
    @Override public int size() { return items.size(); }
    @Override public class_2520 set(int i, class_2520 e) { return items.set(i, Objects.requireNonNull(e)); }
    @Override public void add(int i, class_2520 e) { items.add(i, Objects.requireNonNull(e)); }
    @Override public class_2520 remove(int i) { return items.remove(i); }

    private class_2520 at(int i) { return i >= 0 && i < items.size() ? items.get(i) : null; }

    public class_2487 method_10602(int i) { return at(i) instanceof class_2487 c ? c : new class_2487(); }
    public String method_10608(int i) { class_2520 e = at(i); return e == null ? "" : e.method_10714(); }
    public int method_10600(int i) { return at(i) instanceof class_2514 n ? n.method_10701() : 0; }
    public double method_10611(int i) { return at(i) instanceof class_2514 n ? n.method_10697() : 0; }
    public float method_10604(int i) { return at(i) instanceof class_2514 n ? n.method_10700() : 0; }

    @Override public byte method_10711() { return 9; }
    @Override public String method_10714() { return toString(); }

    @Override
    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 e : items) copy.items.add(e.method_10707());
        return copy;
    }

    @Override
    public String toString() {
        StringJoiner j = new StringJoiner(",", "[", "]");
        for (class_2520 e : items) j.add(e.toString());
        return j.toString();
    }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.Arrays;
import java.util.StringJoiner;

public final class class_2501 implements class_2520 {
    private final long[] value;

    public class_2501(long[] value) { this.value = value; }

    public long[] method_10615() { return value; }

    @Override public byte method_10711() { return 12; }
    @Override public class_2520 method_10707() { return new class_2501(value.clone()); }
    @Override public String method_10714() { return toString(); }
    @Override public boolean equals(Object o) { return o instanceof class_2501 a && Arrays.equals(value, a.value); }
    @Override public int hashCode() { return Arrays.hashCode(value); }

    @Override
    public String toString() {
        StringJoiner j = new StringJoiner(",", "[L;", "]");
        for (long v : value) j.add(v + "L");
        return j.toString();
    }
}

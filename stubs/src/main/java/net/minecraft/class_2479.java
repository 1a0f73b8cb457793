// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.Arrays;
import java.util.StringJoiner;

public final class class_2479 implements class_2520 {
    private final byte[] value;

    public class_2479(byte[] value) { this.value = value; }

    public byte[] method_10521() { return value; }

    @Override public byte method_10711() { return 7; }
    @Override public class_2520 method_10707() { return new class_2479(value.clone()); }
    @Override public String method_10714() { return toString(); }
    @Override public boolean equals(Object o) { return o instanceof class_2479 a && Arrays.equals(value, a.value); }
    @Override public int hashCode() { return Arrays.hashCode(value); }

    @Override
    public String toString() {
        StringJoiner j = new StringJoiner(",", "[B;", "]");
        // Each byte gets a lowercase b suffix, such as [B;1b,2b]; Minecraft writes an uppercase B.
        for (byte v : value) j.add(v + "b");
        return j.toString();
    }
}

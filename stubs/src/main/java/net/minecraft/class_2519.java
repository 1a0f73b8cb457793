// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.Objects;

public final class class_2519 implements class_2520 {
    private final String value;

    private class_2519(String value) { this.value = Objects.requireNonNull(value); }

    public static class_2519 method_23256(String value) { return new class_2519(value); }

    @Override public byte method_10711() { return 8; }
    @Override public class_2520 method_10707() { return this; }
    @Override public String method_10714() { return value; }
    @Override public boolean equals(Object o) { return o instanceof class_2519 s && value.equals(s.value); }
    @Override public int hashCode() { return value.hashCode(); }

    // Double-quoted with backslash escapes; also valid as a JSON string.
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : value.toCharArray()) {
            switch (c) {
                case '"', '\\' -> sb.append('\\').append(c);
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\t' -> sb.append("\\t");
                default -> sb.append(c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
            }
        }
        return sb.append('"').toString();
    }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

public final class class_5251 {
    private final int rgb;
    private final String name;

    private class_5251(int rgb, String name) {
        this.rgb = rgb;
        this.name = name;
    }

    // Null for a formatting that is not a colour.
    public static class_5251 method_27718(class_124 formatting) {
        return formatting.method_543() ? new class_5251(formatting.method_532(), formatting.method_537()) : null;
    }

    public static class_5251 method_27717(int rgb) { return new class_5251(rgb & 0xFFFFFF, null); }

    public int method_27716() { return rgb; }
    public String method_27721() { return name != null ? name : String.format("#%06X", rgb); }

    @Override public boolean equals(Object o) { return o instanceof class_5251 c && rgb == c.rgb; }
    @Override public int hashCode() { return rgb; }
    @Override public String toString() { return method_27721(); }
}

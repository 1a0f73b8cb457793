// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

public final class class_2481 extends class_2514 {
    private final byte value;

    private class_2481(byte value) { this.value = value; }

    public static class_2481 method_23233(byte value) { return new class_2481(value); }
    public static class_2481 method_23234(boolean value) { return new class_2481((byte) (value ? 1 : 0)); }

    @Override public byte method_10711() { return 1; }
    @Override public Number method_10702() { return value; }
}

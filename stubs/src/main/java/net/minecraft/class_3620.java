// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Map colours: 64 base colours, each in four shades (colour byte = base * 4 + shade). */
public final class class_3620 {
    private static final int[] SHADES = {180, 220, 255, 135};

    /** The stand-in's base colours: 0 is transparent, the rest spread over hue and lightness. */
    public static int method_38480(int colorByte) {
        int base = (colorByte & 0xFF) >> 2;
        if (base == 0) return 0;
        java.awt.Color c = java.awt.Color.getHSBColor((base % 16) / 16f, base < 32 ? 0.8f : 0.4f, 0.55f + (base / 16) * 0.15f);
        int shade = SHADES[colorByte & 3];
        return 0xFF000000 | (c.getRed() * shade / 255) << 16 | (c.getGreen() * shade / 255) << 8 | (c.getBlue() * shade / 255);
    }
}

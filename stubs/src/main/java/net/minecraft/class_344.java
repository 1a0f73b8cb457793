// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.function.Consumer;

/** A button drawn from a texture; it keeps the texture coordinates that subclasses draw with. */
public class class_344 extends class_4185 {
    protected final float field_2126;
    protected final float field_2125;
    protected final int field_2124;
    protected final int field_19080;

    public class_344(int x, int y, int width, int height, int u, int v, int hoveredVOffset, class_2960 texture,
                     int textureWidth, int textureHeight, Consumer<class_4185> onPress, class_2561 message) {
        super(x, y, width, height, message, onPress);
        field_2126 = u;
        field_2125 = v;
        field_2124 = textureWidth;
        field_19080 = textureHeight;
    }
}

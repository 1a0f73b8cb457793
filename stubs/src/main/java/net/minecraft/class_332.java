// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/** A draw context that writes what is drawn into drawn, a line each, moved by its matrix stack. */
public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    private final Matrices matrices = new Matrices();

    public Matrices method_51448() { return matrices; }

    public void method_25291(class_2960 texture, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draw(texture + " from " + (int) u + "," + (int) v, x, y, width, height);
    }

    public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        method_25291(texture, x, y, 0, u, v, width, height, textureWidth, textureHeight);
    }

    public void method_51737(int x1, int y1, int x2, int y2, int z, int color) {
        draw(String.format("fill %08x", color), x1, y1, x2 - x1, y2 - y1);
    }

    /** What draws widget labels: the context itself here. */
    public class_332 method_75788() { return this; }

    public void text(String text, int x, int y) { draw("text '" + text + "'", x, y, 0, 0); }

    private void draw(String what, int x, int y, int width, int height) {
        int[] at = matrices.stack.peek();
        drawn.add(what + " at " + (x + at[0]) + "," + (y + at[1]) + (width > 0 ? " size " + width + "x" + height : ""));
    }

    /** A stack of translations (whole pixels; depth is not modelled). */
    public static final class Matrices {
        private final Deque<int[]> stack = new ArrayDeque<>(List.of(new int[2]));

        public void method_22903() { stack.push(stack.peek().clone()); }
        public void method_22909() { stack.pop(); }

        public void method_46416(float x, float y, float z) {
            stack.peek()[0] += (int) x;
            stack.peek()[1] += (int) y;
        }
    }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A texture backed by an image in memory; uploads are counted, and closing drops the image. */
public class class_1043 implements AutoCloseable {
    private Image image;
    public int uploads;

    public class_1043(int width, int height) { image = new Image(width, height); }

    public Image method_4525() { return image; }
    public void method_4524() { uploads++; }
    @Override public void close() { image = null; }

    /** ARGB pixels. */
    public static final class Image {
        private final int width;
        private final int[] pixels;

        Image(int width, int height) {
            this.width = width;
            pixels = new int[width * height];
        }

        public void method_61941(int x, int y, int color) { pixels[y * width + x] = color; }
        public int get(int x, int y) { return pixels[y * width + x]; }
    }
}

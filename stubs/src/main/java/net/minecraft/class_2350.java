// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** The six directions, with their unit vectors. */
public enum class_2350 {
    field_11033(0, -1, 0), field_11036(0, 1, 0), field_11043(0, 0, -1), field_11035(0, 0, 1), field_11039(-1, 0, 0), field_11034(1, 0, 0);

    private final class_2382 vector;

    class_2350(int x, int y, int z) { vector = new class_2382(x, y, z); }

    public class_2382 method_10163() { return vector; }

    /** The yaw that looks this way: south 0, west 90, north 180, east 270 (-90 up or down). */
    public float method_10144() {
        return switch (this) { case field_11035 -> 0; case field_11039 -> 90; case field_11043 -> 180; case field_11034 -> 270; default -> -90; };
    }
}

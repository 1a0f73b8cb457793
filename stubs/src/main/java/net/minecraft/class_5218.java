// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A folder of a save. */
public final class class_5218 {
    public static final class_5218 field_24186 = new class_5218("datapacks");

    private final String relativePath;

    private class_5218(String relativePath) { this.relativePath = relativePath; }

    public String method_27423() { return relativePath; }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** An interaction entity: an invisible box players can click, of the width and height in its data. */
public class class_8150 extends class_1297 {
    public class_8150(class_1299<?> type, class_1937 world) {
        super("minecraft:interaction", world);
        data.method_10548("width", 1f);
        data.method_10548("height", 1f);
    }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A structure read from its NBT: size, palette and blocks. */
public class class_3499 {
    private final class_2487 nbt;

    public class_3499(class_2487 nbt) { this.nbt = nbt; }

    public class_2382 method_15160() {
        class_2499 size = nbt.method_10554("size", 3);
        return size.size() < 3 ? new class_2382(0, 0, 0) : new class_2382(size.method_10600(0), size.method_10600(1), size.method_10600(2));
    }

    /** Sets each saved block at pos plus its saved position; unknown block names become air. */
    public boolean method_15172(class_1937 world, class_2338 pos, class_2338 pivot, class_3492 data, class_5819 random, int flags) {
        class_2499 palette = nbt.method_10554("palette", 10);
        for (class_2520 element : nbt.method_10554("blocks", 10)) {
            class_2487 block = (class_2487) element;
            class_2499 at = block.method_10554("pos", 3);
            String name = palette.method_10602(block.method_10550("state")).method_10558("Name");
            class_2248 type = class_7923.field_41175.method_63535(class_2960.method_60654(name));
            world.method_8652(pos.method_10069(at.method_10600(0), at.method_10600(1), at.method_10600(2)), type.method_9564(), flags);
        }
        return true;
    }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.nio.file.Path;

/** Where worlds are saved. */
public class class_32 {
    /** One save: each world's folder inside it. */
    public static class class_5143 {
        private final Path dir;

        public class_5143(Path dir) { this.dir = dir; }

        public Path method_27424(class_5321<class_1937> world) {
            return world.equals(class_1937.field_25179) ? dir : dir.resolve("dimensions").resolve(world.method_29177().method_12836()).resolve(world.method_29177().method_12832());
        }

        public Path method_27010(class_5218 path) { return dir.resolve(path.method_27423()); }
    }
}

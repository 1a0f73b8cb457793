// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/** A world's saved data by id, kept in memory and saved to id.dat files in its folder. */
public class class_26 {
    private final Path dir;
    private final Map<String, class_18> states = new HashMap<>();

    public class_26(Path dir) { this.dir = dir; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> reader, Supplier<T> factory, String id) {
        class_18 state = states.get(id);
        if (state == null) {
            Path file = dir.resolve(id + ".dat");
            if (Files.exists(file)) {
                try (InputStream in = Files.newInputStream(file)) {
                    state = reader.apply(class_2507.method_10629(in, class_2505.method_53898()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            } else {
                state = factory.get();
            }
            states.put(id, state);
        }
        return (T) state;
    }

    public void method_123(String id, class_18 state) { states.put(id, state); }

    /** Writes every dirty state to its file. */
    public void method_125() {
        try {
            Files.createDirectories(dir);
            for (Map.Entry<String, class_18> entry : states.entrySet()) {
                if (!entry.getValue().method_79()) continue;
                try (OutputStream out = Files.newOutputStream(dir.resolve(entry.getKey() + ".dat"))) {
                    // The state's compound is written as the file's root; Minecraft wraps it in a
                    // data tag beside a DataVersion, so the file layouts differ.
                    class_2507.method_10634(entry.getValue().method_75(new class_2487()), out);
                }
                entry.getValue().method_78(false);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

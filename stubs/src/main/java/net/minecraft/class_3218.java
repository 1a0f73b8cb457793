// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.nio.file.Path;
import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.server.MinecraftServer;

/** A world on the server, with its saved data, structures and maps. */
public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final class_26 persistentStateManager;
    private final class_3485 structureTemplateManager = new class_3485();
    private final class_3215 chunkManager = new class_3215();

    public class_3218(MinecraftServer server, class_5321<class_1937> key, Path dataDir) {
        super(key);
        this.server = server;
        persistentStateManager = new class_26(dataDir);
    }

    @Override public MinecraftServer method_8503() { return server; }
    public class_26 method_17983() { return persistentStateManager; }
    public class_3485 method_14183() { return structureTemplateManager; }
    public class_3215 method_14178() { return chunkManager; }

    /** Shows the particles to the viewer. */
    public <T extends class_2394> boolean method_14166(class_3222 viewer, T particle, boolean force, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Ignores range and count and always returns true, while the game sends only to a nearby
        // viewer and says whether it sent.
        viewer.receive("particle: " + particle + " at " + x + " " + y + " " + z);
        return true;
    }
    public long method_8412() { return server.seed; }

    public boolean method_8649(class_1297 entity) {
        // Always true here, while the game refuses a duplicate UUID.
        addEntity(entity);
        ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
        return true;
    }

    public class_1297 method_14190(UUID uuid) { return entities.get(uuid); }
    public Iterable<class_1297> method_27909() { return entityList(); }
    public List<class_3222> method_18456() { return entityList().stream().filter(e -> e instanceof class_3222).map(e -> (class_3222) e).toList(); }

    public class_9209 method_17889() { return new class_9209(server.nextMapId++); }
    public void method_17890(class_9209 id, class_22 state) { server.mapStates.put(id.comp_2315(), state); }
    public class_22 method_17891(class_9209 id) { return server.mapStates.get(id.comp_2315()); }
}

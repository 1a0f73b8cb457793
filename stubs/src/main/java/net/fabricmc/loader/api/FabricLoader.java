// Stand-in for Fabric Loader (not served by any registry here): written from the mod's calls.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;
import net.fabricmc.api.EnvType;

/** The loader as the host program sets it up: its environment, config folder and loaded mods. */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private EnvType environmentType = EnvType.SERVER;
    private Path configDir = Path.of("config");
    private final Set<String> mods = new HashSet<>();

    public static FabricLoader getInstance() { return INSTANCE; }

    public EnvType getEnvironmentType() { return environmentType; }
    public void setEnvironmentType(EnvType type) { environmentType = type; }
    public Path getConfigDir() { return configDir; }
    public void setConfigDir(Path dir) { configDir = dir; }
    public boolean isModLoaded(String id) { return mods.contains(id); }
    public Set<String> getLoadedMods() { return mods; }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

/**
 * An entity: position, rotation, tags and an NBT compound of the data that subclasses keep.
 */
public class class_1297 {
    private final String typeId;
    protected class_1937 world;
    private UUID uuid = UUID.randomUUID();
    private class_243 pos = class_243.field_1353;
    private float yaw, pitch;
    private final Set<String> tags = new LinkedHashSet<>();
    private boolean removed, sneaking, onFire;
    private int fireTicks;
    /** Entity data that the stand-in keeps as NBT, such as sizes, brightness and transformation. */
    protected final class_2487 data = new class_2487();

    public class_1297(String typeId, class_1937 world) { this.typeId = typeId; this.world = world; }

    public String typeId() { return typeId; }
    public UUID method_5667() { return uuid; }
    public void method_5826(UUID uuid) { this.uuid = uuid; }
    public String method_5845() { return uuid.toString(); }
    public class_243 method_19538() { return pos; }
    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }
    public int method_31477() { return (int) Math.floor(pos.field_1352); }
    public int method_31478() { return (int) Math.floor(pos.field_1351); }
    public int method_31479() { return (int) Math.floor(pos.field_1350); }
    public double method_23321() { return pos.field_1350; }
    public class_2338 method_24515() { return new class_2338(method_31477(), method_31478(), method_31479()); }
    public float method_36454() { return yaw; }
    public void method_36456(float yaw) { this.yaw = yaw; }
    public float method_36455() { return pitch; }
    public void method_36457(float pitch) { this.pitch = pitch; }
    public Set<String> method_5752() { return tags; }
    public boolean method_5780(String tag) { return tags.add(tag); }
    public boolean method_5738(String tag) { return tags.remove(tag); }
    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world == null ? null : world.method_8503(); }
    public boolean method_5805() { return !removed; }
    public boolean method_31481() { return removed; }
    public void method_31472() { removed = true; if (world != null) world.removeEntity(this); }
    public class_1299<?> method_5864() { return class_1299.byId(typeId); }
    /**
     * This stub only removes the entity. In Minecraft, a living entity is killed by damage and
     * goes through death.
     */
    public void method_5768() { method_31472(); }
    /** Plays the sound to the players in the entity's world. */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        // In this stub every player in the world gets a text line, whatever the distance.
        // Minecraft plays the sound at the entity's position for nearby players.
        if (world != null) for (class_1297 e : world.entityList()) if (e instanceof class_3222 p) p.receive("sound: " + sound.comp_3319());
    }
    public boolean method_5715() { return sneaking; }
    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }
    public boolean method_5809() { return onFire || fireTicks > 0; }
    public void method_33572(boolean onFire) { this.onFire = onFire; }
    public int method_20802() { return fireTicks; }
    public void method_20803(int ticks) { fireTicks = ticks; }
    /**
     * This stub is always false. Minecraft checks whether the entity touches water.
     */
    public boolean method_5799() { return false; }
    public int method_5748() { return 300; }
    public void method_5855(int air) { this.air = air; }
    private int air = 300;
    /**
     * This stub is false even for level 0. Minecraft compares the level with the entity's
     * permission level.
     */
    public boolean method_5687(int level) { return false; }
    public String method_5820() { return typeId; }
    public class_2561 method_5477() { return class_2561.method_43470(method_5820()); }

    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10566("id", class_2519.method_23256(typeId));
        nbt.method_10566("Pos", doubles(pos.field_1352, pos.field_1351, pos.field_1350));
        class_2499 rotation = new class_2499();
        rotation.add(class_2494.method_23244(yaw));
        rotation.add(class_2494.method_23244(pitch));
        nbt.method_10566("Rotation", rotation);
        // This stub saves the UUID as a string. Minecraft saves it as an int array.
        nbt.method_10582("UUID", uuid.toString());
        class_2499 tagList = new class_2499();
        tags.forEach(t -> tagList.add(class_2519.method_23256(t)));
        nbt.method_10566("Tags", tagList);
        nbt.method_10543(data);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        for (String key : nbt.method_10541()) {
            class_2520 value = nbt.method_10580(key);
            switch (key) {
                case "id" -> { }
                case "Pos" -> { class_2499 l = (class_2499) value; method_5814(((class_2514) l.get(0)).method_10697(), ((class_2514) l.get(1)).method_10697(), ((class_2514) l.get(2)).method_10697()); }
                case "Rotation" -> { class_2499 l = (class_2499) value; yaw = ((class_2514) l.get(0)).method_10700(); pitch = ((class_2514) l.get(1)).method_10700(); }
                case "UUID" -> uuid = UUID.fromString(value.method_10714());
                case "Tags" -> { tags.clear(); ((class_2499) value).forEach(t -> tags.add(t.method_10714())); }
                default -> data.method_10566(key, value.method_10707());
            }
        }
        for (String key : data.method_10541().toArray(new String[0])) if (!nbt.method_10545(key)) data.method_10551(key);
    }

    private static class_2499 doubles(double... values) {
        class_2499 list = new class_2499();
        for (double v : values) list.add(class_2489.method_23241(v));
        return list;
    }

    public class_2168 method_5671(class_3218 world) { return new class_2168(this instanceof class_2165 output ? output : class_2165.field_17395, pos, world, 0, method_5820(), method_5477(), world.method_8503(), this); }

    /** The block the entity looks at, up to the distance, stepping along its view. */
    public class_239 method_5745(double maxDistance, float tickDelta, boolean includeFluids) {
        // This stub ignores tickDelta and includeFluids, fixes the eye height at 1.62, samples
        // every 0.05 blocks and always reports the up side. Minecraft traces block shapes exactly
        // from the entity's own eye height.
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        double dx = -Math.sin(yawRad) * Math.cos(pitchRad), dy = -Math.sin(pitchRad), dz = Math.cos(yawRad) * Math.cos(pitchRad);
        class_243 eye = pos.method_1031(0, 1.62, 0);
        for (double d = 0; d <= maxDistance; d += 0.05) {
            class_243 p = eye.method_1031(dx * d, dy * d, dz * d);
            class_2338 blockPos = class_2338.method_49638(p);
            if (!world.method_8320(blockPos).method_26215()) return new class_3965(p, class_2350.field_11036, blockPos, false);
        }
        return class_3965.method_17778(eye.method_1031(dx * maxDistance, dy * maxDistance, dz * maxDistance), class_2350.field_11036, class_2338.method_49638(eye));
    }

    @Override public String toString() { return typeId + "[" + uuid + " at " + pos + "]"; }
}

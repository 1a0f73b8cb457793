// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/** A living entity: health and worn equipment. */
public class class_1309 extends class_1297 {
    private float health = 20f;
    private boolean fallFlying;
    protected final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_6880<class_1291>, class_1293> effects = new java.util.LinkedHashMap<>();

    public class_1309(String typeId, class_1937 world) { super(typeId, world); }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0, Math.min(health, method_6063())); }
    /**
     * This stub always gives 20, while Minecraft reads the max-health attribute, so any health
     * above 20 is clamped to 20 here.
     */
    public float method_6063() { return 20f; }
    @Override public boolean method_5805() { return super.method_5805() && health > 0; }
    public boolean method_6128() { return fallFlying; }
    public void method_5869(boolean fallFlying) { this.fallFlying = fallFlying; }
    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    public boolean method_6092(class_1293 effect) { effects.put(effect.method_5579(), effect); return true; }
    public class_1293 method_6112(class_6880<class_1291> type) { return effects.get(type); }
    public boolean method_6016(class_6880<class_1291> type) { return effects.remove(type) != null; }
    public Map<class_6880<class_1291>, class_1293> method_6088() { return effects; }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import com.mojang.authlib.GameProfile;

/** A player: inventory, hunger, abilities and the screen it has open. */
public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661(this);
    private final class_1702 hungerManager = new class_1702();
    private final class_1656 abilities = new class_1656();
    public class_1703 field_7512 = new class_1703();

    protected class_1657(class_1937 world, GameProfile profile) {
        super("minecraft:player", world);
        this.profile = profile;
        method_5826(profile.getId());
    }

    public GameProfile method_7334() { return profile; }
    @Override public String method_5820() { return profile.getName(); }
    public class_1661 method_31548() { return inventory; }
    public class_1702 method_7344() { return hungerManager; }
    public class_1656 method_31549() { return abilities; }
    public void method_7355() { }
    public abstract boolean method_7325();
    public abstract void method_7353(class_2561 message, boolean overlay);
    /** Opens the factory's screen: it becomes the open screen. */
    public java.util.OptionalInt method_17355(class_3908 factory) {
        field_7512 = factory.method_17357(1, inventory, this);
        return java.util.OptionalInt.of(1);
    }
    public boolean method_7332(boolean ignoreHunger) { return ignoreHunger || hungerManager.method_7586() < 20; }

    @Override public class_1799 method_6118(class_1304 slot) {
        if (slot == class_1304.field_6173) return inventory.field_7547.get(inventory.field_7545);
        return super.method_6118(slot);
    }

    @Override public void method_5673(class_1304 slot, class_1799 stack) {
        if (slot == class_1304.field_6173) inventory.field_7547.set(inventory.field_7545, stack);
        else super.method_5673(slot, stack);
    }

    /** Puts the stack into the inventory; what does not fit is dropped (lost, in the stand-in). */
    public boolean method_7270(class_1799 stack) { return inventory.method_7394(stack); }

    public class_5630 method_32318(int slot) { return new class_5630(() -> inventory.method_5438(slot), s -> inventory.method_5447(slot, s)); }
}

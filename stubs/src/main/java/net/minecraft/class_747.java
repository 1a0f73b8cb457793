// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A screen factory with the title given. */
public final class class_747 implements class_3908 {
    private final class_1270 factory;
    private final class_2561 name;

    public class_747(class_1270 factory, class_2561 name) { this.factory = factory; this.name = name; }

    @Override public class_2561 method_5476() { return name; }
    @Override public class_1703 method_17357(int syncId, class_1661 inventory, class_1657 player) { return factory.method_17357(syncId, inventory, player); }
}

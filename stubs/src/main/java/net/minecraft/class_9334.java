// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** The data component types the stand-in knows. */
public final class class_9334 {
    public static final class_9331<class_9279> field_49628 = new class_9331<>("minecraft:custom_data");
    public static final class_9331<class_2561> field_49631 = new class_9331<>("minecraft:custom_name");
    public static final class_9331<class_9290> field_49632 = new class_9331<>("minecraft:lore");
    public static final class_9331<class_3902> field_49637 = new class_9331<>("minecraft:hide_additional_tooltip");
    public static final class_9331<class_10192> field_54196 = new class_9331<>("minecraft:equippable");
    public static final class_9331<class_9209> field_49646 = new class_9331<>("minecraft:map_id");
}

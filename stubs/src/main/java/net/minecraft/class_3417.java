// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** The sounds the mod plays. */
public final class class_3417 {
    public static final class_3414 field_14627 = new class_3414(new class_2960("entity.experience_orb.pickup"));
    public static final class_3414 field_14962 = new class_3414(new class_2960("ui.button.click"));
    public static final class_3414 field_14709 = new class_3414(new class_2960("entity.player.levelup"));
}

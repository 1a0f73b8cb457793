// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A player's connection: packets sent to the player are written down as text. */
public class class_3244 {
    public class_3222 field_14140;

    public class_3244(class_3222 player) {
        field_14140 = player;
        player.field_13987 = this;
    }

    public void method_14364(class_2596 packet) {
        if (packet instanceof class_5904 title) field_14140.receive("title: " + title.text().getString());
        else if (packet instanceof class_5903 subtitle) field_14140.receive("subtitle: " + subtitle.text().getString());
        else field_14140.receive("packet: " + packet);
    }

    public void method_12068(class_2799 packet) {
        if (packet.mode() == class_2799.class_2800.field_12774) field_14140 = field_14140.field_13995.method_3760().method_14556(field_14140, false);
    }
}

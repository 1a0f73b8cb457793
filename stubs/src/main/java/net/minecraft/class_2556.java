// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.Map;

/** A kind of chat message and its layout. */
public record class_2556(class_7465 comp_792) {
    public static final class_5321<class_2556> field_11737 = class_5321.method_29180(new class_2960("chat"));
    public static final class_5321<class_2556> field_39881 = class_5321.method_29180(new class_2960("team_msg_command_incoming"));
    public static final class_5321<class_2556> field_39882 = class_5321.method_29180(new class_2960("team_msg_command_outgoing"));
    private static final Map<class_5321<class_2556>, class_2556> TYPES = Map.of(
        field_11737, new class_2556(new class_7465("<{sender}> {content}")),
        field_39881, new class_2556(new class_7465("{target} <{sender}> {content}")),
        field_39882, new class_2556(new class_7465("{target} -> <{sender}> {content}")));

    public static class_7602 method_44832(class_5321<class_2556> type, class_1297 sender) {
        return new class_7602(new class_6880<>(TYPES.get(type)), sender.method_5477(), null);
    }

    /** A message's type, sender name and target name. */
    public record class_7602(class_6880<class_2556> comp_919, class_2561 comp_920, class_2561 comp_921) {
        public class_7602 method_44839(class_2561 targetName) { return new class_7602(comp_919, comp_920, targetName); }
    }
}

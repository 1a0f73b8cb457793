// Stand-in for Fabric API (not served by any registry here): written from the mod's calls.
package net.fabricmc.fabric.api.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2556;
import net.minecraft.class_3222;
import net.minecraft.class_7471;

public final class ServerMessageEvents {
    /** Every listener must allow the message; the first refusal stops it. */
    public static final Event<AllowChatMessage> ALLOW_CHAT_MESSAGE = new Event<>(ls -> (m, s, p) -> {
        for (AllowChatMessage l : ls) if (!l.allowChatMessage(m, s, p)) return false;
        return true;
    });

    public interface AllowChatMessage { boolean allowChatMessage(class_7471 message, class_3222 sender, class_2556.class_7602 params); }
}

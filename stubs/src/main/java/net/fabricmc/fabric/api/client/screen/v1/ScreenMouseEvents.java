// Stand-in for Fabric API (not served by any registry here): written from the mod's calls.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_11909;
import net.minecraft.class_437;

/** A screen's mouse events; the stand-in client fires them after the screen has had the click. */
public final class ScreenMouseEvents {
    private static final Map<class_437, Event<AfterMouseClick>> AFTER_CLICK = new WeakHashMap<>();

    private ScreenMouseEvents() { }

    /** Each listener is told whether the click was taken so far; the answer is whether any took it. */
    public static Event<AfterMouseClick> afterMouseClick(class_437 screen) {
        return AFTER_CLICK.computeIfAbsent(screen, s -> new Event<>(listeners -> (target, click, consumed) -> {
            boolean taken = consumed;
            for (AfterMouseClick listener : listeners) taken |= listener.afterMouseClick(target, click, taken);
            return taken;
        }));
    }

    @FunctionalInterface
    public interface AfterMouseClick {
        boolean afterMouseClick(class_437 screen, class_11909 click, boolean consumed);
    }
}

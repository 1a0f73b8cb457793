// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.List;
import java.util.UUID;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;

/**
 * The client: one instance, its HUD, options and session, and the open screen. The host side is
 * plain Java: open(screen), render(mouseX, mouseY), click, scroll, key.
 */
public final class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public final Hud field_1705 = new Hud();
    public final Options field_1690 = new Options();
    private final Session session = new Session();
    private class_437 screen;

    public static class_310 method_1551() { return INSTANCE; }
    public Session method_1548() { return session; }
    public class_437 currentScreen() { return screen; }

    /** Opens screen at 320x240, or shows none when it is null. */
    public void open(class_437 screen) {
        this.screen = screen;
        if (screen != null) screen.open(320, 240);
    }

    /** Draws the open screen; returns what was drawn. */
    public List<String> render(int mouseX, int mouseY) {
        class_332 context = new class_332();
        screen.method_25394(context, mouseX, mouseY, 0);
        return context.drawn;
    }

    /** A left click: the screen first, then Fabric's after-click listeners. */
    public boolean click(double x, double y) {
        class_437 target = screen;
        class_11909 click = new class_11909(x, y, 0);
        boolean consumed = target.method_25402(click, false);
        return ScreenMouseEvents.afterMouseClick(target).invoker().afterMouseClick(target, click, consumed);
    }

    public boolean scroll(double x, double y, double amount) { return screen.method_25401(x, y, 0, amount); }
    public boolean key(int key) { return screen.method_25404(new class_11908(key)); }

    public static final class Hud {
        public final Debug debug = new Debug();
        public Debug method_53531() { return debug; }
    }

    public static final class Debug {
        public boolean shown;
        public boolean method_53536() { return shown; }
    }

    public static final class Options {
        public final Key field_1907 = new Key();
        public final Key field_1832 = new Key();
        public boolean field_1842;
    }

    public static final class Key {
        public boolean pressed;
        public boolean method_1434() { return pressed; }
    }

    public static final class Session {
        public UUID uuid;
        public UUID method_44717() { return uuid; }
    }
}

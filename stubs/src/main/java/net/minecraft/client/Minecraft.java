// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft.client;

import net.minecraft.class_310;
import net.minecraft.class_437;

/** The client under its Mojang name, as the blur mixin sees it: the same client as class_310. */
public class Minecraft {
    public final Gui gui = new Gui();

    public static final class Gui {
        public class_437 screen() { return class_310.method_1551().currentScreen(); }
    }
}

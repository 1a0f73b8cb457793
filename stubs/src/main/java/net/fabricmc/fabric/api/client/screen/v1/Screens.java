// Stand-in for Fabric API (not served by any registry here): written from the mod's calls.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.List;
import net.minecraft.class_364;
import net.minecraft.class_437;

public final class Screens {
    private Screens() { }

    /** The screen's children: a button added here is drawn and clicked like the others. */
    public static List<class_364> getButtons(class_437 screen) { return screen.children; }
}

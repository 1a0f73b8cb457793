// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.function.Consumer;

/** A button that hands itself to its press action. */
public class class_4185 extends class_4264 {
    private final Consumer<class_4185> onPress;

    public class_4185(int x, int y, int width, int height, class_2561 message, Consumer<class_4185> onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    @Override public void method_25306(class_11907 input) { onPress.accept(this); }
    @Override protected void method_47399(class_6382 builder) { method_37021(builder); }
}

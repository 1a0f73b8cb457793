// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A button: a left click on it, while active, presses it. */
public abstract class class_4264 extends class_339 {
    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void method_25306(class_11907 input);

    /** What the button draws; nothing unless a subclass draws. */
    protected void method_75752(class_332 context, int mouseX, int mouseY, float delta) { }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        method_75752(context, mouseX, mouseY, delta);
    }

    /** Draws the message at the button's corner, moved in by margin. */
    protected void method_75799(class_332 drawer, class_2561 message, int margin) {
        drawer.text(message.getString(), method_46426() + margin, method_46427() + margin);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (!field_22763 || click.method_74245() != 0 || !contains(click.comp_4798(), click.comp_4799())) return false;
        method_25306(click);
        return true;
    }
}

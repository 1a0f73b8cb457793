// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A scrollable area: it draws its box, then its contents moved up by how far it is scrolled. */
public abstract class class_7528 extends class_339 {
    private double scrollY;

    public class_7528(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /** The padding around the contents. */
    protected abstract int method_44381();
    protected abstract void method_44386(class_332 context);
    /** The contents' height. */
    protected abstract int method_44391();
    /** How far one scroll step moves. */
    protected abstract double method_44393();
    protected abstract void method_44389(class_332 context, int mouseX, int mouseY, float delta);

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        method_44386(context);
        context.method_51448().method_22903();
        context.method_51448().method_46416(0, (float) -scrollY, 0);
        method_44389(context, mouseX, mouseY + (int) scrollY, delta);
        context.method_51448().method_22909();
    }

    /** Scrolls within the contents' height plus padding, when the mouse is over the area. */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (!contains(mouseX, mouseY)) return false;
        int max = Math.max(0, method_44391() + 2 * method_44381() - field_22759);
        scrollY = Math.max(0, Math.min(max, scrollY - verticalAmount * method_44393()));
        return true;
    }

    @Override protected void method_47399(class_6382 builder) { }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** A widget: a box with a message, drawn by method_48579 and hovered while the mouse is over it. */
public abstract class class_339 implements class_4068, class_364, class_6379 {
    private int x;
    private int y;
    protected int field_22758;
    protected int field_22759;
    public boolean field_22763 = true;
    protected class_2561 field_22754;
    private boolean hovered;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        field_22758 = width;
        field_22759 = height;
        field_22754 = message;
    }

    public int method_46426() { return x; }
    public int method_46427() { return y; }
    public void method_46421(int x) { this.x = x; }
    public void method_46419(int y) { this.y = y; }
    public int method_25368() { return field_22758; }
    public int method_25364() { return field_22759; }
    public void method_25358(int width) { field_22758 = width; }
    public void method_53533(int height) { field_22759 = height; }
    public class_2561 method_25369() { return field_22754; }
    public void method_25355(class_2561 message) { field_22754 = message; }
    /** Whether the mouse was over the widget when it was last drawn (no keyboard focus here). */
    public boolean method_25367() { return hovered; }

    protected void method_37021(class_6382 builder) { }
    protected abstract void method_47399(class_6382 builder);
    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        hovered = contains(mouseX, mouseY);
        method_48579(context, mouseX, mouseY, delta);
    }

    public boolean contains(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * A screen: it draws its children in order and hands input to them until one takes it; Escape
 * closes it when method_25422 allows. The host opens it through class_310.open.
 */
public abstract class class_437 implements class_364, class_4068 {
    public final class_2561 title;
    public int field_22789;
    public int field_22790;
    /** The children, drawn and handed input in order (Fabric's Screens.getButtons adds to it). */
    public final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) { this.title = title; }

    /** Host side: the screen opens at this size, with no children, and inits. */
    public void open(int width, int height) {
        field_22789 = width;
        field_22790 = height;
        children.clear();
        method_25426();
    }

    protected void method_25426() { }

    public void method_25410(int width, int height) {
        field_22789 = width;
        field_22790 = height;
    }

    protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
        children.add(child);
        return child;
    }

    protected void method_37067() { children.clear(); }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_364 child : children) ((class_4068) child).method_25394(context, mouseX, mouseY, delta);
    }

    private boolean toChildren(Predicate<class_364> handler) {
        return List.copyOf(children).stream().anyMatch(handler);
    }

    @Override public boolean method_25402(class_11909 click, boolean doubled) { return toChildren(c -> c.method_25402(click, doubled)); }
    @Override public boolean method_25403(class_11909 click, double offsetX, double offsetY) { return toChildren(c -> c.method_25403(click, offsetX, offsetY)); }
    @Override public boolean method_25406(class_11909 click) { return toChildren(c -> c.method_25406(click)); }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return toChildren(c -> c.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount));
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (toChildren(c -> c.method_25404(input))) return true;
        if (!input.method_74231() || !method_25422()) return false;
        method_25419();
        return true;
    }

    public boolean method_25421() { return true; }
    public boolean method_25422() { return true; }

    /** Closes the screen: the client shows none. */
    public void method_25419() { class_310.method_1551().open(null); }
}

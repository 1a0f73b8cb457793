// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A row of tabs, each as wide as its share of the width; a click on one selects it. */
public class class_8089 extends class_339 {
    private final class_8088 manager;
    private final List<class_8087> tabs;

    private class_8089(class_8088 manager, int width, List<class_8087> tabs) {
        super(0, 0, width, 20, class_2561.method_43473());
        this.manager = manager;
        this.tabs = tabs;
    }

    public static Builder method_48623(class_8088 manager, int width) { return new Builder(manager, width); }

    /** Draws each title, the selected one in brackets. */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        for (int i = 0; i < tabs.size(); i++) {
            String title = tabs.get(i).method_48610().getString();
            context.text(tabs.get(i) == manager.method_48614() ? "[" + title + "]" : title, method_46426() + i * field_22758 / tabs.size(), method_46427());
        }
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (tabs.isEmpty() || !contains(click.comp_4798(), click.comp_4799())) return false;
        manager.method_48616(tabs.get((int) (click.comp_4798() - method_46426()) * tabs.size() / field_22758));
        return true;
    }

    @Override protected void method_47399(class_6382 builder) { }

    public static final class Builder {
        private final class_8088 manager;
        private final int width;
        private final List<class_8087> tabs = new ArrayList<>();

        private Builder(class_8088 manager, int width) {
            this.manager = manager;
            this.width = width;
        }

        public Builder method_48631(class_8087... tabs) {
            this.tabs.addAll(List.of(tabs));
            return this;
        }

        public class_8089 method_48627() { return new class_8089(manager, width, List.copyOf(tabs)); }
    }
}

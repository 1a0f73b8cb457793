// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

/** A slot to read and write. */
public final class class_5630 {
    private final Supplier<class_1799> getter;
    private final Consumer<class_1799> setter;

    public class_5630(Supplier<class_1799> getter, Consumer<class_1799> setter) { this.getter = getter; this.setter = setter; }

    public class_1799 method_32327() { return getter.get(); }
    public boolean method_32332(class_1799 stack) { setter.accept(stack); return true; }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.UnaryOperator;

/**
 * Holds its text only as a literal string, with a style and appended child texts, unlike
 * Minecraft's mutable text, which can hold other content such as translation keys.
 */
public class class_5250 implements class_2561 {
    final String text;
    private class_2583 style = class_2583.field_24360;
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String text) { this.text = Objects.requireNonNull(text); }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(text);
        for (class_2561 s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override public class_2583 method_10866() { return style; }
    @Override public List<class_2561> method_10855() { return siblings; }

    @Override
    public class_5250 method_27661() {
        class_5250 copy = new class_5250(text).method_10862(style);
        for (class_2561 s : siblings) copy.siblings.add(s.method_27661());
        return copy;
    }

    public class_5250 method_10852(class_2561 sibling) {
        siblings.add(Objects.requireNonNull(sibling));
        return this;
    }

    public class_5250 method_27693(String literal) { return method_10852(class_2561.method_43470(literal)); }
    public class_5250 method_27692(class_124 f) { return method_10862(style.method_10977(f)); }

    public class_5250 method_27695(class_124... fs) {
        for (class_124 f : fs) method_27692(f);
        return this;
    }

    public class_5250 method_10862(class_2583 s) {
        style = Objects.requireNonNull(s);
        return this;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> op) { return method_10862(op.apply(style)); }
    public class_5250 method_27696(class_2583 s) { return method_10862(style.method_27702(s)); }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && text.equals(t.text) && style.equals(t.style) && siblings.equals(t.siblings);
    }

    @Override public int hashCode() { return Objects.hash(text, style, siblings); }
    @Override public String toString() { return getString(); }
}

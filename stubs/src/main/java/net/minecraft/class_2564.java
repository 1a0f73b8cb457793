// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** Text helpers. */
public final class class_2564 {
    private class_2564() { }

    /** The text in brackets, green, that a click copies. */
    public static class_5250 method_47523(String text) {
        return class_2561.method_43470("[" + text + "]").method_27692(class_124.field_1060);
    }
}

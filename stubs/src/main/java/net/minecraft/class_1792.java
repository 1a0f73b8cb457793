// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** An item type. */
public class class_1792 implements class_1935 {
    private final class_1839 useAction;

    public class_1792() { this(class_1839.field_8952); }
    public class_1792(class_1839 useAction) { this.useAction = useAction; }

    public class_1792 method_8389() { return this; }
    public class_1839 useAction() { return useAction; }

    /** The item's name: its id's path in title case, as the stand-in has no language files. */
    public class_2561 method_63680() {
        StringBuilder name = new StringBuilder();
        for (String word : class_7923.field_41178.method_10221(this).method_12832().split("_"))
            name.append(name.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return class_2561.method_43470(name.toString());
    }

    @Override public String toString() { return class_7923.field_41178.method_10221(this).toString(); }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

/** How an advancement is shown: title, description and icon. */
public class class_185 {
    private final class_2561 title, description;
    private final class_1799 icon;

    public class_185(class_1799 icon, class_2561 title, class_2561 description) { this.icon = icon; this.title = title; this.description = description; }

    public class_2561 method_811() { return title; }
    public class_2561 method_817() { return description; }
    public class_1799 method_821() { return icon; }
}

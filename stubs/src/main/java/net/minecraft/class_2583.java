// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.Objects;

// Immutable; a null colour or flag means unset. Fields are package-visible for the JSON code in class_2561.
public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null);
    /**
     * Only a colour and the five flags are kept; Minecraft's style also holds click and hover
     * events, an insertion text and a font.
     */
    final class_5251 color;
    final Boolean bold, italic, underlined, strikethrough, obfuscated;

    class_2583(class_5251 color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    public class_5251 method_10973() { return color; }
    public boolean method_10984() { return Boolean.TRUE.equals(bold); }
    public boolean method_10966() { return Boolean.TRUE.equals(italic); }
    public boolean method_10965() { return Boolean.TRUE.equals(underlined); }
    public boolean method_10986() { return Boolean.TRUE.equals(strikethrough); }
    public boolean method_10987() { return Boolean.TRUE.equals(obfuscated); }
    public boolean method_10967() { return equals(field_24360); }

    public class_2583 method_10977(class_124 f) {
        return switch (f) {
            case field_1051 -> new class_2583(color, bold, italic, underlined, strikethrough, true);
            case field_1067 -> method_10982(true);
            case field_1055 -> new class_2583(color, bold, italic, underlined, true, obfuscated);
            case field_1073 -> new class_2583(color, bold, italic, true, strikethrough, obfuscated);
            case field_1056 -> method_10978(true);
            case field_1070 -> field_24360;
            default -> method_27703(class_5251.method_27718(f));
        };
    }

    public class_2583 method_10982(Boolean b) { return new class_2583(color, b, italic, underlined, strikethrough, obfuscated); }
    public class_2583 method_10978(Boolean b) { return new class_2583(color, bold, b, underlined, strikethrough, obfuscated); }
    public class_2583 method_27703(class_5251 c) { return new class_2583(c, bold, italic, underlined, strikethrough, obfuscated); }
    public class_2583 method_36139(int rgb) { return method_27703(class_5251.method_27717(rgb)); }

    public class_2583 method_27702(class_2583 p) {
        return new class_2583(color != null ? color : p.color, bold != null ? bold : p.bold, italic != null ? italic : p.italic,
            underlined != null ? underlined : p.underlined, strikethrough != null ? strikethrough : p.strikethrough,
            obfuscated != null ? obfuscated : p.obfuscated);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2583 s && Objects.equals(color, s.color) && Objects.equals(bold, s.bold) && Objects.equals(italic, s.italic)
            && Objects.equals(underlined, s.underlined) && Objects.equals(strikethrough, s.strikethrough) && Objects.equals(obfuscated, s.obfuscated);
    }

    @Override public int hashCode() { return Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated); }
}

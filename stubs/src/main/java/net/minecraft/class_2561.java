// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.List;

public interface class_2561 extends Message {
    static class_5250 method_43473() { return new class_5250(""); }
    static class_5250 method_43470(String text) { return new class_5250(text); }

    @Override String getString();
    class_2583 method_10866();
    List<class_2561> method_10855();
    class_5250 method_27661();

    // JSON: {"text":..,"color":..,"bold":..,"italic":..,"underlined":..,"strikethrough":..,"obfuscated":..,"extra":[..]}.
    final class class_2562 {
        private static final String[] FLAGS = {"bold", "italic", "underlined", "strikethrough", "obfuscated"};

        private class_2562() { }

        public static String method_10867(class_2561 text) {
            StringBuilder sb = new StringBuilder();
            write(text, sb);
            return sb.toString();
        }

        private static void write(class_2561 t, StringBuilder sb) {
            class_2583 s = t.method_10866();
            sb.append("{\"text\":").append(class_2519.method_23256(t instanceof class_5250 m ? m.text : t.getString()));
            if (s.color != null) sb.append(",\"color\":").append(class_2519.method_23256(s.color.method_27721()));
            Boolean[] flags = {s.bold, s.italic, s.underlined, s.strikethrough, s.obfuscated};
            for (int i = 0; i < FLAGS.length; i++) if (flags[i] != null) sb.append(",\"").append(FLAGS[i]).append("\":").append(flags[i]);
            List<class_2561> siblings = t instanceof class_5250 ? t.method_10855() : List.of();
            if (!siblings.isEmpty()) {
                sb.append(",\"extra\":[");
                for (int i = 0; i < siblings.size(); i++) write(siblings.get(i), sb.append(i > 0 ? "," : ""));
                sb.append(']');
            }
            sb.append('}');
        }

        // Also accepts a bare JSON string, or an array (first element with the rest as siblings).
        public static class_5250 method_10877(String json) {
            StringReader reader = new StringReader(json);
            try {
                class_2520 e = new class_2522(reader).method_10723();
                reader.skipWhitespace();
                if (reader.canRead()) throw new IllegalArgumentException("Trailing data in text JSON at " + reader.getCursor());
                return read(e);
            } catch (CommandSyntaxException ex) {
                throw new IllegalArgumentException("Bad text JSON: " + ex.getMessage(), ex);
            }
        }

        private static class_5250 read(class_2520 e) {
            if (e instanceof class_2499 list) {
                class_5250 t = list.isEmpty() ? method_43473() : read(list.get(0));
                for (int i = 1; i < list.size(); i++) t.method_10852(read(list.get(i)));
                return t;
            }
            // Only text, color, the five flags and extra are read, and any other key is ignored;
            // Minecraft's parser also reads content such as translate and click or hover events.
            if (!(e instanceof class_2487 c)) return method_43470(e.method_10714());
            String name = c.method_10558("color");
            class_124 f = class_124.method_533(name);
            class_5251 color = name.startsWith("#") ? class_5251.method_27717(Integer.parseInt(name.substring(1), 16))
                : f == null ? null : class_5251.method_27718(f);
            Boolean[] flags = new Boolean[FLAGS.length];
            for (int i = 0; i < FLAGS.length; i++) flags[i] = c.method_10545(FLAGS[i]) ? c.method_10577(FLAGS[i]) : null;
            class_5250 t = method_43470(c.method_10558("text"))
                .method_10862(new class_2583(color, flags[0], flags[1], flags[2], flags[3], flags[4]));
            if (c.method_10580("extra") instanceof class_2499 extra) for (class_2520 x : extra) t.method_10852(read(x));
            return t;
        }
    }
}

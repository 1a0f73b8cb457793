// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

// SNBT reader; also accepts JSON (quoted keys, true/false, exponents, \\uXXXX escapes).
public class class_2522 {
    private static final String DEC = "[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?";
    private static final Pattern INT = Pattern.compile("[-+]?\\d+");
    private static final Pattern INT_SUFFIXED = Pattern.compile("[-+]?\\d+[bBsSlL]");
    private static final Pattern DECIMAL = Pattern.compile(DEC);
    private static final Pattern DECIMAL_SUFFIXED = Pattern.compile("(?:" + DEC + "|NaN|[-+]?Infinity)[fFdD]");
    private final StringReader reader;

    public class_2522(StringReader reader) { this.reader = reader; }

    public static class_2487 method_10718(String text) throws CommandSyntaxException {
        class_2522 parser = new class_2522(new StringReader(text));
        class_2487 result = parser.method_10727();
        parser.reader.skipWhitespace();
        if (parser.reader.canRead()) throw parser.error("Unexpected trailing data");
        return result;
    }

    public class_2487 method_10727() throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead() || reader.peek() != '{') throw error("Expected '{'");
        return (class_2487) method_10723();
    }

    public class_2520 method_10723() throws CommandSyntaxException {
        reader.skipWhitespace();
        if (!reader.canRead()) throw error("Expected value");
        char c = reader.peek();
        if (c == '{') return compound();
        if (c == '[') return list();
        if (StringReader.isQuotedStringStart(c)) return class_2519.method_23256(quoted());
        int start = reader.getCursor();
        String word = reader.readUnquotedString();
        if (word.isEmpty()) throw error("Expected value");
        try {
            return typed(word);
        } catch (NumberFormatException e) {
            reader.setCursor(start);
            throw error("Invalid number '" + word + "'");
        }
    }

    private static class_2520 typed(String s) {
        if (s.equals("true") || s.equals("false")) return class_2481.method_23234(s.equals("true"));
        if (INT.matcher(s).matches()) {
            BigInteger v = new BigInteger(s);
            // An unsuffixed integer past int range becomes a long here, or a double past 63 bits;
            // Minecraft's reader does not widen an unsuffixed integer to another type.
            if (v.bitLength() < 32) return class_2497.method_23247(v.intValue());
            return v.bitLength() < 64 ? class_2503.method_23251(v.longValue()) : class_2489.method_23241(v.doubleValue());
        }
        if (DECIMAL.matcher(s).matches()) return class_2489.method_23241(Double.parseDouble(s));
        String n = s.substring(0, s.length() - 1);
        char suffix = Character.toLowerCase(s.charAt(s.length() - 1));
        if (INT_SUFFIXED.matcher(s).matches()) {
            if (suffix == 'b') return class_2481.method_23233(Byte.parseByte(n));
            return suffix == 's' ? class_2516.method_23254(Short.parseShort(n)) : class_2503.method_23251(Long.parseLong(n));
        }
        if (DECIMAL_SUFFIXED.matcher(s).matches()) {
            return suffix == 'f' ? class_2494.method_23244(Float.parseFloat(n)) : class_2489.method_23241(Double.parseDouble(n));
        }
        return class_2519.method_23256(s);
    }

    private String quoted() throws CommandSyntaxException {
        char quote = reader.read();
        StringBuilder sb = new StringBuilder();
        while (reader.canRead()) {
            char c = reader.read();
            if (c == quote) return sb.toString();
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            if (!reader.canRead()) break;
            char e = reader.read();
            switch (e) {
                case 'n' -> sb.append('\n');
                case 't' -> sb.append('\t');
                case 'r' -> sb.append('\r');
                case 'b' -> sb.append('\b');
                case 'f' -> sb.append('\f');
                case 'u' -> {
                    if (!reader.canRead(4)) throw error("Bad \\u escape");
                    String hex = reader.getString().substring(reader.getCursor(), reader.getCursor() + 4);
                    try {
                        sb.append((char) Integer.parseInt(hex, 16));
                    } catch (NumberFormatException ex) {
                        throw error("Bad \\u escape");
                    }
                    reader.setCursor(reader.getCursor() + 4);
                }
                // Any other escaped character is kept as itself, so \q gives q; Minecraft's reader
                // rejects an unknown escape instead.
                default -> sb.append(e);
            }
        }
        throw error("Unclosed quoted string");
    }

    private class_2487 compound() throws CommandSyntaxException {
        class_2487 result = new class_2487();
        reader.skip();
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == '}') {
            reader.skip();
            return result;
        }
        do {
            reader.skipWhitespace();
            boolean isQuoted = reader.canRead() && StringReader.isQuotedStringStart(reader.peek());
            String key = isQuoted ? quoted() : reader.readUnquotedString();
            if (key.isEmpty() && !isQuoted) throw error("Expected key");
            reader.skipWhitespace();
            if (!reader.canRead() || reader.read() != ':') throw error("Expected ':'");
            result.method_10566(key, method_10723());
        } while (separator('}'));
        return result;
    }

    private class_2520 list() throws CommandSyntaxException {
        reader.skip();
        reader.skipWhitespace();
        int start = reader.getCursor();
        char type = reader.canRead() && "BIL".indexOf(reader.peek()) >= 0 ? reader.read() : 0;
        reader.skipWhitespace();
        if (type != 0 && reader.canRead() && reader.peek() == ';') reader.skip();
        else {
            type = 0;
            reader.setCursor(start);
        }
        List<class_2520> items = new ArrayList<>();
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == ']') reader.skip();
        else do items.add(method_10723()); while (separator(']'));
        if (type == 0) {
            class_2499 list = new class_2499();
            list.addAll(items);
            return list;
        }
        for (class_2520 e : items) if (!(e instanceof class_2514)) throw error("Expected numbers in typed array");
        int n = items.size();
        if (type == 'B') {
            byte[] a = new byte[n];
            for (int i = 0; i < n; i++) a[i] = ((class_2514) items.get(i)).method_10698();
            return new class_2479(a);
        }
        if (type == 'I') return new class_2495(items.stream().mapToInt(e -> ((class_2514) e).method_10701()).toArray());
        return new class_2501(items.stream().mapToLong(e -> ((class_2514) e).method_10699()).toArray());
    }

    // After an entry: true on ',', false on the closing char, else an error.
    private boolean separator(char close) throws CommandSyntaxException {
        reader.skipWhitespace();
        if (reader.canRead() && reader.peek() == ',') {
            reader.skip();
            return true;
        }
        if (reader.canRead() && reader.peek() == close) {
            reader.skip();
            return false;
        }
        throw error("Expected ',' or '" + close + "'");
    }

    private CommandSyntaxException error(String message) {
        return new SimpleCommandExceptionType(new LiteralMessage(message)).createWithContext(reader);
    }
}

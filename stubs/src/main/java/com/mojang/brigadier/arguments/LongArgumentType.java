// Stand-in for Brigadier (not served by any registry here): written from the mod's calls.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class LongArgumentType implements ArgumentType<Long> {
    private final long minimum;
    private final long maximum;

    private LongArgumentType(long minimum, long maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static LongArgumentType longArg() { return longArg(Long.MIN_VALUE); }
    public static LongArgumentType longArg(long min) { return longArg(min, Long.MAX_VALUE); }
    public static LongArgumentType longArg(long min, long max) { return new LongArgumentType(min, max); }

    public static long getLong(CommandContext<?> context, String name) { return context.getArgument(name, long.class); }

    public long getMinimum() { return minimum; }
    public long getMaximum() { return maximum; }

    @Override
    public Long parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        long result = reader.readLong();
        if (result < minimum || result > maximum) {
            reader.setCursor(start);
            // Found value and bound share one array; Brigadier uses a two-argument exception type.
            throw (result < minimum ? CommandSyntaxException.BUILT_IN_EXCEPTIONS.longTooLow() : CommandSyntaxException.BUILT_IN_EXCEPTIONS.longTooHigh())
                .createWithContext(reader, new Object[] {result, result < minimum ? minimum : maximum});
        }
        return result;
    }

    /**
     * Always prints both bounds; Brigadier's omits any bound left at its extreme.
     */
    @Override public String toString() { return "longArg(" + minimum + ", " + maximum + ")"; }
}

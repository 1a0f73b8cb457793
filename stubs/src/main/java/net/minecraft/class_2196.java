// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Consumer;

/** A chat message argument: the rest of the input. */
public class class_2196 implements ArgumentType<String> {
    public static class_2196 method_9340() { return new class_2196(); }

    /** Hands the message, as the player who ran the command sent it, to the callback. */
    public static void method_45562(CommandContext<class_2168> context, String name, Consumer<class_7471> callback) throws CommandSyntaxException {
        class_1297 sender = context.getSource().method_9228();
        callback.accept(new class_7471(sender == null ? new java.util.UUID(0, 0) : sender.method_5667(), class_2561.method_43470(context.getArgument(name, String.class))));
    }

    @Override public String parse(StringReader reader) {
        String rest = reader.getRemaining();
        reader.setCursor(reader.getTotalLength());
        return rest;
    }
}

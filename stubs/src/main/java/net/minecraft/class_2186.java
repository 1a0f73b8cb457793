// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.LiteralMessage;

/** A player argument, given by name; the name is looked up when the command runs. */
public class class_2186 implements ArgumentType<class_2186.Selector> {
    public static class_2186 method_9305() { return new class_2186(); }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String playerName = context.getArgument(name, Selector.class).name();
        class_3222 player = context.getSource().method_9211().method_3760().method_14566(playerName);
        if (player == null) throw new SimpleCommandExceptionType(new LiteralMessage("No player was found")).create();
        return player;
    }

    @Override public Selector parse(StringReader reader) throws CommandSyntaxException { return new Selector(reader.readUnquotedString()); }

    public record Selector(String name) { }
}

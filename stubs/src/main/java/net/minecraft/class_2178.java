// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.LiteralMessage;

/** A text argument, given as its JSON form. */
public class class_2178 implements ArgumentType<class_2561> {
    public static class_2178 method_9281(class_7157 registryAccess) { return new class_2178(); }

    public static class_2561 method_9280(CommandContext<class_2168> context, String name) { return context.getArgument(name, class_2561.class); }

    @Override public class_2561 parse(com.mojang.brigadier.StringReader reader) throws CommandSyntaxException {
        String json = reader.getRemaining();
        try {
            class_2561 text = class_2561.class_2562.method_10877(json);
            // The whole remaining input is taken as one component, so nothing can follow this
            // argument; Minecraft leaves the cursor where the component ends.
            reader.setCursor(reader.getTotalLength());
            return text;
        } catch (RuntimeException e) {
            throw new SimpleCommandExceptionType(new LiteralMessage("Invalid chat component: " + e.getMessage())).createWithContext(reader);
        }
    }
}

// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft;

import java.util.UUID;

/** A chat message as a player sent it. */
public record class_7471(UUID sender, class_2561 content) {
    public class_2561 method_46291() { return content; }
}

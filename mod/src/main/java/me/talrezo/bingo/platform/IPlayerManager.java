package me.talrezo.bingo.platform;

import java.util.List;
import net.minecraft.class_3222;

/**
 * Declared in Java, so Kotlin callers may use both players and getPlayers().
 */
public interface IPlayerManager {
    List<IPlayerHandle> getPlayers();

    IPlayerHandle forPlayer(class_3222 player);
}

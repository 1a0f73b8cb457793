package me.talrezo.bingo.platform;

import me.talrezo.bingo.platform.item.IItemStack;
import net.minecraft.class_2561;

/**
 * Declared in Java, so Kotlin callers may read name, description and displayIcon as properties.
 */
public interface IAdvancementHandle {
    class_2561 getName();

    class_2561 getDescription();

    IItemStack getDisplayIcon();
}

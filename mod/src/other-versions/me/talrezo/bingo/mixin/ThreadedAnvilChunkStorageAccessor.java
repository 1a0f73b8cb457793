/*
 * Lets code call class_3898's getChunkHolder by casting an instance to this interface, which Mixin
 * applies at load.
 */
package me.talrezo.bingo.mixin;

import net.minecraft.class_3193;
import net.minecraft.class_3898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_3898.class)
public interface ThreadedAnvilChunkStorageAccessor {

    /**
     * Mixin generates this body, forwarding the argument to getChunkHolder.
     */
    @Invoker("getChunkHolder")
    class_3193 invokeGetChunkHolder(long chunkPos);

}

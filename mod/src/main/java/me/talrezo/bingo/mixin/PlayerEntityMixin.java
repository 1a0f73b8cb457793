/*
 * Hooks the start of the player's drop method and asks PlayerEntityMixinHandler whether the stack
 * should vanish; when it should, the callback returns null and the drop does not run.
 */
package me.talrezo.bingo.mixin;

import me.talrezo.bingo.mixinhandler.PlayerEntityMixinHandler;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Targets class_3222 only, so the cast of this in the injector below always holds.
 */
@Mixin(class_3222.class)
public abstract class PlayerEntityMixin {

    /**
     * A stack that the game gave and marked to vanish (the elytra and rockets) is not dropped.
     */
    @Inject(method = "method_7329", at = @At("HEAD"), cancellable = true)
    private void bingo$vanishDrop(class_1799 stack, boolean throwRandomly, boolean retainOwnership, CallbackInfoReturnable<class_1542> cir) {
        // The cast goes through Object because the compiler types this as the mixin class.
        if (PlayerEntityMixinHandler.INSTANCE.shouldVanishDrop((class_3222) (Object) this, stack)) {
            // Setting the return value on a cancellable callback also cancels it, so the original
            // method body is skipped.
            cir.setReturnValue(null);
        }
    }
}

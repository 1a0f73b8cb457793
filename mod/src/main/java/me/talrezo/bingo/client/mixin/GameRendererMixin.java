/*
 * Hooks the game renderer so that, after render options are extracted, the menu background blur is
 * rescaled whenever the open screen is a ScreenImpl.
 */
package me.talrezo.bingo.client.mixin;

import me.talrezo.bingo.client.impl.screen.ScreenImpl;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.state.GameRenderState;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public class GameRendererMixin {

    /**
     * Shadowing exposes the renderer's private fields, so the injection can read the open screen
     * and overwrite the extracted blur.
     */
    @Shadow @Final private GameRenderState gameRenderState;
    @Shadow @Final private Minecraft minecraft;

    // Scales the menu background blur by the blur intensity of the open screen
    @Inject(method = "extractOptions()V", at = @At("TAIL"))
    void yamb$extractOptions(CallbackInfo ci) {
        // Any other screen, or none, leaves the blur unchanged.
        if (this.minecraft.gui.screen() instanceof ScreenImpl screen) {
            // Runs at TAIL, after extraction has set the base value.
            float blurriness = screen.getBlurIntensity() * this.gameRenderState.optionsRenderState.menuBackgroundBlurriness;
            // Rounded to a whole number: intensity 0.5 with blurriness 5 gives 2.5, which rounds
            // to 3.
            this.gameRenderState.optionsRenderState.menuBackgroundBlurriness = Math.round(blurriness);
        }
    }
}

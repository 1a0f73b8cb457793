// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft.client.renderer.state;

/** What the renderer extracted for a frame: here only the options' menu background blur. */
public class GameRenderState {
    public final OptionsRenderState optionsRenderState = new OptionsRenderState();

    public static final class OptionsRenderState {
        public int menuBackgroundBlurriness;
    }
}

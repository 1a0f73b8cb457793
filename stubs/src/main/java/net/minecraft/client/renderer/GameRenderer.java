// Stand-in for Minecraft (not served by any registry here): written from the mod's calls.
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.state.GameRenderState;

/** The renderer the blur mixin targets. The stand-in host applies no mixins: this holds what the mixin names. */
public class GameRenderer {
    private final GameRenderState gameRenderState = new GameRenderState();
    private final Minecraft minecraft = new Minecraft();

    /** Where the options are extracted into gameRenderState (not modelled). */
    void extractOptions() { }
}

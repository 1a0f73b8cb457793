package me.talrezo.bingo.integrations

import me.drex.vanish.api.VanishAPI
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_3222

/** Hides spectators from the players through the vanish mod; without it nobody is hidden. */
class VanishIntegration {
    val isInstalled: Boolean get() = FabricLoader.getInstance().isModLoaded("melius-vanish")

    fun setVanish(player: class_3222, vanish: Boolean) {
        if (isInstalled) VanishAPI.setVanish(player, vanish)
    }
}

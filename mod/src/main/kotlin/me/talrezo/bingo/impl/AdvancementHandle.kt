/*
 * Wraps an advancement value and exposes the name, description and icon read from its optional
 * display data, turning the icon into a platform item stack through the injected factory.
 */
package me.talrezo.bingo.impl

import kotlin.jvm.optionals.getOrNull
import me.talrezo.bingo.platform.IAdvancementHandle
import me.talrezo.bingo.platform.item.IItemStack
import me.talrezo.bingo.platform.item.IItemStackFactory
import net.minecraft.class_2561
import net.minecraft.class_8779

class AdvancementHandle(
    val advancement: class_8779,
    private val itemStackFactory: IItemStackFactory,
) : IAdvancementHandle {

    override fun getName(): class_2561? {
        // Each getter unwraps the same Optional with getOrNull, so when there is no display data
        // it returns null instead of throwing.
        return advancement.comp_1920().comp_1913().getOrNull()?.method_811()
    }

    override fun getDescription(): class_2561? {
        return advancement.comp_1920().comp_1913().getOrNull()?.method_817()
    }

    override fun getDisplayIcon(): IItemStack? {
        return advancement.comp_1920().comp_1913().getOrNull()?.method_821()
            ?.let { itemStackFactory.forStack(it) }
    }

}

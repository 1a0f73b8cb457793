/*
 * Backs a display entity's transformation and brightness properties with its NBT compound. Setters
 * go through patchNbt, which reads the whole compound, lets the lambda change one entry and writes
 * it back. The brightness getter reads the "block" and "sky" values from the nested "brightness"
 * tag.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.common.utils.toNbt
import me.talrezo.bingo.platform.IDisplayEntity
import net.minecraft.class_2487
import net.minecraft.class_8113
import org.joml.Matrix4f

open class DisplayEntityImpl(override val entity: class_8113): EntityImpl(entity), IDisplayEntity {
    override var transformation: Matrix4f
        get() = Matrix4f()
        set(value) = patchNbt {
            it.method_10566("transformation", value.toNbt())
        }

    override var brightness: IDisplayEntity.Brightness?
        get() {
            val compound = this.nbt
            // A missing key and a null nested tag both end in a null result.
            if (compound.method_10545("brightness")) {
                compound.method_10562("brightness")?.let { tag ->
                    return IDisplayEntity.Brightness(
                        tag.method_10550("block"),
                        tag.method_10550("sky"),
                    )
                }
            }
            return null
        }
        set(value) = patchNbt { compound ->
            if (value != null) {
                val tag = class_2487()
                tag.method_10569("block", value.block)
                tag.method_10569("sky", value.sky)
                compound.method_10566("brightness", tag)
            } else {
                compound.method_10551("brightness")
            }
        }
}

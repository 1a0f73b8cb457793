/*
 * Narrows entity to class_1309 and adds nothing else to EntityImpl.
 */
package me.talrezo.bingo.impl

import net.minecraft.class_1309

open class LivingEntityImpl(override val entity: class_1309) : EntityImpl(entity)

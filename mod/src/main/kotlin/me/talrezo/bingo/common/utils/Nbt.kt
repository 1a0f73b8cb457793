package me.talrezo.bingo.common.utils

import net.minecraft.class_243
import net.minecraft.class_2489
import net.minecraft.class_2494
import net.minecraft.class_2499
import org.joml.Matrix4f

/** The matrix as a list of its 16 floats, row by row, as display entities store a transformation. */
fun Matrix4f.toNbt() = class_2499().also { list ->
    for (row in 0 until 4) for (column in 0 until 4) list.add(class_2494.method_23244(get(column, row)))
}

/** The vector as a list of its three doubles, as entities store their position. */
fun class_243.toNbt() = class_2499().also { list ->
    listOf(field_1352, field_1351, field_1350).forEach { list.add(class_2489.method_23241(it)) }
}

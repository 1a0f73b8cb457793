/*
 * A display entity wrapper with a Matrix4f transformation and an optional block and sky
 * brightness.
 */
package me.talrezo.bingo.platform

import org.joml.Matrix4f

interface IDisplayEntity : IEntity {
    var transformation: Matrix4f
    var brightness: Brightness?

    data class Brightness(val block: Int, val sky: Int)
}

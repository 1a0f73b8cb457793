/*
 * Base entity wrapper: UUID, position, command tags, pitch and yaw are all settable, and discard
 * is its one action.
 */
package me.talrezo.bingo.platform

import java.util.UUID
import org.joml.Vector3d

interface IEntity {
    var uuid: UUID
    var pos: Vector3d
    var commandTags: Set<String>
    var pitch: Float
    var yaw: Float

    fun discard()
}

/*
 * A button whose position, size, label and active flag are settable, with a click event.
 */
package me.talrezo.bingo.client.platform.screen

import me.talrezo.bingo.platform.text.IText
import me.talrezo.bingo.platform.utils.IReturnEventListener
import org.joml.Vector2i

interface IButton {
    var position: Vector2i
    var size: Vector2i
    var message: IText
    var active: Boolean
    val onClick: IReturnEventListener<Unit, Unit>
}

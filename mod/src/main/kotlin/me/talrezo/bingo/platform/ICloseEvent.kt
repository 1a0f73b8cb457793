/*
 * Declares a close event whose listeners take and return Unit.
 */
package me.talrezo.bingo.platform

import me.talrezo.bingo.platform.utils.IReturnEventListener

interface ICloseEvent {
    val onClose: IReturnEventListener<Unit, Unit>
}

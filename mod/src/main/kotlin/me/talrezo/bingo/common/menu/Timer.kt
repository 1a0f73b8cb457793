/*
 * Adds a time limit stepper that moves the limit by TIME_LIMIT_STEP. A null limit means no limit
 * and is shown as the off text.
 */
package me.talrezo.bingo.common.menu

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import me.talrezo.bingo.common.text.TextProvider
import me.talrezo.bingo.common.utils.formatString
import me.talrezo.bingo.generated.StringKey
import net.minecraft.class_243
import net.minecraft.class_2561
import net.minecraft.class_3222

/** Each press changes the time limit by this much; below it, the limit is off. */
val TIME_LIMIT_STEP = 5.minutes

fun MenuComponent.registerTimer(
    position: class_243,
    timeLimitProp: MutableProperty<Duration?>,
    permissionGetter: (class_3222) -> Boolean,
    text: TextProvider = koinScope.get(),
) {
    var timeLimit by timeLimitProp

    registerLabel(position) { text.string(StringKey.OptionsTimeLimit) }
    // A null limit counts as zero when stepping, and a result that is not positive turns the limit
    // off. So 5 minutes minus a step gives null, and off plus a step gives 5 minutes.
    registerStepper(position.method_1031(0.0, -MENU_ITEM_OFFSET, 0.0), permissionGetter, {
        timeLimit?.let { class_2561.method_43470(it.formatString()) } ?: text.string(StringKey.OptionsTimeLimitOff)
    }) { step ->
        timeLimit = ((timeLimit ?: Duration.ZERO) + TIME_LIMIT_STEP * step).takeIf { it.isPositive() }
    }
}

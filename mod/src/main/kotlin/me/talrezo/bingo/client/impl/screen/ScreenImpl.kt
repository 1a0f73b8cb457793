/*
 * Makes a class_437 screen whose behaviour is delegated to an optional IScreen. Lifecycle, render
 * and input overrides consult impl and then fall back to or combine with the superclass. Input
 * handlers report handled when impl returns true, otherwise the superclass decides. With impl
 * null, each override acts as the plain screen, except that pausing answers false and closing on
 * escape answers true. Because impl is read on every call, it can be assigned or replaced at any
 * time after construction.
 */
package me.talrezo.bingo.client.impl.screen

import me.talrezo.bingo.client.impl.DrawService
import me.talrezo.bingo.client.platform.screen.IScreen
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_11908
import net.minecraft.class_11909
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_364
import net.minecraft.class_4068
import net.minecraft.class_437
import net.minecraft.class_6379
import kotlin.math.abs

@Environment(EnvType.CLIENT)
class ScreenImpl(
    title: class_2561,
) : class_437(title) {

    /**
     * Should be assigned before the screen is initialised, because init only reaches impl if it is
     * already set at that moment.
     */
    var impl: IScreen? = null
    val helper = MutableScreenHelperImpl(this)

    /** Scales the menu background blur while this screen is open (GameRendererMixin). */
    var blurIntensity = 1f

    override fun method_25426() {
        super.method_25426()
        // The superclass runs first, so impl.init sees the screen after its base initialisation.
        impl?.init()
    }

    /**
     * Adds a drawable child; it must also be an element and selectable.
     */
    fun bingoAddDrawableChild(drawable: class_4068) {
        require(drawable is class_364) { "${drawable::class.simpleName} is not Element!" }
        require(drawable is class_6379) { "${drawable::class.simpleName} is not Element!" }

        method_37063(drawable)
    }

    /**
     * Removes all children from this screen.
     */
    fun bingoClearChildren() {
        method_37067()
    }

    override fun method_25410(width: Int, height: Int) {
        super.method_25410(width, height)
        impl?.resize(width, height)
    }

    override fun method_25394(context: class_332?, mouseX: Int, mouseY: Int, delta: Float) {
        if (context == null) return
        // A single DrawService wraps this frame's context and is shared by both impl callbacks.
        val service = DrawService(context)

        impl?.beforeRender(service)
        // What beforeRender draws is issued before the superclass pass and what render draws is
        // issued after it, so render output lands on top.
        super.method_25394(context, mouseX, mouseY, delta)
        impl?.render(service, mouseX, mouseY, delta)
    }

    override fun method_25403(click: class_11909, offsetX: Double, offsetY: Double): Boolean {
        // This short-circuits, so when impl handles the drag the superclass never sees it; the
        // same pattern applies to release, click, key and scroll.
        return impl?.mouseDragged(click.comp_4798(), click.comp_4799()) == true
                || super.method_25403(click, offsetX, offsetY)
    }

    override fun method_25406(click: class_11909): Boolean {
        return impl?.mouseReleased(click.comp_4798(), click.comp_4799()) == true
                || super.method_25406(click)
    }

    override fun method_25402(click: class_11909, doubled: Boolean): Boolean {
        return impl?.mouseClicked(click.comp_4798(), click.comp_4799(), click.method_74245()) == true
                || super.method_25402(click, doubled)
    }

    override fun method_25404(input: class_11908): Boolean {
        return impl?.keyPressed(KeyInputImpl(input)) == true
                || super.method_25404(input)
    }

    override fun method_25401(mouseX: Double, mouseY: Double, horizontalAmount: Double, verticalAmount: Double): Boolean {
        // use whichever scroll axis has the larger magnitude
        val amount = arrayOf(horizontalAmount, verticalAmount).maxBy {
            // For example, horizontal 0.0 and vertical -3.0 give -3.0; on a tie maxBy keeps the
            // first element, the horizontal one.
            abs(it)
        }

        // If impl declines, the superclass still receives both original axes rather than the
        // merged amount.
        return impl?.mouseScrolled(mouseX, mouseY, amount) == true
                || super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount)
    }

    override fun method_25421(): Boolean {
        return impl?.shouldPause() ?: false
    }

    override fun method_25422(): Boolean {
        return impl?.shouldCloseOnEsc() ?: true
    }

    override fun method_25419() {
        // impl.onClose runs before the screen's own close handling.
        impl?.onClose()
        super.method_25419()
    }

}

/*
 * Builds a tab bar from a list of titles, wiring a manager whose callback fires a shared listener,
 * and bundles tabs, manager, widget and listener into TabsWidgetImpl.
 */
package me.talrezo.bingo.client.impl

import me.talrezo.bingo.client.platform.ITabsWidget
import me.talrezo.bingo.client.platform.ITabsWidgetFactory
import me.talrezo.bingo.common.utils.ReturnEventListener
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_8088
import net.minecraft.class_8089

@Environment(EnvType.CLIENT)
object TabsWidgetFactory : ITabsWidgetFactory {
    override fun create(tabs: List<class_2561>): ITabsWidget {
        val onTabUpdate = ReturnEventListener<Unit, Unit>()

        // The first lambda invokes onTabUpdate, reaching anything registered on it; the second
        // does nothing.
        val manager = class_8088({ onTabUpdate.invoke(Unit) }) {}
        val tabImpls = tabs.map { TabImpl(it) }
        val tabWidget = class_8089.method_48623(manager, 0)
            .method_48631(*tabImpls.toTypedArray())
            .method_48627()

        return TabsWidgetImpl(tabImpls, manager, tabWidget, onTabUpdate)
    }
}

package me.talrezo.bingo.client.impl

import me.talrezo.bingo.client.platform.ITabsWidget
import me.talrezo.bingo.platform.utils.IReturnEventListener
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_8088
import net.minecraft.class_8089

/** [tabs] are in the order of the titles given to TabsWidgetFactory, so indices match them. */
@Environment(EnvType.CLIENT)
class TabsWidgetImpl(
    private val tabs: List<TabImpl>,
    private val manager: class_8088,
    override val widget: class_8089,
    override val onTabUpdate: IReturnEventListener<Unit, Unit>,
) : ITabsWidget {
    override var selectedTab: Int
        get() = tabs.indexOf(manager.method_48614())
        set(value) = manager.method_48616(tabs[value])
}

package me.talrezo.bingo.client.platform

import me.talrezo.bingo.platform.utils.IReturnEventListener
import net.minecraft.class_339

interface ITabsWidget {
    /** The tab bar to add to a screen. */
    val widget: class_339

    /** The index of the selected tab, -1 before one is selected. */
    var selectedTab: Int

    /** Fires when a tab is selected. */
    val onTabUpdate: IReturnEventListener<Unit, Unit>
}

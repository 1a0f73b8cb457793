/*
 * Builds a tab bar with one tab per title, in list order.
 */
package me.talrezo.bingo.client.platform

import net.minecraft.class_2561

interface ITabsWidgetFactory {
    fun create(tabs: List<class_2561>): ITabsWidget
}

/*
 * create takes a scrollable area and returns the one callers should keep.
 */
package me.talrezo.bingo.client.platform

interface IScrollableWidgetFactory {
    fun create(widget: IScrollableWidget): IScrollableWidget
}

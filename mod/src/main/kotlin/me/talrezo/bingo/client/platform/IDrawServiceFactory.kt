/*
 * Builds an IDrawService from the draw context passed to create.
 */
package me.talrezo.bingo.client.platform

import net.minecraft.class_332

interface IDrawServiceFactory {
    fun create(drawContext: class_332): IDrawService
}

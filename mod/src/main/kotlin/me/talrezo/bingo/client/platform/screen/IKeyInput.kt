/*
 * A key press passed to IScreen.keyPressed, where only Escape is told apart.
 */
package me.talrezo.bingo.client.platform.screen

interface IKeyInput {
    val isEscape: Boolean
}

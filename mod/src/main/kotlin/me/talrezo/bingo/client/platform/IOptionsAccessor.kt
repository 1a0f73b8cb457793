/*
 * Read-only view of four client settings and key states the mod checks.
 */
package me.talrezo.bingo.client.platform

interface IOptionsAccessor {
    val isDebugEnabled: Boolean
    val isPlayerListPressed: Boolean
    val isSneakPressed: Boolean
    val isHudHidden: Boolean
}

/*
 * Exposes the session's player UUID, which callers must check for null.
 */
package me.talrezo.bingo.client.platform

import java.util.UUID

interface ISessionAccessor {
    val playerUuid: UUID?
}

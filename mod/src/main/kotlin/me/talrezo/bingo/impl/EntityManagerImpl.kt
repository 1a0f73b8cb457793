/*
 * A stateless singleton declaring no members beyond IEntityManager's own.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.IEntityManager

object EntityManagerImpl : IEntityManager

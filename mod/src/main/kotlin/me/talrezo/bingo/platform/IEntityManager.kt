/*
 * An interface that declares no members, so any class satisfies it.
 */
package me.talrezo.bingo.platform

interface IEntityManager

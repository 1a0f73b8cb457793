/*
 * Declares no members; StatManagerImpl implements it without adding any.
 */
package me.talrezo.bingo.platform

interface IStatManager

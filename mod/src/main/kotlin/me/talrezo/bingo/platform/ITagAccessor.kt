/*
 * Declares no members; TagAccessorImpl implements it with an empty class.
 */
package me.talrezo.bingo.platform

interface ITagAccessor

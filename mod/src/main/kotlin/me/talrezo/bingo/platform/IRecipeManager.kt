/*
 * An interface that declares no members; implementations need add nothing.
 */
package me.talrezo.bingo.platform

interface IRecipeManager

/*
 * Declares no members; IBossBarManager hands out and takes back values of this type.
 */
package me.talrezo.bingo.platform

interface IBossBar

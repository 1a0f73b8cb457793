/*
 * Declares no members; ServerWorldImpl's companion and ServerWorldFactory both implement it.
 */
package me.talrezo.bingo.platform

interface IServerWorldFactory

/*
 * Declares no members; the ParticleFactory object implements it as it is.
 */
package me.talrezo.bingo.platform.particle

interface IParticleFactory

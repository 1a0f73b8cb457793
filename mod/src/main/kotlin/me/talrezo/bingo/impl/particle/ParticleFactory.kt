/*
 * A single object implementing IParticleFactory, adding no members of its own.
 */
package me.talrezo.bingo.impl.particle

import me.talrezo.bingo.platform.particle.IParticleFactory

object ParticleFactory : IParticleFactory

/*
 * An IStatManager implementation that adds no members or behaviour.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.IStatManager

class StatManagerImpl : IStatManager

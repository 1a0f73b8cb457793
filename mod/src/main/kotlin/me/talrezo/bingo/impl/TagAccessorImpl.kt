/*
 * Declares no members of its own, so everything comes from ITagAccessor.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.ITagAccessor

class TagAccessorImpl : ITagAccessor

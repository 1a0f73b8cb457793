/*
 * Declares no members beyond those IRecipeManager itself provides.
 */
package me.talrezo.bingo.impl

import me.talrezo.bingo.platform.IRecipeManager

class RecipeManagerImpl : IRecipeManager

package me.talrezo.bingo.api.annotations

/**
 * Marks the parts of the API that only the mod itself may call; other mods must opt in to use them.
 */
@RequiresOptIn(message = "This is internal to the bingo mod.", level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
annotation class BingoInternalApi

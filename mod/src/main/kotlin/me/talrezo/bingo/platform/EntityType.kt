package me.talrezo.bingo.platform

/**
 * The kinds of entity the mod wraps, typed by their wrapper interface.
 */
class EntityType<T : IEntity> private constructor(val id: String) {
    companion object {
        val BLOCK_DISPLAY = EntityType<IBlockDisplayEntity>("minecraft:block_display")
        val INTERACTION = EntityType<IInteractionEntity>("minecraft:interaction")
    }
}

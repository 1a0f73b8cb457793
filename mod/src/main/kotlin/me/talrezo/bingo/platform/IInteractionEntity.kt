/*
 * An entity wrapper with a fixed interaction entity type and settable width and height.
 */
package me.talrezo.bingo.platform

interface IInteractionEntity : IEntity {
    val type: EntityType<IInteractionEntity>
    var width: Float
    var height: Float
}

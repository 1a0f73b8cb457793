/*
 * Holds the objective map, which each reload replaces whole; it is empty before the first reload.
 */
package me.talrezo.bingo.common.card.data

class ObjectiveRegistryState {
    var objectives: Map<String, ObjectiveData> = emptyMap()
}

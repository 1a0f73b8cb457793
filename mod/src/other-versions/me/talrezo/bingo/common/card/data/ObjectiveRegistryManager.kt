/*
 * Rebuilds the objective registry on each resource reload. The listener registered at construction
 * reads every JSON file under the objectives folder, decodes each into ObjectiveData and swaps the
 * result into the shared ObjectiveRegistryState.
 */
package me.talrezo.bingo.common.card.data

import kotlinx.serialization.json.decodeFromStream
import me.talrezo.bingo.common.utils.json
import net.fabricmc.fabric.api.resource.ResourceManagerHelper
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener
import net.minecraft.class_2960
import net.minecraft.class_3264
import net.minecraft.class_3300
import org.slf4j.Logger

class ObjectiveRegistryManager(
    private val state: ObjectiveRegistryState,
    private val log: Logger,
) {

    init {
        ResourceManagerHelper.get(class_3264.field_14190).registerReloadListener(object : SimpleSynchronousResourceReloadListener {
            override fun method_14491(manager: class_3300) {
                reloadObjectives(manager)
            }

            override fun getFabricId(): class_2960 {
                return class_2960.method_43902("yet-another-minecraft-bingo", "objective_registry_manager")
            }
        })
    }

    private fun reloadObjectives(manager: class_3300) {
        log.info("[ObjectiveRegistryManager] Reloading BINGO objectives...")

        val newObjectives = mutableMapOf<String, ObjectiveData>()
        val startingPath = "yet-another-minecraft-bingo/objectives"

        manager
            .method_14488(startingPath) { it.method_12832().endsWith(".json") }
            .forEach { (id, file) ->
                // "namespace:name", with the name relative to the objectives folder
                val path = id.method_12836() + ":" + id.method_12832().removePrefix("$startingPath/").removeSuffix(".json")
                // A file that fails to open or decode is logged and skipped, so the rest still
                // load.
                try {
                    val data = file.method_14482().use {
                        json.decodeFromStream<ObjectiveData>(it)
                    }

                    // Example: id ns:yet-another-minecraft-bingo/objectives/a/b.json gives key
                    // ns:a/b; if two files give the same key, the one visited later stays.
                    newObjectives[path] = data
                } catch (t: Throwable) {
                    log.error("[ObjectiveRegistryManager] Error reading objective $id: ${t.message}")
                    log.debug("Error reading objective $id", t)
                }
            }

        // Assigning a fresh map drops objectives whose files are gone, and readers keep seeing the
        // old map until this point.
        state.objectives = newObjectives
    }
}

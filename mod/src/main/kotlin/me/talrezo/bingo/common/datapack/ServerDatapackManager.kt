package me.talrezo.bingo.common.datapack

import java.nio.file.Files
import net.minecraft.class_5218
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents
import org.slf4j.Logger

/** Gives each world the game's data pack folder, where its data files go, before the server loads. */
class ServerDatapackManager(private val logger: Logger) {
    init {
        ServerLifecycleEvents.SERVER_STARTING.register { server ->
            val pack = server.field_23784.method_27010(class_5218.field_24186).resolve("bingo")
            if (Files.notExists(pack.resolve("pack.mcmeta"))) {
                Files.createDirectories(pack.resolve("data/bingo"))
                Files.writeString(pack.resolve("pack.mcmeta"), """{"pack": {"pack_format": 48, "description": "Bingo game data"}}""")
                logger.info("Created the data pack $pack")
            }
        }
    }
}

package me.talrezo.bingo.common.config

import kotlinx.serialization.json.decodeFromStream
import me.talrezo.bingo.common.utils.json
import org.slf4j.LoggerFactory

object TierListService {

    private val log = LoggerFactory.getLogger(this::class.java)

    /**
     * The names of the tier lists in the config folder, read anew on each call.
     */
    fun readTierLists() = run {
        // The streams are closed unread; the names come from the directory listing below.
        Config.readStream("overworld.tierlist.json").close()
        Config.readStream("nether.tierlist.json").close()
        // A missing directory makes listFiles return null, giving an empty list.
        Config.configDir.resolve("bingo").toFile().listFiles().orEmpty()
            .filter { it.name.endsWith(".tierlist.json") }
            .map { it.name.removeSuffix(".tierlist.json") }
    }

    fun getTierList(name: String): TierListConfig? {
        // A bundled tier list is copied into the config folder when it is missing there.
        return runCatching {
            Config.readStream("${name}.tierlist.json").use {
                json.decodeFromStream<TierListConfig>(it)
            }
        }
            .onFailure {
                log.error("Unable to read tier list '$name.tierlist.json'", it)
            }
            .getOrNull()
    }

    /** Parses and combines a list of tierlists */
    fun getTierLists(names: List<String>): TierListConfig {
        // Names that fail to load are skipped, so an empty or all-failing list yields EMPTY.
        return names
            .mapNotNull { getTierList(it) }
            .fold(TierListConfig.EMPTY) { acc, it ->
                acc combine it
            }
    }
}

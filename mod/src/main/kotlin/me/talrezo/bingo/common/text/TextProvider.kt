/*
 * Loads the English lang map once per instance. Builds text by splitting a key's template on "%s"
 * and putting each argument between the pieces. A key missing from the map is used as its own
 * template.
 */
package me.talrezo.bingo.common.text

import kotlinx.serialization.json.decodeFromStream
import me.talrezo.bingo.common.utils.json
import me.talrezo.bingo.generated.StringKey
import net.minecraft.class_2561
import net.minecraft.class_5250

/** The game's text in English, from the lang file; each "%s" takes the next argument. */
class TextProvider {
    private val lang: Map<String, String> = TextProvider::class.java.getResourceAsStream("/assets/bingo/lang/en_us.json")!!
        .use { json.decodeFromStream(it) }

    fun string(key: StringKey, vararg args: Any): class_5250 {
        // "%s won in %s" with args (A, B) splits into "", " won in " and "", and gives "A won in
        // B". A missing argument becomes the text "null".
        val parts = (lang[key.key] ?: key.key).split("%s")
        val text = class_2561.method_43470(parts.first())
        parts.drop(1).forEachIndexed { i, part ->
            val arg = args.getOrNull(i)
            text.method_10852(arg as? class_2561 ?: class_2561.method_43470(arg.toString())).method_27693(part)
        }
        return text
    }

    fun serialized(text: class_2561): String = class_2561.class_2562.method_10867(text)
}

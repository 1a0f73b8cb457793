package me.talrezo.bingo.common.config

import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.NoSuchFileException
import java.nio.file.Path
import kotlin.reflect.KClass
import kotlinx.serialization.serializer
import kotlinx.serialization.json.decodeFromStream
import me.talrezo.bingo.common.utils.json
import net.fabricmc.loader.api.FabricLoader
import org.apache.commons.io.IOUtils

object Config {

    /**
     * Falls back to the absolute working directory when the Fabric loader is unavailable, so reads
     * and writes still have a base path.
     */
    val configDir: Path
        get() = try {
            FabricLoader.getInstance().configDir
        } catch (e: Exception) {
            Path.of("").toAbsolutePath()
        }

    fun <T : Any> read(clazz: KClass<T>, file: String): T {
        val filePath = configDir.resolve(file)
        return try {
            Files.newInputStream(filePath).use { input ->
                json.decodeFromStream(clazz.serializer(), input)
            }
        } catch (e: NoSuchFileException) {
            // A missing file yields all-default values and is written with them; a file that
            // fails to decode is left as it is and its error thrown. Every field therefore needs
            // a default, or decoding "{}" throws.
            json.decodeFromString(clazz.serializer(), "{}")
                .also { write(clazz, file, it) }
        }
    }

    fun <T : Any> write(clazz: KClass<T>, file: String, config: T) {
        val filePath = configDir.resolve(file)
        if (!Files.exists(filePath)) {
            // Creating the parent directories first keeps Files.createFile from failing on a fresh
            // config directory.
            filePath.parent.toFile().mkdirs()
            Files.createFile(filePath)
        }

        json.encodeToString(clazz.serializer(), config).toByteArray()
            .let { Files.write(filePath, it) }
    }

    // Copies the bundled default into the config dir when the file is missing
    fun readStream(file: String,
                   shouldWriteDefault: Boolean = true,
                   default: () -> InputStream = { Config::class.java.getResourceAsStream("/bingo/$file")!! }
    ): InputStream {
        val filePath = configDir.resolve("bingo/$file")
        if (!Files.exists(filePath)) {
            // The bundled default is returned uncopied, so nothing is written to disk.
            if (!shouldWriteDefault) return default()
            filePath.parent.toFile().mkdirs()
            Files.createFile(filePath)

            FileOutputStream(filePath.toFile()).use { output ->
                default().use { input ->
                    IOUtils.copy(input, output)
                }
            }
        }
        // The caller owns this stream and must close it.
        return FileInputStream(filePath.toFile())
    }
}

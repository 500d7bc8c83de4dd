package net.minecraft.resources

import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.io.FilterInputStream
import java.io.InputStream
import java.io.UncheckedIOException
import java.net.URL
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import java.util.stream.Collectors
import java.util.zip.ZipFile

import net.minecraft.util.ResourceLocation
import net.minecraft.world.World

import org.apache.logging.log4j.LogManager

/**
 * Server data laid out as data/<namespace>/<path>: first the mod's own data (its jar, or any
 * classpath root holding a data folder), then the data packs in the world's "datapacks" folder
 * (folders or zip files, by name). A later source overrides a file of the same id in an earlier
 * one. Without a world only the mod's own data is read.
 */
class ResourceManager(world: World?) {
    private val packs: List<Pack> = classpathPacks() + (world?.let(::dataPacks) ?: emptyList())

    /**
     * The location's path is relative to data/<namespace>/, e.g. "alternate_forms/wolf.json". A
     * missing file throws an unchecked exception, so callers catching RuntimeException skip it.
     */
    fun getResource(location: ResourceLocation): Resource {
        val path = "${location.namespace}/${location.path}"

        for (pack in packs.asReversed()) {
            val stream = pack.open(path)

            if (stream != null) {
                return Resource(location, stream)
            }
        }

        throw UncheckedIOException(FileNotFoundException("No resource $location in ${packs.size} data sources"))
    }

    /**
     * Every file of every source under data/<namespace>/<folder>/ (sub-folders included) whose
     * name passes the filter, as "<namespace>:<folder>/<rest of the path>".
     */
    fun getAllResourceLocations(folder: String, filter: (String) -> Boolean): Collection<ResourceLocation> {
        val locations = linkedSetOf<ResourceLocation>()

        for (pack in packs) {
            for (file in pack.files) {
                val namespaceEnd = file.indexOf('/')

                if (namespaceEnd > 0 && file.startsWith("$folder/", namespaceEnd + 1) && filter(file.substring(file.lastIndexOf('/') + 1))) {
                    locations += ResourceLocation(file.substring(0, namespaceEnd), file.substring(namespaceEnd + 1))
                }
            }
        }

        return locations
    }

    class Resource(val location: ResourceLocation, val inputStream: InputStream) : Closeable {
        override fun close() = inputStream.close()
    }

    /**
     * One source of data. Paths are relative to its data folder: "<namespace>/<path>".
     */
    private interface Pack {
        val files: List<String>

        fun open(path: String): InputStream?
    }

    private class FolderPack(private val root: Path) : Pack {
        override val files: List<String> by lazy {
            Files.walk(root).use { paths ->
                paths.filter { Files.isRegularFile(it) }
                    .map { root.relativize(it).joinToString("/") }
                    .collect(Collectors.toList())
            }
        }

        override fun open(path: String): InputStream? {
            val file = root.resolve(path)
            return if (Files.isRegularFile(file)) Files.newInputStream(file) else null
        }
    }

    /**
     * A jar or zip, holding its data under "data/" (a data pack may also be zipped). The file is
     * opened for each read and closed with the stream, so nothing stays open between reloads.
     */
    private class ZipPack(private val file: File) : Pack {
        override val files: List<String> by lazy {
            ZipFile(file).use { zip ->
                zip.entries().asSequence()
                    .filter { !it.isDirectory && it.name.startsWith(PREFIX) }
                    .map { it.name.substring(PREFIX.length) }
                    .toList()
            }
        }

        override fun open(path: String): InputStream? {
            val zip = ZipFile(file)
            val entry = zip.getEntry(PREFIX + path)

            if (entry == null) {
                zip.close()
                return null
            }

            return object : FilterInputStream(zip.getInputStream(entry)) {
                override fun close() {
                    try {
                        super.close()
                    } finally {
                        zip.close()
                    }
                }
            }
        }
    }

    companion object {
        private val LOGGER = LogManager.getLogger("witchery/ResourceManager")
        private const val PREFIX = "data/"

        /**
         * The jar or folder this class was loaded from (the mod's), and every other classpath root
         * that holds a data folder. Each root counts once.
         */
        private fun classpathPacks(): List<Pack> {
            val roots = linkedMapOf<String, Pack>()
            val own = ResourceManager::class.java.protectionDomain?.codeSource?.location
            val loader = ResourceManager::class.java.classLoader ?: ClassLoader.getSystemClassLoader()
            val urls = listOfNotNull(own) + loader.getResources("data").toList()

            for (url in urls) {
                try {
                    addRoot(url, roots)
                } catch (exception: Exception) {
                    LOGGER.warn("Couldn't read data from {}", url, exception)
                }
            }

            return roots.values.toList()
        }

        private fun addRoot(url: URL, roots: MutableMap<String, Pack>) {
            when (url.protocol) {
                "jar" -> {
                    // jar:file:/path/mod.jar!/data
                    val jar = File(URL(url.path.substringBefore("!/")).toURI())
                    roots.getOrPut(jar.canonicalPath) { ZipPack(jar) }
                }
                "file" -> {
                    val file = File(url.toURI())

                    if (file.isFile) {
                        roots.getOrPut(file.canonicalPath) { ZipPack(file) }
                    } else {
                        val dataFolder = if (file.name == "data") file else File(file, "data")

                        if (dataFolder.isDirectory) {
                            roots.getOrPut(dataFolder.canonicalPath) { FolderPack(Paths.get(dataFolder.toURI())) }
                        }
                    }
                }
            }
        }

        private fun dataPacks(world: World): List<Pack> {
            val directory = world.saveHandler?.worldDirectory ?: return emptyList()
            val folder = File(directory, "datapacks")
            val entries = folder.listFiles()?.sortedBy { it.name } ?: return emptyList()

            return entries.mapNotNull { entry ->
                val dataFolder = File(entry, "data")

                when {
                    dataFolder.isDirectory -> FolderPack(Paths.get(dataFolder.toURI()))
                    entry.isFile && entry.name.endsWith(".zip") -> ZipPack(entry)
                    else -> null
                }
            }
        }
    }
}

package unnamed

import com.belneza.kompas.official.KompasComApp
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

/**
 * In-memory cache in front of the files of the "bundle_saver" directory.
 *
 * Public behaviour:
 *   - [readBytes]: RAM first, disk fallback then memory store.
 *   - [removeFiles]: deletes disk files.
 */
class BundleFileCache(app: KompasComApp, executorService: ExecutorService) {

    /** Source directory. One `dir` per cache instance. */
    val dir: File = app.getDir("bundle_saver", 0)

    /** Task submitted on construction. */
    val pendingLoad: Future<*> = executorService.submit(TaskRunnable(this, 8))

    /**
     * Volatile so a write on one thread is seen by readers on others.
     */
    @Volatile
    var ready = false

    /** File name -> raw bytes. */
    val memory = ConcurrentHashMap<String, ByteArray>()

    /** Deletes disk files (all if name == null) and their entries in the memory map. */
    fun removeFiles(name: String?) {
        if (name == null) memory.clear() else memory.remove(name)
        dir.listFiles()?.forEach { f ->
            if (name == null || name == f.name) f.delete()
        }
    }

    /**
     * Returns bytes for [name]. Order: RAM -> disk -> null.
     * Disk reads are cached into memory on success.
     */
    fun readBytes(name: String): ByteArray? {
        memory[name]?.let { return it }
        var data: ByteArray? = null
        // A missing directory or failed listing yields null rather than throwing.
        dir.listFiles()?.forEach { f ->
            if (name == f.name) {
                // Length is truncated to Int, and one read may fill fewer bytes than allocated.
                val bytes = ByteArray(f.length().toInt())
                FileInputStream(f).use { it.read(bytes) }
                data = bytes
            }
        }
        // Only hits are cached; misses go back to disk on every call.
        data ?.let { memory[name] = it }
        return data
    }
}

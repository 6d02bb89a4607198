/*
 * Suspend helpers for a data store. mutateIntRef loads current data and its version into refs,
 * falling back to a write on corruption. refreshStore transforms the current state and writes only
 * on change. writeFile serializes a value to the file and syncs it.
 */
package unnamed

import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

suspend fun mutateIntRef(
    ref: ObjectRef,
    store: DataStoreCore,
    counter: IntRef
) {
    try {
        ref.value = store.readData()
        counter.value = store.versionTracker().getVersion()
    } catch (e: DataCorruptedException) {
        // On failure, write the current value back and take the version from that write
        counter.value = store.writeData(ref.value, true)
    }
}

suspend fun refreshStore(
    context: CoroutineContext,
    store: DataStoreCore,
    function: suspend (Any?) -> Any?
): Any? {
    val ra = store.readState(true) as DataState
    val newData = withContext(context) { function(ra.value) }
    val b = ra.value
    val hashCode = b?.hashCode() ?: 0
    val prevHash = ra.hashSnapshot
    // A transform that changed the old value in place shifts its hash away from the snapshot, so
    // it fails here instead of comparing equal to itself.
    check(hashCode == prevHash) {
        "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
    }
    if (ra.value == newData) {
        return newData
    }
    store.writeData(newData, true)
    return newData
}

suspend fun writeFile(
    target: WritableFileStorage,
    r: Any?
) {
    val file = target.file
    try {
        FileOutputStream(file).use { fileStream ->
            target.serializer.writeTo(r, NonClosingOutputStream(fileStream))
            fileStream.fd.sync()
        }
    } catch (e: FileNotFoundException) {
        val parent = file.parent
        throw FileErrors.parentDirException(parent, e)
    }
}

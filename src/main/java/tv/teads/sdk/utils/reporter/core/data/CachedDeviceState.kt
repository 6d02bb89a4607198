/*
 * Keeps in-memory copies of four values read from a DataManager, each in its own atomic. The
 * values start at zero or false until loadState or refresh runs. Each getter reads one field on
 * its own, not as a snapshot of all four.
 */
package tv.teads.sdk.utils.reporter.core.data

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class CachedDeviceState(private val dataManager: DataManager) {

    private val cachedCount = AtomicInteger(0)
    private val cachedFlag = AtomicBoolean(false)
    private val cachedTimestamp = AtomicLong(0L)
    private val cachedTotal = AtomicLong(0L)

    fun isCachedFlag(): Boolean = cachedFlag.get()
    fun getCachedCount(): Int = cachedCount.get()
    fun getCachedTimestamp(): Long = cachedTimestamp.get()
    fun getCachedTotal(): Long = cachedTotal.get()

    fun loadState() {
        try {
            cachedCount.set(dataManager.loadCount())
            // If a load throws, the fields already set keep their new values and the later ones
            // keep their old.
            cachedFlag.set(dataManager.loadFlag())
            cachedTimestamp.set(dataManager.loadTimestamp())
            cachedTotal.set(dataManager.loadTotal())
        } catch (_: Exception) {
            // Failures are ignored; values not yet set keep their previous state
        }
    }

    fun refresh() {
        loadState()
    }
}

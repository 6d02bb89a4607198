/*
 * Entry view onto one slot of an ArrayBackedMap: key and value read the map's arrays at index, and
 * setValue writes the value slot. Every access first compares the map's modCount with the count
 * captured at construction and throws ConcurrentModificationException on a mismatch.
 */
package unnamed

import java.util.ConcurrentModificationException

class MapEntryView(
    val map: ArrayBackedMap,
    val index: Int
) : MutableMap.MutableEntry<Any?, Any?> {

    // snapshot counter; jika tidak cocok, map sudah dimodifikasi
    val expectedModCount: Int = map.modCount

    override val key: Any? get() { checkForComodification(); return map.keysArray[index] }

    override val value: Any? get() { checkForComodification(); return map.valuesArray!![index] }

    override fun setValue(newValue: Any?): Any? {
        checkForComodification()
        val map = this.map
        map.ensureMutable()
        var array = map.valuesArray
        // The values array is created lazily, sized to keysArray, the first time a value is set
        // through an entry.
        if (array == null) {
            val length = map.keysArray.size
            if (length < 0) {
                Logger2.argumentError("capacity must be non-negative.")
                return null
            }
            array = arrayOfNulls<Any?>(length)
            map.valuesArray = array
        }
        val oldValue = array[index]
        array[index] = newValue
        return oldValue
    }

    override fun equals(other: Any?): Boolean {
        // Any Map.Entry with an equal key and value compares equal. hashCode xors the key and
        // value hashes with null counted as 0, matching the Map.Entry contract.
        if (other !is Map.Entry<*, *>) return false
        return other.key == key && other.value == value
    }

    override fun hashCode(): Int {
        val key = key
        val value = value
        return (if (key != null) key.hashCode() else 0) xor
               (value?.hashCode() ?: 0)
    }

    override fun toString(): String = "$key=$value"

    // fail-fast: pastikan map tidak dimodifikasi sejak entry dibuat
    fun checkForComodification() {
        if (map.modCount != expectedModCount)
            throw ConcurrentModificationException("The backing map has been modified after this entry was obtained.")
    }
}

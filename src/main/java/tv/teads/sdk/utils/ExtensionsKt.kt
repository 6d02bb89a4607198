/*
 * Extensions that delete entries in place from a mutable map, either by a predicate or where the
 * value is null.
 */
package tv.teads.sdk.utils

fun <K, V> MutableMap<K, V>.removeNullValues() {
    this.removeBy { it.value == null }
}

fun <K, V> MutableMap<K, V>.removeBy(isRemovable: (Map.Entry<K, V>) -> Boolean) {
    val iterator: MutableIterator<Map.Entry<K, V>> = this.entries.iterator()
    while (iterator.hasNext()) {
        val current = iterator.next()
        if (isRemovable(current)) {
            iterator.remove()
        }
    }
}

/*
 * Adapts a LazyItemsBuilder to ItemProvider, answering size, header, item and key lookups from the
 * builder or keyIndexMap, and emitting each item's content through ComposeItemHost inside a
 * composer group.
 */
package unnamed

class LazyItemsProvider(
    val owner: IntOffsetValue,
    val itemProvider: LazyItemsBuilder,
    val itemScope: ItemScope,
    val keyIndexMap: androidx.compose.foundation.lazy.layout.c
) : ItemProvider {
    override fun getSize(): Int = itemProvider.getIntervals().size
    override fun getHeader(index: Int): Any? = itemProvider.getHeader(index)
    override fun indexOf(key: Any): Int = keyIndexMap.a(key)
    override fun getItem(index: Int): Any {
        // A non-null value from keyIndexMap.b wins, and itemProvider.getItem is consulted only
        // when it returns null.
        return keyIndexMap.b(index) ?: itemProvider.getItem(index)
    }

    override fun bindItem(index: Int, key: Any, composer: hu2, i: Int) {
        composer.c0(-462424778)

        // Change flags of index, key and this provider for the restartable group
        val dirty = (if (composer.d(index)) 4 else 2) or i or
            (if (composer.h(key)) 32 else 16) or
            (if (composer.f(this)) 256 else 128)

        // If no check reports a change and bit 0 of i is clear, dirty is 2|16|128 = 146, and 146
        // and 0x93 is still 146, so the second argument is false. A changed index gives 148, which
        // masks to 144.
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            ComposeItemHost.render(
                key,
                index,
                this.owner.pinnedItems,
                ComposeLambdas.create(
                    -824725566,
                    ItemContentLambda(this, index, 1),
                    composer
                ),
                composer,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        } else {
            composer.V()
        }

        val endRestartGroup = composer.t()
        endRestartGroup?.restartBlock =
            ContinuationLambda(this, index, key, i, 6)
    }

    /**
     * owner, itemScope and keyIndexMap play no part in equality, which keeps equals consistent
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemsProvider) return false
        val b1 = other.itemProvider
        return itemProvider == b1
    }

    override fun hashCode(): Int {
        return itemProvider.hashCode()
    }
}

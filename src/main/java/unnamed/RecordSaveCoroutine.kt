/*
 * Builds a Reaction from a BookmarkEntry plus the muted flag and hands it to the view model's
 * repository, with _i choosing the path. Kind 0 passes a SwitchingConsumer to
 * Coroutines2.runDatabaseWork with the store's database. Any other kind calls insert directly.
 */
package unnamed

class RecordSaveCoroutine(
    private val _i: Int,
    private val viewModel: BookmarkViewModel,
    private val _data: BookmarkEntry,
    private val isMuted: Boolean
) {
    /**
     * Both branches need id, savedAt, title, content and category to be non-null. A null throws
     * NullPointerException through !! before anything is written. Both cast the repository to
     * LocalBookmarkRepository.
     */
    suspend fun save() {
        when (_i) {
            0 -> {
                val repository = viewModel.repository
                val record = Reaction(
                    _data.id!!,
                    DateFormats.format(_data.savedAt!!, "yyyy-MM-dd HH:mm:ss"),
                    _data.title!!,
                    _data.content!!,
                    _data.category!!,
                    isMuted
                )
                val store = repository as LocalBookmarkRepository
                Coroutines2.runDatabaseWork(store.database, SwitchingConsumer(store, record, 1), false, true)
            }
            else -> {
                val repository = viewModel.repository
                val record = Reaction(
                    _data.id!!,
                    DateFormats.format(_data.savedAt!!, "yyyy-MM-dd HH:mm:ss"),
                    _data.title!!,
                    _data.content!!,
                    _data.category!!,
                    isMuted
                )
                (repository as LocalBookmarkRepository).insert(record)
            }
        }
    }
}

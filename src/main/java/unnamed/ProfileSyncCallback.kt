/*
 * Handles results for a paged search model, with a case number choosing the reaction. Failure
 * cases log the error and clear the loading flag. Case 2 collects tags other than the current one,
 * and case 6 wraps a fetched group's videos and inserts them into the live list while advancing
 * the page counter.
 */
package unnamed

class ProfileSyncCallback(
    private val owner: PagedSearchModel,
    private val caseId : Int
) : (Any?) -> Unit{

    /**
     * Cases 0, 1, 3, 4, 5 and any unlisted number all expect an ApiCallFailureLogger; only 2 and 6
     * handle data.
     */
    override fun invoke(p: Any?) {
        when(this.caseId) {
            0 -> {
                val d = (p as ApiCallFailureLogger)
                d.logFailure()
                onError()
            }
            1 -> {
                val d = (p as ApiCallFailureLogger)
                d.logFailure()
                onError()
            }
            2 -> addOtherTags(this.owner, p as List<ListItem>?)
            3 -> {
                val d = (p as ApiCallFailureLogger)
                d.logFailure()
                onError()
            }
            4 -> {
                val d = (p as ApiCallFailureLogger)
                d.logFailure()
                onError()
            }
            5 -> {
                val d = (p as ApiCallFailureLogger)
                d.logFailure()
                onError()
            }
            6 -> appendPage(this.owner, p as ItemGroup?)
            else -> {
                val d = (p as ApiCallFailureLogger)
                d.logFailure()
                onError()
            }
        }

    }
    /**
     * Only ends the loading state; the list and the page counter are left as they were.
     */
    private fun onError() {
        this.owner.loadingData.setValue(false);
    }

    private fun appendPage(`$this`: PagedSearchModel, itemGroup: ItemGroup?) {
        val page = `$this`.page
        val data = `$this`.listLiveData
        // The page counter advances even when the group is null or the list has no value yet. In
        // the latter case loadingData is not reset either.
        `$this`.page = page + 1
        val newValue: java.util.ArrayList<Any?> = java.util.ArrayList()
        if (itemGroup != null) {
            val videos = itemGroup.videos
            val arrayList: java.util.ArrayList<Any?> = java.util.ArrayList()
            val size: Int = videos.size
            var index = 0
            while (index < size) {
                // Each video becomes a MediumVideo in newValue, keeping the source order.
                val video = videos[index]
                index++
                val mediumvideo: MediumVideo = MediumVideo(video)
                arrayList.add(newValue.add(mediumvideo))
            }
        }
        val value = data.value as List<Any?>?
        if (value != null) {
            // A fresh list is built so LiveData receives a new object. With a current list [A, B,
            // S], the new items land at index 2, giving [A, B, new…, S]. An empty current list
            // gives index -1, which addAll rejects.
            val newList = java.util.ArrayList<Any?>()
            newList.addAll(value)
            // New items go in front of the last entry of the current list
            newList.addAll(value.size - 1, newValue)
            // On reaching pageCount, the first entry equal to a new Space() is removed.
            if (`$this`.page == `$this`.pageCount) {
                newList.remove(Space())
            }
            data.setValue(newList)
            `$this`.loadingData.setValue(false)
        }
    }

    private fun addOtherTags(
        `$this`: PagedSearchModel,
        `$listResponse`: List<ListItem>?
    ) {
        // A null response adds nothing. Otherwise every item whose tag differs from currentTag is
        // appended, with no check for entries already present.
        if (`$listResponse` != null) {
            `$listResponse`.map {
                val itemTag: ListItem = it
                if (itemTag.tag != `$this`.currentTag) {
                    `$this`.searchResult.add(itemTag)
                }
            }
        }
    }
}

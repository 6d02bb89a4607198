/*
 * Drives a comment list screen. loadComment first asks the repository for the article's top info,
 * xml path and post type. It then pages through comments from the comment data source, piling each
 * page into items and asking for the next page until the source reports the last one, and only
 * then publishes the list and clears the loading flag. Posts of comments, stickers, replies, edits
 * and removals go to the comment data source, and on success updateUiComment rewrites a copy of
 * the published list so the screen shows the change without a reload. Sticker groups load
 * separately, and the first group's pack is fetched as soon as the groups arrive.
 */
package com.belneza.kompas.official.detail.subpages.commentlist

import com.belneza.kompas.official.detail.data.DetailCommentListDataSource
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.data.DetailRepository
import java.util.Calendar
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.AppPreferences
import unnamed.ApiCallFailureLogger
import unnamed.toXmlPath

/**
 * Holds state across page requests, so a load must begin at page 1 to reset items before any
 * callback reads them.
 */
class DetailCommentListViewModel : ViewModel {

    private val detailDataSource: DetailRepository
    private val detailCommentListDataSource: DetailCommentListDataSource
    /**
     * This is the published list of rows. updateUiComment replaces it with a fresh list each time,
     * while paging hands over the same items object.
     */
    private val data = MutableLiveData<MutableList<DetailItemUiModel>>()
    val dataState: LiveData<MutableList<DetailItemUiModel>> = data
    private val loading = MutableLiveData<Boolean>()
    /**
     * This is the same object as loading, but it is typed mutable, so code outside can also set
     * the flag.
     */
    val loadingState: MutableLiveData<Boolean> = loading
    /**
     * Holds the outcome of each post: first is success, second is the message to show. It is
     * written with postValue, so it can arrive after the list update.
     */
    private val comment = MutableLiveData<Pair<Boolean, String>>()
    val commentState: LiveData<Pair<Boolean, String>> = comment
    private val reportCommentData = MutableLiveData<String>()
    val reportCommentDataState: LiveData<String> = reportCommentData
    /**
     * Pages pile up here. Only loadComment with page 1 assigns it, so every earlier read,
     * including the error handlers, throws for the uninitialized property.
     */
    lateinit var items : MutableList<DetailItemUiModel>
    /**
     * Taken from the source's total on page 1 of the non-apresiasi path, then lowered by each
     * reply hidden as reported. For example, 40 with two reported replies becomes 38.
     */
    var totalComment = 0
    /**
     * Filled with the converted xml path once loading reaches onSimpleDataLoaded. postLikeDislike
     * reads it, and a null becomes the text "null" before conversion.
     */
    var articleUrl : String? = ""
    var articleTitle : String? = ""
    /** Set again by each new fragment, so a kept view model does not hold a destroyed one. */
    var fragment: DetailCommentListFragment

    private val stickerGroup = MutableLiveData<List<DetailItemUiModel.StickerGroup>>()
    val stickerGroupState: LiveData<List<DetailItemUiModel.StickerGroup>> = stickerGroup

    private val stickerPack = MutableLiveData<List<DetailItemUiModel.StickerPack>>()
    val stickerPackState: LiveData<List<DetailItemUiModel.StickerPack>> = stickerPack

    /**
     * The creator must pass the current fragment along with both data sources.
     */
    constructor(
        fragment: DetailCommentListFragment,
        detailDataSource: DetailRepository,
        detailCommentListDataSource: DetailCommentListDataSource
    ) : super() {
        this.fragment = fragment
        this.detailDataSource = detailDataSource
        this.detailCommentListDataSource = detailCommentListDataSource
    }

    /** An entry of the stored reported list matches whole, so comment 50 is not taken for 501. */
    private fun isReported(key: String): Boolean =
        Regex("(?<!\\d)" + Regex.escape(key) + "(?!\\d)").containsMatchIn(AppPreferences.reportedCommentId.toString())

    /**
     * Runs as the success callback of getStickerGroup.
     */
    private fun onStickerGroupLoaded(list: List<DetailItemUiModel.StickerGroup>) {
        stickerGroup.value = list
        // An empty list loads no pack. The first
        // group's pack is loaded right away.
        list.firstOrNull()?.let { getStickerPack(it.code) }
    }

    private fun onStickerGroupError(response: ApiCallFailureLogger) {

    }

    private fun onStickerPackLoaded(list: List<DetailItemUiModel.StickerPack>) {
        stickerPack.value = list
    }

    private fun onStickerPackError(response: ApiCallFailureLogger) {

    }

    private fun onLikeDislikeResult(isSuccess : Boolean) {

    }

    /**
     * Only logs the failure. No LiveData changes.
     */
    private fun onLikeDislikeError(response : ApiCallFailureLogger) {
        response.logFailure()
    }

    /**
     * The list is edited only on success, but the flag and message are posted either way, so the
     * screen also hears of refusals.
     */
    private fun onPostCommentResult(
        commentData: HashMap<String, String>,
        isSuccess: Boolean,
        errorMessage: String
    ) {
        if (isSuccess) {
            updateUiComment(commentData)
        }
        comment.postValue(Pair(isSuccess, errorMessage))
    }

    /**
     * This is a network-level failure. It is logged, and a fixed message is posted instead of one
     * taken from the response.
     */
    private fun onPostCommentError(response: ApiCallFailureLogger) {
        response.logFailure()
        comment.postValue(Pair(false, "Tunggu beberapa saat untuk komentar"))
    }

    /**
     * Handled the same way as a text comment. Both routes share updateUiComment, which tells
     * stickers apart by file extension.
     */
    private fun onPostCommentStickerResult(
        commentData: HashMap<String, String>,
        isSuccess: Boolean,
        errorMessage: String
    ) {
        if (isSuccess) {
            updateUiComment(commentData)
        }
        comment.postValue(Pair(isSuccess, errorMessage))
    }

    /**
     * Unlike the text-comment path, the message comes from the response, so a null message shows
     * as "null".
     */
    private fun onPostCommentStickerError(response: ApiCallFailureLogger) {
        response.logFailure()
        comment.postValue(Pair(false, response.errorMessage.toString()))
    }

    /**
     * Runs when getData fails partway through paging. The pages already gathered in items are
     * published, and loading stops.
     */
    private fun onCommentLoadError(response: ApiCallFailureLogger) {
        response.logFailure()
        data.setValue(items)
        loading.setValue(false)
    }

    /**
     * Runs when getSimpleData fails, with the same outcome as onCommentLoadError.
     */
    private fun onLoadCommentError(response: ApiCallFailureLogger) {
        response.logFailure()
        data.setValue(items)
        loading.setValue(false)
    }

    /**
     * This is the second step of each page load. The page arguments are carried in the closure
     * built in loadComment.
     */
    private fun onSimpleDataLoaded(
        currentPage: Int,
        sortBy: String?,
        guid: String?,
        topInfo: DetailItemUiModel.TopInfo?,
        xmlPath: String?,
        postType: Int?
    ) {
        // With a null xmlPath no comments are requested; what was gathered is published.
        if (xmlPath != null) {
            // Stored for postLikeDislike and for the article url on later posted comments. The
            // title is null when there is no top info.
            articleUrl = xmlPath.toXmlPath()
            articleTitle = topInfo?.title
            detailCommentListDataSource.getData(
                xmlPath.toXmlPath(),
                currentPage, sortBy.toString(),
                { isLastPage: Boolean?, replies: List<DetailItemUiModel.Comment>?, pinList: List<DetailItemUiModel.Comment>?, totalComments: Int? ->
                    if (!replies.isNullOrEmpty() && postType == 1) {
                        if (sortBy == "apresiasi") {

                            // Pinned comments are added from page 1 only, and like replies they
                            // need a positive amount.
                            if (currentPage == 1 && !pinList.isNullOrEmpty()) {
                                for (item in pinList) {
                                    if ((item.amount ?: 0) > 0)
                                        items.add(item)
                                }
                            }

                            // A null amount counts as 0 and drops the reply. Replies already in
                            // items, such as a pinned comment repeated in the page, are skipped by
                            // commentId.
                            for (item in replies) {

                                if ((item.amount ?: 0) > 0) {
                                    var isExist = false
                                    for (data in items) {
                                        if (data is DetailItemUiModel.Comment) {
                                            if (data.commentId == item.commentId) {
                                                isExist = true
                                                break
                                            }
                                        }
                                    }

                                    if (!isExist)
                                        items.add(item)
                                }
                            }

                            // Only an explicit false asks for the next page. A null isLastPage
                            // ends paging just like true.
                            if (isLastPage == false) {
                                loadComment(guid, sortBy, currentPage + 1)
                            } else {
                                // Every comment may have been filtered out for a zero amount,
                                // which leaves only the empty marker.
                                if (items.isEmpty()) {
                                    items.add(DetailItemUiModel.CommentEmpty())
                                    data.setValue(items)
                                } else {
                                    // Pinned comments first, then newest first
                                    val emptyItem = items.filterIsInstance<DetailItemUiModel.Comment>()
                                    // For example, unpinned times 300 and 100 with a pinned one at
                                    // 50 come out as pinned 50, then 300, then 100. A null time
                                    // sorts as 0, and filterIsInstance keeps only Comment rows.
                                    val itemSorted = emptyItem.sortedWith(
                                        compareByDescending<DetailItemUiModel.Comment> { it.pin == true }
                                            .thenByDescending { it.commentTime ?: 0L }
                                    )

                                    items.clear()
                                    items.addAll(itemSorted)

                                    data.setValue(items)
                                }
                                loading.setValue(false)
                            }

                        } else {
                            // The source's total is read from page 1 only. Later pages leave it
                            // alone.
                            if (currentPage == 1) totalComment = totalComments ?: 0
                            for (item in replies) {
                                // Skip comments and hide replies this user has reported
                                if (!isReported("${AppPreferences.user?.userId}//$guid//${item.commentId}")
                                ) {
                                    // Each reported reply under such a comment is flagged
                                    // hideComment rather than removed. For example, 3 replies with
                                    // 2 reported gives totalHiddenComment 2.
                                    if ((item.reply?.size ?: 0) > 0) {
                                        var hiddenComment = 0
                                        item.reply?.let {
                                            for (child in it) {
                                                // Keys take the form userId//guid//commentId, and a
                                                // missing user puts "null" as the first part.
                                                if (isReported("${AppPreferences.user?.userId}//$guid//${child.commentId}")
                                                ) {
                                                    child.hideComment = true
                                                    hiddenComment++
                                                }
                                            }
                                        }

                                        // The same count comes off totalComment, so the shown
                                        // total leaves out hidden replies.
                                        item.totalHiddenComment = hiddenComment
                                        totalComment -= hiddenComment

                                    } else {
                                        // A null or empty reply list leaves nothing hidden.
                                        item.totalHiddenComment = 0
                                    }
                                }
                            }

                            // Page 1 puts the first pinned comment on top and drops its copy from
                            // the replies. Any later pinned entries are ignored.
                            if (currentPage == 1) {
                                if (!pinList.isNullOrEmpty()) {
                                    // pinList[0] is added even when the page's replies do not
                                    // contain it.
                                    val pinData: DetailItemUiModel = pinList[0]
                                    items.add(pinData)
                                    for (data in replies) {
                                        if (pinList.isNotEmpty() && data.commentId != pinList[0].commentId) {
                                            items.add(data)
                                        }
                                    }
                                } else {
                                    items.addAll(replies)
                                }

                                if (isLastPage == false) {
                                    loadComment(guid, sortBy, currentPage + 1)
                                } else {
                                    data.setValue(items)
                                    loading.setValue(false)
                                }
                            } else {
                                // Later pages are appended as they arrive, with no duplicate
                                // check.
                                items.addAll(replies)
                                if (isLastPage == false) {
                                    loadComment(guid, sortBy, currentPage + 1)
                                } else {
                                    data.setValue(items)
                                    loading.setValue(false)
                                }
                            }

                        }

                    } else {
                        // Empty replies, or any postType other than 1, finish loading. The
                        // CommentEmpty marker is added only when no earlier page added comments.
                        if (items.isEmpty()) items.add(DetailItemUiModel.CommentEmpty())
                        data.setValue(items)
                        loading.setValue(false)
                    }
                },
                { response: ApiCallFailureLogger -> onCommentLoadError(response) })
        } else {
            data.setValue(items)
            loading.setValue(false)
        }
    }

    /**
     * Page 1 replaces items, and every page turns loading on. Each page, including each follow-up
     * made from onSimpleDataLoaded, first fetches the article info again and then the comments for
     * that page.
     */
    fun loadComment(guid: String?, sortBy: String?, currentPage: Int) {
        loading.setValue(true)
        if (currentPage == 1) items = mutableListOf()
        detailDataSource.getSimpleData(
            { topInfo, xmlPath, postType -> onSimpleDataLoaded(currentPage, sortBy, guid, topInfo, xmlPath, postType) },
            { response: ApiCallFailureLogger -> onLoadCommentError(response) })
    }

    /**
     * commentData is captured so the success path edits the list from the same values that were
     * sent.
     */
    fun postComment(commentData: HashMap<String, String>) {
        detailCommentListDataSource.postComment(
            commentData,
            { isSuccess, errorMessage -> onPostCommentResult(commentData, isSuccess, errorMessage) }
        ) { response -> onPostCommentError(response) }
    }

    fun postCommentSticker(commentData: HashMap<String, String>) {
        detailCommentListDataSource.postCommentSticker(
            commentData,
            { isSuccess, errorMessage ->
                onPostCommentStickerResult(
                    commentData,
                    isSuccess,
                    errorMessage
                )
            }
        ) { response -> onPostCommentStickerError(response) }
    }

    /**
     * Adds token, login vendor and xml path to the caller's map in place before sending. The
     * result changes no LiveData.
     */
    fun postLikeDislike(likeDislike: HashMap<String, String>){
        likeDislike["token"] = AppPreferences.userAuthToken.toString()
        likeDislike["loginwith"] = AppPreferences.user?.loginVendor.toString()
        // articleUrl was already converted when it was stored, and it passes through toXmlPath
        // again here.
        likeDislike["xml_path"] = articleUrl.toString().toXmlPath()
        detailDataSource.postLikeDislike(
            likeDislike,
            this::onLikeDislikeResult,
            this::onLikeDislikeError
        )
    }

    /**
     * Picks the edit from commentData["method"], and an unknown or missing method leaves the list
     * alone. Each branch sets a new list, but the rows are the same objects, so in-place changes
     * also show in the old list.
     */
    private fun updateUiComment(commentData: HashMap<String, String>) {
        // Text containing .gif or .png, in any case, counts as a sticker and gets no grey suffix.
        fun isSticker(comment: String?): Boolean {
            return (comment?.contains(".gif", true) == true) ||
                    (comment?.contains(".png", true) == true)
        }

        val currentList: MutableList<DetailItemUiModel>
        when (commentData["method"]) {
            "comment" -> {
                // Text comments get a grey HTML suffix appended, while stickers keep their raw
                // value.
                val content = if (isSticker(commentData["comments"]))
                    commentData["comments"].toString()
                else commentData["comments"].toString() + " <font color='#7f7f7f'>(Komentar dalam proses moderasi)</font>"

                // The new row has id 0 and the current time in seconds (milliseconds divided by
                // 1000). It is named from the user's first and last names, and a missing part
                // becomes empty.
                val newComment = DetailItemUiModel.Comment(
                    0,
                    AppPreferences.user?.userId.toString(),
                    articleUrl,
                    content,
                    Calendar.getInstance().time.time / 1000,
                    0,
                    0,
                    0,
                    AppPreferences.user?.firstName.orEmpty() + " " + AppPreferences.user?.lastName.orEmpty(),
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0,
                    null,
                    true,
                    false,
                    0
                )

                // The empty marker is removed from the published list itself before copying, so
                // the new comment takes its place.
                if (data.value != null && data.value!!.contains(DetailItemUiModel.CommentEmpty()))
                    data.value?.remove(DetailItemUiModel.CommentEmpty())

                currentList = mutableListOf()
                if (data.value != null) {
                    for (item in data.value!!) {
                        currentList.add(item)
                    }
                }

                // New comment goes right after the pinned one, or on top
                val pinIndex = (data.value ?: mutableListOf()).indexOfFirst {
                    it is DetailItemUiModel.Comment && it.pin == true
                }

                if (pinIndex != -1) {
                    currentList.add(pinIndex + 1, newComment)
                } else {
                    currentList.add(0, newComment)
                }

                data.setValue(currentList)
            }
            "reply" -> {
                // Reply rows are built like comments, with id "0" and the same sticker rule.
                val replyItem = DetailItemUiModel.CommentReply(
                    "0",
                    AppPreferences.user?.userId.toString(),
                    articleUrl,
                    if (isSticker(commentData["comments"]))
                        commentData["comments"].toString()
                    else commentData["comments"].toString() + " <font color='#7f7f7f'>(Komentar dalam proses moderasi)</font>",
                    Calendar.getInstance().time.time / 1000,
                    0,
                    0,
                    0,
                    AppPreferences.user?.firstName.orEmpty() + " " + AppPreferences.user?.lastName.orEmpty(),
                    0,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    true,
                    false
                )

                currentList = mutableListOf()
                if (data.value != null) {
                    for (item in data.value!!) {
                        // Rows are cast to Comment only after their viewType says COMMENT_LIST.
                        if (item.viewType == DetailItemUiModel.ViewType.COMMENT_LIST.intValue) {
                            // The parent is found by comparing its id, as text, with
                            // commentData["comment_id"].
                            if ((item as DetailItemUiModel.Comment).commentId.toString() ==
                                commentData["comment_id"]
                            ) {
                                // A null reply count or reply list stays null, so the new reply is
                                // then not added to that row.
                                item.replyCount = item.replyCount?.plus(1)
                                item.reply = item.reply?.plus(replyItem)
                            }
                        }
                        currentList.add(item)
                    }
                }

                data.setValue(currentList)
            }
            "update-comment" -> {
                // Changes the matching comment's text in place. The suffix is added without the
                // sticker check.
                currentList = mutableListOf()
                if (data.value != null) {
                    for (item in data.value!!) {
                        if (item.viewType == DetailItemUiModel.ViewType.COMMENT_LIST.intValue) {
                            if ((item as DetailItemUiModel.Comment).commentId.toString() ==
                                commentData["comment_id"]
                            ) {
                                item.commentText =
                                    commentData["comments"]
                                        .toString() + " <font color='#7f7f7f'>(Komentar dalam proses moderasi)</font>"
                            }
                        }
                        currentList.add(item)
                    }
                }
                // Unlike the other branches this uses postValue, so observers see the change on a
                // later main-thread pass.
                data.postValue(currentList)
            }
            "update-reply" -> {
                currentList = mutableListOf()
                if (data.value != null) {
                    for (item in data.value!!) {
                        if (item.viewType == DetailItemUiModel.ViewType.COMMENT_LIST.intValue) {
                            // The parent comes from commentData["is_parent"] and the reply from
                            // "comment_id", which is compared with the reply's id without
                            // toString.
                            if ((item as DetailItemUiModel.Comment).commentId.toString() ==
                                commentData["is_parent"]
                            ) {
                                item.reply?.let {
                                    for (reply in it) {
                                        if (reply.commentId == commentData["comment_id"])
                                            reply.commentText =
                                                commentData["comments"]
                                                    .toString() + " <font color='#7f7f7f'>(Komentar dalam proses moderasi)</font>"
                                    }
                                }
                            }
                        }
                        currentList.add(item)
                    }
                }
                data.setValue(currentList)
            }
            "remove-comment" -> {
                // Keeps every row except comments whose id text equals comment_id. Non-comment
                // rows always stay.
                currentList = mutableListOf()
                if (data.value != null) {
                    for (item in data.value!!) {
                        if (item.viewType == DetailItemUiModel.ViewType.COMMENT_LIST.intValue) {
                            if ((item as DetailItemUiModel.Comment).commentId.toString() !=
                                commentData["comment_id"]
                            ) {
                                currentList.add(item)
                            }
                        } else currentList.add(item)
                    }
                }
                data.setValue(currentList)
            }
            "remove-reply" -> {
                currentList = mutableListOf()
                if (data.value != null) {
                    for (item in data.value!!) {
                        if (item.viewType == DetailItemUiModel.ViewType.COMMENT_LIST.intValue) {
                            // The parent id is read from the fragment's selectedParentId rather
                            // than from commentData, so that field must name the parent at this
                            // point.
                            if ((item as DetailItemUiModel.Comment).commentId.toString() ==
                                fragment.selectedParentId
                            ) {
                                item.reply?.let {
                                    for (reply in it) {
                                        // minus builds a new reply list while the loop goes on
                                        // over the old one, so every match is taken out.
                                        if (reply.commentId.toString() == commentData["comment_id"]) {
                                            item.reply = item.reply?.minus(reply)
                                        }
                                    }
                                }
                            }
                        }
                        currentList.add(item)
                    }
                }
                data.setValue(currentList)
            }
        }
    }

    /**
     * Success publishes the groups and then loads the first group's pack. Failures change nothing.
     */
    fun getStickerGroup(userId: String) {
        detailCommentListDataSource.getStickerGroup(
            userId,
            { list -> onStickerGroupLoaded(list) }
        ) { response -> onStickerGroupError(response) }
    }

    /**
     * Called from onStickerGroupLoaded and can also be called directly. A failure leaves the
     * published packs as they were.
     */
    fun getStickerPack(stickerCode: String) {
        detailCommentListDataSource.getStickerPack(
            stickerCode,
            { list -> onStickerPackLoaded(list) }
        ) { response -> onStickerPackError(response) }
    }
}

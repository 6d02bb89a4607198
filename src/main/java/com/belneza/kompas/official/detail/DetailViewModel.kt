/*
 * Holds the state of an article detail screen and turns data-source callbacks into LiveData that
 * the fragment observes. Loads start from getKompasOneDetail or update, and the loading flag
 * guards both, so a second request is ignored while one is running. Each result becomes one flat
 * list of DetailItemUiModel rows in data. After a successful comment post, the current rows are
 * edited instead of reloaded (a row is added, extended or removed), and then the outcome is
 * reported through the comment LiveData. At construction, the interaction status for guid is read
 * once from the DAO.
 */
package com.belneza.kompas.official.detail

import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.ArticleInteractionDataSource
import com.belneza.kompas.official.detail.data.DetailCommentListDataSource
import com.belneza.kompas.official.detail.data.DetailDataSource
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.data.DetailLatestDataSource
import com.belneza.kompas.official.detail.data.DetailRecommendationDataSource
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel
import com.belneza.kompas.official.menu.pages.play.data.PlayDataSource
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import com.belneza.kompas.official.detail.update as loadArticle
import unnamed.ApiCallFailureLogger
import unnamed.AppPreferences
import unnamed.ReactionDao
import unnamed.AnalyticData
import unnamed.CommonUtils.putStringPreference

/**
 * Holds the fragment it serves and uses fragment.selectedParentId when a reply is removed, so this
 * object reads state that the fragment owns.
 */
class DetailViewModel(
        var fragment: DetailFragment,
        val guid: String,
        val playDataSource: PlayDataSource,
        val detailDataSource: DetailDataSource,
        val detailRecommendationDataSource: DetailRecommendationDataSource,
        private val detailLatestDataSource: DetailLatestDataSource,
        val detailCommentListDataSource: DetailCommentListDataSource,
        val articleInteractionDataSource: ArticleInteractionDataSource,
        private val interactionDao: ReactionDao
) : ViewModel() {

    /**
     * Stays null until the init coroutine finishes, and also stays null if the DAO returns no row
     * for guid, so readers must treat null as "unknown or none".
     */
    var interactionStatusDBResult: Boolean? = null

    init {
        // Runs in viewModelScope, so the read is cancelled if the ViewModel is cleared first, and
        // the constructor does not wait for it.
        viewModelScope.launch {
            interactionStatusDBResult = interactionDao.getInteraction(guid)?.status
        }
    }

    /**
     * loading and loadingState are one and the same object, so writing through either one changes
     * what getLoadingState observers see.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    private val loadingState: MutableLiveData<Boolean> = loading
    /**
     * data is the writable handle and dataState is the read-only view of that same instance, so
     * every update to the list goes through data.value.
     */
    val data: MutableLiveData<List<DetailItemUiModel>> = MutableLiveData()
    private val dataState: LiveData<List<DetailItemUiModel>> = data
    /**
     * Carries (isSuccess, message) for each completed comment post, and only a post that reaches
     * the result callback sets it.
     */
    private val comment: MutableLiveData<Pair<Boolean, String>> = MutableLiveData()
    private val commentState: LiveData<Pair<Boolean, String>> = comment
    var totalComment: Int? = 0
    var analyticData = AnalyticData()
    var isSensitiveContent: Boolean = false
    /**
     * Seventeen colour strings in #RRGGBB form, kept in this order.
     */
    val lestariColorList = arrayListOf("#D2943C", "#D49D39", "#4B9546", "#BB202E", "#E23E2B", "#27B3D8", "#F0B913", "#981C43", "#E86A2B", "#D31768", "#EF9327", "#B4812C", "#407F44", "#198CCA", "#5BB047", "#036993", "#17496B")

    fun getDataState(): LiveData<List<DetailItemUiModel>> {
        return dataState
    }

    fun getCommentState(): LiveData<Pair<Boolean, String>> {
        return commentState
    }

    /**
     * Returns the mutable instance, not a read-only LiveData, so callers can also set the loading
     * flag.
     */
    fun getLoadingState(): MutableLiveData<Boolean> {
        return loadingState
    }

    val baseViewAdList: MutableList<ViewGroup> = mutableListOf()
    val baseViewAdQueue = ArrayDeque<ViewGroup>()
    var allCommentList: MutableList<DetailItemUiModel.Comment> = mutableListOf()
    var allowUserComment = true
    /**
     * Both flags are reset to false by update before a new load starts.
     */
    var doneFullLoading = false
    var doneHalfLoading = false
    var commentBoxPosition = 0

    val listImageData: MutableList<DetailItemUiModel.DetailImage> = mutableListOf()

    /**
     * Increments the stored count by one, starting from 0 when no value is saved yet.
     */
    fun setCountArticle() {
        val count = AppPreferences.preferences.getInt("count_article", 0) + 1
        val updateStatusLike = AppPreferences.preferences.edit()
        updateStatusLike.putInt("count_article", count)
        updateStatusLike.apply()

        // The count is read back after apply(). It equals 1 only on the first counted article (0 +
        // 1), so the dd-MM-yyyy date is written once and not on later calls.
        if(AppPreferences.preferences.getInt("count_article", 0) == 1){
            val now = Date()
            val date = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(now)
            putStringPreference(AppPreferences.preferences, "date_count_article", date)
        }
    }

    fun getKompasOneDetail(slug: String, recommendationArticles: List<ArticleListItemUiModel.BigArticle>?) {
        // A load already in progress makes this call a no-op, which prevents two overlapping
        // requests from racing to set data.
        if (loading.value == true) {
            return
        }
        loading.value = true

        // The slug is passed on as the channel argument and filters the recommendations. The error
        // path only logs and clears loading, so data keeps whatever it held before.
        detailDataSource.getKompasOneData(
                slug,
                { kompasOneTopInfo, individualArticles, creator ->
                    this.onKompasOneDetailLoaded(recommendationArticles, slug, kompasOneTopInfo, individualArticles, creator)
                }
        ) { error ->
            error.logFailure()
            loading.value = false
        }
    }

    /**
     * The list is updated before the message is published, so an observer of the comment LiveData
     * sees the row change already applied.
     */
    private fun onPostCommentResult(commentData: HashMap<String, String>, isSuccess: Boolean, message: String) {
        if (isSuccess) {
            updateUiComment(commentData)
        }
        comment.value = Pair(isSuccess, message)
    }

    private fun updateUiComment(commentData: HashMap<String, String>) {
        // The "method" entry picks the edit. Any other value, or a missing value, leaves data
        // unchanged.
        when(commentData["method"]) {
            "comment" -> {
                val user = AppPreferences.user
                // The row is built locally from the signed-in user and the submitted text, with
                // the moderation note appended. If the user is null, the id text and name parts
                // become "null".
                val comment = DetailItemUiModel.Comment(
                        0, user?.userId.toString(), analyticData.commenterInfo, "${commentData["comments"]} <font color='#7f7f7f'>(Komentar dalam proses moderasi)</font>",
                        Calendar.getInstance().time.time, 0, 0, 0, "${user?.firstName} ${user?.lastName}", 0, null,
                        null, null, null, null, null, 0, null, true, false, 0
                )

                // A new list is copied from the current rows so that setting data.value hands
                // observers a different instance.
                val list = mutableListOf<DetailItemUiModel>()
                dataState.value?.map { item ->
                    list.add(item)
                }

                // The new comment goes right after the comment box (or first if there is none)
                val index = list.indexOfFirst { item ->
                    item.viewType == DetailItemUiModel.ViewType.COMMENT_BOX.intValue
                }
                // Example: with the comment box at index 5, the new comment lands at 6; with no
                // box, indexOfFirst gives -1, so the comment goes in at index 0.
                list.add(index+1, comment)
                data.value = list
            }
            "reply" -> {
                val user = AppPreferences.user
                val reply = DetailItemUiModel.CommentReply(
                        "0",
                        user?.userId.toString(),
                        analyticData.commenterInfo,
                        "${commentData["comments"]} <font color='#7f7f7f'>(Komentar dalam proses moderasi)</font>",
                        Calendar.getInstance().time.time,
                        0,
                        0,
                        0,
                        "${user?.firstName} ${user?.lastName}",
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        true,
                        false)

                val list = mutableListOf<DetailItemUiModel>()
                // Any row with the COMMENT_LIST view type is cast to Comment, so such rows must be
                // Comment instances or the cast throws.
                dataState.value?.map { item ->
                    if (item.viewType == DetailItemUiModel.ViewType.COMMENT_LIST.intValue) {
                        val comment = item as DetailItemUiModel.Comment
                        if (comment.commentId.toString() == commentData["comment_id"]) {
                            // The matched Comment is changed in place and is shared with the old
                            // list. A null replyCount stays null, and a null reply list stays
                            // null, so the new reply is not attached in that case.
                            comment.replyCount = comment.replyCount?.plus(1)
                            comment.reply = comment.reply?.plus(reply)
                            list.add(item)
                        } else {
                            list.add(item)
                        }
                    } else {
                        list.add(item)
                    }
                }

                data.value = list
            }
            "remove-comment" -> {
                val list = mutableListOf<DetailItemUiModel>()
                dataState.value?.map { item ->
                    if (item.viewType == DetailItemUiModel.ViewType.COMMENT_LIST.intValue) {
                        val comment = item as DetailItemUiModel.Comment
                        // The matching comment is dropped by not copying it; every other row,
                        // including non-comment rows, is kept in order.
                        if (comment.commentId.toString() == commentData["comment_id"]) {
                        } else {
                            list.add(item)
                        }
                    } else {
                        list.add(item)
                    }
                }
                data.value = list
            }
            "remove-reply" -> {
                val list = mutableListOf<DetailItemUiModel>()
                dataState.value?.map { item ->
                    if (item.viewType == DetailItemUiModel.ViewType.COMMENT_LIST.intValue) {
                        val comment = item as DetailItemUiModel.Comment

                        // The parent comes from fragment.selectedParentId, not from commentData,
                        // so the fragment must set it before this post is sent.
                        if (comment.commentId.toString() == fragment.selectedParentId) {
                            // Iterate over a copy so that removing from the replies is safe
                            comment.reply?.toList()?.forEachIndexed { _, item ->
                                item as DetailItemUiModel.CommentReply

                                if (item.commentId.toString() == commentData["comment_id"]) {
                                    // List.minus removes only the first equal element, and the
                                    // parent Comment is mutated in place before it is copied into
                                    // the new list.
                                    comment.reply = comment.reply?.minus(item)
                                }
                            }
                            list.add(item)
                        } else {
                            list.add(item)
                        }
                    } else {
                        list.add(item)
                    }
                }
                data.value = list
            }
        }
    }

    private fun onPostCommentError(error: ApiCallFailureLogger) {
        error.logFailure()
    }

    /**
     * The success lambda captures commentData, so the result handler knows which method to apply.
     * On error only a log is written, and comment is not set.
     */
    fun postComment(commentData: HashMap<String, String>) {
        detailDataSource.postComment(
                commentData,
                { isSuccess, message ->
                    onPostCommentResult(commentData, isSuccess, message)
                },
                ::onPostCommentError
        )
    }

    private fun onPostLikeDislikeResult(isSuccess: Boolean) {
    }

    private fun onPostLikeDislikeError(error: ApiCallFailureLogger) {
        error.logFailure()
    }

    /**
     * Failures are logged through onPostLikeDislikeError, and nothing in data or loading changes
     * here.
     */
    fun postLikeDislike(likeDislike: HashMap<String, String>) {
        detailDataSource.postLikeDislike(
                likeDislike,
                ::onPostLikeDislikeResult,
                ::onPostLikeDislikeError
        )
    }

    /**
     * Rows are built in this order: top info if present, the detail items, a header, then the
     * filtered recommendations. loading is cleared last.
     */
    private fun onKompasOneDetailLoaded(
            kompasOneDetailArticle: List<ArticleListItemUiModel.BigArticle>?,
            channel: String, kompasOneDetailsTopInfo: DetailItemUiModel.TopInfo?,
            kompasOneDetailsItems: List<DetailItemUiModel>?, creator: DetailItemUiModel.Creator?
    ) {
        val list = mutableListOf<DetailItemUiModel>()

        kompasOneDetailsTopInfo?.let {
            list.add(kompasOneDetailsTopInfo)
        }

        kompasOneDetailsItems?.let {
            list.addAll(kompasOneDetailsItems)
        }

        list.add(
                DetailItemUiModel.Header(
                        title = "Konten Premium Lainnya"
                )
        )

        // Recommendations whose url starts with the channel string are skipped. For example, with
        // channel "kontan", a url starting "kontan" is left out, and one starting "kompasid" is
        // added.
        kompasOneDetailArticle?.forEachIndexed { _, item ->
            if (!item.url.startsWith(channel)) {
                // The icon depends on the loaded channel, not on the article's own channel, so
                // every added row gets the same icon, and 0 is used for unlisted channels.
                val icon = when(channel) {
                    "kompasid" -> R.drawable.icon_kompasid
                    "kontan" -> R.drawable.icon_kontan
                    "sajian_sedap" -> R.drawable.icon_sajian_sedap
                    else -> 0
                }

                list.add(DetailItemUiModel.BigArticle(
                        title = item.title, url = item.url, thumb = item.thumb, channel = item.channel, date = item.date,
                        icon = icon
                ))
            }
        }

        data.value = list
        loading.value = false
    }

    /**
     * This method sets loading to true but never sets it back to false itself.
     */
    fun update() {
        if (loading.value == true) {
            return
        }
        // Clearing these before the load means comment accumulation and the loading stages start
        // from scratch for each refresh.
        allCommentList.clear()
        doneHalfLoading = false
        doneFullLoading = false
        loading.value = true
        // loadArticle is the imported update extension, run inside viewModelScope so that it is
        // cancelled with the ViewModel.
        viewModelScope.launch {
            loadArticle()
        }
    }
}

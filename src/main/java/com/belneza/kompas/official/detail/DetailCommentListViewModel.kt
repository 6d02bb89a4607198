/*
 * Holds the state for a screen that lists an article's reader comments and applies the user's own
 * comment actions to that list. loadComment fetches the article's summary through DetailRepository
 * and converts its URL to an XML path. It then pulls comment pages from
 * DetailCommentListDataSource one after another, collecting them in items until the source reports
 * the last page, and finally hands the whole list to data. postComment sends a new, edited or
 * removed comment or reply, and on success updateUiComment rebuilds the list locally so the change
 * shows while it awaits moderation. articleUrl is written by loadComment and read by both posting
 * paths, so loading has to happen first for them to refer to the right article.
 */
package com.belneza.kompas.official.detail

import com.belneza.kompas.official.detail.data.DetailCommentListDataSource
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.data.DetailRepository
import unnamed.AuthSession
import unnamed.UrlHelper
import unnamed.by3
import unnamed.gu4
import unnamed.my7
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * Takes the fragment only to read selectedParentId when removing a reply; the two data sources
 * supply the article details, the comment pages and the posting calls.
 */
class DetailCommentListViewModel(
    private val fragment: DetailCommentListFragment,
    private val detailDataSource: DetailRepository,
    private val detailCommentListDataSource: DetailCommentListDataSource
): my7() {
    /**
     * Collects results across recursive loadComment calls. It is replaced with a fresh list only
     * when pst is 1, so a later page relies on an earlier call having set it.
     */
    lateinit var items: MutableList<DetailItemUiModel>
    /**
     * The private holders are written only inside this class; the matching public properties
     * expose them as by3, except loadingState, which exposes the gu4 itself.
     */
    private val data = gu4<MutableList<DetailItemUiModel>>()
    val dataState: by3<MutableList<DetailItemUiModel>> get() = data
    private val loading = gu4<Boolean>()
    val loadingState: gu4<Boolean> get() = loading
    private val comment = gu4<Pair<Boolean, String>>()
    val commentState: by3<Pair<Boolean, String>> get() = comment
    private val reportCommentData = gu4<Boolean>()
    val reportCommentDataState: by3<Boolean> get() = reportCommentData
    /**
     * Set to the article URL converted by UrlHelper.toXmlPath once loadComment gets a detail URL.
     * It becomes the article reference of locally added comments and the xml_path in
     * postLikeDislike.
     */
    var articleUrl: String? = ""
    var articleTitle: String? = ""

    /**
     * Looks for key as a whole token in the string form of the hidden-comment store. The
     * lookarounds forbid a word character right before or after it, and Regex.escape makes every
     * character in the key match literally. For example, key 7//g1//12 is not found inside
     * 7//g1//123, because a 3 follows it. Keys are the user id, guid and comment id joined with
     * //.
     */
    private fun isHidden(key: String): Boolean =
        Regex("(?<!\\w)" + Regex.escape(key) + "(?!\\w)").containsMatchIn(AuthSession.getHiddenComments().toString())

    /** Update UI comment list setelah hasil posting komentar sukses
     *  Disini dikirim data berupa komentar yang sudah diinput oleh user
     *  */
    private fun updateUiComment(commentData: HashMap<String, String>) {
        // Each branch copies the current list into newList and passes the copy to data, so the
        // value handed over is a new list object, though edited items are the same objects as
        // before.
        val newList = ArrayList<DetailItemUiModel>()

        // The method key chooses the branch; a missing or unknown method leaves the list
        // untouched.
        if(commentData["method"]?.equals("comment") == true){
            // A local entry built from the profile and the posted text, marked as in moderation.
            // Its id and parentId are 0 since commentData holds no server id. createDate is in
            // seconds, so 12,345 ms gives 12.
            val comment = DetailItemUiModel.Comment(
                id = 0,
                commentId = AuthSession.getProfile()?.getIdUser().toString(),
                articleUrl = articleUrl,
                commentText = "${commentData["comments"]} <font color='#7f7f7f'>(Komentar dalam proses moderasi)</font>",
                createDate = (Calendar.getInstance().time.time / 1000),
                parentId = 0,
                likeComment = 0,
                dislikeComment = 0,
                reportFrom = AuthSession.getProfile()?.getNama()+" "+ AuthSession.getProfile()?.getLast_name(),
                fileSize = 0,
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

            // The empty-state item is removed when the current list holds an item equal to a new
            // CommentEmpty, so the first posted comment doesn't appear beside it.
            if(data.d()?.contains(DetailItemUiModel.CommentEmpty()) == true){
                data.d()?.remove(DetailItemUiModel.CommentEmpty())
            }

            data.d()?.forEach { detail ->
                newList.add(detail)
            }

            // With the article hint at index 0, the new comment goes to index 1, at the top of the
            // comments. If no hint is found, indexOfFirst gives -1 and the comment goes to index
            // 0.
            val idx = newList.indexOfFirst { it.getViewType() == DetailItemUiModel.ViewType.COMMENT_ARTICLE_HINT.intValue }

            newList.add((idx + 1), comment)

            data.k(newList)
        }else if(commentData["method"]?.equals("reply") == true) {
            val reply = DetailItemUiModel.CommentReply(
                id = "0",
                commentId = AuthSession.getProfile()?.getIdUser().toString(),
                articleUrl = articleUrl,
                commentText = "${commentData["comments"]} <font color='#7f7f7f'>(Komentar dalam proses moderasi)</font>",
                createDate = (Calendar.getInstance().time.time / 1000),
                parentId = 0,
                likeComment = 0,
                dislikeComment = 0,
                reportFrom = AuthSession.getProfile()?.getNama()+" "+ AuthSession.getProfile()?.getLast_name(),
                fileSize = 0,
                null,
                null,
                null,
                null,
                null,
                null,
                true,
                false
            )

            // The parent is found by matching its commentId text to comment_id. The reply is
            // appended to that parent's reply list and replyCount goes up by one. A null
            // replyCount stays null, and a null reply list receives nothing. Every item, matching
            // or not, is copied into newList.
            data.d()?.forEach { detail ->
                if(detail.getViewType() == DetailItemUiModel.ViewType.COMMENT_LIST.intValue && (detail as DetailItemUiModel.Comment).commentId.toString().equals(commentData["comment_id"])){
                    detail.replyCount = detail.replyCount?.plus(1)
                    detail.reply?.add(reply)
                }
                newList.add(detail)
            }

            data.k(newList)
        }else if(commentData["method"]?.equals("update-comment") == true) {
            // Only the top-level comment whose id matches comment_id gets the new text with the
            // moderation note; its replies are untouched.
            data.d()?.forEach { detail ->
                if(detail.getViewType() == DetailItemUiModel.ViewType.COMMENT_LIST.intValue && (detail as DetailItemUiModel.Comment).commentId.toString().equals(commentData["comment_id"])){
                    detail.commentText = "${commentData["comments"]} <font color='#7f7f7f'>(Komentar dalam proses moderasi)</font>"
                }
                newList.add(detail)
            }

            data.l(newList)
        }else if(commentData["method"]?.equals("update-reply") == true) {
            // The parent is found by is_parent and the reply by comment_id, and the reply's text
            // is edited in place.
            data.d()?.forEach { detail ->
                if(detail.getViewType() == DetailItemUiModel.ViewType.COMMENT_LIST.intValue && (detail as DetailItemUiModel.Comment).commentId.toString().equals(commentData["is_parent"])){
                    detail.reply?.forEach { reply ->
                        if(reply.commentId.equals(commentData["comment_id"])){
                            reply.commentText = "${commentData["comments"]} <font color='#7f7f7f'>(Komentar dalam proses moderasi)</font>"
                        }
                    }
                }
                newList.add(detail)
            }

            data.k(newList)
        }else if(commentData["method"]?.equals("remove-comment") == true) {
            // Keeps every item except the top-level comment whose id equals comment_id, and items
            // of other view types are always kept. Its replies go with it, since they are held
            // inside it.
            data.d()?.forEach { detail ->
                if(detail.getViewType() == DetailItemUiModel.ViewType.COMMENT_LIST.intValue && !(detail as DetailItemUiModel.Comment).commentId.toString().equals(commentData["comment_id"])){
                    newList.add(detail)
                }else if(detail.getViewType() != DetailItemUiModel.ViewType.COMMENT_LIST.intValue){
                    newList.add(detail)
                }
            }

            data.k(newList)
        }else if(commentData["method"]?.equals("remove-reply") == true) {
            // The parent comes from fragment.selectedParentId rather than from the map, so the
            // fragment must set it before a remove-reply is posted.
            data.d()?.forEach { detail ->
                if(detail.getViewType() == DetailItemUiModel.ViewType.COMMENT_LIST.intValue && (detail as DetailItemUiModel.Comment).commentId.toString().equals(fragment.selectedParentId)){
                    // Iterasi pada salinan agar balasan bisa dihapus dari list aslinya
                    detail.reply?.toList()?.forEachIndexed { _, reply ->
                        if(reply.commentId.toString().equals(commentData["comment_id"])){
                            detail.reply?.remove(reply)
                        }
                    }
                }
                newList.add(detail)
            }

            data.k(newList)
        }
    }

    /** Metode berikut digunakan untuk memuat data komentar body.
     *
     *  @param guid globally unique identifier sebagai identitas artikel setiap body
     *  @param sortBy sorting komentar
     *  @param pst position artikel lagi di page berapa. Untuk load more / pagination
     *
     *  Selain itu viewModel juga akan mengirim request dan menerima response komentar dan data detail artikel
     *  (judul, kanal, gambar dan tanggal) secara terpisah
     *  */
    fun loadComment(guid: String?, sortBy: String?, pst: Int) {
        // Passed true on every call, including each recursive page.
        loading.k(true)
        if(pst == 1) {
            items = ArrayList()
        }
        // getSimpleData runs again for every page, so each page re-reads the article details.
        // Without a detail URL, no comments are fetched and the current items are handed on.
        detailDataSource.getSimpleData({ detailArticle, detailUrl, code ->
            if (detailUrl != null) {
                articleUrl = UrlHelper.toXmlPath(detailUrl)
                articleTitle = detailArticle?.title
                // Comments are requested with the same converted path that is stored in
                // articleUrl. sortBy is passed as text, so a null sortBy becomes "null".
                detailCommentListDataSource.getData(UrlHelper.toXmlPath(detailUrl), pst, sortBy.toString(), { status, comments, watermarks, countCommentHistoryCms ->
                    if(!comments.isNullOrEmpty() && code == 1){
                        // Hidden top-level comments are not removed: a matching key only skips
                        // this block, and they are still added to items below.
                        comments.forEach { comment ->
                            if (!isHidden("${AuthSession.getProfile()?.getIdUser()}//$guid//${comment.commentId}")) {
                                // Hitung balasan komentar yang disembunyikan oleh pengguna
                                var hideComment = 0
                                // A comment without a reply list is treated as having no replies.
                                if ((comment.reply?.size ?: 0) > 0) {
                                    // Each reply whose key is in the hidden store is flagged and
                                    // counted, and the count is stored on its parent; for example,
                                    // two hidden replies out of five give totalHiddenComment 2.
                                    comment.reply?.forEach { reply ->
                                        if (isHidden("${AuthSession.getProfile()?.getIdUser()}//$guid//${reply.commentId}")) {
                                            reply.hideComment = true
                                            hideComment++
                                        }
                                    }
                                }
                                comment.totalHiddenComment = hideComment
                            }
                        }

                        // Only the first page starts with the article hint, built from the detail
                        // data, with the date in its text form.
                        if(pst == 1){
                            items.add(
                                DetailItemUiModel.CommentArticleHint(
                                    guid,
                                    detailArticle?.channel,
                                    detailArticle?.title,
                                    detailArticle?.date.toString(),
                                    detailArticle?.imageUrl,
                                    detailArticle?.url
                                )
                            )
                            // The first watermark goes right after the hint, and any comment
                            // sharing its commentId is skipped so that it appears only once; later
                            // watermarks are not added.
                            if(!watermarks.isNullOrEmpty()){
                                items.add(watermarks[0])
                                comments.forEach { comment ->
                                    if(watermarks.isNotEmpty() && comment.commentId != watermarks[0].commentId){
                                        items.add(comment)
                                    }
                                }
                            }else {
                                items.addAll(comments)
                            }
                            // A false status makes the method call itself for the next page, while
                            // a true one ends the chain. items goes to data only at that end, so
                            // several pages come out as one list.
                            if(status == false){
                                loadComment(guid, sortBy, pst + 1)
                            }else {
                                data.k(items)
                                loading.k(false)
                            }
                        }else {
                            items.addAll(comments)
                            if(!status!!) loadComment(guid, sortBy, pst + 1)
                            else {
                                data.k(items)
                                loading.k(false)
                            }
                        }
                    }else {
                        // This runs when there are no comments or the code is not 1. For pages
                        // after the first, only the items already collected are passed on.
                        if (pst == 1) {
                        // With nothing to show on page one, the list is the hint followed by the
                        // empty-state item, which updateUiComment later removes when a comment is
                        // posted.
                        items.add(
                            DetailItemUiModel.CommentArticleHint(
                                guid,
                                detailArticle?.channel,
                                detailArticle?.title,
                                detailArticle?.date.toString(),
                                detailArticle?.imageUrl,
                                detailArticle?.url
                            )
                        )
                        items.add(DetailItemUiModel.CommentEmpty())
                        }
                        data.k(items)
                        loading.k(false)
                    }
                }, {
                    // When the comment request fails, the items gathered so far are still handed
                    // to data and loading gets false, so pages already collected stay visible.
                    it.printError()
                    data.k(items)
                    loading.k(false)
                })
            } else {
                data.k(items)
                loading.k(false)
            }
        }, {
            it.printError()
            data.k(items)
            loading.k(false)
        })
    }

    /**
     *  Metode berikut digunakan untuk mengirim data post komentar (balasan komentar) dan menerima hasil sukses atau gagal
     *
     *  @param commentData informasi teks komentar dan parameter lain yang dibutuhkan untuk mengirim data comment
     *
     *  Metode ini juga akan memanggil updateUiComment jika komen berhasil dikirim
     *  */
    fun postComment(commentData: HashMap<String, String>) {
        detailCommentListDataSource.postComment(commentData, { success, message ->
            if(success){
                // The list changes only on success, but the result pair is sent either way. An
                // error in the call sends a failed result.
                updateUiComment(commentData)
            }
            comment.k(Pair(success, message))
        }, {
            it.printError()
            comment.k(Pair(false, ""))
        })
    }

    /**
     *  Metode berikut digunakan untuk mengirim data like dislike komentar
     *
     *  @param likeDislike informasi status like dislike dan parameter lain yang dibutuhkan untuk mengirim data dislike
     *  */
    fun postLikeDislike(likeDislike: HashMap<String, String>) {
        // Adds the session token, login type and the article's XML path to the caller's map,
        // overwriting any values already under those keys; articleUrl is already a converted path
        // and goes through toXmlPath again.
        likeDislike["token"] = AuthSession.getSession().toString()
        likeDislike["loginwith"] = AuthSession.getProfile()?.getLoginWith().toString()
        likeDislike["xml_path"] = UrlHelper.toXmlPath(articleUrl.toString())
        // The success callback does nothing, so a like or dislike does not change the list here.
        detailDataSource.postLikeDislike(likeDislike, {

        }, {
            it.printError()
        })
    }
}

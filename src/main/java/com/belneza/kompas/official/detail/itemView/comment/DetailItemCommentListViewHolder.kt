/*
 * Binds one comment row in the detail screen's comment list: avatar, name, time, body text,
 * like/dislike state, reply count with a nested reply list, and an inline reply box. User actions
 * are not sent from here. Each one builds a string map and hands it to DetailFragment.navigateTo
 * under an action name, and every action except post_comment first goes through the local login
 * gate in navigateTo. The open or closed state of the reply box and the reply list is kept in view
 * tags holding "hide" or "show". The toggle methods flip these tags, and onPostReplyClick presets
 * them before simulating clicks. When the user is logged in, like and dislike update counts,
 * button states and the model's given field on the spot.
 */
package com.belneza.kompas.official.detail.itemView.comment

import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import com.google.android.material.button.MaterialButton
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.CommentItemBinding
import unnamed.SystemContext
import unnamed.formatDate
import unnamed.formatName
import unnamed.toSafeString
import java.util.TimeZone

class DetailItemCommentListViewHolder(
    val fragment: DetailFragment,
    private val binding: CommentItemBinding
) : DetailViewHolder(binding.rootView) {

    var onReplyClick: (() -> Unit)? = null
    private var utils = AppUtils

    override fun onBind(data: DetailItemUiModel) {
        if (data is DetailItemUiModel.Comment) {
            data.apply {
                binding.apply {
                    // Applies 20dp of horizontal padding on both sides on every bind.
                    rootView.setPadding(utils.dpToPx(fragment.requireContext(), 20f), 0, utils.dpToPx(fragment.requireContext(), 20f), 0)

                    Glide.with(fragment.requireContext())
                        .load(avatar)
                        .placeholder(R.drawable.ic_account_circle)
                        .centerCrop()
                        .circleCrop()
                        .into(commentUserPhoto)

                    // A hidden comment keeps its row but collapses it to zero height. The else
                    // branch restores wrap_content, which matters because holders are reused.
                    val hideComment = hideComment == true
                    if (hideComment) {
                        rootLayout.layoutParams.height = 0
                    } else {
                        rootLayout.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }

                    commentUserName.text = userFullName.toString().formatName()

                    // commentTime is in seconds. Multiplying by 1000 gives milliseconds, which are
                    // formatted in Asia/Jakarta time with the WIB label. A null time sets the text
                    // to null.
                    commentTimeStamp.text = commentTime?.let { timestamp ->
                        timestamp.times(1000L).formatDate("EEEE, dd MMM yyyy '|' HH:mm 'WIB'", TimeZone.getTimeZone("Asia/Jakarta"))
                    }

                    // Replies are stored as "prefix$//$user$//$text" or "user$//$text"
                    when {
                        // commentText must be non-null here. For example, "x$//$user$//$hi"
                        // becomes "x <b>user</b> : hi" and "user$//$hi" becomes "<b>user</b> :
                        // hi", with the name passed through formatName. Parts after the third are
                        // not shown.
                        data.commentText!!.contains("\$//\$", ignoreCase = false) -> {
                            val data = data.commentText.toString().split("\$//\$")
                            when {
                                data.size > 2 -> {
                                    val text = data[0] + " " + "<b>${data[1].formatName()}</b>" + " : " + data[2]
                                    commentText.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                                }
                                data.size == 2 -> {
                                    val text = "<b>${data[0].formatName()}</b>" + " : " + data[1]
                                    commentText.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                                }
                            }
                        }
                        else -> {
                            commentText.text = Html.fromHtml(data.commentText, Html.FROM_HTML_MODE_LEGACY)
                        }
                    }

                    commentReply.setOnClickListener {
                        onToggleReplyBox()
                    }

                    // An own comment hides the reply action; a mine value of null or false shows
                    // it.
                    when(mine) {
                        true -> commentReply.visibility = View.GONE
                        else -> commentReply.visibility = View.VISIBLE
                    }

                    commentLikeButton.text = numLike.toString()
                    commentDislikeButton.text = numDislike.toString()

                    // Both buttons are reset before given is applied, because a reused holder may
                    // still carry the previous comment's state.
                    commentLikeButton.isChecked = false
                    commentLikeButton.isEnabled = true
                    commentDislikeButton.isChecked = false
                    commentDislikeButton.isEnabled = true

                    // The reaction already given is shown checked and disabled so it cannot be
                    // sent twice. The other button stays clickable so the user can switch.
                    if(given == "like") {
                        commentLikeButton.isChecked = true
                        commentLikeButton.isEnabled = false
                    }

                    if(given == "dislike") {
                        commentDislikeButton.isChecked = true
                        commentDislikeButton.isEnabled = false
                    }

                    commentLikeButton.setOnClickListener {
                        onLikeClick(data)
                    }

                    commentDislikeButton.setOnClickListener {
                        onDislikeClick(data)
                    }

                    when {
                        // replyCount and reply must both be non-null. The nested list is built
                        // only when both the count and the loaded list are positive; for example,
                        // a count of 3 with an empty list hides both the total and the list. Here
                        // the list's visibility is left to onToggleReplyList.
                        replyCount!! > 0 -> {
                            when {
                                reply?.size!! > 0 -> {
                                    commentReplyTotal.visibility = View.VISIBLE
                                    commentReplyTotal.text = replyCount.toString() + " " + "Balasan"
                                    commentChildRv.layoutManager = LinearLayoutManager(
                                        fragment.requireContext(),
                                        RecyclerView.VERTICAL,
                                        false
                                    )
                                    // Creates a new layout manager and a new adapter on every
                                    // bind, using a copy of reply.
                                    commentChildRv.adapter = CommentChildAdapter(fragment, reply?.toMutableList())
                                }
                                else -> {
                                    commentReplyTotal.visibility = View.GONE
                                    commentChildRv.visibility = View.GONE
                                }
                            }
                        }
                        else -> {
                            commentReplyTotal.visibility = View.GONE
                            commentChildRv.visibility = View.GONE
                        }
                    }

                    commentReplyTotal.setOnClickListener {
                        onToggleReplyList()
                    }

                    (commentInputBox.commentSendButton as ImageView).setOnClickListener {
                        onPostReplyClick(data)
                    }

                    commentMoreOption.setOnClickListener {
                        onOpenDialogClick(data)
                    }
                }
            }
        }
    }

    override fun onRecycled() {

    }

    /**
     * Login gate. When logged out, every destination except open_dialog is redirected to "login"
     * with the same map. When logged in, the destination is passed through unchanged.
     */
    private fun navigateTo(destination: String, navigationData: HashMap<String, String>) {
        when(AppPreferences.isLoggedIn) {
            false -> {
                when {
                    destination != "open_dialog" -> fragment.navigateTo("login", navigationData)
                    else -> fragment.navigateTo(destination, navigationData)
                }
            }

            else -> {
                fragment.navigateTo(destination, navigationData)
            }
        }
    }

    /**
     * Clears the input, then flips state based on the tag. "hide" opens the box and relabels the
     * action as Batal. Any other tag, including null, closes the box and sets Balas.
     */
    private fun onToggleReplyBox() {
        binding.apply {
            (commentInputBox.commentEditText as EditText).text.clear()
            val commentInputLayout = commentInputBox.commentInputLayout as ConstraintLayout
            val commentReply = commentReply as TextView
            when (commentInputLayout.tag) {
                "hide" -> {
                    commentReply.text = "Batal"
                    commentInputLayout.tag = "show"
                    commentInputLayout.visibility = View.VISIBLE
                }
                else -> {
                    commentReply.text = "Balas"
                    commentInputLayout.tag = "hide"
                    commentInputLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Flips the reply list on the total label's tag. "hide" shows the list with an up arrow. Any
     * other tag, including null, hides it with a down arrow.
     */
    private fun onToggleReplyList() {
        binding.apply {
            val commentReplyListLayout = commentReplyTotal as TextView
            val commentReplyList = commentChildRv as RecyclerView
            when (commentReplyListLayout.tag) {
                "hide" -> {
                    commentReplyListLayout.tag = "show"
                    commentReplyListLayout.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_arrow_up_filled, 0, 0, 0
                    )
                    commentReplyList.visibility = View.VISIBLE
                }
                else -> {
                    commentReplyListLayout.tag = "hide"
                    commentReplyListLayout.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_arrow_down_filled, 0, 0, 0
                    )
                    commentReplyList.visibility = View.GONE
                }
            }
        }
    }

    private fun onPostReplyClick(data: DetailItemUiModel) {
        binding.apply {
            val commentInputBinding = commentInputBox as SystemContext
            val commentReplyListLayout = commentReplyTotal as TextView
            val commentEditText = commentInputBinding.commentEditText as EditText

            // Together these two checks accept only input that contains a non-whitespace
            // character. Input made only of spaces and newlines sends nothing.
            val contentLength = commentEditText.text.trim().toString().replace(" ", "")
            val lineLength = commentEditText.text.trim().toString().replace("\n", "")

            if (contentLength.isNotEmpty() && lineLength.isNotEmpty()) {
                val navigationData = hashMapOf<String, String>()
                navigationData["comment_id"] = (data as DetailItemUiModel.Comment).commentId.toString()
                navigationData["token"] = AppPreferences.userAuthToken.toString()
                navigationData["loginwith"] = AppPreferences.user?.loginVendor.toString()
                navigationData["xml_path"] =
                    fragment.viewModel.analyticData.xmlPath.toString().toSafeString()
                // The untrimmed text is sent; trimming is used only for the emptiness check.
                navigationData["comments"] = commentEditText.text.toString()
                navigationData["method"] = "reply"

                (commentInputBinding.commentInputLayout as ConstraintLayout).tag = "show"
                commentReplyListLayout.tag = "hide"
                binding.commentReply.callOnClick()
                commentReplyListLayout.callOnClick()

                utils.hideKeyboard(fragment.activity)
                // Calls the fragment directly instead of going through the login gate in
                // navigateTo.
                fragment.navigateTo("post_comment", navigationData)
            }
        }
    }

    private fun onOpenDialogClick(data: DetailItemUiModel) {
        val navigationData = hashMapOf<String, String>()
        navigationData["comment_id"] = (data as DetailItemUiModel.Comment).commentId.toString()
        // Collapses runs of whitespace, including newlines, into single spaces for the dialog.
        navigationData["comment_text"] = (data as DetailItemUiModel.Comment).commentText.toString().replace("\\s+".toRegex(), " ")
        navigationData["is_parent"] = (data as DetailItemUiModel.Comment).isParent.toString()
        navigationData["is_mine"] = (data as DetailItemUiModel.Comment).mine.toString()

        // open_dialog passes the gate even when the user is logged out.
        navigateTo("open_dialog", navigationData)
    }

    private fun onLikeClick(data: DetailItemUiModel) {
        val navigationData = hashMapOf<String, String>()
        navigationData["token"] = AppPreferences.userAuthToken.toString()
        navigationData["loginwith"] = AppPreferences.user?.loginVendor.toString()
        navigationData["xml_path"] = (fragment.viewModel.analyticData?.xmlPath).toString().toSafeString()
        navigationData["comment_id"] = (data as DetailItemUiModel.Comment).commentId.toString()
        navigationData["type"] = "like"
        navigationData["method"] = "parent"

        // The action is dispatched first. The local update below runs only when logged in, because
        // logged-out users were redirected to login.
        navigateTo("like", navigationData)
        when(AppPreferences.isLoggedIn) {
            false -> {
                // When logged out, the button is unchecked again so the tap leaves no visible
                // state.
                binding.commentLikeButton.isChecked = false
            }
            else -> {
                binding.apply {
                    val commentLike = commentLikeButton as TextView
                    val commentDislike = commentDislikeButton as MaterialButton
                    val commentLikeLayout = commentLikeButton as MaterialButton

                    // Adds one to the like count, for example "12" to "13". If the previous
                    // reaction was dislike, the dislike count drops by one, so switching moves a
                    // single vote. A blank given becomes "like" and skips the decrement.
                    commentLike.text = (commentLike.text.toString().toInt() + 1).toString()
                    if ((data as DetailItemUiModel.Comment).given.isNullOrBlank()) {
                        (data as DetailItemUiModel.Comment).given = "like"
                    }

                    if ((data as DetailItemUiModel.Comment).given == "dislike") {
                        (data as DetailItemUiModel.Comment).given = "like"
                        commentDislike.text = (commentDislike.text.toString().toInt() - 1).toString()
                    }

                    // Leaves the buttons in the same state onBind shows for given = "like": like
                    // checked and disabled, dislike unchecked and enabled.
                    commentLikeLayout.isEnabled = false
                    commentLikeLayout.isChecked = true
                    commentDislike.isEnabled = true
                    commentDislike.isChecked = false
                }
            }
        }
    }

    /**
     * Mirrors onLikeClick with the roles swapped, using the action "dislike" and type "dislike".
     */
    private fun onDislikeClick(data: DetailItemUiModel) {
        val navigationData = hashMapOf<String, String>()
        navigationData["token"] = AppPreferences.userAuthToken.toString()
        navigationData["loginwith"] = AppPreferences.user?.loginVendor.toString()
        navigationData["xml_path"] = (fragment.viewModel.analyticData?.xmlPath).toString().toSafeString()
        navigationData["comment_id"] = (data as DetailItemUiModel.Comment).commentId.toString()
        navigationData["type"] = "dislike"
        navigationData["method"] = "parent"

        navigateTo("dislike", navigationData)
        when(AppPreferences.isLoggedIn) {
            false -> {
                binding.commentDislikeButton.isChecked = false
            }
            else -> {
                binding.apply {
                    val commentDislike = commentDislikeButton as TextView
                    val commentLike = commentLikeButton as MaterialButton
                    val commentDislikeLayout = commentDislikeButton as MaterialButton

                    // Adds one to the dislike count, for example "4" to "5". The like count drops
                    // by one only when the previous reaction was like.
                    commentDislike.text = (commentDislike.text.toString().toInt() + 1).toString()

                    if ((data as DetailItemUiModel.Comment).given.isNullOrBlank()) {
                        (data as DetailItemUiModel.Comment).given = "dislike"
                    }

                    if ((data as DetailItemUiModel.Comment).given == "like") {
                        (data as DetailItemUiModel.Comment).given = "dislike"
                        commentLike.text = (commentLike.text.toString().toInt() - 1).toString()
                    }

                    // Leaves the buttons in the same state onBind shows for given = "dislike".
                    commentLike.isEnabled = true
                    commentLike.isChecked = false
                    commentDislikeLayout.isEnabled = false
                    commentDislikeLayout.isChecked = true
                }
            }
        }
    }

}

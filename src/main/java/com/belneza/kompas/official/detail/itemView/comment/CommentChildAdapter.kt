/*
 * Binds a list of reply comments, which may hold nulls, to rows that show an avatar, name,
 * relative time, text or an image, and like, dislike, reply and more-option controls.
 * onBindViewHolder fills each row from its DetailItemUiModel.CommentReply and wires the click
 * handlers. Each handler builds a string map and passes it through navigateTo to the host
 * fragment, which must be a DetailFragment or a DetailCommentListFragment. Votes and the reply
 * label's "hide"/"show" tag are updated on the views and in the list entry, and the next bind
 * rebuilds the row from the list entry.
 */
package com.belneza.kompas.official.detail.itemView.comment

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.AppPreferences
import unnamed.Constants3.COLOR_PALETTE
import unnamed.CommentChildBinding
import unnamed.ReplyRequest
import unnamed.Utils
import unnamed.formatName
import unnamed.getInitials

/**
 * The list is read on every bind and click. Vote handlers write the new vote into its entries, so
 * the next bind of that row keeps the change.
 */
class CommentChildAdapter (private val fragment: Fragment, private val commentChildListData: MutableList<DetailItemUiModel.CommentReply?>?) : RecyclerView.Adapter<CommentChildAdapter.CommentChildViewHolder>() {

    /**
     * Used only by submitReply to hide the soft keyboard after a reply is sent.
     */
    val utils: Utils = Utils()

    /**
     * Looks up every child view once per holder. The !! on each lookup makes a layout that lacks
     * one of these ids fail when the holder is built, not later during binding.
     */
    class CommentChildViewHolder(viewBinding: CommentChildBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val commentChildGroup: LinearLayout = viewBinding.root.findViewById(R.id.commentChildGroup)!!
        var commentCard: MaterialCardView = commentChildGroup.findViewById(R.id.commentCard)!!

        var photoCardview: MaterialCardView= commentChildGroup.findViewById(R.id.photoCardview)!!

        val commentChildUserPhoto: ImageView = commentChildGroup.findViewById(R.id.commentUserPhoto)!!
        val commentChildUserName: TextView = commentChildGroup.findViewById(R.id.commentUserName)!!

        val commentChildText: TextView = commentChildGroup.findViewById(R.id.commentText)!!
        val tvUserInitials: TextView = commentChildGroup.findViewById(R.id.tvUserInitials)!!
        val commentChildReply: TextView = commentChildGroup.findViewById(R.id.commentReply)!!

        // The inline reply box. Only DetailFragment hosts show or hide it. The submit button and
        // input below are searched inside it.
        val commentChildReplyBox: ConstraintLayout = commentChildGroup.findViewById(R.id.commentParentReplyBox)!!

        val commentChildLikeButton: MaterialButton = commentChildGroup.findViewById(R.id.commentLikeButton)!!
        val commentChildDislikeButton: MaterialButton = commentChildGroup.findViewById(R.id.commentDislikeButton)!!

        val commentChildMoreOption: ImageView = commentChildGroup.findViewById(R.id.commentMoreOption)!!
        val commentChildSubmit: ImageView = commentChildReplyBox.findViewById(R.id.commentSubmit)!!
        val commentChildInput: EditText = commentChildReplyBox.findViewById(R.id.commentInput)!!
        val commentChildTimeStamp: TextView = viewBinding.root.findViewById(R.id.commentTimeStamp)!!
        val commentChildGif: ImageView = commentChildGroup.findViewById(R.id.commentGif)!!
        val commentReplyTotal: TextView = commentChildGroup.findViewById(R.id.commentReplyTotal)!!
        val commentChildRvRoot: LinearLayout = commentChildGroup.findViewById(R.id.commentChildRvRoot)!!
    }

    /**
     * A null list gives zero rows rather than an error.
     */
    override fun getItemCount(): Int = commentChildListData?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentChildViewHolder {
        return CommentChildViewHolder(
                CommentChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Takes an epoch time in seconds and returns a relative label. Each bucket divides by its unit
     * and drops the remainder. For example, a comment 5,400,000 ms old is past one hour but under
     * 24, giving 5,400,000 / 3,600,000 = 1 hour. A null time gives an empty label.
     */
    private fun getRelativeTime(commentTime: Long?): String {
        if (commentTime == null) return ""
        val currentTime = System.currentTimeMillis()
        // Multiplying by 1000 shows commentTime is expected in seconds, while currentTimeMillis is
        // in milliseconds.
        val timeDifference = currentTime - commentTime * 1000L // Convert to milliseconds

        val minute = 60 * 1000L // Milliseconds in a minute
        val hour = 60 * minute // Milliseconds in an hour
        val day = 24 * hour // Milliseconds in a day
        val month = 30 * day // Approximation for a month
        val year = 365 * day // Approximation for a year

        return when {
            timeDifference < minute -> "baru saja"
            timeDifference < 60 * minute -> "${timeDifference / minute} menit lalu"
            timeDifference < 24 * hour -> "${timeDifference / hour} jam lalu"
            timeDifference < 30 * day -> "${timeDifference / day} hari lalu"
            // Ages from 30 up to 365 days are counted in 30-day months. A 45-day-old comment shows
            // 1 month, and one of 364 days shows 12.
            timeDifference < year -> "${timeDifference / month} bulan lalu"
            else -> "${timeDifference / year} tahun lalu"
        }
    }

    /**
     * Every view state is set on each bind, including visibility, tags, vote state and listeners.
     * A recycled holder therefore carries nothing over from a previous row.
     */
    override fun onBindViewHolder(holder: CommentChildViewHolder, position: Int) {
        // Hidden entries stay in the list and keep their position, but their row collapses to zero
        // height. Setting WRAP_CONTENT otherwise restores rows that were collapsed before being
        // recycled.
        if (commentChildListData?.get(position)?.hideComment == true) {
            holder.commentChildGroup.layoutParams.height = 0
        } else {
            holder.commentChildGroup.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        }

        if (fragment is DetailCommentListFragment) {
            // Colours cycle through the palette by position. With 8 palette entries, position 10
            // uses entry 2.
            val colorInt = Color.parseColor(COLOR_PALETTE.get(position % COLOR_PALETTE.size))
            holder.photoCardview.setCardBackgroundColor(colorInt)
            holder.tvUserInitials.backgroundTintList = ColorStateList.valueOf(colorInt)
        }

        val desiredSizeInDp = 34
        val density = holder.photoCardview.context.resources.displayMetrics.density
        // Converts 34 dp to pixels. At density 2.75 this gives 93.5, truncated to 93 px.
        val desiredSizeInPixels = (desiredSizeInDp * density).toInt()

        holder.photoCardview.apply {
            layoutParams = layoutParams.apply {
                width = desiredSizeInPixels
                height = desiredSizeInPixels
            }
        }

        // A custom target decides when the initials badge appears. A loaded avatar hides the
        // badge. A failed load clears the image and shows the initials of the full name, or of an
        // empty string when the name is null.
        Glide.with(fragment.requireContext())
                .load(commentChildListData?.get(position)?.avatar)
                .placeholder(R.drawable.ic_account_circle)
                .centerCrop()
                .dontAnimate()
                .into(object : CustomViewTarget<ImageView, Drawable>(holder.commentChildUserPhoto) {
                    override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                    ) {
                        holder.commentChildUserPhoto.setImageDrawable(resource)
                        holder.tvUserInitials.visibility = View.GONE
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        holder.commentChildUserPhoto.setImageDrawable(placeholder)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        holder.commentChildUserPhoto.setImageDrawable(null)
                        holder.tvUserInitials.text =
                                commentChildListData?.get(position)?.userFullName.orEmpty().getInitials()
                        holder.tvUserInitials.visibility = View.VISIBLE
                    }
                })

        holder.commentChildTimeStamp.text = getRelativeTime(commentChildListData?.get(position)?.commentTime) // Convert the time stamp
        holder.commentChildUserName.text =
            commentChildListData?.get(position)?.userFullName.toString().formatName()
        var commentChildTextString = commentChildListData?.get(position)?.commentText

        // Any occurrence of ".gif" or ".png", in any letter case, switches the row to image mode.
        // The text is then treated as an image URL, possibly preceded by a name.
        val isGifOrPng = commentChildTextString != null && (
                commentChildTextString.contains(".gif", ignoreCase = true) ||
                        commentChildTextString.contains(".png", ignoreCase = true)
                )

        if (isGifOrPng) {
            holder.commentChildGif.visibility = View.VISIBLE

            val rawText = commentChildListData!![position]?.commentText.toString()
            val htmlRegex = Regex("<[^>]*>")
            // Removes HTML tags so the URL can be used directly. For example, "<p>url.gif</p>"
            // becomes "url.gif".
            commentChildTextString = rawText.replace(htmlRegex, "").trim()

            var prefix: String? = null
            // In image mode, the part before the first "$//$" is a name shown in bold above the
            // image. The last part is the image to load.
            if (commentChildTextString.contains("$//$")) {
                prefix = commentChildTextString.split("$//$").first().trim()
                commentChildTextString = commentChildTextString.split("$//$").last().trim()
            }

            val gifImage = commentChildTextString

            if (prefix != null) {
                holder.commentChildText.visibility = View.VISIBLE
                holder.commentChildText.textSize = 14f
                holder.commentChildText.text = Html.fromHtml("<b>${prefix.formatName()}</b>", Html.FROM_HTML_MODE_LEGACY)
            } else {
                holder.commentChildText.visibility = View.GONE
            }

            // GIF URLs are loaded with asGif so they animate. Other URLs, such as .png, load as
            // static images.
            if (gifImage.contains(".gif", ignoreCase = true)) {
                Glide.with(fragment.requireContext())
                    .asGif()
                    .load(gifImage)
                    .into(holder.commentChildGif)
            } else {
                Glide.with(fragment.requireContext())
                    .load(gifImage)
                    .into(holder.commentChildGif)
            }

        } else {
            holder.commentChildGif.visibility = View.GONE
            holder.commentChildText.visibility = View.VISIBLE

            // A text reply with separators is shown with the name in bold. "a$//$B$//$c" gives "a
            // <b>B</b> : c", and "B$//$c" gives "<b>B</b> : c". Text without a separator is
            // rendered as HTML unchanged.
            if (commentChildTextString!!.contains("$//$")) {
                val parts = commentChildTextString.split("$//$")
                if (parts.size > 2) {
                    val replyUser = parts[1].formatName()
                    holder.commentChildText.text = Html.fromHtml("${parts[0]} <b>$replyUser</b> : ${parts[2]}", Html.FROM_HTML_MODE_LEGACY)
                } else if (parts.size == 2) {
                    holder.commentChildText.text = Html.fromHtml("<b>${parts[0].formatName()}</b> : ${parts[1]}", Html.FROM_HTML_MODE_LEGACY)
                }
            } else {
                holder.commentChildText.text = Html.fromHtml("$commentChildTextString", Html.FROM_HTML_MODE_LEGACY)
            }
        }

        // The user's own comments get no reply action.
        if (commentChildListData!![position]?.mine == true) {
            holder.commentChildReply.visibility = View.GONE
        } else {
            holder.commentChildReply.visibility = View.VISIBLE
        }

        // Resets the label and the "hide" tag that toggleReplyBox reads as its state. Every newly
        // bound row therefore starts with its reply box closed.
        holder.commentChildReply.text = "Balas"
        holder.commentChildReply.tag = "hide"
        if (fragment is DetailFragment) {
            holder.commentChildReplyBox.visibility = View.GONE
        }

        holder.commentChildLikeButton.text = commentChildListData!![position]?.numLike.toString()
        holder.commentChildDislikeButton.text = commentChildListData!![position]?.numDislike.toString()

        // The vote already given is checked and disabled, so it cannot be sent twice. The other
        // button stays enabled so the user can switch. For example, given "like" leaves only
        // dislike clickable.
        val givenVote = commentChildListData!![position]?.given
        holder.commentChildLikeButton.isChecked = givenVote == "like"
        holder.commentChildLikeButton.isEnabled = givenVote != "like"

        holder.commentChildDislikeButton.isChecked = givenVote == "dislike"
        holder.commentChildDislikeButton.isEnabled = givenVote != "dislike"

        // Listeners capture the position from this bind and read the list entry at that index when
        // clicked.
        holder.commentChildLikeButton.setOnClickListener { onLikeClicked(this@CommentChildAdapter, position, holder, it) }

        holder.commentChildDislikeButton.setOnClickListener { onDislikeClicked(this@CommentChildAdapter, position, holder, it) }

        holder.commentChildReply.setOnClickListener { toggleReplyBox(this@CommentChildAdapter, position, holder, it) }

        holder.commentChildSubmit.setOnClickListener { submitReply(holder, this@CommentChildAdapter, position, it) }

        holder.commentChildMoreOption.setOnClickListener { showReportDialog(this@CommentChildAdapter, position, it) }

        // Reply rows are transparent and never show a reply count or a nested list. This keeps
        // child comments one level deep.
        holder.commentCard.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)

        holder.commentReplyTotal.visibility = View.GONE
        holder.commentChildRvRoot.visibility = View.GONE
    }

    /**
     * Sends the vote through navigateTo before checking login. A logged-out user is sent to
     * "login", and the button is unchecked without touching the counts. When logged in, the counts
     * change on the views at once by parsing the button text as an integer.
     */
    private fun onLikeClicked(adapter: CommentChildAdapter, position: Int, holder: CommentChildViewHolder, view: View) {

        val navigationData = hashMapOf(
                "comment_id" to adapter.commentChildListData!![position]?.commentId.toString(),
                "type" to "like",
                "method" to "child",
                "is_parent" to adapter.commentChildListData!![position]?.isParent.toString()
        )

        navigateTo("like", navigationData)

        if (!AppPreferences.isLoggedIn) {
            holder.commentChildLikeButton.isChecked = false
            return
        }

        // Increment like count
        holder.commentChildLikeButton.text = (holder.commentChildLikeButton.text.toString().toInt() + 1).toString()

        // Update given state
        if (adapter.commentChildListData!![position]?.given.isNullOrBlank()) {
            adapter.commentChildListData!![position]?.given = "like"
        }

        // Handle dislike state if it was previously given
        if (adapter.commentChildListData!![position]?.given == "dislike") {
            adapter.commentChildListData!![position]?.given = "like"
            holder.commentChildDislikeButton.text = (holder.commentChildDislikeButton.text.toString().toInt() - 1).toString()
        }

        // Update button states
        holder.commentChildDislikeButton.apply {
            isEnabled = true
            isChecked = false
        }
        holder.commentChildLikeButton.apply {
            isEnabled = false
            isChecked = true
        }
    }

    /**
     * Mirrors onLikeClicked with the roles swapped. Switching from like to dislike moves one from
     * the like count to the dislike count.
     */
    private fun onDislikeClicked(adapter: CommentChildAdapter, position: Int, holder: CommentChildViewHolder, view: View) {
        val navigationData = hashMapOf(
                "comment_id" to adapter.commentChildListData!![position]?.commentId.toString(),
                "type" to "dislike",
                "method" to "child",
                "is_parent" to adapter.commentChildListData!![position]?.isParent.toString()
        )

        navigateTo("dislike", navigationData)

        if (!AppPreferences.isLoggedIn) {
            holder.commentChildDislikeButton.isChecked = false
            return
        }

        // Increment dislike count
        holder.commentChildDislikeButton.text = (holder.commentChildDislikeButton.text.toString().toInt() + 1).toString()

        // Update given state
        if (adapter.commentChildListData!![position]?.given.isNullOrBlank()) {
            adapter.commentChildListData!![position]?.given = "dislike"
        }

        // Handle like state if it was previously given
        if (adapter.commentChildListData!![position]?.given == "like") {
            adapter.commentChildListData!![position]?.given = "dislike"
            holder.commentChildLikeButton.text = (holder.commentChildLikeButton.text.toString().toInt() - 1).toString()
        }

        // Update button states
        holder.commentChildDislikeButton.apply {
            isEnabled = false
            isChecked = true
        }
        holder.commentChildLikeButton.apply {
            isEnabled = true
            isChecked = false
        }
    }

    /**
     * The reply label's tag holds the open/closed state. In DetailFragment it toggles the inline
     * reply box. In DetailCommentListFragment it sends a ReplyRequest when opening, calls
     * clearReplyBox when closing, and stores the entry's isParent value in the fragment first.
     */
    private fun toggleReplyBox(adapter: CommentChildAdapter, position: Int, holder: CommentChildViewHolder, view: View) {
        if (adapter.fragment is DetailCommentListFragment) {
            adapter.fragment.indexOfReportedCommentChild = adapter.commentChildListData!![position]?.isParent ?: 0
        }

        if (holder.commentChildReply.tag == "hide") {
            holder.commentChildReply.text = "Batal"
            holder.commentChildReply.tag = "show"
            if (adapter.fragment is DetailFragment) {
                holder.commentChildReplyBox.visibility = View.VISIBLE
            }

            if (adapter.fragment is DetailCommentListFragment) {
                adapter.fragment.replyComment(
                        ReplyRequest(
                                viewId = "child",
                                parentCommentId = adapter.commentChildListData!![position]?.isParent.toString(),
                                userFullName = adapter.commentChildListData!![position]?.userFullName.toString(),
                                commentText = adapter.commentChildListData!![position]?.commentText.toString()
                        )
                )
            }
        } else {
            holder.commentChildReply.text = "Balas"
            holder.commentChildReply.tag = "hide"
            if (adapter.fragment is DetailFragment) {
                holder.commentChildReplyBox.visibility = View.GONE
            }
            if (adapter.fragment is DetailCommentListFragment) {
                adapter.fragment.clearReplyBox()
            }
        }
    }

    /**
     * Input that is only spaces, newlines or other whitespace is ignored, because trimming leaves
     * it empty.
     */
    private fun submitReply(holder: CommentChildViewHolder, adapter: CommentChildAdapter, position: Int, view: View) {
        if (holder.commentChildInput.text.toString().trim().replace(" ","").isNotEmpty() && holder.commentChildInput.text.toString().trim().replace("\n","").isNotEmpty()) {
            val navigationData = hashMapOf(
                    "comment_id" to adapter.commentChildListData!![position]?.isParent.toString(),
                    "token" to AppPreferences.userAuthToken.toString(),
                    "loginwith" to AppPreferences.user?.loginVendor.toString(),
                    "xml_path" to adapter.commentChildListData!![position]?.urlPage.toString(),
                    "comments" to if (adapter.commentChildListData!![position]?.userFullName != "") {
                        "${adapter.commentChildListData!![position]?.userFullName}$//$${holder.commentChildInput.text}"
                    } else {
                        holder.commentChildInput.text.toString()
                    },
                    "method" to "reply"
            )

            holder.commentChildReplyBox.tag = "show"
            // The reply tag is "show" while the box is open, so this click runs the closing branch
            // of toggleReplyBox. That resets the label and hides or clears the box before the
            // reply is posted.
            holder.commentChildReply.callOnClick()
            adapter.utils.hideKeyboard(adapter.fragment.activity)
            navigateTo("post_comment", navigationData)
        }
    }

    /**
     * Collapses each run of whitespace in the comment to a single space before passing it to the
     * dialog. A DetailCommentListFragment host also records the entry's isParent value in
     * indexOfReportedCommentChild.
     */
    private fun showReportDialog(adapter: CommentChildAdapter, position: Int, view: View) {
        val navigationData = hashMapOf(
                "comment_id" to adapter.commentChildListData!![position]?.commentId.toString(),
                "comment_text" to "${adapter.commentChildListData!![position]?.commentText?.replace("\\s+".toRegex(), " ")}",
                "is_parent" to adapter.commentChildListData!![position]?.isParent.toString(),
                "is_mine" to adapter.commentChildListData!![position]?.mine.toString()
        )
        when (adapter.fragment) {
            is DetailFragment -> {
                navigateTo("open_dialog", navigationData)
            }

            is DetailCommentListFragment -> {
                navigateTo("open_dialog", navigationData)
                adapter.fragment.indexOfReportedCommentChild = adapter.commentChildListData!![position]?.isParent ?: 0
            }
        }
    }

    /**
     * Both host types follow the same rule. A logged-out user is sent to "login" with the original
     * data for every action except "open_dialog". Other fragment types receive nothing.
     */
    private fun navigateTo(destination: String, navigationData: HashMap<String, String>) {
        when (fragment) {
            is DetailFragment -> {
                if(!AppPreferences.isLoggedIn && destination != "open_dialog") {
                    fragment.navigateTo("login", navigationData)
                } else {
                    fragment.navigateTo(destination, navigationData)
                }
            }
            is DetailCommentListFragment -> {
                if (!AppPreferences.isLoggedIn && destination != "open_dialog") {
                    fragment.navigateTo("login", navigationData)
                } else {
                    fragment.navigateTo(destination, navigationData)
                }
            }
        }
    }

}

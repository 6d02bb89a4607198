/*
 * Binds a comment screen's list, choosing per position between an article header with sort chips,
 * a comment row and an empty row by the item's view type. Taps go to the owning
 * DetailCommentListFragment, mostly through navigateTo with a string map. The private navigateTo
 * sends comment actions to "login" when no user is logged in, while header taps call the fragment
 * directly. The fragment also holds state read and written here: the chosen sort, the article
 * guid, the reported comment id and the selected row. Comment rows reset all recycled view state
 * on each bind and update the like count and item.given locally when tapped.
 */
package com.belneza.kompas.official.detail

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.comment.CommentChildAdapter
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import java.util.Objects
import unnamed.AppPreferences
import unnamed.CenterCropTransformation
import unnamed.CircleCropTransformation
import unnamed.DateFormatter
import unnamed.DiffListAdapter
import unnamed.FormatUtils
import unnamed.ItemDiffCallback
import unnamed.ReplyTarget
import unnamed.RoundedCornersTransformation
import unnamed.TextFormatter
import unnamed.ViewInflater

/**
 * Adapter for the mixed comment list; it keeps a reference to its fragment for navigation,
 * strings, resources and shared selection state.
 */
class DetailCommentListAdapter(val fragment: DetailCommentListFragment) :
    DiffListAdapter<DetailItemUiModel, RecyclerView.ViewHolder>(DiffCallback()) {
    private val utils = FormatUtils()

    /**
     * Answers true for item identity and false for content on every pair, whatever the items hold.
     */
    class DiffCallback : ItemDiffCallback<DetailItemUiModel>() {
        override fun areItemsTheSame(oldItem: DetailItemUiModel, newItem: DetailItemUiModel): Boolean {
            return true
        }

        override fun areContentsTheSame(oldItem: DetailItemUiModel, newItem: DetailItemUiModel): Boolean {
            return false
        }
    }

    /**
     * The view type comes from the model, so the holder class made in onCreateViewHolder decides
     * which bind branch and which model cast apply.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).getViewType()
    }

    /**
     * COMMENT_LIST gives a comment row, COMMENT_ARTICLE_HINT gives the article header, and any
     * other type gives the empty row. requireNonNull throws if inflation returns null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == DetailItemUiModel.ViewType.COMMENT_LIST.intValue) {
            val view = ViewInflater
                .inflate(parent, R.layout.detail_item_comment_item, parent, false)
            CommentItemViewHolder(Objects.requireNonNull(view))
        } else if (viewType == DetailItemUiModel.ViewType.COMMENT_ARTICLE_HINT.intValue) {
            val view = ViewInflater
                .inflate(parent, R.layout.detail_item_comment_article_hint, parent, false)
            CommentArticleHintViewHolder(Objects.requireNonNull(view))
        } else {
            val view = ViewInflater
                .inflate(parent, R.layout.detail_item_comment_empty, parent, false)
            CommentEmptyViewHolder(Objects.requireNonNull(view))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // CommentEmptyViewHolder has no branch, so the empty row binds no data.
        when (holder) {
            is CommentArticleHintViewHolder -> {
                // The cast holds because this holder is only created for COMMENT_ARTICLE_HINT
                // items.
                val item = getItem(position) as DetailItemUiModel.CommentArticleHint
                // A null channel leaves the text null instead of formatting it.
                holder.commentArticleChannel.text = item.channel?.let { TextFormatter.formatDisplayName(it) }
                holder.commentArticleTitle.text = item.title

                if (AppPreferences.isDarkMode()) {
                    holder.commentArticleHintLL.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1A1A1A"))
                } else {
                    holder.commentArticleHintLL.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F7F7F7"))
                }

                // The selected sort lives in the fragment, so a rebind shows the user's choice
                // rather than the layout's default chip.
                val selectedSortPos = fragment.selectedPositionSortBy
                // The listener is removed before chips are checked in code, so restoring the
                // selection does not fire a "comment_list" navigation. It is attached again below.
                holder.commentSortGroup.setOnCheckedStateChangeListener(null)

                for (index in 0 until holder.commentSortGroup.childCount) {
                    val view = holder.commentSortGroup.getChildAt(index)
                    val chip = view as? Chip
                    // A chip is checked only when its lowercased label equals the stored sort, so
                    // a label "Terbaru" matches a stored "terbaru". A non-Chip child is skipped.
                    chip?.isChecked = chip?.text?.toString()?.lowercase() == selectedSortPos
                }

                Glide.d(holder.itemView.context)
                    .h(item.thumbnailUrl)
                    .z(CenterCropTransformation(), RoundedCornersTransformation(10))
                    .H(holder.commentArticleThumbnail)

                // This goes straight to the fragment, so it skips the login redirect. A null link
                // is sent as the text "null".
                holder.commentArticleHintParent.setOnClickListener {
                    val map = hashMapOf<String, String>()
                    map["url"] = "${item.link}"
                    fragment.navigateTo("detail", map)
                }

                holder.commentSortGroup.setOnCheckedStateChangeListener { group, _ ->
                    val checkedId = group.checkedChipId

                    // When every chip is unchecked, nothing is stored or sent.
                    if (checkedId != View.NO_ID) {
                        val chip = group.findViewById<Chip>(checkedId)
                        fragment.selectedPositionSortBy = chip.text.toString().lowercase()

                        val params = hashMapOf<String, String>()
                        // sortBy is the checked chip's lowercased label, the same value just saved
                        // in the fragment. allowComment is sent as its string form.
                        params["sortBy"] = group.findViewById<Chip>(group.checkedChipId).text.toString().lowercase()
                        params["allowComment"] = "${fragment.allowComment}"

                        fragment.navigateTo("comment_list", params)
                    }
                }
            }
            is CommentItemViewHolder -> {
                // The cast holds because this holder is only created for COMMENT_LIST items.
                val item = getItem(position) as DetailItemUiModel.Comment
                // Padding is in pixels and is set on every bind.
                holder.commentBox.setPadding(32, 0, 32, 0)

                // Pinned comments show the pin and an appreciation badge. A null pin counts as not
                // pinned.
                if (item.pin == true) {
                    holder.commentPin.visibility = View.VISIBLE
                    holder.appreciationAmount.visibility = View.VISIBLE
                    holder.appreciationAmountCard.visibility = View.VISIBLE

                    // A null amount is formatted as 0. Letters and whitespace are then removed, so
                    // a result such as "Rp 5.000" becomes "5.000" before "Rp" is added back in
                    // bold.
                    val amount = utils
                        .formatCurrency(item.amount ?: 0, "")
                        .replace("[a-zA-Z\\s]".toRegex(), "")

                    holder.appreciationAmount.text = Html.fromHtml("Apresiasi <b>Rp" + amount + "</b>", Html.FROM_HTML_MODE_LEGACY)

                    if (AppPreferences.isDarkMode()) {
                        holder.commentPin.background = holder.itemView.resources.getDrawable(R.drawable.ic_pin_comment_dark, holder.itemView.context.theme)
                        holder.appreciationAmountCard.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#D0D0D0"))
                        holder.appreciationAmount.setTextColor(ColorStateList.valueOf(Color.BLACK))
                        holder.commentCard.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#091D2D"))
                    } else {
                        holder.commentPin.background = holder.itemView.resources.getDrawable(R.drawable.ic_pin_comment, holder.itemView.context.theme)
                        holder.appreciationAmountCard.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#414141"))
                        holder.appreciationAmount.setTextColor(ColorStateList.valueOf(Color.WHITE))
                        holder.commentCard.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F2F7FB"))
                    }
                } else {
                    // Each view the pinned branch changes is reset here, because a recycled holder
                    // may still show a pinned comment's badge and tint.
                    holder.commentPin.visibility = View.GONE
                    holder.appreciationAmount.visibility = View.GONE
                    holder.appreciationAmount.text = ""
                    holder.appreciationAmountCard.visibility = View.GONE
                    holder.commentCard.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                }

                // The account_circle drawable is passed alongside the avatar URL for this row.
                Glide.d(holder.itemView.context)
                    .h(item.avatar)
                    .m(R.drawable.account_circle)
                    .z(CenterCropTransformation(), CircleCropTransformation())
                    .H(holder.commentUserPhoto)
                holder.commentUsername.text = TextFormatter.formatDisplayName("${item.userFullName}")
                // commentTime is multiplied by 1000 before formatting. A null time leaves the text
                // null. The pattern adds a literal "|" and "WIB".
                holder.commentTimestamp.text =
                    item.commentTime?.let { DateFormatter.format(it * 1000, "EEEE, dd MMM yyyy '|' HH:mm 'WIB'") }
                holder.commentId.text = item.commentId.toString()

                // Collapse comments stored as hidden for this user and article
                if (Regex("(?<!\\w)" + Regex.escape("${AppPreferences.getUser()?.getUserId()}//${fragment.guid}//${item.commentId}") + "(?!\\w)").containsMatchIn("${AppPreferences.getHiddenComments()}") && AppPreferences.isLoggedIn()) {
                    // A height of 0 collapses the row while keeping its position in the list. The
                    // else branch restores WRAP_CONTENT because holders are recycled. The check
                    // matches a whole entry of the stored hidden-comment value.
                    holder.commentBox.layoutParams.height = 0
                } else {
                    // Because of the lookarounds, a commentId of 12 does not match a stored entry
                    // ending in 123. The logged-in check is applied after the regex test.
                    holder.commentBox.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }

                // Reply text is stored as parts separated by "$//$"
                if (item.commentText?.contains("$//$") == true) {
                    // The contains check guarantees at least two parts, so one of the two branches
                    // below always sets the text.
                    val arrayTxt = item.commentText?.split("$//$")

                    // Three or more parts give the first part, a bold formatted name from the
                    // second part, a colon and the third part; any parts after the third are
                    // dropped. For "x$//$ani$//$ok" the result is "x <b>ani</b> : ok" after
                    // formatting.
                    if ((arrayTxt?.size ?: 0) > 2) {
                        holder.commentText.text = Html.fromHtml("${arrayTxt?.get(0)} <b>${arrayTxt?.get(1)?.let { TextFormatter.formatDisplayName(it) }}</b> : ${arrayTxt?.get(2)}", Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        if (arrayTxt?.size == 2) {
                            // Two parts give a bold formatted name from the first part, then a
                            // colon and the second part.
                            holder.commentText.text = Html.fromHtml("<b>${TextFormatter.formatDisplayName(arrayTxt[0])}</b> : ${arrayTxt[1]}", Html.FROM_HTML_MODE_LEGACY)
                        }
                    }
                } else {
                    holder.commentText.text = Html.fromHtml(item.commentText.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
                }

                // The reply action is hidden on the user's own comments.
                if (item.mine == true) {
                    holder.commentReply.visibility = View.GONE
                } else {
                    holder.commentReply.visibility = View.VISIBLE
                }

                // The count text is later parsed with toInt in the click handlers, so it must stay
                // a plain integer.
                holder.commentLikeButton.text = item.numLike.toString()
                // The like and dislike state is rebuilt from item.given on every bind: both
                // buttons are first enabled again.
                holder.commentToggleGroup.g(HashSet())
                holder.commentToggleGroup.getChildAt(0).isEnabled = true
                holder.commentToggleGroup.getChildAt(1).isEnabled = true

                // The match is case-sensitive. The button for the recorded reaction is disabled so
                // it cannot be pressed twice.
                if (item.given.equals("like", ignoreCase = false)) {
                    holder.commentToggleGroup.f(R.id.commentLikeButton, true)
                    holder.commentToggleGroup.getChildAt(0).isEnabled = false
                } else if (item.given.equals("dislike", ignoreCase = false)) {
                    holder.commentToggleGroup.f(R.id.commentDislikeButton, true)
                    holder.commentToggleGroup.getChildAt(1).isEnabled = false
                }

                // When no reaction is recorded, either button still checked from a previous bind
                // is unchecked, guarded by its o flag.
                if (item.given == null || item.given?.isBlank() == true) {
                    if (holder.commentLikeButton.o) holder.commentLikeButton.isChecked = false
                    if (holder.commentDislikeButton.o) holder.commentDislikeButton.isChecked = false
                }

                holder.commentLikeButton.setOnClickListener {
                    val map = hashMapOf<String, String>()
                    map["comment_id"] = "${item.commentId}"
                    map["type"] = "like"
                    map["method"] = "parent"
                    // The request is sent first. When the user is logged out it goes to "login"
                    // instead, and the button is then unchecked with no local change.
                    navigateTo("like", map)

                    if (!AppPreferences.isLoggedIn()) {
                        holder.commentLikeButton.isChecked = false
                        return@setOnClickListener
                    }

                    // The count is raised locally, so 5 becomes 6. Since the like button is
                    // disabled after this, it cannot be raised twice in a row.
                    holder.commentLikeButton.text = (holder.commentLikeButton.text.toString().toInt() + 1).toString()

                    if (item.given.isNullOrBlank()) {
                        // item.given is changed on the model itself, so a later bind of this item
                        // shows the new reaction.
                        item.given = "like"
                    }

                    if (item.given == "dislike") {
                        item.given = "like"
                    }

                    holder.commentLikeButton.isEnabled = false
                    holder.commentLikeButton.isChecked = true
                    holder.commentDislikeButton.isEnabled = true
                    holder.commentDislikeButton.isChecked = false
                }

                holder.commentDislikeButton.setOnClickListener {
                    val map = hashMapOf<String, String>()
                    map["comment_id"] = "${item.commentId}"
                    map["type"] = "dislike"
                    map["method"] = "parent"
                    navigateTo("dislike", map)

                    if (!AppPreferences.isLoggedIn()) {
                        holder.commentDislikeButton.isChecked = false
                        return@setOnClickListener
                    }

                    if (item.given.isNullOrBlank()) {
                        item.given = "dislike"
                    }

                    // Moving from like to dislike takes back the earlier local increment, so 6
                    // goes back to 5. A dislike on a comment with no reaction leaves the count
                    // unchanged.
                    if (item.given == "like") {
                        item.given = "dislike"
                        holder.commentLikeButton.text = (holder.commentLikeButton.text.toString().toInt() - 1).toString()
                    }

                    holder.commentLikeButton.isEnabled = true
                    holder.commentLikeButton.isChecked = false
                    holder.commentDislikeButton.isEnabled = false
                    holder.commentDislikeButton.isChecked = true
                }

                // The !! operators throw when replyCount is null, or when replyCount is positive
                // and reply is null.
                if (item.replyCount!! > 0) {
                    if (item.reply?.size!! > 0) {
                        // The label shows replyCount minus totalHiddenComment, so 5 replies with 2
                        // hidden read as 3.
                        holder.commentReplyTotal.text = fragment
                            .getString(R.string.comment_total_reply, "${item.replyCount?.minus(item.totalHiddenComment ?: 0)}")
                        holder.commentReplyTotal.visibility = View.VISIBLE
                        holder.commentChildRvRoot.visibility = View.VISIBLE
                        holder.commentReplyTotal.setOnClickListener {
                            // Any tag other than "hide", including an unset tag, makes the tap
                            // hide the reply list and store "hide".
                            if (holder.commentReplyTotal.tag == "hide") {
                                holder.commentReplyTotal.tag = "show"
                                holder.commentReplyTotal.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_up_filled, 0, 0, 0)
                                holder.commentChildRV.visibility = View.VISIBLE
                            } else {
                                holder.commentReplyTotal.tag = "hide"
                                holder.commentReplyTotal.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_down_filled, 0, 0, 0)
                                holder.commentChildRV.visibility = View.GONE
                            }
                        }

                        holder.commentChildRV.layoutManager = LinearLayoutManager(holder.itemView.context)
                        // A new child adapter is created on each bind, so replies come from the
                        // current item rather than a recycled one.
                        holder.commentChildRV.adapter = CommentChildAdapter(fragment, item.reply)

                        // As in the label above, a null totalHiddenComment counts as 0.
                        // The toggle is hidden when every reply is hidden.
                        if (item.replyCount!! - (item.totalHiddenComment ?: 0) == 0) {
                            holder.commentReplyTotal.visibility = View.GONE
                        }

                        // For the comment whose id matches the fragment's reported-child value, a
                        // simulated tap toggles its reply list as the row binds.
                        if (
                            item.commentId == fragment.indexOfReportedCommentChild) {
                            holder.commentReplyTotal.performClick()
                        }
                    } else {
                        // Both reply views are hidden whenever there are no replies to show,
                        // because recycled rows may still show them.
                        holder.commentChildRvRoot.visibility = View.GONE
                        holder.commentReplyTotal.visibility = View.GONE
                    }
                } else {
                    holder.commentChildRvRoot.visibility = View.GONE
                    holder.commentReplyTotal.visibility = View.GONE
                }

                // The text and tag are reset on every bind, so a recycled row never starts in the
                // "cancel" state.
                holder.commentReply.text = fragment.resources.getString(R.string.comment_reply)
                holder.commentReply.tag = "hide"
                holder.commentReply.setOnClickListener {
                    // The row position captured at bind time is passed to the fragment before the
                    // reply state changes.
                    fragment.setIndexOfSelectedViewHolder(position)
                    if (holder.commentReply.tag == "hide") {
                        holder.commentReply.text = fragment.resources.getString(R.string.cancel)
                        holder.commentReply.tag = "show"
                        // The reply target uses the name and text as shown, so the formatted name
                        // and the rendered HTML text are sent.
                        fragment.replyComment(
                            ReplyTarget(
                                "parent",
                                "${item.commentId}",
                                "${holder.commentUsername.text}",
                                "${holder.commentText.text}"
                            )
                        )
                    } else {
                        holder.commentReply.text = fragment.resources.getString(R.string.comment_reply)
                        holder.commentReply.tag = "hide"
                        // The second tap cancels the reply and clears the fragment's reply box.
                        fragment.clearReplyBox()
                    }
                }

                holder.commentMoreOption.setOnClickListener {
                    val map = hashMapOf<String, String>()
                    map["comment_id"] = "${item.commentId}"
                    // Runs of whitespace, including line breaks, are collapsed to single spaces. A
                    // null text becomes the string "null".
                    map["comment_text"] = "${item.commentText}".replace("\\s+".toRegex(), " ")
                    map["is_parent"] = "${item.isParent}"
                    map["is_mine"] = "${item.mine}"
                    navigateTo("open_dialog", map)
                }
            }
        }
    }

    override fun submitList(list: MutableList<DetailItemUiModel>?) {
        // The list is copied, so later changes to the caller's list do not change what the adapter
        // holds. A null list is passed on as null.
        super.submitList(list?.let { ArrayList(it) })
    }

    class CommentEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Looks up each row view once per holder, so binds only set values and listeners.
     */
    class CommentItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var commentBox: LinearLayout = itemView.findViewById(R.id.commentBox)
        var commentCard: MaterialCardView = itemView.findViewById(R.id.commentCard)
        var appreciationAmountCard: MaterialCardView = itemView.findViewById(R.id.appreciationAmountCard)
        var appreciationAmount: TextView = itemView.findViewById(R.id.appreciationAmount)
        var commentUsername: TextView = itemView.findViewById(R.id.commentUserName)
        var commentTimestamp: TextView = itemView.findViewById(R.id.commentTimeStamp)
        var commentText: TextView = itemView.findViewById(R.id.commentText)
        var commentReplyTotal: TextView = itemView.findViewById(R.id.commentReplyTotal)
        var commentToggleGroup: MaterialButtonToggleGroup = itemView.findViewById(R.id.likeDislikeToggleGroup)
        var commentLikeButton: MaterialButton = itemView.findViewById(R.id.commentLikeButton)
        var commentDislikeButton: MaterialButton = itemView.findViewById(R.id.commentDislikeButton)
        var commentReply: TextView = itemView.findViewById(R.id.commentReply)
        var commentChildRV: RecyclerView = itemView.findViewById(R.id.commentChildRV)
        var commentChildRvRoot: LinearLayout = itemView.findViewById(R.id.commentChildRvRoot)
        var commentUserPhoto: ImageView = itemView.findViewById(R.id.commentUserPhoto)
        var commentId: TextView = itemView.findViewById(R.id.commentId)
        var commentDividerLine: View = itemView.findViewById(R.id.commentDividerLine)
        var commentMoreOption: ImageView = itemView.findViewById(R.id.commentMoreOption)
        var commentPin: ImageView = itemView.findViewById(R.id.commentPin)
    }

    class CommentArticleHintViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var commentArticleChannel: TextView = itemView.findViewById(R.id.commentArticleHintChannel)
        var commentArticleTitle: TextView = itemView.findViewById(R.id.commentArticleHintTitle)
        var commentArticleHintLL: LinearLayout = itemView.findViewById(R.id.commentArticleHintLL)
        var commentArticleThumbnail: ImageView = itemView.findViewById(R.id.commentArticleHintThumbnail)
        var commentSortGroup: ChipGroup = itemView.findViewById(R.id.sortGroup)
        var commentArticleHintParent: ConstraintLayout = itemView.findViewById(R.id.commentArticleHintParent)
    }

    /**
     * When logged out, every destination except "open_dialog" is sent to "login" with the same
     * data, so the options dialog still opens without an account.
     */
    private fun navigateTo(destination: String, navigationData: HashMap<String, String>) {
        if (!AppPreferences.isLoggedIn() && destination != "open_dialog") {
            fragment.navigateTo("login", navigationData)
        } else {
            fragment.navigateTo(destination, navigationData)
        }
    }
}

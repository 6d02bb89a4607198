/*
 * Binds a mixed list of comment rows into a RecyclerView. Each row is either an article header
 * with sort chips, a comment card, or an empty placeholder, chosen by the item's viewType.
 * onBindViewHolder fills each holder from the item, reading shared state on the fragment (sort
 * choice, article guid, reported-child id) and on AppPreferences (theme, login, reported ids).
 * Clicks go to the companion functions, which either call the fragment's navigateTo directly or go
 * through the adapter's login-gated navigateTo. The like, dislike and reply handlers also change
 * the bound views and the item's given field in place, so the row shows the new state without
 * waiting for a new list.
 */
package com.belneza.kompas.official.detail.subpages.commentlist

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.parseAsHtml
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
import java.util.HashMap
import unnamed.AppPreferences
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.Utils
import unnamed.Constants3.COLOR_PALETTE
import unnamed.CommentClickListener
import unnamed.CommentClickListener2
import unnamed.ReplyRequest
import unnamed.formatName
import unnamed.getInitials
import unnamed.toPixels

/**
 * Holds a reference to its fragment for the whole adapter life. Every navigation, sort choice and
 * reply request is routed back through it.
 */
@Suppress("DEPRECATION")
class DetailCommentListAdapter(val fragment: DetailCommentListFragment) :
    ListAdapter<DetailItemUiModel, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * One Utils instance is reused for every bind, both for toPixels spacing and for formatPrice
     * on appreciation amounts.
     */
    private val utils = Utils()
    /**
     * The item's own viewType is the key that onCreateViewHolder switches on, so the model decides
     * which layout a position gets.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType

    /**
     * Only the header and comment holders are filled here; an empty holder matches no branch and
     * keeps its inflated layout unchanged. Each branch sets every view state it touches in both
     * directions, because holders are recycled between positions.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {

            is CommentArticleHintViewHolder -> {
                // The cast relies on onCreateViewHolder having built this holder only for the
                // COMMENT_ARTICLE_HINT view type.
                val item = getItem(position) as DetailItemUiModel.CommentArticleHint
                holder.commentArticleChannel.text = item.channel?.formatName()
                holder.commentArticleTitle.text = item.title

                // The header background tint is read from AppPreferences on each bind, so a theme
                // change shows up the next time the row is rebound.
                if (AppPreferences.darkTheme) {
                    holder.commentArticleHintLL.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#1A1A1A"))
                } else {
                    holder.commentArticleHintLL.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F7F7F7"))
                }

                val savedSortBy = fragment.selectedPositionSortBy

                // The checked-state listener is detached before the chips are set from saved
                // state. Otherwise setting isChecked here would fire applySortChip and start a
                // navigation during binding.
                holder.commentSortGroup.setOnCheckedStateChangeListener(null)
                for (i in 0 until holder.commentSortGroup.childCount) {
                    val chip = holder.commentSortGroup.getChildAt(i) as? Chip
                    // A chip is checked only when its lower-cased label equals
                    // fragment.selectedPositionSortBy, so a null or unknown saved value leaves
                    // every chip unchecked.
                    chip?.isChecked = chip?.text?.toString()?.lowercase() == savedSortBy
                }

                // Loads the article thumbnail center-cropped with corners rounded by 10. On
                // success the initials overlay is hidden.
                Glide.with(holder.itemView.context)
                    .load(item.thumbnailUrl)
                    .transform(CenterCrop(), RoundedCorners(10))
                    .into(object : CustomViewTarget<ImageView, Drawable>(holder.commentArticleThumbnail) {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            holder.commentArticleThumbnail.setImageDrawable(resource)
                            holder.tvThumbnailInitials.visibility = View.GONE
                        }

                        // On failure the image is cleared and the initials of the title take its
                        // place; a null title gives initials of an empty string.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            holder.commentArticleThumbnail.setImageDrawable(null)
                            holder.tvThumbnailInitials.text = item.title.orEmpty().getInitials()
                            holder.tvThumbnailInitials.visibility = View.VISIBLE
                        }

                        override fun onResourceCleared(placeholder: Drawable?) {
                            holder.commentArticleThumbnail.setImageDrawable(placeholder)
                        }
                    })

                // Both listeners are attached only after the chips reflect saved state, so only
                // user taps reach applySortChip.
                holder.commentArticleHintParent.setOnClickListener { openArticleHint(item, this, it) }
                holder.commentSortGroup.setOnCheckedStateChangeListener { group, checkedIds ->
                    applySortChip(this, group, checkedIds)
                }
            }

            is CommentItemViewHolder -> {
                val item = getItem(position) as DetailItemUiModel.Comment

                // The padding is given in raw pixels, while the top margin below goes through
                // toPixels.
                holder.commentBox.setPadding(32, 0, 32, 0)
                val params: ViewGroup.MarginLayoutParams = holder.commentBox.layoutParams as RecyclerView.LayoutParams
                // Only the first row gets a 20-unit top margin converted by toPixels; every other
                // row gets zero, which also resets a recycled holder that used to sit at position
                // 0.
                params.topMargin = when {
                    position == 0 -> holder.itemView.toPixels(utils, 20F)
                    else -> holder.itemView.toPixels(utils, 0F)
                }
                holder.commentBox.layoutParams = params

                // There are three display states. A pinned comment shows the pin icon, the amount
                // badge and a tinted card. With the "apresiasi" sort and an amount above zero,
                // only the badge is shown on a transparent card. Anything else hides all three and
                // clears the badge text. A null amount counts as 0 in both checks.
                if (item.pin == true) {
                    holder.commentPin.visibility = View.VISIBLE
                    holder.appreciationAmount.visibility = View.VISIBLE
                    holder.appreciationAmountCard.visibility = View.VISIBLE

                    val amount = item.amount ?: 0

                    // Any letters or whitespace in the formatPrice output are stripped before the
                    // fixed prefix is added. For example, an output of "Rp 10.000" becomes
                    // "10.000", rendered as bold "Rp10.000".
                    holder.appreciationAmount.text = "Apresiasi <b>Rp${utils.formatPrice(amount, "").replace("[a-zA-Z\\s]".toRegex(), "")}</b>".parseAsHtml()

                    if (AppPreferences.darkTheme) {
                        holder.commentPin.background = holder.itemView.context.getDrawable(R.drawable.ic_pin_comment_dark)
                        holder.appreciationAmountCard.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#D0D0D0"))
                        holder.appreciationAmount.setTextColor(ColorStateList.valueOf(Color.parseColor("#000000")))
                        holder.commentCard.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#091D2D"))
                    } else {
                        holder.commentPin.background = holder.itemView.context.getDrawable(R.drawable.ic_pin_comment)
                        holder.appreciationAmountCard.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#414141"))
                        holder.appreciationAmount.setTextColor(ColorStateList.valueOf(Color.parseColor("#FFFFFF")))
                        holder.commentCard.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#F2F7FB"))
                    }

                } else if (fragment.selectedPositionSortBy == "apresiasi" && (item.amount ?: 0) > 0) {
                    holder.commentPin.visibility = View.GONE
                    holder.appreciationAmount.visibility = View.VISIBLE
                    holder.appreciationAmountCard.visibility = View.VISIBLE

                    val amount = item.amount ?: 0
                    holder.appreciationAmount.text = "Apresiasi <b>Rp${utils.formatPrice(amount, "").replace("[a-zA-Z\\s]".toRegex(), "")}</b>".parseAsHtml()

                    if (AppPreferences.darkTheme) {
                        holder.appreciationAmountCard.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#D0D0D0"))
                        holder.appreciationAmount.setTextColor(ColorStateList.valueOf(Color.parseColor("#000000")))
                    } else {
                        holder.appreciationAmountCard.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#414141"))
                        holder.appreciationAmount.setTextColor(ColorStateList.valueOf(Color.parseColor("#FFFFFF")))
                    }

                    // The card tint is reset to transparent so a holder that last showed a pinned
                    // comment does not keep that tint.
                    holder.commentCard.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)

                } else {
                    // The badge text is cleared as well as hidden, so stale amounts never reappear
                    // when the holder is reused.
                    holder.commentPin.visibility = View.GONE
                    holder.appreciationAmount.visibility = View.GONE
                    holder.appreciationAmount.text = ""
                    holder.appreciationAmountCard.visibility = View.GONE
                    holder.commentCard.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
                }

                // Avatar colours cycle through COLOR_PALETTE by adapter position. With a palette
                // of N entries, position N reuses the colour of position 0, so a comment's colour
                // changes if its position changes.
                val color = COLOR_PALETTE[(position % COLOR_PALETTE.size)]

                val cardColor = Color.parseColor(color)
                holder.photoCardview.setCardBackgroundColor(cardColor)
                holder.tvUserInitials.backgroundTintList = ColorStateList.valueOf(cardColor)

                // Initials are shown first and stay visible unless the avatar load below succeeds.
                holder.tvUserInitials.text = item.userFullName.orEmpty().getInitials()
                holder.tvUserInitials.visibility = View.VISIBLE

                // The avatar is center-cropped and then circle-cropped. The placeholder is shown
                // while loading, and the initials are hidden only once a real image arrives.
                Glide.with(holder.itemView.context)
                    .load(item.avatar)
                    .placeholder(R.drawable.ic_account_circle)
                    .transform(CenterCrop(), CircleCrop())
                    .into(object : CustomViewTarget<ImageView, Drawable>(holder.commentUserPhoto) {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            holder.commentUserPhoto.setImageDrawable(resource)
                            holder.tvUserInitials.visibility = View.GONE
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            holder.commentUserPhoto.setImageDrawable(null)
                            holder.tvUserInitials.visibility = View.VISIBLE
                        }

                        override fun onResourceCleared(placeholder: Drawable?) {
                            holder.commentUserPhoto.setImageDrawable(placeholder)
                        }
                    })

                holder.commentUsername.text = item.userFullName.toString().formatName()
                holder.commentTimestamp.text = getRelativeTime(item.commentTime)

                holder.commentId.text = item.commentId.toString()

                // The reported-comment store is read as one string, and the key for this row joins
                // user id, article guid and comment id with "//".
                val aktifCommentId = AppPreferences.reportedCommentId.toString()
                val reportedCommentId = AppPreferences.user?.userId + "//" + fragment.guid + "//" + item.commentId

                // The digit lookarounds stop a key from matching inside a longer number. For
                // example, "7//g//12" is not found in "7//g//123". A match while logged in
                // collapses the row to zero height; otherwise the height returns to wrap content.
                if (Regex("(?<!\\d)" + Regex.escape(reportedCommentId) + "(?!\\d)").containsMatchIn(aktifCommentId) && AppPreferences.isLoggedIn) {
                    holder.commentBox.layoutParams.height = 0
                } else {
                    holder.commentBox.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                }

                // Text that mentions ".gif" or ".png" anywhere, ignoring case, is treated as a
                // media comment. The image view is shown with a fixed height converted from 100
                // units, and the width follows the image's aspect ratio.
                if (item.commentText?.contains(".gif", true) == true || item.commentText?.contains(".png", true) == true) {
                    holder.commentGif.visibility = View.VISIBLE
                    val height = holder.itemView.toPixels(utils, 100F)

                    // HTML tags are stripped first, so the split and the URL below work on the
                    // plain text.
                    val commentWithoutTags = item.commentText.toString().replace("<[^>]*>".toRegex(), "").trim()

                    var comment = commentWithoutTags
                    val commentSplit = commentWithoutTags.split("$//$")

                    // With the "$//$" separator, the first part is shown as a bold name above the
                    // image and the last part is used as the media URL. Without it the whole text
                    // is the URL and the text view is hidden.
                    if (commentWithoutTags.contains("$//$")) {
                        val displayName = commentSplit.first().trim()
                        comment = commentSplit.last().trim()
                        holder.commentText.visibility = View.VISIBLE
                        holder.commentText.textSize = 14F
                        holder.commentText.text = "<b>${displayName.formatName()}</b>".parseAsHtml()
                    } else {
                        holder.commentText.visibility = View.GONE
                    }

                    // A URL containing ".gif" is loaded as an animated GifDrawable; anything else
                    // that reached this branch, such as a ".png" link, is loaded as a bitmap.
                    if (comment.contains(".gif", true)) {
                        Glide.with(holder.itemView.context)
                            .asGif()
                            .load(comment)
                            .into(object : CustomViewTarget<ImageView, GifDrawable>(holder.commentGif) {
                                override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                                    // Width is height times the intrinsic ratio. For example, a
                                    // 200×100 GIF with a height of 300 pixels is laid out 600
                                    // pixels wide.
                                    val aspectRatio = resource.intrinsicWidth.toFloat() / resource.intrinsicHeight.toFloat()
                                    val width = (height * aspectRatio).toInt()

                                    holder.commentGif.layoutParams = holder.commentGif.layoutParams.also {
                                        it.height = height
                                        it.width = width
                                    }
                                    holder.commentGif.setImageDrawable(resource)

                                    // Animation has to be started explicitly because the drawable
                                    // is set by hand instead of through Glide's default view
                                    // target.
                                    resource.start()
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    holder.commentGif.setImageDrawable(errorDrawable)
                                }

                                override fun onResourceCleared(placeholder: Drawable?) {
                                    holder.commentGif.setImageDrawable(placeholder)
                                }
                            })
                    } else {
                        Glide.with(holder.itemView.context)
                            .asBitmap()
                            .load(comment)
                            .into(object : CustomViewTarget<ImageView, Bitmap>(holder.commentGif) {
                                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    // The bitmap uses the same sizing rule as the GIF branch, only
                                    // based on the bitmap's pixel dimensions.
                                    val aspectRatio = resource.width.toFloat() / resource.height.toFloat()
                                    val width = (height * aspectRatio).toInt()

                                    holder.commentGif.layoutParams = holder.commentGif.layoutParams.also {
                                        it.height = height
                                        it.width = width
                                    }
                                    holder.commentGif.setImageBitmap(resource)
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    holder.commentGif.setImageDrawable(errorDrawable)
                                }

                                override fun onResourceCleared(placeholder: Drawable?) {
                                    holder.commentGif.setImageDrawable(placeholder)
                                }
                            })
                    }
                } else {
                    // Clearing the image request stops a load started for a previous media row
                    // from landing in this text-only row after recycling.
                    Glide.with(holder.itemView.context).clear(holder.commentGif)
                    holder.commentGif.visibility = View.GONE
                    holder.commentText.visibility = View.VISIBLE

                    // A null commentText takes the plain branch. Three or more parts render as
                    // "prefix <b>name</b> : text" from parts 0, 1 and 2. Exactly two parts render
                    // as "<b>name</b> : text". For example, "a$//$b$//$c" becomes "a <b>b</b> : c"
                    // after formatName is applied to b.
                    if (item.commentText?.contains("$//$", false) == true) {
                        val textSplit = item.commentText?.split("$//$")

                        if ((textSplit?.size ?: 0) > 2) {
                            val displayName = textSplit?.get(1)?.formatName()
                            holder.commentText.text = "${textSplit?.get(0)} <b>$displayName</b> : ${textSplit?.get(2)}".parseAsHtml()
                        } else if (textSplit != null && textSplit.size == 2) {
                            holder.commentText.text = "<b>${textSplit[0].formatName()}</b> : ${textSplit.get(1)}".parseAsHtml()
                        }

                    } else {
                        holder.commentText.text = item.commentText?.parseAsHtml()
                    }
                }

                // Reply is hidden on the user's own comments.
                if (item.mine == true) {
                    holder.commentReply.visibility = View.GONE
                } else {
                    holder.commentReply.visibility = View.VISIBLE
                }

                // A comment id of exactly 0 marks an inactive comment and hides like, dislike and
                // more options. A null id does not equal 0, so those buttons stay visible.
                val inactiveComment = item.commentId == 0

                holder.commentLikeButton.visibility = if (inactiveComment) View.GONE else View.VISIBLE
                holder.commentDislikeButton.visibility = if (inactiveComment) View.GONE else View.VISIBLE

                holder.commentMoreOption.visibility = if (inactiveComment) View.GONE else View.VISIBLE

                holder.commentLikeButton.text = item.numLike.toString()
                holder.commentDislikeButton.text = item.numDislike.toString()

                // The group is cleared and both buttons are re-enabled first, because a recycled
                // holder may carry another comment's vote. The voted button is then checked and
                // disabled so the same vote cannot be sent twice.
                holder.commentToggleGroup.apply {
                    clearChecked()
                    getChildAt(0).isEnabled = true
                    getChildAt(1).isEnabled = true

                    // The comparison is case-sensitive; any value other than exactly "like" or
                    // "dislike" leaves both buttons unchecked and enabled.
                    if (item.given.equals("like")) {
                        check(R.id.commentLikeButton)
                        getChildAt(0).isEnabled = false
                    } else if (item.given.equals("dislike")) {
                        check(R.id.commentDislikeButton)
                        getChildAt(1).isEnabled = false
                    }
                }

                // With no recorded vote, both buttons are unchecked directly as well as through
                // the group.
                if (item.given.isNullOrBlank()) {
                    if (holder.commentLikeButton.isChecked) {
                        holder.commentLikeButton.isChecked = false
                    }
                    if (holder.commentDislikeButton.isChecked) {
                        holder.commentDislikeButton.isChecked = false
                    }
                }

                // New listeners are built on every bind with the current item and holder, passing
                // 0 for the like button and 1 for the dislike button.
                holder.commentLikeButton.setOnClickListener(CommentClickListener(0, item, holder, this))
                holder.commentDislikeButton.setOnClickListener(CommentClickListener(1, item, holder, this))

                // The reply section is shown only when the count is positive and the reply list
                // itself is non-empty.
                if (item.replyCount!! > 0 && item.reply?.size!! > 0) {
                    // The label shows replies minus hidden replies. For example, 5 replies with 2
                    // hidden shows 3, and a null hidden count counts as 0.
                    holder.commentReplyTotal.text =
                        fragment.getString(R.string.comment_total_reply, (item.replyCount?.minus(item.totalHiddenComment ?: 0)).toString())
                    holder.commentReplyTotal.visibility = View.VISIBLE
                    holder.commentChildRvRoot.visibility = View.VISIBLE
                    holder.commentReplyTotal.setOnClickListener(CommentClickListener(holder, this, item))

                    // A fresh layout manager and child adapter are created on every bind from a
                    // mutable copy of this comment's replies.
                    holder.commentChildRV.layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.VERTICAL, false)
                    val commentChildAdapter = CommentChildAdapter(fragment, item.reply?.toMutableList<DetailItemUiModel.CommentReply?>())
                    holder.commentChildRV.adapter = commentChildAdapter

                    // When every reply is hidden, the count label is removed but the child list
                    // container stays visible.
                    if (item.replyCount!! - (item.totalHiddenComment ?: 0) == 0) {
                        holder.commentReplyTotal.visibility = View.GONE
                    }

                    // Binding the comment that matches the fragment's indexOfReportedCommentChild
                    // triggers the count label's click listener, running its effect without a tap.
                    if (item.commentId != null && item.commentId == fragment.indexOfReportedCommentChild) {
                        holder.commentReplyTotal.performClick()
                    }
                } else {
                    holder.commentChildRvRoot.visibility = View.GONE
                    holder.commentReplyTotal.visibility = View.GONE
                }

                // The reply toggle is reset to its "hide" state on every bind, which is the state
                // toggleReply uses to decide whether to open or close the reply box.
                holder.commentReply.tag = "hide"
                holder.commentReply.text = fragment.getString(R.string.comment_reply)
                holder.commentReply.setOnClickListener(CommentClickListener2(position, item, holder, this))
                holder.commentMoreOption.setOnClickListener { openCommentOptions(item, this, it) }
            }
        }
    }

    /**
     * Unknown view types fall through to the empty placeholder layout, so no type value is left
     * without a holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            DetailItemUiModel.ViewType.COMMENT_LIST.intValue -> {
                CommentItemViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.detail_item_comment_item, parent, false)
                )
            }

            DetailItemUiModel.ViewType.COMMENT_ARTICLE_HINT.intValue -> {
                CommentArticleHintViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.detail_item_comment_article_hint, parent, false)
                )
            }

            else -> {
                CommentEmptyViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.detail_item_comment_empty, parent, false)
                )
            }
        }
    }

    /**
     * Has no fields and is never bound; its layout is displayed exactly as inflated.
     */
    class CommentEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Looks up every view of the comment layout once, when the holder is created, so binds reuse
     * the same references.
     */
    class CommentItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var commentBox: LinearLayout = itemView.findViewById(R.id.commentBox)!!
        var commentCard: MaterialCardView = itemView.findViewById(R.id.commentCard)!!
        var appreciationAmountCard: MaterialCardView = itemView.findViewById(R.id.appreciationAmountCard)!!
        var appreciationAmount: TextView = itemView.findViewById(R.id.appreciationAmount)!!
        var commentUsername: TextView = itemView.findViewById(R.id.commentUserName)!!
        var commentTimestamp: TextView = itemView.findViewById(R.id.commentTimeStamp)!!
        var commentText: TextView = itemView.findViewById(R.id.commentText)!!
        var tvUserInitials: TextView = itemView.findViewById(R.id.tvUserInitials)!!
        var commentReplyTotal: TextView = itemView.findViewById(R.id.commentReplyTotal)!!
        var commentToggleGroup: MaterialButtonToggleGroup = itemView.findViewById(R.id.likeDislikeToggleGroup)!!
        var commentLikeButton: MaterialButton = itemView.findViewById(R.id.commentLikeButton)!!
        var commentDislikeButton: MaterialButton = itemView.findViewById(R.id.commentDislikeButton)!!
        var commentReply: TextView = itemView.findViewById(R.id.commentReply)!!
        var commentChildRV: RecyclerView = itemView.findViewById(R.id.commentChildRV)!!
        var commentChildRvRoot: LinearLayout = itemView.findViewById(R.id.commentChildRvRoot)!!
        var commentUserPhoto: ImageView = itemView.findViewById(R.id.commentUserPhoto)!!
        var photoCardview: MaterialCardView = itemView.findViewById(R.id.photoCardview)!!
        var commentId: TextView = itemView.findViewById(R.id.commentId)!!
        var commentMoreOption: ImageView = itemView.findViewById(R.id.commentMoreOption)!!
        var commentPin: ImageView = itemView.findViewById(R.id.commentPin)!!
        var commentGif: ImageView = itemView.findViewById(R.id.commentGif)!!
    }

    /**
     * Caches the header's views once per inflation, including the sort ChipGroup whose listener is
     * swapped during each bind.
     */
    class CommentArticleHintViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var commentArticleChannel: TextView = itemView.findViewById(R.id.commentArticleHintChannel)!!
        var commentArticleTitle: TextView = itemView.findViewById(R.id.commentArticleHintTitle)!!
        var commentArticleHintLL: LinearLayout = itemView.findViewById(R.id.commentArticleHintLL)!!
        var commentArticleThumbnail: ImageView = itemView.findViewById(R.id.commentArticleHintThumbnail)!!
        var tvThumbnailInitials: TextView = itemView.findViewById(R.id.tvThumbnailInitials)!!
        var commentSortGroup: ChipGroup = itemView.findViewById(R.id.sortGroup)!!
        var commentArticleHintParent: ConstraintLayout = itemView.findViewById(R.id.commentArticleHintParent)!!
    }

    /**
     * Sends logged-out users to "login" with the same data, for every destination except
     * "open_dialog". The like and dislike handlers go through here, while the header and sort
     * handlers call the fragment directly and skip the check.
     */
    private fun navigateTo(
        destinationNavigation: String,
        navigationData: HashMap<String, String>
    ) {
        if (!AppPreferences.isLoggedIn && destinationNavigation != "open_dialog") {
            fragment.navigateTo("login", navigationData)
        } else {
            fragment.navigateTo(destinationNavigation, navigationData)
        }
    }

    /**
     * A new ArrayList is submitted each time, so the differ never skips a call just because the
     * caller passed back the same list object.
     */
    override fun submitList(list: List<DetailItemUiModel>?) {
        super.submitList(list?.let { ArrayList(it) })
    }

    /**
     * Every old and new pair counts as the same item with changed contents, so each submitted list
     * rebinds every visible row instead of only the rows that changed.
     */
    class DiffCallback : ItemCallback<DetailItemUiModel>() {
        override fun areItemsTheSame(oldItem: DetailItemUiModel, newItem: DetailItemUiModel): Boolean {
            return true
        }

        override fun areContentsTheSame(oldItem: DetailItemUiModel, newItem: DetailItemUiModel): Boolean {
            return false
        }
    }

    /**
     * Builds an Indonesian relative-time label from a timestamp in seconds. A null time gives an
     * empty string.
     */
    private fun getRelativeTime(commentTime: Long?): String {
        if (commentTime == null) return ""
        val currentTime = System.currentTimeMillis()
        // Seconds are scaled to milliseconds before subtracting. A timestamp in the future gives a
        // negative difference and falls into the first branch.
        val timeDiff = currentTime - (commentTime * 1000L)

        return when {

            // Each later branch divides by its unit with integer division. For example, 90 seconds
            // ago gives 90_000 and reads "1 menit lalu", and 7_200_000 reads "2 jam lalu".
            timeDiff < 60_000 -> "baru saja"

            timeDiff < 3_600_000 -> {  // < 1 jam
                val minutes = timeDiff / 60_000
                "$minutes menit lalu"
            }

            timeDiff < 86_400_000 -> {  // < 24 jam
                val hours = timeDiff / 3_600_000
                "$hours jam lalu"
            }

            timeDiff < 2_592_000_000 -> {  // < 30 hari
                val days = timeDiff / 86_400_000
                "$days hari lalu"
            }

            // Months are fixed 30-day blocks. For example, 40 days gives 3_456_000_000 and reads
            // "1 bulan lalu".
            timeDiff < 31_104_000_000 -> {  // < 12 bulan
                val months = timeDiff / 2_592_000_000
                "$months bulan lalu"
            }

            else -> {
                // Years divide by 365 days while the bound above uses 360. A difference of 362
                // days divides to 0, and the coercion turns that into 1.
                val years = (timeDiff / 31_536_000_000).coerceAtLeast(1)
                "$years tahun lalu"
            }
        }
    }

    companion object {
        /**
         * Opens the article with its link as "url", calling the fragment directly so no login is
         * required.
         */
        private fun openArticleHint(
            item: DetailItemUiModel.CommentArticleHint,
            adapter: DetailCommentListAdapter,
            view: View
        ) {
            val navigationData = hashMapOf(
                "url" to item.link.toString()
            )

            adapter.fragment.navigateTo("detail", navigationData)
        }

        /**
         * Runs on a chip change. It stores the lower-cased label as the fragment's sort choice and
         * reloads through "comment_list" with that sort and the fragment's allowComment flag.
         */
        private fun applySortChip(adapter: DetailCommentListAdapter, group: ChipGroup, list: List<Int>) {
            val checkedId = group.checkedChipId
            // A value of -1 means no chip is checked, for example after deselecting; nothing is
            // stored and no navigation happens.
            if (checkedId != -1) {
                val selectedChip = group.findViewById<Chip>(checkedId)!!.text.toString()
                    .lowercase()
                adapter.fragment.selectedPositionSortBy = selectedChip
                val navigationData = hashMapOf(
                    "sortBy" to group.findViewById<Chip>(group.checkedChipId)!!.text.toString().lowercase(),
                    "allowComment" to adapter.fragment.allowComment.toString()
                )
                adapter.fragment.navigateTo("comment_list", navigationData)
            }
        }

        /**
         * Sends a like request, then updates the row locally. Logged out, it only unchecks the
         * button, since navigateTo has already redirected to login. Logged in, it raises the like
         * count shown on the button and moves the given field and button states to "like".
         */
        @JvmStatic
        fun handleLike(
            comment: DetailItemUiModel.Comment,
            adapter: DetailCommentListAdapter,
            holder: CommentItemViewHolder,
            view: View
        ) {
            val navigationData = hashMapOf(
                "comment_id" to comment.commentId.toString(),
                "type" to "like",
                "method" to "parent"
            )
            // The request is dispatched before any local change and no result is awaited, so the
            // counts below are adjusted without waiting for a response.
            adapter.navigateTo("like", navigationData)

            if (!AppPreferences.isLoggedIn) {
                holder.commentLikeButton.isChecked = false
            } else {
                // The count is read back from the button text, so it builds on whatever number the
                // last bind or click displayed.
                holder.commentLikeButton.text = (holder.commentLikeButton.text.toString().toInt() + 1).toString()

                if (comment.given.isNullOrBlank())
                    comment.given = "like"

                // Switching from a dislike also lowers the dislike count. For example, 4 likes and
                // 2 dislikes become 5 and 1.
                if (comment.given == "dislike") {
                    comment.given = "like"
                    holder.commentDislikeButton.text = (holder.commentDislikeButton.text.toString().toInt() - 1).toString()
                }

                // The like button is locked after voting and the dislike button is freed, matching
                // the state a bind gives a comment whose given is "like".
                holder.commentLikeButton.isEnabled = false
                holder.commentLikeButton.isChecked = true
                holder.commentDislikeButton.isEnabled = true
                holder.commentDislikeButton.isChecked = false
            }
        }

        /**
         * Mirrors handleLike for dislikes: it sends "dislike", raises the dislike count, lowers
         * the like count when switching from a like, and locks the dislike button.
         */
        @JvmStatic
        fun handleDislike(
            comment: DetailItemUiModel.Comment,
            adapter: DetailCommentListAdapter,
            holder: CommentItemViewHolder,
            view: View
        ) {
            val navigationData = hashMapOf(
                "comment_id" to comment.commentId.toString(),
                "type" to "dislike",
                "method" to "parent"
            )
            adapter.navigateTo("dislike", navigationData)

            if (!AppPreferences.isLoggedIn) {
                holder.commentDislikeButton.isChecked = false
            } else {
                holder.commentDislikeButton.text = (holder.commentDislikeButton.text.toString().toInt() + 1).toString()

                if (comment.given.isNullOrBlank())
                    comment.given = "dislike"

                if (comment.given == "like") {
                    comment.given = "dislike"
                    holder.commentLikeButton.text = (holder.commentLikeButton.text.toString().toInt() - 1).toString()
                }

                holder.commentLikeButton.isEnabled = true
                holder.commentLikeButton.isChecked = false
                holder.commentDislikeButton.isEnabled = false
                holder.commentDislikeButton.isChecked = true
            }
        }

        /**
         * Opens the options dialog for a comment. "open_dialog" is the one destination navigateTo
         * lets through without login.
         */
        private fun openCommentOptions(
            comment: DetailItemUiModel.Comment,
            adapter: DetailCommentListAdapter,
            view: View
        ) {
            // Whitespace runs in the comment text, including line breaks, collapse to single
            // spaces; for example "a\n\n b" is passed as "a b".
            val navigationData = hashMapOf(
                "comment_id" to comment.commentId.toString(),
                "comment_text" to comment.commentText.toString().replace("\\s+".toRegex(), " "),
                "is_parent" to comment.isParent.toString(),
                "is_mine" to comment.mine.toString()
            )
            adapter.navigateTo("open_dialog", navigationData)
        }

        /**
         * Opens or closes the reply box for one comment, using the reply view's tag as its state.
         */
        @JvmStatic
        fun toggleReply(
            adapter: DetailCommentListAdapter,
            position: Int,
            holder: CommentItemViewHolder,
            item: DetailItemUiModel.Comment,
            view: View
        ) {
            // The position is stored on the fragment before either branch, so the fragment knows
            // which row the reply box belongs to.
            adapter.fragment.indexOfSelectedViewHolder = position

            // On "hide", the label changes to cancel and the fragment gets a ReplyRequest built
            // from the displayed name and text, not the raw model text. Any other tag closes the
            // box and restores the label.
            if (holder.commentReply.tag == "hide") {
                holder.commentReply.text = adapter.fragment.resources.getString(R.string.cancel)
                holder.commentReply.tag = "show"
                adapter.fragment.replyComment(
                    ReplyRequest(
                        "parent",
                        item.commentId.toString(),
                        holder.commentUsername.text.toString(),
                        holder.commentText.text.toString()
                    )
                )
            } else {
                holder.commentReply.text = adapter.fragment.resources.getString(R.string.comment_reply)
                holder.commentReply.tag = "hide"
                adapter.fragment.clearReplyBox()
            }
        }

        /**
         * Expands or collapses the nested reply list and swaps the arrow icon and label to match.
         */
        @JvmStatic
        fun toggleReplyTotal(holder: CommentItemViewHolder, adapter: DetailCommentListAdapter, comment: DetailItemUiModel.Comment, view: View) {
            // Only a tag of exactly "hide" expands the list. A holder with any other tag,
            // including none, takes the collapse branch, which sets the tag to "hide" and shows
            // the visible reply count, for example 3 when 5 replies have 2 hidden.
            if (holder.commentReplyTotal.tag == "hide") {
                holder.commentReplyTotal.tag = "show"
                holder.commentReplyTotal.text = "Sembunyikan"
                holder.commentReplyTotal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up_thin, 0)
                holder.commentChildRV.visibility = View.VISIBLE
            } else {
                holder.commentReplyTotal.tag = "hide"
                holder.commentReplyTotal.text = adapter.fragment.getString(
                    R.string.comment_total_reply, comment.replyCount?.minus(comment.totalHiddenComment ?: 0).toString()
                )
                holder.commentReplyTotal.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_thin, 0)
                holder.commentChildRV.visibility = View.GONE
            }
        }
    }
}

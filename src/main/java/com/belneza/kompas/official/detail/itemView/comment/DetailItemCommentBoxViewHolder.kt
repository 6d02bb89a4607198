/*
 * Shows the comment summary card on a detail screen. Each bind reads the stored total comment
 * count from preferences. When the count is above zero, the card shows the latest comment and its
 * author: the comment appears as text, or as an image loaded through Glide when the content
 * mentions .gif or .png. When the count is zero, the card shows the empty state with an input box.
 * The Glide target is kept in imageTarget so the next bind can clear it before starting another
 * load. Both states send taps to onCommentBoxClick, which the owner sets.
 */
package com.belneza.kompas.official.detail.itemView.comment

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.TypedValue
import android.view.View
import com.bumptech.glide.Glide
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import unnamed.AppPreferences
import com.belneza.kompas.official.databinding.CommentBoxBinding
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.Constants3.COLOR_PALETTE
import unnamed.formatName

class DetailItemCommentBoxViewHolder(private val viewBinding: CommentBoxBinding) : DetailViewHolder(viewBinding.commentBoxCard) {

    var commentId: Int = 0
    /**
     * Both the summary layout and the empty-state input box call this. It is read at click time,
     * so a callback assigned after onBind still takes effect.
     */
    var onCommentBoxClick: (() -> Unit)? = null
    /**
     * Holds the target of the latest Glide image load so the next bind can cancel it. It is null
     * when the last bind showed text or the empty state.
     */
    private var imageTarget: CustomTarget<*>? = null

    override fun onBind(data: DetailItemUiModel) {
        // Cancels any image request from the previous bind first. Otherwise a slow load for an
        // earlier comment could finish later and overwrite this reused holder's image.
        Glide.with(viewBinding.commentBoxCard.context).clear(imageTarget)
        imageTarget = null
        if (data is DetailItemUiModel.CommentBox) {
            data.apply {
                // The count comes from app-wide preferences, not from data, so every comment box
                // shows the same stored total. Zero or a missing key selects the empty state.
                val totalComment = AppPreferences.preferences.getInt("totalComment", 0)
                if (totalComment > 0) {

                    val vb = viewBinding

                    vb.commentSummaryLayout.visibility = View.VISIBLE
                    vb.emptyCommentLayout.visibility = View.GONE
                    vb.totalCommentText.text = totalComment.toString() + " Komentar"
                    // A null lastComment is treated as empty text, which takes the text branch and
                    // renders nothing.
                    val rawHtml = lastComment ?: ""

                    // The match is case-insensitive and can occur anywhere in the string, so a
                    // comment that only mentions .png in its text is still routed to the image
                    // branch.
                    if (rawHtml.contains(".gif", true) || rawHtml.contains(".png", true)) {
                        vb.lastCommentText.visibility = View.GONE
                        vb.lastCommentImage.visibility = View.VISIBLE

                        // Converts 100dp to pixels for this screen's density; for example, density
                        // 2.75 gives 275px. The result is the fixed image height for both loaders.
                        val fixedHeightPx = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, 100f,
                            vb.commentBoxCard.context.resources.displayMetrics
                        ).toInt()

                        // Strip tags and keep only the part before the "$//$" separator
                        val cleanUrl =
                            rawHtml.replace("<[^>]*>".toRegex(), "").trim().let { text ->
                                when {
                                    text.contains(
                                        "\$//\$",
                                        ignoreCase = false
                                    ) -> text.split("\$//\$").first().trim()

                                    else -> text
                                }
                            }

                        // Only a .gif in the cleaned URL uses the animated path. A .png match, or
                        // a .gif that appeared only inside stripped tags, is decoded as a static
                        // bitmap.
                        if (cleanUrl.contains(".gif", true)) {
                            val builder = Glide.with(vb.commentBoxCard.context)
                                .asGif()
                                .load(cleanUrl)

                            val target = object : CustomTarget<GifDrawable>() {
                                override fun onLoadCleared(placeholder: Drawable?) {
                                    // Runs when the request is cleared, for example by the clear
                                    // at the top of the next onBind, so the view stops showing a
                                    // drawable Glide may reuse.
                                    vb.lastCommentImage.setImageDrawable(placeholder)
                                }

                                override fun onResourceReady(
                                    resource: GifDrawable,
                                    transition: Transition<in GifDrawable>?
                                ) {
                                    val width = resource.intrinsicWidth
                                    val height = resource.intrinsicHeight
                                    // Width follows the image's aspect ratio at the fixed height.
                                    // For example, a 400x200 GIF gives a ratio of 2.0, so at 275px
                                    // height it becomes 550px wide.
                                    val aspectRatio = width.toFloat() / height.toFloat()
                                    val finalWidth = (fixedHeightPx * aspectRatio).toInt()
                                    // Reassigning the edited layoutParams requests a new layout
                                    // pass so the new size takes effect.
                                    vb.lastCommentImage.layoutParams.also { vb ->
                                        vb.height = fixedHeightPx
                                        vb.width = finalWidth
                                    }.also { params -> vb.lastCommentImage.layoutParams = params }

                                    vb.lastCommentImage.setImageDrawable(resource)
                                    // GifDrawable does not animate until it is started.
                                    resource.start()
                                }
                            }

                            // into returns the target it was given, and storing it lets the next
                            // bind clear this request.
                            imageTarget = builder.into(target)
                        } else {
                            val target = object : CustomTarget<Bitmap>() {
                                override fun onLoadCleared(placeholder: Drawable?) {
                                    vb.lastCommentImage.setImageDrawable(placeholder)
                                }

                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    val width = resource.width
                                    val height = resource.height
                                    val aspectRatio = width.toFloat() / height.toFloat()
                                    val finalWidth = (fixedHeightPx * aspectRatio).toInt()
                                    vb.lastCommentImage.layoutParams.also { vb ->
                                        vb.height = fixedHeightPx
                                        vb.width = finalWidth
                                    }.also { params -> vb.lastCommentImage.layoutParams = params }

                                    // The image view is resized to the fixed height before the
                                    // bitmap is set, using the same ratio calculation as the GIF
                                    // path.
                                    vb.lastCommentImage.setImageBitmap(resource)
                                }
                            }

                            val builder = Glide.with(vb.commentBoxCard.context)
                                .asBitmap()
                                .load(cleanUrl)

                            imageTarget = builder.into(target)
                        }

                    } else {
                        vb.lastCommentText.visibility = View.VISIBLE
                        vb.lastCommentImage.visibility = View.GONE
                        // Non-image content is parsed as HTML so that tags in the comment render
                        // as styling.
                        vb.lastCommentText.text = Html.fromHtml(rawHtml, Html.FROM_HTML_MODE_LEGACY)
                    }

                    // formatName is applied only to a non-null name; a missing name shows an empty
                    // label.
                    vb.lastCommentUserText.text = when {
                        lastCommentUserName != null -> {
                            lastCommentUserName?.formatName()
                        }

                        else -> ""
                    }

                    // A random palette colour is picked on every bind, so the same comment's name
                    // chip can change colour when it scrolls back into view.
                    vb.lastCommentUserText.backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor(
                            COLOR_PALETTE.random()
                        )
                    )

                    vb.commentSummaryLayout.setOnClickListener { onCommentBoxClick?.invoke() }
                } else {
                    viewBinding.apply {
                        commentSummaryLayout.visibility = View.GONE
                        emptyCommentLayout.visibility = View.VISIBLE
                        // In the empty state the click goes on the input box instead. A listener
                        // left on the summary layout from an earlier bind stays attached, but that
                        // layout is hidden.
                        inputBoxLayout.setOnClickListener { onCommentBoxClick?.invoke() }
                    }
                }
            }
        }
    }

    override fun onRecycled() {

    }

}

/*
 * Fills the top block of an article detail screen from a TopInfo model: the title, the channel
 * logo, a publish line with a bold prefix, contributor avatars and names, the main image, a
 * caption toggle and text sizes scaled by a user preference. All the work happens in onBind, which
 * ignores any other model type. It reads the channel through getChannel, which the owner must set
 * before binding. Taps go out through nullable callbacks, so a tap does nothing when its callback
 * is unset.
 */
package com.belneza.kompas.official.detail.itemView.content

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.data.raw.detail.Author
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.AvatarBitmapFactory
import com.belneza.kompas.official.databinding.TopInfoBinding
import unnamed.BlurTransformation
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import unnamed.pxToSp
import java.text.SimpleDateFormat
import java.util.Locale

@Suppress("IMPLICIT_CAST_TO_ANY")
class DetailItemTopInfoViewHolder(
    private val viewBinding: TopInfoBinding
) : DetailViewHolder(viewBinding.root) {

    var getCommentSize: MutableLiveData<Int>? = null

    var onClickAction: ((String) -> Unit)? = null
    /**
     * Receives the (author, editor) pair and a matching pair of avatar colors. The
     * single-contributor branches put 0 on the side whose contributor is missing.
     */
    var onClickContributorInfo: ((Pair<Author?, Author?>, Pair<Int, Int>) -> Unit)? = null
    var onClickImage: ((DetailItemUiModel.TopInfo) -> Unit)? = null
    var getChannel: (() -> String?)? = null

    private val utils = AppUtils
    /**
     * Each avatar case has its own factory: authorAvatar serves author-only cards, editorAvatar
     * serves editor-only cards, and avatar serves the combined two-person image.
     */
    private val authorAvatar by lazy { AvatarBitmapFactory() }
    private val editorAvatar by lazy { AvatarBitmapFactory() }
    private val avatar by lazy { AvatarBitmapFactory() }

    /**
     * The layout's pixel sizes are converted to sp once, at construction, so later binds add the
     * font offset to these base sizes instead of to a size already enlarged by an earlier bind.
     */
    private val titleTextSize: Float = pxToSp(viewBinding.title.textSize, viewBinding.root.resources)
    private val authorTextSize: Float = pxToSp(viewBinding.contributorName.textSize, viewBinding.root.resources)

    override fun onBind(data: DetailItemUiModel) {
        if (data is DetailItemUiModel.TopInfo) {
            // A null channel falls to the else branch of the logo lookup below, which hides the
            // logo.
            val channel = getChannel?.invoke()

            // title
            viewBinding.title.apply {
                text = data.title
            }

            // channel logo left header
            val logo = when (channel) {
                "sajian_sedap"
                -> R.drawable.logo_sajian_sedap_left
                "kontan"
                -> R.drawable.logo_business_insight_left
                "kompasid"
                -> R.drawable.logo_kompas_id_left
                else -> 0
            }

            // Here 0 means the channel has no logo resource.
            if (logo == 0) {
                viewBinding.channelLogoLayout.visibility = View.GONE
            } else {
                viewBinding.channelLogoLayout.visibility = View.VISIBLE
                Glide.with(itemView.context).load(logo).into(viewBinding.channelLogo)
            }

            // publish date
            val isEdited = if (data.newlyUpdated) {
                "Diperbarui "
            } else ""
            // The bold span covers only the prefix. start is 0 on a fresh builder, and with
            // SPAN_INCLUSIVE_EXCLUSIVE the text appended afterwards stays normal weight. When date
            // is null the line ends after the space and the optional "Diperbarui ".
            viewBinding.publishInfo.text = SpannableStringBuilder().apply {
                // "Kompas.com," dicetak tebal
                val boldSpan = StyleSpan(Typeface.BOLD)
                val start = length
                append("Kompas.com,")
                setSpan(boldSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(
                    " " + isEdited + (data.date?.let {
                        // Formats with the Indonesian locale: full weekday name, day, short month,
                        // year, 24-hour time and the literal WIB.
                        SimpleDateFormat("EEEE, d MMM yyyy, HH:mm 'WIB'", Locale("id", "ID")).format(it)
                    } ?: "")
                )
            }


            // contributor
            val (author, editor) = data.contributor
            // An editor without an author is never shown, because the author == null branch hides
            // the whole contributor row.
            when {
                // kalo ada penulis dan editor
                author != null && editor != null -> {
                    // kalo ada namanya ga boleh ada yang kosong
                    if (!author.name.isNullOrBlank() && !editor.name.isNullOrBlank()) {
                        val (authorName, editorName) = listOf(author.name, editor.name)
                        // Only load(bitmap) is a Glide request here. The two avatars are merged
                        // onto one canvas inside the apply block first, and unlike the
                        // single-contributor cases the result is not circle-cropped.
                        Glide.with(itemView.context)
                            .apply {
                                val author1Bitmap = avatar.createAvatar(authorName, avatar.pickColor())
                                val author2Bitmap = avatar.createAvatar(editorName, avatar.secondaryColor.value.toInt())
                                // The canvas is 1.75 avatar widths wide. For width 100 that is 100
                                // + 50 + 25 = 175, and the second avatar starts at x = 75, so it
                                // overlaps the first by 25 px and ends at the right edge.
                                val mWidth = author1Bitmap.width + (author1Bitmap.width / 2) + (author1Bitmap.width / 4)
                                val bitmap = Bitmap.createBitmap(mWidth, author1Bitmap.height, Bitmap.Config.ARGB_8888)
                                Canvas(bitmap).apply {
                                    drawBitmap(author1Bitmap, 0f, 0f, null)
                                    // The editor avatar is drawn second, so it sits on top of the
                                    // author avatar where they overlap.
                                    drawBitmap(author2Bitmap, (author1Bitmap.width * 0.75f), 0f, null)
                                }
                                load(bitmap).into(viewBinding.contributorAvatar)
                            }

                        viewBinding.contributorName.text = "${author.name}, ${editor.name}"
                        viewBinding.contributorLayout.visibility = View.VISIBLE
                        // Every branch that shows the row sets a new listener, which replaces the
                        // one from a previous bind when the view is reused.
                        viewBinding.contributorLayout.setOnClickListener {
                            onClickContributorInfo?.invoke(
                                Pair(author, editor),
                                Pair(avatar.pickColor(), avatar.secondaryColor.value.toInt())
                            )
                        }
                    } else {
                        // pastikan avatar terisi editor
                        if (!editor.name.isNullOrBlank()) {
                            // When one of the two names is blank, the editor is tried first and
                            // the author only if the editor name is blank too.
                            Glide.with(itemView.context)
                                .load(editorAvatar.createAvatar(editor.name, null))
                                .circleCrop()
                                .into(viewBinding.contributorAvatar)
                            viewBinding.contributorName.text = editor.name.toString()
                            viewBinding.contributorLayout.visibility = View.VISIBLE

                            viewBinding.contributorLayout.setOnClickListener {
                                // 0 fills the author color slot because no author is passed.
                                onClickContributorInfo?.invoke(Pair(null, editor), Pair(0, editorAvatar.pickColor()))
                            }
                        } else if (!author.name.isNullOrBlank()) {
                            Glide.with(itemView.context)
                                .load(authorAvatar.createAvatar(author.name, null))
                                .circleCrop()
                                .into(viewBinding.contributorAvatar)
                            viewBinding.contributorName.text = author.name.toString()
                            viewBinding.contributorLayout.visibility = View.VISIBLE

                            viewBinding.contributorLayout.setOnClickListener {
                                onClickContributorInfo?.invoke(Pair(author, null), Pair(authorAvatar.pickColor(), 0))
                            }
                        } else {
                            // Both names are blank, so the row is hidden and its old listener can
                            // no longer be tapped.
                            viewBinding.contributorLayout.visibility = View.GONE
                        }
                    }
                }
                // cuman ada penulis aja (tanpa editor)
                author != null && editor == null -> {
                    if (!author.name.isNullOrBlank()) {
                        Glide.with(itemView.context)
                            .load(authorAvatar.createAvatar(author.name, null))
                            .circleCrop()
                            .into(viewBinding.contributorAvatar)
                        viewBinding.contributorName.text = author.name.toString()
                        viewBinding.contributorLayout.visibility = View.VISIBLE

                        viewBinding.contributorLayout.setOnClickListener {
                            onClickContributorInfo?.invoke(Pair(author, null), Pair(authorAvatar.pickColor(), 0))
                        }
                    } else {
                        viewBinding.contributorLayout.visibility = View.GONE
                    }
                }
                // ga ada penulis
                author == null -> {
                    viewBinding.contributorLayout.visibility = View.GONE
                }
            }

            // katanetizen
            viewBinding.kataNetizenLabel.apply {
                // A null channel turns into the string "null" here, which does not match, so the
                // label stays hidden. This reads data.channel, not the getChannel callback used
                // for the logo.
                if (data.channel.toString().equals("katanetizen", ignoreCase = true)) {
                    visibility = View.VISIBLE
                } else visibility = View.GONE
            }

            // image
            val isBigImage = data.lipsusId == "7355" && !AppUtils.isOlderThan17()
            // The two branches differ only by the BlurTransformation(5) step. Both cross-fade over
            // 300 ms, show grey while loading and fall back to the large logo on error.
            if (isBigImage) {
                Glide.with(itemView.context)
                    .load(data.imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .apply(RequestOptions().transform(BlurTransformation(5)))
                    .placeholder(ColorDrawable(Color.GRAY))
                    .error(R.drawable.big_logo_kompascom)
                    .into(viewBinding.mainImage)

            } else {

                Glide.with(itemView.context)
                    .load(data.imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .placeholder(ColorDrawable(Color.GRAY))
                    .error(R.drawable.big_logo_kompascom)
                    .into(viewBinding.mainImage)
            }

            // image author and description
            viewBinding.imageAuthor.text = data.imageAuthor
            viewBinding.imageDescription.text = data.imageDescription

            // foto . klik untuk mengembangan
            viewBinding.imageInfoToggle.setOnClickListener {
                // Any state other than VISIBLE, including INVISIBLE, flips to VISIBLE, and VISIBLE
                // flips to GONE.
                viewBinding.imageInfoLayout.apply {
                    visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }

            // gambar untuk menampilkan fullscreen
            viewBinding.imageLayout.setOnClickListener { onClickImage?.invoke(data) }

            // The image area and the zoom button both hand the whole TopInfo model to the same
            // callback.
            viewBinding.imageZoomButton.setOnClickListener { onClickImage?.invoke(data) }

            val fontSizeIncrement = AppPreferences.detailFontSizeOffset
            // With a zero offset the text sizes go back to the base sizes.
            if (fontSizeIncrement != "0.0".toFloat()) {
                // The preference is read again rather than taken from fontSizeIncrement. A base
                // title of 20 sp with an offset of 2.0 becomes 22 sp.
                viewBinding.title.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    titleTextSize + AppPreferences.detailFontSizeOffset
                )
                viewBinding.contributorName.setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    authorTextSize + AppPreferences.detailFontSizeOffset
                )
            } else {
                viewBinding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize)
                viewBinding.contributorName.setTextSize(TypedValue.COMPLEX_UNIT_SP, authorTextSize)
            }
        }
    }

    override fun onRecycled() {
    }

}

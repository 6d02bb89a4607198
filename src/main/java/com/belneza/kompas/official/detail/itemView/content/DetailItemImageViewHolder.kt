/*
 * Binds an image item by loading data.imageUrl with Glide and filling in the author and caption
 * text. It also applies the font size offset and forwards taps to onClickImage. Items whose
 * lipsusId equals "7355" show a blurred image and caption, unless utils.isOlderThan17() is true.
 * Every other item clears the caption blur explicitly, because the holder may be reused after
 * showing a blurred item.
 */
package com.belneza.kompas.official.detail.itemView.content

import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import unnamed.AppPreferences
import unnamed.AppUtils
import com.belneza.kompas.official.databinding.DetailItemImageBinding
import com.bumptech.glide.request.RequestOptions
import unnamed.BlurTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import unnamed.pxToSp
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.MultiTransformation

class DetailItemImageViewHolder(private val viewBinding : DetailItemImageBinding) : DetailViewHolder(viewBinding.root) {

    private val utils = AppUtils
    /**
     * Base sizes in sp, captured once from the layout; the caption's base is kept in
     * editorTextSize.
     */
    private val writerTextSize = pxToSp(viewBinding.detailItemImageAuthor.textSize, viewBinding.root.resources)
    private val editorTextSize = pxToSp(viewBinding.detailItemImageCaption.textSize, viewBinding.root.resources)

    /**
     * Set by whoever owns the holder; while it is null, taps on the item do nothing.
     */
    var onClickImage : ((DetailItemUiModel.Image) -> Unit)? = null


    override fun onRecycled() {
    }

    override fun onBind(data: DetailItemUiModel) {
        if (data is DetailItemUiModel.Image) {
            val root = viewBinding.root
            val authorView = viewBinding.detailItemImageAuthor
            val captionView = viewBinding.detailItemImageCaption
            val imageView = viewBinding.detailItemImageView
            if(data.lipsusId == "7355" && !utils.isOlderThan17()) {
                // The transformations run in order: center crop, corners rounded with radius 20,
                // then BlurTransformation(5).
                val multi = MultiTransformation(CenterCrop(), RoundedCorners(20), BlurTransformation(5))

                // Shows a gray placeholder while loading and the big_logo_kompascom drawable if
                // the load fails.
                Glide.with(root.context)
                    .load(data.imageUrl)
                    .apply(RequestOptions().transform(multi))
                    .placeholder(ColorDrawable(Color.GRAY))
                    .error(R.drawable.big_logo_kompascom)
                    .into(imageView)

                // BlurMaskFilter is not drawn under hardware acceleration, so the caption is moved
                // to a software layer before the radius-15 filter is set.
                captionView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                captionView.paint.maskFilter = (BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL))
            } else {
                // Both the paint filter and the layer type are reset, so a reused holder does not
                // keep a blur from an earlier item.
                captionView.paint.maskFilter = null
                captionView.setLayerType(View.LAYER_TYPE_NONE, null)
                Glide.with(root.context)
                    .load(data.imageUrl).centerCrop()
                    .placeholder(ColorDrawable(Color.GRAY))
                    .error(R.drawable.big_logo_kompascom)
                    .into(imageView)
            }
            authorView.text = data.author
            captionView.text = data.caption

            if(AppPreferences.detailFontSizeOffset != 0f.toString().toFloat()) {
                authorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, writerTextSize +
                        AppPreferences.detailFontSizeOffset)
                captionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, editorTextSize +
                        AppPreferences.detailFontSizeOffset)
            }
            // The listener is replaced on every bind, so it always passes the item bound most
            // recently.
            itemView.setOnClickListener {
                onClickImage?.invoke(data)
            }
        }
    }
}

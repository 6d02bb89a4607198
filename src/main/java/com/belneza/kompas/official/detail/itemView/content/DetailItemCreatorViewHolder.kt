/*
 * Binds a creator item in an article detail list to three lines: writer, editor and source. Each
 * line is hidden with GONE when its data is missing, so a reused holder never keeps the previous
 * item's line. onBind ignores any item that is not DetailItemUiModel.Creator. Text sizes are read
 * once when the holder is built and serve as fixed bases. On each bind the user's
 * detailFontSizeOffset is added to those bases, not to the current size, so repeated binds do not
 * add up.
 */
package com.belneza.kompas.official.detail.itemView.content

import android.text.Html
import android.util.TypedValue
import android.view.View
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import unnamed.AppPreferences
import android.text.method.LinkMovementMethod
import com.belneza.kompas.official.databinding.DetailItemCreatorBinding
import unnamed.pxToSp

class DetailItemCreatorViewHolder(private val viewBinding : DetailItemCreatorBinding) : DetailViewHolder(viewBinding.root) {

    /**
     * Base sizes in sp, taken from the inflated layout before any offset is applied. For example,
     * if pxToSp yields 12 and the offset is 2, onBind sets 14 sp.
     */
    private val writerTextSize = pxToSp(viewBinding.detailItemCreatorWriter.textSize, viewBinding.root.resources)
    private val editorTextSize = pxToSp(viewBinding.detailItemCreatorEditor.textSize, viewBinding.root.resources)
    private val sourceTextSize = pxToSp(viewBinding.detailItemCreatorSource.textSize, viewBinding.root.resources)

    override fun onRecycled() {
    }

    override fun onBind(data: DetailItemUiModel) {
        if (data is DetailItemUiModel.Creator) {
            /** Divide binding into views */
            val writerView = viewBinding.detailItemCreatorWriter
            val editorView = viewBinding.detailItemCreatorEditor
            val sourceView = viewBinding.detailItemCreatorSource

            /** Set writer view */
            data.writer?.let { writer ->
                if (writer.isEmpty()){
                    /** Delete view entirely */
                    writerView.visibility = View.GONE
                } else {
                    /** Set view with writer */
                    writerView.text = writerView.context.getString(R.string.detail_item_creator_writer_text, writer)
                    writerView.visibility = View.VISIBLE
                }
            } ?: run {
                /** Delete view entirely */
                writerView.visibility = View.GONE
            }

            /** Set editor view */
            data.editor?.let { editor ->
                /** Set view with editor */
                editorView.text = editorView.context.getString(R.string.detail_item_creator_editor_text, editor)
                editorView.visibility = View.VISIBLE
            } ?: run {
                /** Delete view entirely */
                editorView.visibility = View.GONE
            }

            /** Set source view */
            try {
                // The source line needs both sourceName and sourceWebsite: the name becomes the
                // link text and the website the href. If either is null, the view is hidden.
                data.sourceName?.let {
                    val sourceWebsite = data.sourceWebsite
                    val processedString = sourceWebsite?.let { url ->
                        "Sumber: <a href=$url>$it</a>"
                    }
                    var modifiedString = false
                    processedString?.let { processed ->
                        sourceView.text = Html.fromHtml(processed, Html.FROM_HTML_MODE_COMPACT)
                        sourceView.visibility = View.VISIBLE
                        modifiedString = true
                    }
                    if(!modifiedString) {
                        sourceView.visibility = View.GONE
                    }
                } ?: run {
                    /** Delete view entirely */
                    sourceView.visibility = View.GONE
                }
                // LinkMovementMethod makes the anchor tappable; the long-click listener returns
                // true, so long presses are consumed.
                sourceView.movementMethod = LinkMovementMethod()
                sourceView.setOnLongClickListener { true }
            } catch (e: Exception) {
                e.printStackTrace()
            }


            // Sizes are reset only when the offset is non-zero; the value compared against is 0f,
            // parsed back from its string form.
            if(AppPreferences.detailFontSizeOffset != 0f.toString().toFloat()) {
                writerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, writerTextSize +
                        AppPreferences.detailFontSizeOffset)
                editorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, editorTextSize +
                        AppPreferences.detailFontSizeOffset)
                sourceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sourceTextSize +
                        AppPreferences.detailFontSizeOffset)
            }
        }
    }


}

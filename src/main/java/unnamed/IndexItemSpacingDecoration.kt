package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.data.IndexItemUiModel.ViewType

/**
 * Sets offsets per view type. Types not listed keep whatever super.a produced.
 */
class IndexItemSpacingDecoration : RecyclerView.ItemDecoration() {

    var utils: Utils? = null

    override fun getItemOffsets(out: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val utils = this.utils
        // super runs first so each case below overrides only the sides it sets.
        super.getItemOffsets(out, view, parent, state)

        val holder = parent.getChildViewHolder(view)
        val viewType = holder.itemViewType

        when(viewType) {
            ViewType.ARTICLE_LIST_ITEM.intValue -> {
                val px8 = utils!!.dpToPx(view.context, 8.0f)
                out.bottom = px8
            }

            ViewType.HEADLINE_BIG.intValue -> {
                val px32 = utils!!.dpToPx(view.context, 32.0f)
                out.bottom = px32
            }

            ViewType.HEADLINE_MEDIUM.intValue -> {

                // Tag "L" mirrors the horizontal inset. Tagged views get 20dp left and 8dp right,
                // and all others get 8dp left and 20dp right.
                if (view.tag != "L") {
                    val px8_2 = utils!!.dpToPx(view.context, 8.0f)
                    out.left = px8_2
                    val ctx = view.getContext()
                    val c20 = utils!!.dpToPx(ctx, 20.0f)
                    out.right = c20
                } else {
                    val px20 = utils!!.dpToPx(view.context, 20.0f)
                    out.left = px20
                    val ctx2 = view.getContext()
                    val c8 = utils!!.dpToPx(ctx2, 8.0f)
                    out.right = c8
                }

                val px24 = utils!!.dpToPx(view.context, 24.0f)
                out.bottom = px24
            }

            ViewType.WIDGET_LIST.intValue -> {
                val px16 = utils!!.dpToPx(view.context, 16.0f)
                out.top = px16
                val ctx3 = view.getContext()
                val c16 = utils!!.dpToPx(ctx3, 16.0f)
                out.bottom = c16
            }

            ViewType.VIDEO_LIST_ITEM.intValue -> {
                val px16_2 = utils!!.dpToPx(view.context, 16.0f)
                out.top = px16_2
                val ctx4 = view.getContext()
                val c16_3 = utils!!.dpToPx(ctx4, 16.0f)
                out.bottom = c16_3
            }

            ViewType.GOOGLE_BANNER_AD.intValue -> {

                // Banners tagged "extra_margin" get 16dp top and 20dp bottom and skip the loaded
                // check.
                if (view.tag == "extra_margin") {
                    val px10 = utils!!.dpToPx(view.context, 16.0f)
                    out.top = px10
                    val ctx5 = view.getContext()
                    val c20_2 = utils!!.dpToPx(ctx5, 20.0f)
                    out.bottom = c20_2
                } else {
                    // A missing or non-Boolean tag counts as not loaded.
                    val tag = view.getTag(R.id.tag_ad_loaded) as? Boolean == true

                    if (!tag) {
                        // The ad may be marked as loaded on its first child instead
                        val v = view as? ViewGroup
                        val initialView = v?.getChildAt(0)
                            ?.takeIf { it.getTag(R.id.tag_ad_loaded) as? Boolean == true }
                        // The 24dp top gap applies only when the view or its first child is marked
                        // loaded. Otherwise the top is 0.
                        val px24_3 = if (initialView != null) {
                                utils!!.dpToPx(view.context, 24.0f)
                            } else 0
                        out.top = px24_3
                    } else {
                        val px24_2 = utils!!.dpToPx(view.context, 24.0f)
                        out.top = px24_2
                    }

                    // The bottom is always computed from 0dp here, replacing any bottom set by
                    // super.
                    val px0 = utils!!.dpToPx(view.context, 0.0f)
                    out.bottom = px0
                }
            }

        }



    }
}

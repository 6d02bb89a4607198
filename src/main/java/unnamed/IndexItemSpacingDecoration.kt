/*
 * Adds spacing to index list items based on their view type, converting dp sizes to pixels through
 * the utils field. HEADLINE_MEDIUM items mirror their left and right insets according to their
 * tag. Banner ads get top space only when an "extra_margin" tag or a loaded marker, on the view or
 * on its first child, calls for it.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.index.data.IndexItemUiModel.ViewType

/**
 * Sets offsets per view type. Types not listed keep whatever super.getItemOffsets produced.
 */
class IndexItemSpacingDecoration : RecyclerView.ItemDecoration() {

    /**
     * Must be set before layout reaches any listed view type, because each branch dereferences it
     * with !! and a null value throws NullPointerException.
     */
    var utils: Utils? = null

    override fun getItemOffsets(out: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val utils = this.utils
        // Runs first so each branch below overwrites only the sides it sets.
        super.getItemOffsets(out, view, parent, state)

        val holder = parent.getChildViewHolder(view)
        val viewType = holder.itemViewType

        when(viewType) {
            ViewType.ARTICLE_LIST_ITEM.intValue -> {
                out.bottom = utils!!.dpToPx(view.context, 8.0f)
            }

            ViewType.HEADLINE_BIG.intValue -> {
                out.bottom = utils!!.dpToPx(view.context, 32.0f)
            }

            ViewType.HEADLINE_MEDIUM.intValue -> {

                // A tag of "L" swaps the side insets: "L" gives 20dp left and 8dp right, while any
                // other tag, null included, gives 8dp left and 20dp right.
                if (view.tag != "L") {
                    out.left = utils!!.dpToPx(view.context, 8.0f)
                    out.right = utils!!.dpToPx(view.context, 20.0f)
                } else {
                    out.left = utils!!.dpToPx(view.context, 20.0f)
                    out.right = utils!!.dpToPx(view.context, 8.0f)
                }

                out.bottom = utils!!.dpToPx(view.context, 24.0f)
            }

            ViewType.WIDGET_LIST.intValue -> {
                out.top = utils!!.dpToPx(view.context, 16.0f)
                out.bottom = utils!!.dpToPx(view.context, 16.0f)
            }

            ViewType.VIDEO_LIST_ITEM.intValue -> {
                out.top = utils!!.dpToPx(view.context, 16.0f)
                out.bottom = utils!!.dpToPx(view.context, 16.0f)
            }

            ViewType.GOOGLE_BANNER_AD.intValue -> {

                // The "extra_margin" tag takes precedence over the loaded marker, giving 16dp top
                // and 20dp bottom.
                if (view.tag == "extra_margin") {
                    out.top = utils!!.dpToPx(view.context, 16.0f)
                    out.bottom = utils!!.dpToPx(view.context, 20.0f)
                } else {
                    // The as? Boolean == true check treats a missing or non-Boolean tag as not
                    // loaded.
                    val loaded = view.getTag(R.id.tag_ad_loaded) as? Boolean == true

                    if (!loaded) {
                        // The ad may be marked as loaded on its first child instead
                        val group = view as? ViewGroup
                        val loadedChild = group?.getChildAt(0)
                            ?.takeIf { it.getTag(R.id.tag_ad_loaded) as? Boolean == true }
                        // If neither the view nor its first child is marked loaded, the top offset
                        // is 0; a view that is not a ViewGroup is checked only on itself.
                        out.top = if (loadedChild != null) {
                                utils!!.dpToPx(view.context, 24.0f)
                            } else 0
                    } else {
                        out.top = utils!!.dpToPx(view.context, 24.0f)
                    }

                    out.bottom = utils!!.dpToPx(view.context, 0.0f)
                }
            }

        }



    }
}

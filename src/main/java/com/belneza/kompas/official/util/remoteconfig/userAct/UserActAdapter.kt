/*
 * Binds a paged list of article entries to rows, where a null entry stands for a trailing loading
 * row. Each article row reads its channel, title and image from the first object in the entry's
 * content JSON, and a tap opens the detail screen through the owning fragment. When the loading
 * row attaches to the window, the registered end-of-list callback fires. The caller can then pass
 * the next page to addNewData, which removes the last entry before appending.
 */
package com.belneza.kompas.official.util.remoteconfig.userAct

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.belneza.kompas.official.R
import com.belneza.kompas.official.util.chIndexOrigin
import com.belneza.kompas.official.util.parseHtml
import com.belneza.kompas.official.util.processTags

class UserActAdapter(
    private val mFragment: UserActFragment,
    private val dataList: ArrayList<ArticleItem?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned from the parent in onCreateViewHolder, so it is set before any bind and before
     * Glide uses it.
     */
    private lateinit var ctx: Context
    private val viewTypeItem = 0
    private val viewTypeLoading = 1

    private var onReachEnd: (() -> Unit)? = null

    fun addNewData(arrayList: ArrayList<ArticleItem?>) {
        // Expects the last entry to be the null loading placeholder; an empty list makes removeAt
        // throw.
        dataList.removeAt(dataList.size - 1)
        dataList.addAll(arrayList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size

    /**
     * A null entry maps to the loading layout; every non-null entry is an article row.
     */
    override fun getItemViewType(position: Int): Int =
        if (dataList[position] == null) viewTypeLoading
        else viewTypeItem

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // A null entry or a missing field yields null here through the safe calls.
            val path: String? =
                dataList[position]?.content?.get(0)?.asJsonObject?.get("url")?.asString
            val pathSegments: List<String>? = path?.split("/")

            val tag: String? =
                dataList[position]?.tags
            if (tag != null) {
                processTags(tag.replace(",", ""))
            }

            val artId: String? = dataList[position]?.articleId
            val artIds: String? = artId?.replace("/", ".")
            // Slashes in the id become dots, so id a/b gives .xml.a.b. A null id gives .xml.null,
            // because string templates print null.
            val guid = ".xml.$artIds"

            // For example, url a/b/c.d/e gives segment c.d, which splits into c and d, and
            // chIndexOrigin receives c. A url with fewer than three segments leaves the channel
            // null.
            val arrChannel = pathSegments?.getOrNull(2)?.split(".")

            val title: String? =
                dataList[position]?.content?.get(0)?.asJsonObject?.get("title")?.asString
            val img: String? =
                dataList[position]?.content?.get(0)?.asJsonObject?.get("image")?.asString

            holder.userActArticleListItemChannel.text = if (arrChannel != null) {
                chIndexOrigin(arrChannel[0])
            } else {
                null
            }
            holder.userActArticleListItemTitle.text = if (title != null) {
                parseHtml(title)
            } else {
                null
            }
            Glide.with(ctx)
                .load(img)
                .into(holder.userActArticleListItemThumbnail)

            // The listener captures this row's guid, and rebinding the holder replaces it.
            holder.rootIndex.setOnClickListener {
                mFragment.openDetail(guid)
            }
        } else if (holder is LoadingViewHolder) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        ctx = parent.context
        return if (viewType == viewTypeItem) {
            val view: View =
                LayoutInflater.from(ctx)
                    .inflate(R.layout.user_act_article_list_item, parent, false)
            ViewHolder(view)
        } else {
            val view: View =
                LayoutInflater.from(ctx).inflate(R.layout.loading_indicator, parent, false)
            LoadingViewHolder(view)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var userActArticleListItemThumbnail: ImageView =
            itemView.findViewById(R.id.userActArticleListItemThumbnail)!!
        var userActArticleListItemChannel: TextView =
            itemView.findViewById(R.id.userActArticleListItemChannel)!!
        var userActArticleListItemTitle: TextView =
            itemView.findViewById(R.id.userActArticleListItemTitle)!!
        var rootIndex: ConstraintLayout = this.itemView.findViewById(R.id.rootUserActArticle)!!
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // The loading row becoming visible means the end of the list was reached
        if (holder is LoadingViewHolder) {
            // This runs on every attach, so a loading row that scrolls off and back can invoke the
            // callback again.
            onReachEnd?.invoke()
        }
    }

    /**
     * Passing null stops end-of-list notifications.
     */
    fun setOnEndListReached(onReachEnd: (() -> Unit)?) {
        this.onReachEnd = onReachEnd
    }
}

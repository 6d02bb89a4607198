/*
 * Supplies the rows of the article detail screen's RecyclerView. It reads the item list from the
 * fragment's view model on every call and picks a view holder class for each item's view type. The
 * fragment's navigation and dialog calls are handed to each holder as click callbacks.
 * onCreateViewHolder inflates a layout per type, checks that the required child views exist and
 * builds the binding by hand; a missing view is reported through ErrorReporter and then thrown as
 * a NullPointerException. onBindViewHolder marks a per-section flag before the holder binds its
 * item, and new lists arrive through update, which passes them with this adapter to a
 * DetailDataDiffCallback.
 */
package com.belneza.kompas.official.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.detail.data.DetailItemUiModel
import com.belneza.kompas.official.detail.data.raw.detail.Author
import com.belneza.kompas.official.detail.itemView.DetailViewHolder
import com.belneza.kompas.official.detail.itemView.ad.DetailItemGoogleBannerAdViewHolder
import com.belneza.kompas.official.detail.itemView.ad.DetailItemTeadsAdViewHolder
import com.belneza.kompas.official.detail.itemView.articleList.DetailArticleListBigItemViewHolder
import com.belneza.kompas.official.detail.itemView.articleList.DetailArticleListHorizontalViewHolder
import com.belneza.kompas.official.detail.itemView.articleList.DetailArticleListISmallItemViewHolder
import com.belneza.kompas.official.detail.itemView.articleList.DetailArticleListLargeItemViewHolder
import com.belneza.kompas.official.detail.itemView.articleList.DetailHeaderViewHolder
import com.belneza.kompas.official.detail.itemView.comment.DetailItemCommentBoxViewHolder
import com.belneza.kompas.official.detail.itemView.comment.DetailItemCommentListViewHolder
import com.belneza.kompas.official.detail.itemView.comment.DetailItemCommentLoadMoreViewHolder
import com.belneza.kompas.official.detail.itemView.content.DetailItemAuthorViewHolder
import com.belneza.kompas.official.detail.itemView.content.DetailItemCreatorViewHolder
import com.belneza.kompas.official.detail.itemView.content.DetailItemEmbedViewHolder
import com.belneza.kompas.official.detail.itemView.content.DetailItemImageViewHolder
import com.belneza.kompas.official.detail.itemView.content.DetailItemParagraphViewHolder
import com.belneza.kompas.official.detail.itemView.content.DetailItemTagsViewHolder
import com.belneza.kompas.official.detail.itemView.content.DetailItemTopInfoViewHolder
import com.belneza.kompas.official.detail.itemView.content.DetailItemVideoViewHolder
import com.belneza.kompas.official.detail.itemView.content.DetailTableArticleViewHolder
import com.belneza.kompas.official.detail.itemView.error.DetailNoConnectionViewHolder
import com.belneza.kompas.official.detail.itemView.lestari.DetailItemLestariViewHolder
import com.belneza.kompas.official.detail.itemView.misc.DetailItemPlayBannerViewHolder
import com.belneza.kompas.official.detail.itemView.misc.DetailItemSponsoredBannerType1ViewHolder
import com.belneza.kompas.official.detail.itemView.misc.DetailItemSponsoredBannerType2ViewHolder
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.ChipGroup
import com.belneza.kompas.official.databinding.ArticleBigItemBinding
import com.belneza.kompas.official.databinding.ArticleListItemBinding
import com.belneza.kompas.official.databinding.DetailItemListSmallItemBinding
import com.belneza.kompas.official.databinding.DetailItemAuthorInfoBinding
import com.belneza.kompas.official.databinding.CommentBoxBinding
import unnamed.CommentItemBinding
import com.belneza.kompas.official.databinding.DetailItemCommentLoadmoreBinding
import com.belneza.kompas.official.databinding.DetailItemCreatorBinding
import com.belneza.kompas.official.databinding.ErrorLayoutBinding
import unnamed.ErrorReporter
import com.belneza.kompas.official.databinding.ForYouItemBinding
import com.belneza.kompas.official.databinding.DetailItemImageBinding
import com.belneza.kompas.official.databinding.DetailItemLestariBinding
import com.belneza.kompas.official.databinding.DetailItemParagraphBinding
import com.belneza.kompas.official.databinding.DetailItemPlayBannerBinding
import com.belneza.kompas.official.databinding.SearchAdItemBinding
import com.belneza.kompas.official.databinding.SectionBinding
import com.belneza.kompas.official.databinding.Sponsored1Binding
import com.belneza.kompas.official.databinding.Sponsored2Binding
import com.belneza.kompas.official.databinding.DetailItemTableBinding
import com.belneza.kompas.official.databinding.DetailItemTagsBinding
import com.belneza.kompas.official.databinding.DetailItemTeadsAdRectangleBinding
import com.belneza.kompas.official.databinding.TopInfoBinding
import unnamed.ViewFinder
import unnamed.ViewInflater
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import com.belneza.kompas.official.databinding.DetailItemWebviewBinding

/**
 * The adapter keeps no copy of the list. Through the fragment it reaches the item list
 * (viewModel), the comment count state (detailSharedViewModel), the channel and every navigation
 * or dialog call, so all holders built here depend on that one fragment instance.
 */
class DetailAdapter(private val detailFragment: DetailFragment) : RecyclerView.Adapter<DetailViewHolder>() {

    /**
     * Re-read from the view model's data state on each access, so count, id, view type and bind
     * all see whatever list the state holds at that moment. A null value means no list yet and is
     * treated as zero items.
     */
    private val data: List<DetailItemUiModel>?
        get() = detailFragment.viewModel.getDataState().value

    /**
     * One diff helper is reused for every update call; it receives both the new list and this
     * adapter.
     */
    private val diffCallback = DetailDataDiffCallback()

    // set once per section: 0 top info, 3 creator, 4 small article list, 5 large article list, 6 comment list
    private val sendAnalyticBoolean = booleanArrayOf(false, false, false, false, false, false, false)

    /**
     * Created once per adapter and passed to every horizontal article list holder built in
     * onCreateViewHolder, so all of them share this same pool instance.
     */
    private val viewPool = RecycledViewPool()
    /**
     * A null list gives 0, so a RecyclerView attached before the view model has data shows no
     * rows.
     */
    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    /**
     * The item's hashCode widened to Long serves as its id. A negative hash stays negative (-5
     * becomes -5L), items with equal hashes share an id, and a null list or null item yields 0. A
     * position past the end of a non-null list throws from List.get.
     */
    override fun getItemId(position: Int): Long {
        return data?.get(position)?.hashCode()?.toLong() ?: 0
    }

    /**
     * Returns the item's own viewType number, which onCreateViewHolder compares against the
     * DetailItemUiModel.ViewType intValue constants; a null list or null item gives 0.
     */
    override fun getItemViewType(position: Int): Int {
        return data?.get(position)?.viewType ?: 0
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        // The type is looked up by position again rather than taken from the holder, so the flags
        // below follow the item currently at this position.
        val viewType = getItemViewType(position)

        // Each branch sets its section's flag the first time an item of that type is bound and
        // leaves it true afterwards. For example, binding two COMMENT_LIST rows sets index 6 on
        // the first; the second finds it already true and skips the assignment. No branch here
        // touches indexes 1 and 2.
        if (viewType == DetailItemUiModel.ViewType.TOP_INFO.intValue) {
            if(!sendAnalyticBoolean[0]){
                sendAnalyticBoolean[0] = true
            }
        }
        else if (viewType == DetailItemUiModel.ViewType.CREATOR.intValue) {
            if(!sendAnalyticBoolean[3]){
                sendAnalyticBoolean[3] = true
            }
        }
        else if (viewType == DetailItemUiModel.ViewType.ARTICLE_SMALL_ITEM.intValue) {
            if(!sendAnalyticBoolean[4]){
                sendAnalyticBoolean[4] = true
            }
        }
        else if (viewType == DetailItemUiModel.ViewType.ARTICLE_LIST_LARGE_ITEM.intValue) {
            if(!sendAnalyticBoolean[5]){
                sendAnalyticBoolean[5] = true
            }
        }
        else if (viewType == DetailItemUiModel.ViewType.COMMENT_LIST.intValue) {
            if(!sendAnalyticBoolean[6]){
                sendAnalyticBoolean[6] = true
            }
        }

        // Binds only when both the list and the item at this position are non-null; otherwise
        // onBind is not called and the holder keeps its previous content.
        data?.get(position)?.let { holder.onBind(it) }
    }

    /**
     * Compares viewType with each ViewType constant in turn, and the first match returns. A number
     * that matches none falls through to the Google banner ad holder at the end. The branches that
     * build bindings by hand report and throw when a required child is missing, so a layout
     * without a required child fails when the holder is created, before any item is bound to it.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DetailViewHolder {
        // Built from the generated SearchAdItemBinding, so this branch does no lookups of its own
        // and makes no ErrorReporter report.
        if (viewType == DetailItemUiModel.ViewType.GOOGLE_BANNER_AD.intValue){
            return DetailItemGoogleBannerAdViewHolder(
                fragment = detailFragment,
                viewBinding = SearchAdItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
        }
        else if (viewType == DetailItemUiModel.ViewType.TEADS_AD.intValue){
            // The container lookup result is cast to a nullable FrameLayout. A null result skips
            // the holder and falls through to the report-and-throw lines below.
            val view = ViewInflater.inflate(parent, R.layout.detail_item_teads_ad_rectangle, parent, false)
            val teadsAdContainer = ViewFinder.findChildViewById(R.id.teadsAdContainer, view) as FrameLayout?
            if (teadsAdContainer != null) {
                // The root cast is unchecked, so a layout whose root is not a LinearLayout throws
                // ClassCastException here. The root is passed as both the first and the third
                // binding argument.
                val root = view as LinearLayout
                return DetailItemTeadsAdViewHolder(
                    fragment = detailFragment,
                    viewBinding = DetailItemTeadsAdRectangleBinding(root, teadsAdContainer, root)
                ).apply {
                    // Taps on the ad row open the subscription route with an empty argument map.
                    onClick = { openDetailSubscription() }
                }
            }
            // getResourceName turns the numeric id into its full resource name (package, type and
            // entry), so the report names the view. The same text is reported first and then
            // thrown.
            val message = "Missing required view with ID: " + view.resources.getResourceName(R.id.teadsAdContainer)
            ErrorReporter.report(message)
            throw NullPointerException(message)
        }
        else if (viewType == DetailItemUiModel.ViewType.TOP_INFO.intValue){
            val view = ViewInflater.inflate(parent, R.layout.detail_item_top_info, parent, false)
            // id of the child view checked last, reported when a required view is missing
            var missingId = R.id.groupLogo
            // Each lookup sets missingId before it runs and leaves the run block on a null result,
            // so after the block missingId names the first view that was not found. If groupLogo
            // through ivLogo are found but topInfoContributorAvatar is null, the message names
            // topInfoContributorAvatar and the holder is never built.
            run {
                val groupLogo = ViewFinder.findChildViewById(R.id.groupLogo, view) as ConstraintLayout? ?: return@run
                missingId = R.id.iVImageDetailView
                val imageDetailView = ViewFinder.findChildViewById(R.id.iVImageDetailView, view) as ImageView? ?: return@run
                missingId = R.id.imageParent
                val imageParent = ViewFinder.findChildViewById(R.id.imageParent, view) as ConstraintLayout? ?: return@run
                missingId = R.id.ivLogo
                val logo = ViewFinder.findChildViewById(R.id.ivLogo, view) as ImageView? ?: return@run
                missingId = R.id.topInfoContributorAvatar
                val contributorAvatar = ViewFinder.findChildViewById(R.id.topInfoContributorAvatar, view) as ImageView? ?: return@run
                missingId = R.id.topInfoContributorJobTitle
                // Required to exist, but not passed to TopInfoBinding.
                ViewFinder.findChildViewById(R.id.topInfoContributorJobTitle, view) as TextView? ?: return@run
                missingId = R.id.topInfoContributorLayout
                val contributorLayout = ViewFinder.findChildViewById(R.id.topInfoContributorLayout, view) as ConstraintLayout? ?: return@run
                missingId = R.id.topInfoContributorName
                val contributorName = ViewFinder.findChildViewById(R.id.topInfoContributorName, view) as TextView? ?: return@run
                missingId = R.id.topInfoDate
                val date = ViewFinder.findChildViewById(R.id.topInfoDate, view) as TextView? ?: return@run
                missingId = R.id.top_info_disclaimer
                val disclaimer = ViewFinder.findChildViewById(R.id.top_info_disclaimer, view) as MaterialCardView? ?: return@run
                missingId = R.id.top_info_image
                val topImage = ViewFinder.findChildViewById(R.id.top_info_image, view) as ImageView? ?: return@run
                missingId = R.id.top_info_image_author
                val imageAuthor = ViewFinder.findChildViewById(R.id.top_info_image_author, view) as TextView? ?: return@run
                missingId = R.id.top_info_image_description
                val imageDescription = ViewFinder.findChildViewById(R.id.top_info_image_description, view) as TextView? ?: return@run
                missingId = R.id.top_info_image_info
                val imageInfo = ViewFinder.findChildViewById(R.id.top_info_image_info, view) as LinearLayout? ?: return@run
                missingId = R.id.top_info_image_info_button
                val imageInfoButton = ViewFinder.findChildViewById(R.id.top_info_image_info_button, view) as ImageButton? ?: return@run
                missingId = R.id.topInfoImageLayout
                // Like the job title, this layout must be present but is not part of the binding.
                ViewFinder.findChildViewById(R.id.topInfoImageLayout, view) as LinearLayout? ?: return@run
                missingId = R.id.top_info_title
                val title = ViewFinder.findChildViewById(R.id.top_info_title, view) as TextView? ?: return@run
                val root = view as LinearLayout
                // The arguments are positional and must follow TopInfoBinding's parameter order.
                // Swapping two views of the same type, such as contributorName and date, would
                // still compile if their parameter types match, but each view would land in the
                // other's slot.
                return DetailItemTopInfoViewHolder(
                    viewBinding = TopInfoBinding(
                        root, groupLogo, imageDetailView, imageParent, logo, contributorAvatar,
                        contributorLayout, contributorName, date, disclaimer, topImage, imageAuthor,
                        imageDescription, imageInfo, imageInfoButton, title
                    )
                ).apply {
                    // Contributor taps forward the pair of Authors and the pair of Ints unchanged
                    // to the fragment's contributor dialog.
                    onClickContributorInfo = { image, name -> openDetailContributorDialog(image, name) }
                    onClickAction = { action -> openInteraction(action) }
                    getCommentSize = detailFragment.detailSharedViewModel.commentSizeState
                    // The channel is read once, when the holder is created. getChannel returns
                    // that captured value, so a later reassignment of detailFragment.channel does
                    // not reach this holder.
                    val channel = detailFragment.channel
                    getChannel = { channel }
                    // Image taps on the top info open the image_detail route with the top info
                    // image URL.
                    onClickImage = { image -> openTopInfoImageDetail(image) }
                }
            }
            val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
            ErrorReporter.report(message)
            throw NullPointerException(message)
        }
        else if (viewType == DetailItemUiModel.ViewType.PARAGRAPH.intValue) {
            // Only one child is required here. When it is present, the FrameLayout root and the
            // content TextView form the binding; otherwise the id is reported and thrown.
            val view = ViewInflater.inflate(parent, R.layout.detail_item_paragraph, parent, false)
            val content = ViewFinder.findChildViewById(R.id.detailItemParagraphContent, view) as TextView?
            if (content != null) {
                val root = view as FrameLayout
                return DetailItemParagraphViewHolder(
                    fragment = detailFragment,
                    viewBinding = DetailItemParagraphBinding(root, content)
                )
            }
            val message = "Missing required view with ID: " + view.resources.getResourceName(R.id.detailItemParagraphContent)
            ErrorReporter.report(message)
            throw NullPointerException(message)
        }
        else if (viewType == DetailItemUiModel.ViewType.IMAGE.intValue) {
            val view = ViewInflater.inflate(parent, R.layout.detail_item_image, parent, false)
            var missingId = R.id.detailItemImageAuthor
            // The lookups run in the order author, caption, image view. A missing caption, for
            // example, leaves missingId at detailItemImageCaption for the message.
            run {
                val author = ViewFinder.findChildViewById(R.id.detailItemImageAuthor, view) as TextView? ?: return@run
                missingId = R.id.detailItemImageCaption
                val caption = ViewFinder.findChildViewById(R.id.detailItemImageCaption, view) as TextView? ?: return@run
                missingId = R.id.detailItemImageView
                val imageView = ViewFinder.findChildViewById(R.id.detailItemImageView, view) as ImageView? ?: return@run
                val root = view as ConstraintLayout
                return DetailItemImageViewHolder(
                    viewBinding = DetailItemImageBinding(root, author, caption, imageView)
                ).apply {
                    // Body image taps open the image_detail route with this image's URL.
                    onClickImage = { image -> openImageDetail(image)}
                }
            }
            val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
            ErrorReporter.report(message)
            throw NullPointerException(message)
        }
        else if (viewType == DetailItemUiModel.ViewType.CREATOR.intValue) {
            val view = ViewInflater.inflate(parent, R.layout.detail_item_creator, parent, false)
            var missingId = R.id.detailItemCreatorEditor
            // The three TextViews are looked up as editor, source and writer, and passed to the
            // binding in that same order.
            run {
                val editor = ViewFinder.findChildViewById(R.id.detailItemCreatorEditor, view) as TextView? ?: return@run
                missingId = R.id.detailItemCreatorSource
                val source = ViewFinder.findChildViewById(R.id.detailItemCreatorSource, view) as TextView? ?: return@run
                missingId = R.id.detailItemCreatorWriter
                val writer = ViewFinder.findChildViewById(R.id.detailItemCreatorWriter, view) as TextView? ?: return@run
                val root = view as ConstraintLayout
                return DetailItemCreatorViewHolder(
                    viewBinding = DetailItemCreatorBinding(root, editor, source, writer)
                )
            }
            val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
            ErrorReporter.report(message)
            throw NullPointerException(message)
        }
        else if (viewType == DetailItemUiModel.ViewType.TAGS.intValue) {
            val view = ViewInflater.inflate(parent, R.layout.detail_item_tags, parent, false)
            // The chip group is the only required child; the tags holder also receives the
            // fragment.
            val tagsGroup = ViewFinder.findChildViewById(R.id.tags_group, view) as ChipGroup?
            if (tagsGroup != null) {
                val root = view as LinearLayout
                return DetailItemTagsViewHolder(
                    fragment = detailFragment,
                    viewBinding = DetailItemTagsBinding(root, tagsGroup)
                )
            }
            val message = "Missing required view with ID: " + view.resources.getResourceName(R.id.tags_group)
            ErrorReporter.report(message)
            throw NullPointerException(message)
        }
        else if (viewType == DetailItemUiModel.ViewType.HEADER.intValue) {
            // Built from the generated SectionBinding with no manual lookups, so no ErrorReporter
            // report comes from this branch.
            return DetailHeaderViewHolder(
                viewBinding = SectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
        }
        else if (viewType == DetailItemUiModel.ViewType.ARTICLE_SMALL_ITEM.intValue) {
            val view = ViewInflater.inflate(parent, R.layout.detail_item_list_small_item, parent, false)
            // A single title view is required; the root must be a LinearLayout for the cast below.
            val itemTitle = ViewFinder.findChildViewById(R.id.detailItemListItem1Title, view) as TextView?
            if (itemTitle != null) {
                val root = view as LinearLayout
                return DetailArticleListISmallItemViewHolder(
                    fragment = detailFragment,
                    viewBinding = DetailItemListSmallItemBinding(root, itemTitle)
                )
            }
            val message = "Missing required view with ID: " + view.resources.getResourceName(R.id.detailItemListItem1Title)
            ErrorReporter.report(message)
            throw NullPointerException(message)
        }
        else if (viewType == DetailItemUiModel.ViewType.ARTICLE_LIST_LARGE_ITEM.intValue) {
            // Article taps reach the fragment's openArticle through the three-string
            // openDetailArticleList. Overflow taps pass title, link, code, time, image and channel
            // to the fragment's dialog.
            return DetailArticleListLargeItemViewHolder(
                viewBinding = ArticleListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            ).apply {
                onArticleClick = { title, link, code -> openDetailArticleList(title, link, code) }
                onOverflowClick = { title, link, code, time, image, channel ->
                    openDetailDialog(title, link, code, time, image, channel)
                }
            }
        }
        else if (viewType == DetailItemUiModel.ViewType.ARTICLE_BIG_ITEM.intValue) {
            return DetailArticleListBigItemViewHolder(
                viewBinding = ArticleBigItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            ).apply {
                // The big item hands over a Bundle, which reaches openDetailKompasONE through the
                // Bundle overload of openDetailArticleList.
                onClickBigArticle = { bundle -> openDetailArticleList(bundle) }
            }
        }
        else if (viewType == DetailItemUiModel.ViewType.ARTICLE_LIST_HORIZONTAL.intValue) {
            // Every holder of this type receives the adapter's one viewPool. Taps go through
            // openDetailArticle, which makes the same openArticle call as the large item callback.
            return DetailArticleListHorizontalViewHolder(
                viewPool = viewPool,
                viewBinding = ForYouItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            ).apply {
                onArticleClick = { title, link, code -> openDetailArticle(title, link, code) }
            }
        }
        else if (viewType == DetailItemUiModel.ViewType.VIDEO.intValue) {
            // The layout's root is itself the WebView. A null inflate result is reported with the
            // bare text rootView instead of a resource name, and a non-WebView root throws
            // ClassCastException at the cast.
            val rootView = ViewInflater.inflate(parent, R.layout.detail_item_webview, parent, false)
            return if (rootView != null) {
                DetailItemVideoViewHolder(
                    fragment = detailFragment,
                    viewBinding = DetailItemWebviewBinding(rootView as WebView)
                )
            } else {
                ErrorReporter.report("rootView")
                throw NullPointerException("rootView")
            }
        }
        else if (viewType == DetailItemUiModel.ViewType.EMBED.intValue) {
            // Uses the same webview layout and checks as VIDEO; only the holder class differs.
            // Both types therefore rely on detail_item_webview having a WebView root.
            val rootView = ViewInflater.inflate(parent, R.layout.detail_item_webview, parent, false)
            return if (rootView != null) {
                DetailItemEmbedViewHolder(
                    fragment = detailFragment,
                    viewBinding = DetailItemWebviewBinding(rootView as WebView)
                )
            } else {
                ErrorReporter.report("rootView")
                throw NullPointerException("rootView")
            }
        }
        else if (viewType == DetailItemUiModel.ViewType.AUTHOR_INFO.intValue) {
            val view = ViewInflater.inflate(parent, R.layout.detail_item_author_info, parent, false)
            var missingId = R.id.authorName
            // Four required views are checked in the order name, photo, job title, profile; the
            // first null one is named in the message.
            run {
                val authorName = ViewFinder.findChildViewById(R.id.authorName, view) as TextView? ?: return@run
                missingId = R.id.authorPhoto
                val authorPhoto = ViewFinder.findChildViewById(R.id.authorPhoto, view) as ImageView? ?: return@run
                missingId = R.id.jobTitle
                val jobTitle = ViewFinder.findChildViewById(R.id.jobTitle, view) as TextView? ?: return@run
                missingId = R.id.profile
                val profile = ViewFinder.findChildViewById(R.id.profile, view) as TextView? ?: return@run
                val root = view as ConstraintLayout
                return DetailItemAuthorViewHolder(
                    viewBinding = DetailItemAuthorInfoBinding(root, authorName, authorPhoto, jobTitle, profile)
                )
            }
            val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
            ErrorReporter.report(message)
            throw NullPointerException(message)
        }
        else if (viewType == DetailItemUiModel.ViewType.COMMENT_LIST.intValue) {
            // This branch does no lookups of its own: the row is inflated without attaching to the
            // parent and goes straight to CommentItemBinding.bind. Reply taps ask the fragment to
            // scroll.
            return DetailItemCommentListViewHolder(detailFragment,
                binding = CommentItemBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.detail_item_comment_item,parent,false)
                )
            ).apply {
                onReplyClick = { scrollDetailToPosition() }
            }
        }
        else if (viewType == DetailItemUiModel.ViewType.COMMENT_BOX.intValue) {
            val view = ViewInflater.inflate(parent, R.layout.detail_item_new_comment_box, parent, false)
            var missingId = R.id.barrierCommentContent
            // All fourteen views must exist, but only seven of them are kept for
            // CommentBoxBinding, together with the MaterialCardView root. The rest are checked and
            // dropped. If tvShowAll is missing, the earlier twelve lookups have already passed and
            // the message names tvShowAll.
            run {
                ViewFinder.findChildViewById(R.id.barrierCommentContent, view) as Barrier? ?: return@run
                missingId = R.id.clCommentBox
                ViewFinder.findChildViewById(R.id.clCommentBox, view) as ConstraintLayout? ?: return@run
                missingId = R.id.clCommentPreview
                val commentPreview = ViewFinder.findChildViewById(R.id.clCommentPreview, view) as ConstraintLayout? ?: return@run
                missingId = R.id.clDefaultCommentBox
                val defaultCommentBox = ViewFinder.findChildViewById(R.id.clDefaultCommentBox, view) as ConstraintLayout? ?: return@run
                missingId = R.id.clInputBox
                val inputBox = ViewFinder.findChildViewById(R.id.clInputBox, view) as ConstraintLayout? ?: return@run
                missingId = R.id.ivCommentPreviewGif
                val commentPreviewGif = ViewFinder.findChildViewById(R.id.ivCommentPreviewGif, view) as ImageView? ?: return@run
                missingId = R.id.ivSend
                ViewFinder.findChildViewById(R.id.ivSend, view) as ImageView? ?: return@run
                missingId = R.id.tvBerikanOpinimu
                ViewFinder.findChildViewById(R.id.tvBerikanOpinimu, view) as TextView? ?: return@run
                missingId = R.id.tvCommentPreview
                val commentPreviewText = ViewFinder.findChildViewById(R.id.tvCommentPreview, view) as TextView? ?: return@run
                missingId = R.id.tvCommentWarning
                ViewFinder.findChildViewById(R.id.tvCommentWarning, view) as TextView? ?: return@run
                missingId = R.id.tvPlaceholder
                ViewFinder.findChildViewById(R.id.tvPlaceholder, view) as TextView? ?: return@run
                missingId = R.id.tvShowAll
                ViewFinder.findChildViewById(R.id.tvShowAll, view) as TextView? ?: return@run
                missingId = R.id.tvTotalComment
                val totalComment = ViewFinder.findChildViewById(R.id.tvTotalComment, view) as TextView? ?: return@run
                missingId = R.id.tvUserInitial
                val userInitial = ViewFinder.findChildViewById(R.id.tvUserInitial, view) as TextView? ?: return@run
                val root = view as MaterialCardView
                return DetailItemCommentBoxViewHolder(
                    viewBinding = CommentBoxBinding(
                        root, commentPreview, defaultCommentBox, inputBox,
                        commentPreviewGif, commentPreviewText, totalComment, userInitial
                    )
                ).apply {
                    // Tapping the comment box opens the comment_list route with an empty map.
                    onCommentBoxClick = { openDetailCommentList() }
                }
            }
            val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
            ErrorReporter.report(message)
            throw NullPointerException(message)
        }
        else if (viewType == DetailItemUiModel.ViewType.COMMENT_LOAD_MORE.intValue) {
            val view = ViewInflater.inflate(parent, R.layout.detail_item_comment_loadmore, parent, false)
            // The load more button is the only required child; the holder also receives the
            // fragment.
            val loadMoreButton = ViewFinder.findChildViewById(R.id.loadmore_comment, view) as Button?
            if (loadMoreButton != null) {
                val root = view as LinearLayout
                return DetailItemCommentLoadMoreViewHolder(
                    fragment = detailFragment,
                    viewBinding = DetailItemCommentLoadmoreBinding(root, loadMoreButton)
                )
            }
            val message = "Missing required view with ID: " + view.resources.getResourceName(R.id.loadmore_comment)
            ErrorReporter.report(message)
            throw NullPointerException(message)
        }
        else if (viewType == DetailItemUiModel.ViewType.PLAY_BANNER.intValue) {
            val view = ViewInflater.inflate(parent, R.layout.detail_item_play_banner, parent, false)
            var missingId = R.id.playBanner30
            run {
                // The guideline and thumbnail card are required to exist; the binding is built
                // from the root once every view is found.
                ViewFinder.findChildViewById(R.id.playBanner30, view) as Guideline? ?: return@run
                missingId = R.id.playBannerIcon
                val icon = ViewFinder.findChildViewById(R.id.playBannerIcon, view) as ImageView? ?: return@run
                missingId = R.id.playBannerLayout
                val bannerLayout = ViewFinder.findChildViewById(R.id.playBannerLayout, view) as ConstraintLayout? ?: return@run
                missingId = R.id.playBannerThumbnail
                val thumbnail = ViewFinder.findChildViewById(R.id.playBannerThumbnail, view) as ImageView? ?: return@run
                missingId = R.id.playBannerTime
                val time = ViewFinder.findChildViewById(R.id.playBannerTime, view) as TextView? ?: return@run
                missingId = R.id.playBannerTitle
                val title = ViewFinder.findChildViewById(R.id.playBannerTitle, view) as TextView? ?: return@run
                missingId = R.id.thumbnailCardview
                ViewFinder.findChildViewById(R.id.thumbnailCardview, view) as MaterialCardView? ?: return@run
                val root = view as LinearLayout
                return DetailItemPlayBannerViewHolder(
                    viewBinding = DetailItemPlayBannerBinding.bind(root)
                ).apply {
                    // Banner taps open the play route with an empty argument map.
                    onClick = { openDetailPlay() }
                }
            }
            val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
            ErrorReporter.report(message)
            throw NullPointerException(message)
        }
        else if (viewType == DetailItemUiModel.ViewType.ERROR.intValue) {
            // The no-connection row comes from the generated ErrorLayoutBinding; its holder also
            // receives the fragment.
            return DetailNoConnectionViewHolder(
                    fragment = detailFragment,
                    viewBinding = ErrorLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent
                )
            )
        }
        else if (viewType == DetailItemUiModel.ViewType.TABLE.intValue) {
            val rootView = ViewInflater.inflate(parent, R.layout.detail_item_table, parent, false)
            // The WebView root is passed as both binding arguments. A null inflate result gives
            // the same bare rootView report and exception as the video and embed branches.
            return if (rootView != null) {
                val webView = rootView as WebView
                DetailTableArticleViewHolder(
                    fragment = detailFragment,
                    viewBinding = DetailItemTableBinding(webView, webView)
                )
            } else {
                ErrorReporter.report("rootView")
                throw NullPointerException("rootView")
            }
        }
        else if (viewType == DetailItemUiModel.ViewType.LESTARI_LIST.intValue) {
            val view = ViewInflater.inflate(parent, R.layout.detail_item_lestari, parent, false)
            var missingId = R.id.lestariBottomLine
            run {
                // The lookups name the first missing view; the binding is built from the root
                // once every view is found.
                ViewFinder.findChildViewById(R.id.lestariBottomLine, view) as ImageView? ?: return@run
                missingId = R.id.lestariDividedLine
                ViewFinder.findChildViewById(R.id.lestariDividedLine, view) as Guideline? ?: return@run
                missingId = R.id.lestariLogo
                ViewFinder.findChildViewById(R.id.lestariLogo, view) as ImageView? ?: return@run
                missingId = R.id.lestariRV
                val lestariList = ViewFinder.findChildViewById(R.id.lestariRV, view) as RecyclerView? ?: return@run
                missingId = R.id.partnerDividedLine
                ViewFinder.findChildViewById(R.id.partnerDividedLine, view) as Guideline? ?: return@run
                missingId = R.id.partnerDividedLineTwo
                val partnerDividedLineTwo = ViewFinder.findChildViewById(R.id.partnerDividedLineTwo, view) as View? ?: return@run
                missingId = R.id.partnerLogo
                val partnerLogo = ViewFinder.findChildViewById(R.id.partnerLogo, view) as ImageView? ?: return@run
                val root = view as ConstraintLayout
                return DetailItemLestariViewHolder(
                    fragment = detailFragment,
                    viewBinding = DetailItemLestariBinding.bind(root)
                ).apply {
                    // Channel taps pass the nullable Lestari list straight to the fragment's
                    // dialog.
                    onClickChannelLestari = { list -> openDetailLestariDialog(list) }
                }
            }
            val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
            ErrorReporter.report(message)
            throw NullPointerException(message)
        }
        else if (viewType == DetailItemUiModel.ViewType.SPONSORED_BANNER_TYPE_1.intValue) {
            val view = ViewInflater.inflate(parent, R.layout.detail_item_sponsored_1, parent, false)
            // One remark TextView is required under a LinearLayout root.
            val remark = ViewFinder.findChildViewById(R.id.sponsored1Remark, view) as TextView?
            if (remark != null) {
                val root = view as LinearLayout
                return DetailItemSponsoredBannerType1ViewHolder(
                    viewBinding = Sponsored1Binding(root, remark)
                )
            }
            val message = "Missing required view with ID: " + view.resources.getResourceName(R.id.sponsored1Remark)
            ErrorReporter.report(message)
            throw NullPointerException(message)
        }
        else if (viewType == DetailItemUiModel.ViewType.SPONSORED_BANNER_TYPE_2.intValue) {
            val view = ViewInflater.inflate(parent, R.layout.detail_item_sponsored_2, parent, false)
            var missingId = R.id.sponsored2Remark
            run {
                // Remark is checked first and type second, so when both are missing the message
                // names sponsored2Remark.
                val remark = ViewFinder.findChildViewById(R.id.sponsored2Remark, view) as TextView? ?: return@run
                missingId = R.id.sponsored2Type
                val type = ViewFinder.findChildViewById(R.id.sponsored2Type, view) as TextView? ?: return@run
                val root = view as LinearLayout
                return DetailItemSponsoredBannerType2ViewHolder(
                    viewBinding = Sponsored2Binding(root, remark, type)
                )
            }
            val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
            ErrorReporter.report(message)
            throw NullPointerException(message)
        }
        // Reached only when viewType matches none of the constants above, so any unmapped type
        // number is shown as a Google banner ad row.
        return DetailItemGoogleBannerAdViewHolder(
            fragment = detailFragment,
            viewBinding = SearchAdItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    /**
     * Builds a one-entry map under the key image_url and opens the image_detail route; what
     * happens with the map is up to the fragment's navigateTo.
     */
    private fun openImageDetail(image: DetailItemUiModel.Image){
        val intentMap = hashMapOf<String, String>(
            "image_url" to image.imageUrl
        )
        detailFragment.navigateTo(
            "image_detail",
            intentMap
        )
    }

    /**
     * Uses the same route and key as openImageDetail but takes the top info model; its imageUrl
     * goes through toString() to fit the String-valued map.
     */
    private fun openTopInfoImageDetail(image: DetailItemUiModel.TopInfo){
        val intentMap = hashMapOf<String, String>(
            "image_url" to image.imageUrl.toString()
        )
        detailFragment.navigateTo(
            "image_detail",
            intentMap
        )
    }

    /**
     * Both pairs pass through unchanged, in the order the top info holder supplies them.
     */
    private fun openDetailContributorDialog(image: Pair<Author?, Author?>, name: Pair<Int, Int>){
        detailFragment.openContributorDialog(image, name)
    }

    /**
     * Opens the play route with an empty map, so the destination gets no arguments from here.
     */
    private fun openDetailPlay(){
        detailFragment
            .navigateTo(
                "play",
                hashMapOf()
            )
    }

    /**
     * Opens the subscription route with an empty map; this is the teads ad row's tap target.
     */
    private fun openDetailSubscription(){
        detailFragment
            .navigateTo(
                "subscription",
                hashMapOf()
            )
    }

    private fun openDetailCommentList(){
        detailFragment.navigateTo("comment_list", hashMapOf())
    }

    /**
     * The action string from the top info holder goes unchanged to the fragment's interaction
     * routing.
     */
    private fun openInteraction(action: String){
        detailFragment.interactionRouting(action)
    }

    /**
     * Called when a comment row's reply is tapped; the scroll target is chosen by the fragment.
     */
    private fun scrollDetailToPosition(){
        detailFragment.scrollToPosition()
    }

    /**
     * The nullable list passes through as is, so a null value reaches showLestariDialog unchanged.
     */
    private fun openDetailLestariDialog(data: List<DetailItemUiModel.Lestari>?){
        detailFragment.showLestariDialog(data)
    }

    /**
     * Bundle overload, used by the big article item; the Bundle is forwarded untouched.
     */
    private fun openDetailArticleList(bundle: Bundle){
        detailFragment.openDetailKompasONE(bundle)
    }

    /**
     * The overflow values pass in the same order to openDialog: time is a Long, and the other five
     * are Strings.
     */
    private fun openDetailDialog(
        title: String,
        link: String,
        code: String,
        time: Long,
        image: String,
        channel: String
    ) {
        detailFragment.openDialog(title, link, code, time, image, channel)
    }

    /**
     * This three-string overload maps title to data, link to destination and code to origin.
     * openDetailArticle below makes the identical call.
     */
    private fun openDetailArticleList(
        title: String,
        link: String,
        code: String
    ) {
        detailFragment.openArticle(
            data = title,
            destination = link,
            origin = code
        )
    }

    /**
     * Used by horizontal list taps, with the same mapping as the three-string
     * openDetailArticleList.
     */
    private fun openDetailArticle(
        title: String,
        link: String,
        code: String
    ) {
        detailFragment.openArticle(
            data = title,
            destination = link,
            origin = code
        )
    }

    /**
     * The new list is not stored here. It goes to diffCallback together with this adapter, while
     * getItemCount and onBindViewHolder keep reading the view model. Positions stay consistent
     * only if the view model's state holds this same list when the diff result reaches the
     * adapter.
     */
    fun update(data: List<DetailItemUiModel>) {
        diffCallback.updateAdapter(data, this)
    }

}

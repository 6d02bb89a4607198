/*
 * Routes clicks for many screens through one View.OnClickListener. Kind picks the behaviour, and
 * target is cast to the object that behaviour needs, so a kind paired with the wrong target fails
 * with ClassCastException. Most kinds forward the target and the clicked view to a static handler
 * on the owning class. The rest act directly by dismissing a dialog, reloading a view model,
 * clearing text or invoking a stored callback. Kinds 0 to 28 are matched explicitly, and every
 * other value falls through to the assistance card callback.
 */
package unnamed

import android.os.Bundle
import android.view.View
import com.belneza.kompas.official.appreciation.AppreciationFragment
import com.belneza.kompas.official.dailytopstories.DailyTopStoriesViewModel
import com.belneza.kompas.official.detail.DetailFragment
import com.belneza.kompas.official.detail.itemView.comment.DetailItemCommentLoadMoreViewHolder
import com.belneza.kompas.official.detail.itemView.content.DetailItemAuthorViewHolder
import com.belneza.kompas.official.detail.itemView.content.DetailItemTopInfoViewHolder
import com.belneza.kompas.official.detail.itemView.error.DetailNoConnectionViewHolder
import com.belneza.kompas.official.detail.itemView.lestari.DetailLestariHorizontalAdapter
import com.belneza.kompas.official.detail.itemView.misc.DetailItemPlayBannerViewHolder
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListFragment
import com.belneza.kompas.official.devicemanagement.DeviceDetailFragment
import com.belneza.kompas.official.dialogmessage.AppreciationDialogFragment
import com.belneza.kompas.official.events.eventdetail.itemview.EventDetailDetailViewHolder
import com.belneza.kompas.official.events.eventticket.itemview.EventTicketVenueViewHolder
import com.belneza.kompas.official.events.index.itemview.EventMyTicketViewHolder
import com.belneza.kompas.official.foryou.ForYouFragment
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListErrorViewHolder
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListHeaderViewHolder
import com.belneza.kompas.official.settings.AppThemeDialogFragment
import tv.teads.sdk.core.components.AssetComponent
import tv.teads.sdk.core.components.player.EndScreen

class ClickListenerAdapter(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> (target as AppThemeDialogFragment).dismiss()
            1 -> (target as AppreciationDialogFragment).dismiss()
            2 -> {
                val fragment = target as AppreciationFragment
                // Logged-in users start a purchase. Anyone else goes to the login destination with
                // a bundle naming this page as fromPage.
                if (AppPreferences.isLoggedIn()) {
                    // Null sections, entry or name make this null. A name matching neither branch
                    // below, compared after lowercasing, launches nothing. For example, Membership
                    // lowercases to membership and takes the second branch.
                    val selectedSection = fragment.getViewModel().sections?.get(fragment.getViewModel().selectedIndex)?.name?.lowercase()
                    if (selectedSection == "apresiasi") {
                        // Both branches pass the selected SKU with a request whose first field is
                        // empty and whose second is the section key.
                        fragment.getViewModel().launchPurchase(fragment.requireActivity(), PurchaseRequest("", "apresiasi"), fragment.getViewModel().selectedSku)
                    } else if (selectedSection == "membership") {
                        fragment.getViewModel().launchPurchase(fragment.requireActivity(), PurchaseRequest("", "membership"), fragment.getViewModel().selectedSku)
                    }
                } else {
                    val bundle = Bundle()
                    bundle.putString("fromPage", "appreciation")
                    fragment.navigateTo("login", bundle)
                }
            }
            3 -> ArticleListErrorViewHolder.onRetryClick(target as ArticleListErrorViewHolder, v)
            4 -> ArticleListHeaderViewHolder.onHeaderButtonClick(target as ArticleListHeaderViewHolder, v)
            // Forwards the target and view unchanged to the component's static handler.
            5 -> AssetComponent.a(target as AssetComponent, v)
            6 -> (target as ReloadViewHolder).fragment.getViewModel().reload()
            7 -> {
                val delegate = target as ClearTextEndIconDelegate
                val editText = delegate.editText
                // Clearing and the follow-up notification happen only while an edit text is
                // attached. With none, the click does nothing.
                if (editText != null) {
                    editText.text?.clear()
                    delegate.onTextCleared()
                }
            }
            // Reading value initializes the lazy view model on first access, before update runs.
            8 -> ((target as RetryViewHolder).host.viewModelLazy.value as DailyTopStoriesViewModel).update()
            9 -> DetailCommentListFragment.onSortButtonClick(v, target as DetailCommentListFragment)
            10 -> DetailFragment.onLikeClicked(target as DetailFragment, v)
            11 -> DetailItemAuthorViewHolder.onProfileClick(target as AuthorItem, v)
            12 -> DetailItemCommentLoadMoreViewHolder.onLoadMoreClick(target as DetailItemCommentLoadMoreViewHolder, v)
            13 -> DetailItemPlayBannerViewHolder.onBannerClick(target as DetailItemPlayBannerViewHolder, v)
            14 -> DetailItemTopInfoViewHolder.toggleReadMore(target as TopInfoItem, v)
            15 -> DetailLestariHorizontalAdapter.onLoadMoreClick(target as DetailLestariHorizontalAdapter, v)
            16 -> DetailNoConnectionViewHolder.onRetryClick(target as DetailNoConnectionViewHolder, v)
            17 -> DeviceDetailFragment.onRemoveClicked(target as DeviceDetailFragment, v)
            18 -> (target as ViewStateOwner).saveRetainedViewState()
            19 -> EndScreen.e(target as EndScreen.EndscreenActionListener, v)
            20 -> EventDetailDetailViewHolder.onMapsClick(target as EventDetailDetailViewHolder, v)
            21 -> EventMyTicketViewHolder.onViewTicketClick(target as EventMyTicketViewHolder, v)
            22 -> EventTicketVenueViewHolder.onVenueClick(target as VenueItem, v)
            23 -> {
                // The callback may be unset, in which case the click is ignored.
                val onItemClick = (target as FeedItemViewHolder).onItemClick as ItemClickCallback?
                onItemClick?.invoke()
            }
            24 -> ((target as FeedItemViewHolder).owner as ForYouFragment).getViewModel().update()
            25 -> {
                val viewHolder = target as PositionedItemViewHolder
                // Selection is reset before the callback runs. The position passed is the holder's
                // binding adapter position at click time.
                viewHolder.selectionState.reset()
                viewHolder.onItemClick?.invoke(viewHolder.bindingAdapterPosition)
            }
            26 -> {
                val viewHolder = target as ShortcutViewHolder
                // Kinds 26 and 27 open the same assistance_index route with an empty Bundle,
                // through different holder callbacks.
                viewHolder.onURShortcutClicked?.invoke("assistance_index", Bundle())
            }
            27 -> {
                val viewHolder = target as LivingAssistanceViewHolder
                viewHolder.onUrClicked?.invoke("assistance_index", Bundle())
            }
            // Kind 28 and the catch-all below both invoke an optional action callback and do
            // nothing when it is null.
            28 -> (target as AssistanceEntryViewHolder).onActionClick?.invoke()
            else -> (target as AssistanceCardViewHolder).onActionClick?.invoke()
        }
    }
}

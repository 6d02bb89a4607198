/*
 * Routes a click to one of several behaviours picked by an integer kind fixed at construction,
 * using three untyped captured objects whose meaning depends on that kind. Most kinds cast the
 * objects and pass them, with the clicked view, to a static handler elsewhere. The rest handle the
 * click here: ticker links on the index page, scroll-to-top, single selection in a list adapter,
 * and the video quality and playback speed choices. A cast that does not fit the kind fails with
 * ClassCastException only when the view is clicked.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.detail.DetailFragment;
import com.belneza.kompas.official.detail.data.raw.detail.Author;
import com.belneza.kompas.official.detail.itemView.content.DetailItemTopInfoViewHolder;
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListFragment;
import com.belneza.kompas.official.detail.subpages.commentlist.StickerTabAdapter;
import com.belneza.kompas.official.detail.subpages.imagedetail.ImageDetailViewFragment;
import com.belneza.kompas.official.events.eventdetail.data.EventDetailItemUiModel;
import com.belneza.kompas.official.events.eventdetail.itemview.EventDetailTopInfoViewHolder;
import com.belneza.kompas.official.events.myticket.MyTicketFilterAdapter;
import com.belneza.kompas.official.events.myticket.data.MyTicketItemUiModel;
import com.belneza.kompas.official.index.IndexFragment;
import com.belneza.kompas.official.index.data.IndexItemUiModel;
import com.belneza.kompas.official.video.detail.VideoDetailActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import tv.teads.sdk.InReadAd;
import tv.teads.sdk.TeadsFullScreenActivity;
import tv.teads.sdk.core.InReadAdForFullscreen;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 11 have their own case, and any other value takes
     * the playback-speed default branch.
     */
    public final int $kind;
    /**
     * The three captured objects are stored untyped. Each case casts them to the types it expects,
     * e.g. kind 1 wants a fragment, a String and a PopupWindow.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(final View view) {
        // Forwarding cases pass first, second and third to the static handler in that order,
        // followed by the clicked view.
        switch (this.$kind) {
            case 10: {
                TeadsFullScreenActivity.f((TeadsFullScreenActivity) this.first, (InReadAdForFullscreen) this.second, (InReadAd) this.third, view);
                return;
            }
            case 9: {
                StickerTabAdapter.onTabClicked((StickerTabAdapter) this.first, (StickerTabAdapter.ViewHolder) this.second, (String) this.third, view);
                return;
            }
            case 8: {
                final MyTicketFilterAdapter myTicketFilterAdapter = (MyTicketFilterAdapter)this.first;
                final MyTicketFilterAdapter.MyTicketFilterViewHolder myTicketFilterViewHolder = (MyTicketFilterAdapter.MyTicketFilterViewHolder)this.second;
                final MyTicketItemUiModel.MyTicketFilter myTicketFilter = (MyTicketItemUiModel.MyTicketFilter)this.third;
                MyTicketFilterAdapter.onFilterClicked(myTicketFilterAdapter, myTicketFilterViewHolder, myTicketFilter, view);
                return;
            }
            case 7: {
                final IndexItemUiModel.Ticker data = (IndexItemUiModel.Ticker)this.first;
                final IndexTickerViewHolder viewHolder2 = (IndexTickerViewHolder)this.second;
                final DispatchWrapper viewHolder3 = (DispatchWrapper)this.third;
                // Only one bundle is filled, by whichever branch matches. Branches are tried in
                // order and the first match returns, so a url taken by the guid branch never
                // reaches the tag test.
                final BaseBundle bundle = new Bundle();
                if (!KotlinUtils.guidFromUrl(data.getUrl()).equals("")) {
                    if (StringsKt.y(KotlinUtils.guidFromUrl(data.getUrl()), "xml", false)) {
                        bundle.putString("guid", KotlinUtils.guidFromUrl(data.getUrl()));
                        bundle.putString("origin", "ticker");
                        // The guid branch uses handler code 1 with 'guid' and origin 'ticker'. If
                        // clickHandler is null the click is dropped, but the method still returns
                        // here.
                        final ItemClickHandler clickHandler = viewHolder2.clickHandler;
                        if (clickHandler != null) {
                            clickHandler.invoke(1, bundle);
                        }
                        return;
                    }
                }
                // Prefix tests use the url lower-cased with Locale.ROOT so the device locale
                // cannot change the match. Values put into the bundle still come from the
                // original-case url.
                final String lowerCase = data.getUrl().toLowerCase(Locale.ROOT);
                if (StringsKt.y(lowerCase, "tag/", false)) {
                    // The 'tag' value is derived from the original-case url and sent with handler
                    // code 2 and origin 'ticker'.
                    bundle.putString("tag", kotlin.text.c.l(StringsKt.O(data.getUrl(), "tag/"), "-", " "));
                    bundle.putString("origin", "ticker");
                    final ItemClickHandler clickHandler2 = viewHolder2.clickHandler;
                    if (clickHandler2 != null) {
                        clickHandler2.invoke(2, bundle);
                    }
                    return;
                }
                final String lowerCase2 = data.getUrl().toLowerCase(Locale.ROOT);
                if (StringsKt.y(lowerCase2, "video/", false)) {
                    return;
                }
                final String lowerCase3 = data.getUrl().toLowerCase(Locale.ROOT);
                if (StringsKt.y(lowerCase3, "topik-pilihan/", false)) {
                    if (!StringsKt.L(data.getUrl(), new String[] { "/" }).isEmpty()) {
                        final Iterable segments = StringsKt.L(data.getUrl(), new String[] { "/" });
                        final ArrayList results = new ArrayList<>(CollectionHelpers.collectionSizeOrDefault(segments, 10));
                        // Every purely numeric path segment is dispatched as an id
                        for (final String str : (Iterable<String>) segments) {
                            // Each matching segment overwrites 'id' in the same bundle and calls
                            // the handler again with code 4. A url with segments 12 and 345
                            // therefore calls it twice, the second time with id 345. Empty
                            // segments fail the length test.
                            if (new Regex("[0-9]+").f(str) && str.length() > 0) {
                                bundle.putString("id", str);
                                bundle.putString("url", data.getUrl());
                                bundle.putString("origin", "ticker");
                                final ItemClickHandler clickHandler3 = viewHolder2.clickHandler;
                                if (clickHandler3 != null) {
                                    clickHandler3.invoke(4, bundle);
                                }
                            }
                            results.add(Unit.INSTANCE);
                        }
                    }
                    return;
                }
                // Unlike the earlier tests, this one runs on the original-case url. It opens the
                // link with an ACTION_VIEW intent from the card's context instead of going through
                // the click handler.
                if (StringsKt.y(data.getUrl(), "https://www.youtube.com/watch", false)) {
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(data.getUrl()));
                    ((MaterialCardView)viewHolder3.delegate).getContext().startActivity(intent);
                    return;
                }
                // Any other url falls through to here: only 'url' is set, handler code 0 is used,
                // and no 'origin' entry is added.
                bundle.putString("url", data.getUrl());
                final ItemClickHandler clickHandler4 = viewHolder2.clickHandler;
                if (clickHandler4 != null) {
                    clickHandler4.invoke(0, bundle);
                }
                return;
            }
            case 6: {
                final IndexFragment indexFragment = (IndexFragment)this.first;
                final FragmentIndexBinding fragmentIndexBinding = (FragmentIndexBinding)this.second;
                final GridLayoutManager gridLayoutManager = (GridLayoutManager)this.third;
                // The view model is told first. The scroll work is then posted to the
                // RecyclerView, so it runs on a later pass of the main message queue instead of
                // inside this click.
                indexFragment.getViewModel().onScrollToTop();
                ((RecyclerView) fragmentIndexBinding.recyclerView).post(new RunnableDispatcher(8, indexFragment, gridLayoutManager));
                ((ExtendedFloatingActionButton)view).k(1);
                return;
            }
            case 5: {
                ImageDetailViewFragment.onImageViewClicked((MatchFlag) this.first, (ImageDetailData) this.second, (ImageDetailViewFragment) this.third, view);
                return;
            }
            case 4: {
                EventDetailTopInfoViewHolder.onTicketButtonClicked((EventDetailItemUiModel.TopInfoTicket) this.first,
                        (EventDetailTopInfoViewHolder) this.second, (PositionClickCallback) this.third, view);
                return;
            }
            case 3: {
                DetailItemTopInfoViewHolder.onAuthorClicked((DetailItemTopInfoViewHolder) this.first, (Author) this.second, (Author) this.third, view);
                return;
            }
            case 2: {
                DetailFragment.onDialogButtonClicked((TripleValue) this.first, (DetailFragment) this.second, (BottomDialogFragment) this.third, view);
                return;
            }
            case 1: {
                DetailCommentListFragment.onSortItemSelected((DetailCommentListFragment)this.first, (String)this.second, (PopupWindow)this.third, view);
                return;
            }
            case 0: {
                // item is the object captured when the listener was created, not one looked up at
                // the holder's current position.
                final RecyclerView.ViewHolder holder = (SelectableItemViewHolder) this.first;
                final SelectableListAdapter adapter = (SelectableListAdapter) this.second;
                final SelectableItem item = (SelectableItem) this.third;
                final int bindingAdapterPosition = holder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, returned while the holder has no bound position,
                // e.g. during removal. Such clicks are ignored.
                if (bindingAdapterPosition != -1) {
                    final int selectedPosition = adapter.selectedPosition;
                    // Clicking the item that is already selected changes nothing and does not call
                    // onItemSelected.
                    if (selectedPosition != bindingAdapterPosition) {
                        // Clear the previous selection before marking the clicked item
                        if (selectedPosition != -1 && selectedPosition < adapter.getItemCount()) {
                            ((SelectableItem) adapter.getItem(adapter.selectedPosition)).selected = false;
                            adapter.notifyDataSetChanged();
                        }
                        // Example: with the selection at 2, a click on 5 clears item 2, stores 5,
                        // marks the clicked item and reports it once. The bounds check above skips
                        // the clearing if the old index is past the end, e.g. 5 after the list
                        // shrank to 3 items.
                        adapter.selectedPosition = bindingAdapterPosition;
                        item.selected = true;
                        // notifyDataSetChanged rebinds every row so both the old and the new
                        // selection states are redrawn. It can run twice in one click.
                        adapter.notifyDataSetChanged();
                        final ItemSelectedCallback callback = adapter.onItemSelected;
                        if (callback != null) {
                            callback.invoke(item);
                        }
                    }
                }
                return;
            }
            case 11: {
                final VideoDetailActivity videoDetailActivity = (VideoDetailActivity)this.first;
                final VideoQualityOption videoQuality = (VideoQualityOption)this.second;
                final BaseDialog dialog = (OptionsBottomSheetDialog)this.third;

                final int defaultValue = VideoDetailActivity.DEFAULT_VALUE;
                // Without a player the choice is neither applied nor stored, but the dialog still
                // closes below.
                final VideoPlayer player = videoDetailActivity.player;
                if (player != null) {
                    final TrackSelectionParams params = (TrackSelectionParams) player.getTrackSelectionParameters();
                    // Starts from the player's current parameters so other track settings are
                    // kept, then adds an override that limits the group to the one chosen track
                    // index.
                    final TrackSelectionParamsBuilder builder = new TrackSelectionParamsBuilder(params);
                    builder.addOverride(new IndexedTrackSelection(videoQuality.groupInfo.group, ListFactory.of(videoQuality.trackIndex)));
                    player.setTrackSelectionParameters(builder.build());
                    final VideoDetailViewModel viewModel = videoDetailActivity.getViewModel();
                    // The stored label is the resolution plus 'p', e.g. 720 becomes '720p'.
                    final String string = videoQuality.resolution + "p";
                    viewModel.selectedQuality = string;
                }
                dialog.dismiss();
                return;
            }
            // Reached for any kind without its own case. It casts first, second and third as the
            // activity, the dialog and the speed option.
            default: {
                final VideoDetailActivity activity = (VideoDetailActivity)this.first;
                final BaseDialog dialog2 = (OptionsBottomSheetDialog)this.second;
                final PlaybackSpeedOption speedOption = (PlaybackSpeedOption)this.third;

                final VideoPlayer player2 = activity.player;
                if (player2 != null) {
                    // The option's value is read as a Number and converted to float, e.g. 1.5 is
                    // passed to PlaybackSpeed as 1.5f. The option itself is then stored in the
                    // view model.
                    player2.setPlaybackParameters(new PlaybackSpeed(((Number) speedOption.option.value).floatValue()));
                    final VideoDetailViewModel viewModel2 = activity.getViewModel();
                    viewModel2.selectedSpeed = speedOption;
                }
                dialog2.dismiss();
                return;
            }
        }
    }

    /**
     * Arguments are the three captured objects, then the kind.
     */
    public ClickDispatcher2(final Object o, final Object o2, final Object o3, final int $kind) {
        super();
        this.$kind = $kind;
        this.first = o;
        this.second = o2;
        this.third = o3;
    }
}

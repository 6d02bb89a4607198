/*
 * A RecyclerView adapter that serves one of three row kinds, chosen by a mode fixed at
 * construction: card items from a plain list (mode 0), video items from a plain list (mode 1), or
 * transaction rows from the base class's current list (mode 2). getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder all switch on the same mode. For each mode, the type
 * held in source and the holder class created must match the casts made when binding. In mode 2,
 * source is not a list but an AppUtils used to format amounts.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function2;

public final class CallbackHolder2 extends DiffListAdapter {
    /**
     * Set to 0, 1 or 2 by the constructors; every switch treats any value other than 0 and 1 as
     * the transaction mode.
     */
    public final int mode;
    /**
     * A List in modes 0 and 1 and an AppUtils in mode 2, so every cast of it must follow the mode.
     */
    public final Object source;
    /**
     * Only the mode 0 and mode 1 constructors set this; it stays null in mode 2.
     */
    public ItemClickCallback callback;

    /**
     * Transaction mode: rows come from the list submitted to the DiffListAdapter base, which
     * compares them with ItemDiffCallback(14).
     */
    public CallbackHolder2() {
        super(new ItemDiffCallback(14));
        this.mode = 2;
        this.source = new AppUtils();
    }

    @Override
    public final int getItemCount() {
        // Modes 0 and 1 count the fixed list given at construction, while mode 2 counts the base
        // class's current list.
        switch (mode) {
            case 0:
                return ((List) source).size();
            case 1:
                return ((List) source).size();
            default:
                return getCurrentList().size();
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // CardItem and VideoBase report their type through getViewType, while Transaction stores
        // its type in a viewType field.
        switch (mode) {
            case 0:
                return ((CardItem) ((List) source).get(position)).getViewType();
            case 1:
                return ((VideoBase) ((List) source).get(position)).getViewType();
            default:
                return ((Transaction) getCurrentList().get(position)).viewType;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int mode = this.mode;
        Object source = this.source;
        switch (mode) {
            case 0:
                ItemViewHolder2 itemHolder = (ItemViewHolder2) holder;
                // Calling getClass() on a null holder throws NullPointerException before any
                // binding happens.
                itemHolder.getClass();
                itemHolder.bind((CardItem) ((List) source).get(position));
                return;
            case 1:
                VideoHolder videoHolder = (VideoHolder) holder;
                videoHolder.getClass();
                videoHolder.bind((VideoBase) ((List) source).get(position));
                return;
            default:
                TransactionHolder transactionHolder = (TransactionHolder) holder;
                transactionHolder.getClass();
                Transaction item = (Transaction) getCurrentList().get(position);

                // The binding exposes its views untyped, so each one is cast to its concrete
                // widget class before use.
                CardViewHolder itemTransactionBinding = transactionHolder.binding;

                ((TextView) itemTransactionBinding.titleText).setText(item.title);
                ((TextView) itemTransactionBinding.subtitleText).setText(TextFormat.capitalize(item.service.toLowerCase(Locale.ROOT)) + " • " + TextFormat.formatDate(item.date));
                ((TextView) itemTransactionBinding.amountText).setText(((AppUtils) source).formatRupiah(item.amount));
                ((TextView) itemTransactionBinding.statusText).setText(item.statusLabel);

                // The theme is read on every bind, so the badge switches between its dark and
                // light color pairs when rows are rebound after a theme change.
                if (AppPreferences.isDarkTheme()) {
                    ((CardView) itemTransactionBinding.statusBadge).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#391607")));
                    ((TextView) itemTransactionBinding.statusText).setTextColor(Color.parseColor("#FEDF89"));
                } else {
                    ((CardView) itemTransactionBinding.statusBadge).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FEF0C7")));
                    ((TextView) itemTransactionBinding.statusText).setTextColor(Color.parseColor("#93370D"));
                }

                String imageUrl;

                // The icon follows the same theme check, using the dark-mode icon URL when the
                // dark theme is on.
                if (AppPreferences.isDarkTheme()) {
                    imageUrl = item.iconDarkMode;
                } else {
                    imageUrl = item.icon;
                }
                Context context = transactionHolder.itemView.getContext();
                // Builds a Glide request for the chosen URL from the row's context, passes it with
                // the flag true through AnalyticsLogger.withOption, and loads the result into the
                // icon view.
                ImageRequestBuilder request = (ImageRequestBuilder) AnalyticsLogger.withOption(com.bumptech.glide.a.d(context).h(imageUrl), true);
                request.into((ImageView) itemTransactionBinding.iconImage);

                ((MaterialCardView) itemTransactionBinding.root).setOnClickListener(new ActionClickListener3(this, 15));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each mode inflates its own layout, and the holder created here must be the class that
        // onBindViewHolder casts to for the same mode.
        switch (mode) {
            case 0: {
                parent.getClass();
                // Every ItemHolder receives the stored callback as its click handler; the cast
                // throws if the callback is not a Function2.
                Function2 onItemClick = (Function2) callback;
                ItemBinding itemBinding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new ItemHolder(onItemClick, itemBinding);
            }
            case 1:
                parent.getClass();

                // Rows of view type 9 or 10 get a ClickHandler tagged 0 or 1 that refers back to
                // this adapter; other types are given no handler here.
                if (viewType == 9) {
                    ItemBinding itemBinding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                    PlaylistVideoHolder holder = new PlaylistVideoHolder(itemBinding, (byte) 0);
                    holder.onClick = new ClickHandler(this, 0);
                    return holder;
                } else if (viewType == 10) {
                    // Type 10 inflates video_playlist_item by hand and checks that both required
                    // child views exist before building the binding.
                    View view = AnalyticsLogger.inflate(parent, R.layout.video_playlist_item, parent, false);

                    // i holds the ID currently being checked, so the error message names the first
                    // view that is missing.
                    int i = R.id.roundedCardView;
                    // roundedCardView is only checked for presence; the binding keeps the root
                    // layout twice, plus the thumbnail.
                    if (((MaterialCardView) ViewFinder.findById(R.id.roundedCardView, view)) != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = R.id.videoThumb;
                        ImageView imageView = (ImageView) ViewFinder.findById(R.id.videoThumb, view);
                        if (imageView != null) {
                            ItemBinding itemBinding = new ItemBinding(constraintLayout, constraintLayout, imageView);
                            PlaylistVideoHolder holder = new PlaylistVideoHolder(itemBinding);
                            holder.onClick = new ClickHandler(this, 1);
                            return holder;
                        }
                    }
                    // Reached when either required child view is absent; the message includes the
                    // resource name of the failed ID.
                    ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
                    return null;
                } else {
                    ItemBinding itemBinding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                    return new PlaylistVideoHolder(itemBinding, (byte) 0);
                }
            default:
                parent.getClass();
                // Mode 2 ignores viewType and inflates the transaction card layout for every row.
                CardViewHolder itemTransactionBinding = CardViewHolder.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new TransactionHolder(itemTransactionBinding);
        }
    }

    /**
     * Mode 0: rows are CardItems from the given list, which getClass() checks for null; counts and
     * lookups read this list, not the diffed list.
     */
    public CallbackHolder2(List source, VideoDetailCallback2 callback) {
        super(new ItemDiffCallback(18));
        this.mode = 0;
        source.getClass();
        this.source = source;
        this.callback = callback;
    }

    /**
     * Mode 1: rows are VideoBase items from list2, and the Function2 is stored as the callback, so
     * it must also be an ItemClickCallback or the cast throws.
     */
    public CallbackHolder2(Function2 onClick, List list2) {
        super(new ItemDiffCallback(21));
        this.mode = 1;
        list2.getClass();
        this.callback = (ItemClickCallback) onClick;
        this.source = list2;
    }
}

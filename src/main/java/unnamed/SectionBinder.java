/*
 * View holder for a For You section that hosts a nested RecyclerView. In mode 0 it lays out
 * horizontal article lists as a horizontal grid of up to three rows. In mode 1 it lays out
 * interest items as a single horizontal row. Both paths install a new adapter carrying the
 * fragment and the click listener, and share the given recycled view pool across sections. An item
 * that doesn't match the type its mode expects leaves the nested list untouched.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.databinding.ForYouItemBinding;
import com.belneza.kompas.official.foryou.ForYouFragment;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SectionBinder extends BaseViewHolder2 {
    public final Fragment fragment;
    public final RecyclerView.RecycledViewPool recycledPool;
    public final ForYouItemBinding binding;
    public final int mode;
    /**
     * Read at bind time and cast to ShareCallback; a non-null value of any other type fails that
     * cast.
     */
    public Function1 clickListener;

    /**
     * Selected when the fragment's static type is Fragment, even if it is a ForYouFragment at run
     * time; this gives mode 0.
     */
    public SectionBinder(Fragment fragment, RecyclerView.RecycledViewPool recycledPool, ForYouItemBinding foryouItemBinding) {
        super(foryouItemBinding.getRoot());
        this.mode = 0;
        // These getClass calls act as null checks on each argument and on the binding root.
        fragment.getClass();
        recycledPool.getClass();
        FrameLayout root = foryouItemBinding.getRoot();
        root.getClass();
        this.fragment = fragment;
        this.recycledPool = recycledPool;
        this.binding = foryouItemBinding;
    }

    /**
     * Selected when the argument is declared as ForYouFragment, which gives mode 1. That is what
     * makes the ForYouFragment cast in bind hold.
     */
    public SectionBinder(ForYouFragment forYouFragment, RecyclerView.RecycledViewPool recycledPool, ForYouItemBinding foryouItemBinding) {
        super(foryouItemBinding.getRoot());
        this.mode = 1;
        forYouFragment.getClass();
        recycledPool.getClass();
        FrameLayout root = foryouItemBinding.getRoot();
        root.getClass();
        this.fragment = forYouFragment;
        this.recycledPool = recycledPool;
        this.binding = foryouItemBinding;
    }

    @Override
    public final void bind(AdViewItem item) {
        AdViewItem section = item;
        item.getClass();
        switch (this.mode) {
            case 0:
                ArticleListHorizontal articleListHorizontal = null;
                // In mode 0, an item of any other type is ignored.
                if (section instanceof ArticleListHorizontal) {
                    articleListHorizontal = (ArticleListHorizontal) section;
                }
                if (articleListHorizontal != null) {
                    ArrayList adapterItems = ((ArticleListHorizontal) section).items;
                    int size = adapterItems.size();
                    // At most three rows in the horizontal grid
                    int spanCount = 3;
                    // The span count is the smaller of the item count and 3, and at least 1. Five
                    // items give 3 rows, two items give 2.
                    if (size < 3) {
                        spanCount = Math.max(1, adapterItems.size());
                    }
                    RecyclerView recyclerView = this.binding.foryouRecyclerView;
                    // A horizontal grid's spans are rows.
                    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount, RecyclerView.HORIZONTAL, false));
                    // A new adapter is created on every bind, so a reused holder rebuilds its
                    // nested list rather than updating it.
                    recyclerView.setAdapter(new BannerCallbackHolder(this.fragment, (ShareCallback)this.clickListener, adapterItems));
                    // Sharing one pool lets the nested lists of different sections reuse each
                    // other's item views.
                    recyclerView.setRecycledViewPool(recycledPool);
                }
                break;

            default:
                InterestListItem carousel = null;
                if (section instanceof InterestListItem) {
                    carousel = (InterestListItem) section;
                }
                if (carousel != null) {
                    RecyclerView recyclerView = this.binding.foryouRecyclerView;
                    // Orientation 0 is horizontal, and false keeps the item order unreversed.
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
                    recyclerView.setAdapter(new BannerCallbackHolder((ForYouFragment)this.fragment, (ShareCallback)this.clickListener, carousel.getItems(), (byte) 0));
                    recyclerView.setRecycledViewPool(recycledPool);
                }
        }
    }
}

/*
 * Feeds a RecyclerView from the list kept by DiffListAdapter, where each item's count() is its
 * view type and so picks its layout. onCreateViewHolder builds one of four holders from that type:
 * type 2 gets an article row with item and overflow click listeners, type 5 a section holder, type
 * 6 a filter holder with a filter listener, and any other type a holder around the LoadingBinding
 * root. onBindViewHolder passes each item to its holder's bindItem. When a holder of that last
 * kind is attached to the window, attachCallback fires if it is set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.articletag.ArticleTagFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class ArticleTagAdapter extends DiffListAdapter {
    public final ArticleTagFragment fragment;
    /**
     * Optional hook; while it is null, attaching an ItemViewHolder3 does nothing.
     */
    public AttachCallback attachCallback;

    public ArticleTagAdapter(ArticleTagFragment fragment) {
        super(new ItemDiffCallback(2));
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return getCurrentList().size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Items must report one of the types handled in onCreateViewHolder (2, 5 or 6); any other
        // count falls through to the LoadingBinding layout.
        return ((Countable) getCurrentList().get(i)).count();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        Object item = getCurrentList().get(i);
        // getClass() serves as a null check, so a null list entry throws NullPointerException
        // before bindItem runs.
        item.getClass();
        viewHolder.bindItem((Countable) item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int count) {
        // Same null check for parent, done before any inflation.
        parent.getClass();
        if (count == 2) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ArticleListItemBinding binding = ArticleListItemBinding.inflate(
                inflater, parent);
            ArticleTagViewHolder holder = new ArticleTagViewHolder(binding);
            holder.itemClickListener = new LambdaDispatcher2(this, 2);
            holder.overflowClickListener = new OverflowClickListener(this, 0);
            return holder;
        } else if (count == 5) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            SectionBinding binding = SectionBinding.inflate(inflater, parent);
            return new SectionViewHolder(binding);
        } else if (count == 6) {
            View view = AnalyticsLogger.inflateLayout(parent, R.layout.article_list_item_filter, parent, false);
            // The lookups are nested so that i always holds the id of the first view found
            // missing. For example, if filterNewestButton is absent, i is that id when the message
            // is built.
            int i = R.id.filterGroupButton;
            ChipGroup chipGroup = (ChipGroup) ViewFinder.findChild(R.id.filterGroupButton, view);
            if (chipGroup != null) {
                i = R.id.filterNewestButton;
                Chip chip = (Chip) ViewFinder.findChild(R.id.filterNewestButton, view);
                if (chip != null) {
                    i = R.id.filterOldestButton;
                    Chip chip2 = (Chip) ViewFinder.findChild(R.id.filterOldestButton, view);
                    if (chip2 != null) {
                        // Only the root and the chip group are passed on; the two chips are looked
                        // up only to confirm that they exist.
                        ExtractorSupplier binding = new ExtractorSupplier((ConstraintLayout) view, chipGroup, false);
                        FilterViewHolder holder = new FilterViewHolder(binding);
                        holder.filterListener = new FilterLambda(this, 8);
                        return holder;
                    }
                }
            }
            // Reached only when one of the three lookups returned null.
            Failures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            return null;
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            LoadingBinding binding = LoadingBinding.inflate(inflater, parent);
            ConstraintLayout root = binding.root;
            return new ItemViewHolder3(root);
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.getClass();
        // Only ItemViewHolder3 holders trigger the callback; attaching any other holder type is
        // ignored.
        if (viewHolder instanceof ItemViewHolder3
            && attachCallback != null) {
            attachCallback.invoke();
        }
    }
}

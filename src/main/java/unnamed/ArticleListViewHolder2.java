/*
 * Shows a horizontally scrolling list of articles inside one row of a larger list. The constructor
 * keeps the fragment, a view pool shared between rows and the row binding. Each call to bind
 * installs a new horizontal layout manager and a new adapter on the inner RecyclerView, and hands
 * the adapter field to that adapter.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.index.data.IndexItemUiModel;

import java.util.Objects;

public final class ArticleListViewHolder2 extends ViewHolderBase {
    /**
     * Assigned from outside after construction; bind reads it at call time, so a later assignment
     * does not reach an adapter that was already created.
     */
    public BannerNavigationCallback adapter;
    public final ForYouItemBinding binding;

    public final Fragment fragment;
    public final ViewPool recycledViewPool;

    public ArticleListViewHolder2(Fragment fragment, ViewPool viewPool, ForYouItemBinding forYouItemBinding) {
        super(forYouItemBinding.rootView);
        Objects.requireNonNull(fragment);
        Objects.requireNonNull(viewPool);
        Objects.requireNonNull(forYouItemBinding.rootView);
        this.fragment = fragment;
        this.recycledViewPool = viewPool;
        this.binding = forYouItemBinding;
    }

    @Override
    public final void bind(IndexItemUiModel indexItemUiModel) {
        Objects.requireNonNull(indexItemUiModel);
        // Models of any other kind return early and leave the inner list untouched.
        IndexItemUiModel.ArticleListHorizontal indexItemUiModel2 = indexItemUiModel instanceof IndexItemUiModel.ArticleListHorizontal ? (IndexItemUiModel.ArticleListHorizontal) indexItemUiModel : null;
        if (indexItemUiModel2 == null) {
            return;
        }
        RecyclerView recyclerView = this.binding.foryouRecyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        recyclerView.setAdapter(new HorizontalArticleAdapter(this.fragment, this.adapter, indexItemUiModel2.getItems()));
        recyclerView.setRecycledViewPool(this.recycledViewPool);
    }
}

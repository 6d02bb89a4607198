/*
 * Adapts a list of article UI models to RecyclerView rows. Each item reports its own view type,
 * and onCreateViewHolder turns that type into a holder for a banner ad, a small article, an error
 * row or a loading row. Binding goes through the shared ArticleListViewHolder type, so each holder
 * receives its item through onBind. When a loading row is attached to the window, the adapter
 * invokes an optional listener that is set from outside.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.databinding.ErrorLayoutBinding;
import com.belneza.kompas.official.databinding.LoadingBinding;
import com.belneza.kompas.official.databinding.SearchAdItemBinding;
import com.belneza.kompas.official.foryou.InterestArticleListFragment;
import com.belneza.kompas.official.menu.pages.article.data.ArticleListItemUiModel;
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListDfpAdViewHolder;
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListLoadingViewHolder;
import com.belneza.kompas.official.menu.pages.article.itemview.ArticleListViewHolder;

import kotlin.jvm.functions.Function0;

public final class ArticleListAdapter2 extends ListAdapter {
   public final InterestArticleListFragment fragment;
   public final String adUnitId;
   /**
    * Set from outside and may stay null, in which case attaching a loading row does nothing.
    */
   public Function0 loadingAttachedListener;

   public ArticleListAdapter2(InterestArticleListFragment fragment, String adUnitId) {
      // The diff callback lets ListAdapter decide which rows changed when a new list is submitted,
      // instead of redrawing the whole list.
      super(new ItemDiffCallback(11));
      this.fragment = fragment;
      this.adUnitId = adUnitId;
   }

   @Override
   public int getItemViewType(int position) {
      // The view type is taken from the item itself, so the position must lie within the current
      // list.
      return ((ArticleListItemUiModel)this.getCurrentList().get(position)).getViewType();
   }

   @Override
   public int getItemCount() {
      return this.getCurrentList().size();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
      RecyclerView.ViewHolder holder;
      if (viewType == ArticleListItemUiModel.ViewType.GOOGLE_BANNER_AD.getIntValue()) {
         holder = new ArticleListDfpAdViewHolder(this.adUnitId, SearchAdItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
      } else if (viewType == ArticleListItemUiModel.ViewType.SMALL_ARTICLE.getIntValue()) {
         holder = new InterestArticleViewHolder(this.fragment, ArticleListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
      } else if (viewType == ArticleListItemUiModel.ViewType.ERROR.getIntValue()) {
         holder = new ArticleListErrorViewHolder(this.fragment, ErrorLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
      } else {
         holder = new ArticleListLoadingViewHolder(LoadingBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
      }

      return holder;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast relies on every holder built above sharing ArticleListViewHolder.
      ArticleListViewHolder holder = (ArticleListViewHolder)viewHolder;
      // The getClass call throws a NullPointerException if the holder is null, before any item is
      // read.
      holder.getClass();
      Object item = this.getCurrentList().get(position);
      holder.onBind((ArticleListItemUiModel)item);
   }

   @Override
   public void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
      viewHolder.getClass();
      // Only loading rows fire the listener, once per attach, so scrolling a loading row back into
      // view fires it again.
      if (viewHolder instanceof ArticleListLoadingViewHolder) {
         Function0 listener = this.loadingAttachedListener;
         if (listener != null) {
            listener.invoke();
         }
      }

   }
}

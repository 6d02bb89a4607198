/*
 * List adapter for the For You feed. Each item in the current list is an AdViewItem whose
 * getViewType selects the holder built in onCreateViewHolder, and onBindViewHolder passes the item
 * to that holder's bind. Holders call back into the adapter through ShareCallback or
 * ClickCallbackHandler instances, each carrying a distinct int. Article holders navigate through
 * the owning fragment. The loading row binds nothing, but attaching it runs the optional
 * onAttachedCallback.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.databinding.ErrorLayoutBinding;
import com.belneza.kompas.official.databinding.ForYouItemBinding;
import com.belneza.kompas.official.databinding.ForyouActivityListItemBinding;
import com.belneza.kompas.official.databinding.ForyouNotifItemBinding;
import com.belneza.kompas.official.databinding.LoadingBinding;
import com.belneza.kompas.official.databinding.SearchAdItemBinding;
import com.belneza.kompas.official.databinding.SectionBinding;
import com.belneza.kompas.official.foryou.ForYouFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForYouAdapter extends ListAdapter {

    public final ForYouFragment fragment;
    /**
     * The same pool instance goes to every SectionBinder this adapter creates, for view types 10
     * and 9.
     */
    public final RecyclerView.RecycledViewPool holderCache = new RecyclerView.RecycledViewPool();
    /**
     * May stay null; onViewAttachedToWindow checks it before invoking.
     */
    public Function0 onAttachedCallback;

    public ForYouAdapter(ForYouFragment fragment) {
        // Diffing of submitted lists goes through the ItemDiffCallback passed here.
        super(new ItemDiffCallback(8));

        this.fragment = fragment;

    }

    @Override
    public final int getItemCount() {
        return getCurrentList().size();
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof LoadingViewHolder) {
            Function0 callback = this.onAttachedCallback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Every item must be an AdViewItem, or this cast throws ClassCastException. For example,
        // NotificationPromptItem yields 8, which onCreateViewHolder maps to the notification
        // holder.
        return ((AdViewItem) getCurrentList().get(position)).getViewType();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The loading row has nothing to bind.
        if (viewHolder instanceof LoadingViewHolder) return;
        // Every holder except the loading one must extend BaseViewHolder2, or this cast fails.
        BaseViewHolder2 holder = (BaseViewHolder2) viewHolder;
        // getClass() on the holder here, and on the item below, throws NullPointerException for
        // null, so it works as a null check.
        holder.getClass();
        Object item = getCurrentList().get(position);
        item.getClass();
        holder.bind((AdViewItem) item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Fails fast with NullPointerException on a null parent.
        viewGroup.getClass();

        // View types are tested in the order 6, 1, 8, 2, 10, 3, 9, 5. Any other value falls
        // through to a LoadingViewHolder.
        if (viewType == 6) {
            SearchAdItemBinding binding = SearchAdItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            return new AdViewHolder(binding);
        } else if (viewType == 1) {

            SectionBinding binding = SectionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            final ShareActionHolder holder = new ShareActionHolder(binding);

            // Each ShareCallback gets this adapter and a distinct int: 0 for sections, 1 for
            // notifications, 2 and 4 for the two section-binder types, and 3 for articles.
            holder.shareCallback = new ShareCallback(this, 0);

            return holder;
        } else if (viewType == 8) {

            ForyouNotifItemBinding binding = ForyouNotifItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            ForYouNotifHolder holder = new ForYouNotifHolder(binding);
            holder.listener = new ShareCallback(this, 1);
            return holder;
        } else if (viewType == 2) {

            // The layout is inflated without attaching it to the parent. The bookmark TextView is
            // then looked up by id before the binding is built by hand.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.foryou_activity_list_item, viewGroup, false);

            TextView textView = (TextView) ViewFinder.INSTANCE.findChildViewById(R.id.foryou_bookmark, view);

            // If the bookmark view is missing, the error is reported through ErrorReporter and the
            // method returns null instead of a holder.
            if (textView != null) {
                ForyouActivityListItemBinding binding = new ForyouActivityListItemBinding((LinearLayout) view, textView);
                ShareActionHolder shareActionHolder = new ShareActionHolder(binding);
                // This row type gets a ClickCallbackHandler built with 20 instead of a
                // ShareCallback.
                shareActionHolder.shareCallback = new ClickCallbackHandler(this, 20);
                return shareActionHolder;
            }

            ErrorReporter.INSTANCE.report("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.foryou_bookmark)));

            return null;
        } else {

            RecyclerView.RecycledViewPool pool = holderCache;
            ForYouFragment fragment = this.fragment;

            if (viewType == 10) {

                ForYouItemBinding binding = ForYouItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);

                SectionBinder binder = new SectionBinder(fragment, pool, binding);
                binder.clickListener = new ShareCallback(this, 2);
                return binder;

            } else if (viewType == 3) {

                ArticleListItemBinding binding = ArticleListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);

                ArticleHolder holder = new ArticleHolder(fragment, binding);
                holder.shareCallback = new ShareCallback(this, 3);
                // Navigation requests from an article row go straight to the fragment's
                // navigateTo, and the callback returns Unit.
                holder.registerCallback = (destination, map) -> {
                    fragment.navigateTo(destination, map);
                    return Unit.INSTANCE;
                };
                return holder;
            } else if (viewType == 9) {

                ForYouItemBinding binding = ForYouItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                SectionBinder binder = new SectionBinder((Fragment) fragment, pool, binding);
                binder.clickListener = new ShareCallback(this, 4);
                return binder;
            } else if (viewType == 5) {

                ErrorLayoutBinding binding = ErrorLayoutBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                // Error rows are built from the fragment and the binding, with no callback
                // attached.
                return new ShareActionHolder(fragment, binding);
            } else {
                LoadingBinding binding = LoadingBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
                // onBindViewHolder skips these holders, and onViewAttachedToWindow fires the
                // attach callback for them.
                return new LoadingViewHolder(binding.getRoot());
            }
        }
    }
}

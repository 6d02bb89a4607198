/*
 * Shows a list of VideoBase items in a RecyclerView through DiffListAdapter, which supplies
 * getCurrentList and getItem. getItemViewType asks each item for its view type code,
 * onCreateViewHolder turns that code into an inflated layout wrapped in a matching holder, and
 * onBindViewHolder passes the item at the same position to VideoViewHolder.bind. The fragment
 * given to the constructor is passed on to the holders for view type 7, and the VideoListNavigator
 * callbacks receive the adapter itself.
 */
package unnamed;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.video.list.VideoListFragment;

import java.util.Collections;
import java.util.IdentityHashMap;

public final class VideoListAdapter extends DiffListAdapter {
    public final VideoListFragment fragment;

    public VideoListAdapter(VideoListFragment videoListFragment) {
        super(new ItemDiffCallback(20));
        new SparseArray();
        Collections.newSetFromMap(new IdentityHashMap());
        // Kept for view type 7, whose ListItemViewHolder is built with this fragment.
        this.fragment = videoListFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return getCurrentList().size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        VideoBase videoBase = (VideoBase) getItem(i);
        if (videoBase != null) {
            return videoBase.getViewType();
        }
        return 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) viewHolder;
        VideoBase videoBase = (VideoBase) getCurrentList().get(i);
        // Unlike getItemViewType, binding does not tolerate a null item: getClass throws
        // NullPointerException before bind is called.
        videoBase.getClass();
        videoViewHolder.bind(videoBase);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getClass();
        // Codes 0, 2, 3, 4, 5, 7 and 11 each get their own layout; the numbers must match what
        // VideoBase.getViewType returns.
        if (i == 0) {
            LinearLayout linearLayout = SearchAdItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup).root;
            return new SimpleViewHolder(2, linearLayout);
        }
        if (i == 7) {
            BannerViewRefs bannerViewRefsF = BannerViewRefs.inflateMain(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            ListItemViewHolder listItemViewHolder = new ListItemViewHolder(this.fragment, bannerViewRefsF);
            // The callback is attached after construction because HolderAction needs a reference
            // to the holder it belongs to.
            listItemViewHolder.holderCallback = new HolderAction(listItemViewHolder, 1);
            return listItemViewHolder;
        }
        if (i == 11) {
            return new BannerViewHolder(BannerViewRefs.inflateSecondary(LayoutInflater.from(viewGroup.getContext()), viewGroup));
        }
        if (i == 2) {
            ListItemViewHolder listItemViewHolder2 = new ListItemViewHolder(CardViewHolder.inflateRegular(LayoutInflater.from(viewGroup.getContext()), viewGroup));
            // Each card holder gets a VideoListNavigator bound to this adapter; the second
            // argument (0 regular, 1 wide, 2 for-you) tells the navigators apart.
            listItemViewHolder2.itemCallback = new VideoListNavigator(this, 0);
            return listItemViewHolder2;
        }
        if (i == 3) {
            ListItemViewHolder listItemViewHolder3 = new ListItemViewHolder(CardViewHolder.inflateWide(LayoutInflater.from(viewGroup.getContext()), viewGroup), (byte) 0);
            listItemViewHolder3.itemCallback = new VideoListNavigator(this, 1);
            return listItemViewHolder3;
        }
        if (i == 4) {
            ForYouViewHolder forYouViewHolder = new ForYouViewHolder(ForYouItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup));
            forYouViewHolder.itemCallback = new VideoListNavigator(this, 2);
            return forYouViewHolder;
        }
        if (i == 5) {
            return new SimpleViewHolder(3, LoadingBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup).root);
        }
        // Any code not handled above, for example 1, 6 or 8, falls back to the no-item layout.
        ConstraintLayout constraintLayout = NoItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup).root;
        return new SimpleViewHolder(0, constraintLayout);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder viewHolder) {
        ((VideoViewHolder) viewHolder).getClass();
    }
}

/*
 * One view holder class serves two layouts, and which constructor runs decides between them. Kind
 * 1 keeps an onboarding binding and an AppUtils formatter. Kind 0 keeps a shared ViewPool and a
 * binding that holds a RecyclerView. In kind 1, bind fills the title, description, date,
 * publisher, like count, tag chips and like, dislike and save state from a TopInfo item, then
 * attaches click and toggle listeners. In kind 0, bind sets up the nested list as a horizontal
 * PlaylistAdapter that draws on the pooled views. An item of the wrong type makes bind return
 * without changing anything.
 */
package unnamed;

import android.content.res.Resources;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.text.StringsKt;

public final class ArticleItemViewHolder
extends ItemViewHolder2 {
    /**
     * Set to 1 by the onboarding constructor and 0 by the ViewPool constructor; bind switches on
     * it.
     */
    public final int kind;
    /**
     * Holds the onboarding binding for kind 1 and the shared ViewPool for kind 0, and bind casts
     * it to match.
     */
    public final Object holder;
    /**
     * Only the kind 1 constructor assigns this, with a new AppUtils.
     */
    public Object textHelper;
    /**
     * Only the kind 0 constructor assigns this binding, whose recyclerView bind configures.
     */
    public Object recyclerContainer;

    public ArticleItemViewHolder(OnboardingBinding binding) {
        super((ConstraintLayout) binding.root);
        this.kind = 1;
        this.holder = binding;
        this.textHelper = new AppUtils();
    }

    public ArticleItemViewHolder(ViewPool viewPool, ForYouItemBinding forYouItemBinding) {
        super(forYouItemBinding.root);
        this.kind = 0;
        this.holder = viewPool;
        this.recyclerContainer = forYouItemBinding;
    }

    @Override
    public final void bind(FeedItem item) {
        int kind = this.kind;
        Object holder = this.holder;
        VideoListHorizontal videoListHorizontal = null;
        item.getClass();
        // Every kind other than 0 takes the default TopInfo branch; case 0 is empty and falls
        // through to the list setup after the switch.
        switch (kind) {
            default: {
                TopInfo topInfo = item instanceof TopInfo ? (TopInfo) item : null;
                if (topInfo == null) return;
                OnboardingBinding binding = (OnboardingBinding) holder;
                // The description is parsed as HTML with flags 0 and no image getter or tag
                // handler, then passed through StringsKt.V and wrapped in a
                // SpannableStringBuilder.
                Spanned spanned = Html.fromHtml(topInfo.description, 0, null, null);
                spanned.getClass();
                SpannableStringBuilder builder = new SpannableStringBuilder(StringsKt.V(spanned));
                TextView titleView = (TextView) binding.titleText;
                MaterialButton saveButton = (MaterialButton) binding.saveButton;
                ViewGroup chipGroup = (ChipGroup) binding.tagGroup;
                View root = (ConstraintLayout) binding.root;
                MaterialButton dislikeButton = (MaterialButton) binding.dislikeButton;
                MaterialButton likeButton = (MaterialButton) binding.likeButton;
                titleView.setText(topInfo.title);
                ((TextView) binding.descriptionText).setText(builder);
                TextView dateView = (TextView) binding.dateText;
                AppUtils appUtils = (AppUtils) this.textHelper;
                Resources resources = root.getResources();
                resources.getClass();
                String date = topInfo.date;
                appUtils.getClass();
                // The relative time is prefixed with a bullet and a space, giving text such as "•
                // " followed by the formatted string.
                dateView.setText("\u2022 ".concat(AppUtils.formatTimeAgoFromString(resources, date)));
                ((TextView) binding.publisherText).setText(topInfo.publisher);
                int totalLike = topInfo.totalLike;
                // When there are zero likes, the button text is cleared.
                if (totalLike != 0) {
                    likeButton.setText(String.valueOf(totalLike));
                } else {
                    likeButton.setText("");
                }
                // Chips from an earlier bind are removed first, so binding again does not add the
                // tags a second time.
                chipGroup.removeAllViews();
                // The group was emptied just above, so this check passes on every bind.
                if (chipGroup.getChildCount() == 0) {
                    Iterable tags = topInfo.tags;
                    // One Unit is added per chip; the initial capacity comes from
                    // CollectionUtils.sizeOrDefault with 10 as its second argument.
                    ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(tags, 10));
                    for (String tag : (Iterable<String>) tags) {
                        Chip chip = new Chip(root.getContext());
                        // Each tag is shown with a hash prefix, so "news" becomes "#news".
                        chip.setText("#" + tag);
                        // The theme preference is read once per chip; dark theme gives the white
                        // colour resource, otherwise the black one.
                        boolean darkTheme = AppPreferences.isDarkTheme();
                        View itemView = this.itemView;
                        if (darkTheme) {
                            chip.setTextColor(itemView.getResources()
                                    .getColor(R.color.colorPrimaryWhite,
                                    this.itemView.getResources().newTheme()));
                        } else {
                            chip.setTextColor(itemView.getResources()
                                    .getColor(R.color.colorPrimaryBlack,
                                    this.itemView.getResources().newTheme()));
                        }
                        chip.setChipStrokeColor(root.getContext().getColorStateList(R.color.colorTagsStroke));
                        chip.setEllipsize(TextUtils.TruncateAt.END);
                        // Tapping a chip hands code 11 and this chip's tag string to
                        // MultiClickListener.
                        chip.setOnClickListener(new MultiClickListener(11, tag, this));
                        chipGroup.addView(chip);
                        list.add(Unit.INSTANCE);
                    }
                }
                saveButton.setChecked(topInfo.savedStatus);
                Boolean likeStatus = topInfo.likeStatus;
                ((MaterialButtonToggleGroup) binding.toggleGroup).clearOnButtonCheckedListeners();
                // A null likeStatus unchecks both buttons. True checks like and false
                // checks dislike.
                likeButton.setChecked(Boolean.TRUE.equals(likeStatus));
                dislikeButton.setChecked(Boolean.FALSE.equals(likeStatus));
                // The like and dislike buttons are checkable only for a logged-in user, but their
                // click listeners are attached either way.
                if (AppPreferences.isLoggedIn()) {
                    likeButton.setCheckable(true);
                    dislikeButton.setCheckable(true);
                } else {
                    likeButton.setCheckable(false);
                    dislikeButton.setCheckable(false);
                }
                MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) binding.toggleGroup;
                // The new listener captures this bind's binding and TopInfo, so it acts on the
                // item shown now.
                LikeToggleListener listener = new LikeToggleListener(binding, topInfo);
                toggleGroup.k.add(listener);
                // Like, dislike, extra and save each get an ArticleActionClickListener, with
                // indices 0 to 3 telling them apart.
                likeButton.setOnClickListener(new ArticleActionClickListener(this, 0));
                dislikeButton.setOnClickListener(new ArticleActionClickListener(this, 1));
                ((MaterialButton) binding.extraButton).setOnClickListener(new ArticleActionClickListener(this, 2));
                saveButton.setOnClickListener(new ArticleActionClickListener(this, 3));
                ((TextView) binding.actionText).setOnClickListener(new MultiClickListener(12, topInfo, this));
                return;
            }
            case 0: 
        }
        // Kind 0 only handles VideoListHorizontal items; anything else leaves the view as it was.
        if ((item instanceof VideoListHorizontal ? (VideoListHorizontal) item : videoListHorizontal) == null) return;
        RecyclerView recyclerView = ((ForYouItemBinding) this.recyclerContainer).recyclerView;
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps the layout unreversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
        recyclerView.setAdapter(new PlaylistAdapter(((VideoListHorizontal) item).items, (VideoDetailCallback2) this.textHelper));
        // All holders built with the same pool can reuse each other's nested item views.
        recyclerView.setRecycledViewPool((ViewPool) holder);
    }
}

/*
 * Binds one list row for one of three layouts, chosen by the constructor that built the holder.
 * viewType 0 is a ConstraintLayout video card, 1 is a LinearLayout medium video card, and 2 is a
 * header banner kept with its fragment. bind checks that the item's runtime type matches the
 * layout and returns untouched if it does not. For cards it fills in the title, publish time,
 * duration and a "Video" label, loads the thumbnail with Glide, and attaches click listeners. For
 * headers it sets the badge, subtitle and button visibility from the header text and flag.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.belneza.kompas.official.R;

import java.util.Locale;

import kotlin.text.StringsKt;

public final class ListItemViewHolder extends BaseViewHolder {
    /**
     * Fixed by the constructor and selects the branch in bind. Values 0, 1 and 2 correspond to the
     * three constructors.
     */
    public final int viewType;
    /**
     * Holds a CardViewHolder for viewTypes 0 and 1 and the owning Fragment for viewType 2.
     */
    public final Object binding;
    /**
     * Set only by the header constructor. bind's default branch casts it to BannerViewRefs.
     */
    public Object secondaryBinding;
    /**
     * Set only by the two card constructors. The header branch never reads it.
     */
    public Object timeFormatter;

    public ListItemViewHolder(CardViewHolder cardViewHolder) {
        super((ConstraintLayout) cardViewHolder.root);
        this.viewType = 0;
        this.binding = cardViewHolder;
        this.timeFormatter = new AppUtils();
    }

    @Override
    public final void bind(VideoBase videoBase) {
        int i = this.viewType;
        Object obj = this.binding;
        HeaderItem headerItem = null;
        VideoItem videoItem = null;
        MediumVideo mediumVideo = null;
        VideoBase matched = null;
        // A null item throws NullPointerException here, before any view is changed.
        videoBase.getClass();
        switch (i) {
            case 0:
                // matched stays null unless the item is a VideoItem, and then the method returns
                // without changing any view.
                if (videoBase instanceof VideoItem) {
                    videoItem = (VideoItem) videoBase;
                    matched = videoItem;
                }
                if (matched != null) {
                    Video video = videoItem.video;
                    CardViewHolder cardViewHolder = (CardViewHolder) obj;
                    ((TextView) cardViewHolder.seventh).setText(video.title);
                    View view = (ConstraintLayout) cardViewHolder.root;
                    TextView textView = (TextView) cardViewHolder.fourth;
                    AppUtils appUtils = (AppUtils) this.timeFormatter;
                    Resources resources = view.getResources();
                    resources.getClass();
                    // The publish time goes in as epoch milliseconds, together with the root
                    // view's resources.
                    long time = video.publishedAt.getTime();
                    appUtils.getClass();
                    textView.setText("".concat(AppUtils.formatTimeAgo(time, resources)));
                    ((TextView) cardViewHolder.fifth).setText(DateFormatUtils.formatDuration(video.duration));
                    ((TextView) cardViewHolder.third).setText("Video");
                    ((ImageRequestBuilder) ((ImageRequestBuilder) com.bumptech.glide.a.d(view.getContext()).h(video.thumbnail).m(R.drawable.big_logo_kompascom)).x(new FitCenterTransform(), true)).H((ImageView) cardViewHolder.sixth);
                    ((ImageButton) cardViewHolder.second).setOnClickListener(new VideoItemClickListener(videoItem, this, 0));
                    // One listener class serves both targets: mode 0 for the image button and mode
                    // 1 for the whole card, each carrying the item and this holder.
                    view.setOnClickListener(new VideoItemClickListener(videoItem, this, 1));
                    return;
                }
                return;
            case 1:
                if (videoBase instanceof MediumVideo) {
                    mediumVideo = (MediumVideo) videoBase;
                }
                if (mediumVideo != null) {
                    // Safe to cast because the instanceof check above has passed.
                    Video video2 = ((MediumVideo) videoBase).item;
                    CardViewHolder cardViewHolder2 = (CardViewHolder) obj;
                    ((TextView) cardViewHolder2.seventh).setText(video2.title);
                    LinearLayout linearLayout = (LinearLayout) cardViewHolder2.root;
                    ((TextView) cardViewHolder2.third).setText("Video");
                    // The medium layout uses its view slots differently from the card layout:
                    // second is the time text, fourth the duration, and fifth the button.
                    TextView textView2 = (TextView) cardViewHolder2.second;
                    AppUtils appUtils2 = (AppUtils) this.timeFormatter;
                    Resources resources2 = linearLayout.getResources();
                    resources2.getClass();
                    long time2 = video2.publishedAt.getTime();
                    appUtils2.getClass();
                    textView2.setText(AppUtils.formatTimeAgo(time2, resources2));
                    ((TextView) cardViewHolder2.fourth).setText(DateFormatUtils.formatDuration(video2.duration));
                    ((ImageRequestBuilder) AnalyticsLogger.applyTransform((ImageRequestBuilder) com.bumptech.glide.a.d(linearLayout.getContext()).h(video2.thumbnail).m(R.drawable.big_logo_kompascom), true)).H((ImageView) cardViewHolder2.sixth);
                    ((ImageButton) cardViewHolder2.fifth).setOnClickListener(new MediumVideoClickListener(video2, this, 0));
                    // The listeners receive the inner Video rather than the wrapper, with mode 0
                    // for the button and mode 1 for the row.
                    linearLayout.setOnClickListener(new MediumVideoClickListener(video2, this, 1));
                    return;
                }
                return;
            // Any viewType other than 0 and 1 binds a header. Only the fragment constructor sets
            // such a value, namely 2.
            default:
                if (videoBase instanceof HeaderItem) {
                    headerItem = (HeaderItem) videoBase;
                    matched = headerItem;
                }
                if (matched != null) {
                    String str = headerItem.text;
                    BannerViewRefs bannerViewRefs = (BannerViewRefs) this.secondaryBinding;
                    TextView titleView = (TextView) bannerViewRefs.title;
                    View subtitleView = (TextView) bannerViewRefs.subtitle;
                    View badgeView = (View) bannerViewRefs.badge;
                    Button button = (Button) bannerViewRefs.button;
                    // The hint view is always hidden for headers; visibility 8 is View.GONE and 0
                    // is View.VISIBLE.
                    titleView.setText(str);
                    ((TextView) bannerViewRefs.hint).setVisibility(8);
                    // For flagged headers the text is compared case-insensitively under
                    // Locale.ROOT. "ROLLS" shows the badge, hides the subtitle and shows the
                    // button with a right arrow. "live" shows the badge but leaves the subtitle
                    // and button as they were.
                    if (headerItem.flag) {
                        Locale locale = Locale.ROOT;
                        if (CommonUtils.equalsIgnoreLocaleCase(str, "rolls", locale) || CommonUtils.equalsIgnoreLocaleCase(str, "live", locale)) {
                            badgeView.setVisibility(0);
                        } else {
                            badgeView.setVisibility(8);
                        }
                        if (CommonUtils.equalsIgnoreLocaleCase(str, "rolls", locale) || CommonUtils.equalsIgnoreLocaleCase(str, "playlist", locale)) {
                            subtitleView.setVisibility(8);
                            button.setVisibility(0);
                            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
                        }
                    } else {
                        // For unflagged headers, StringsKt.y with "#" and false decides the badge:
                        // hidden when it returns true, shown otherwise. The subtitle and button
                        // are always hidden.
                        if (StringsKt.y(str, "#", false)) {
                            badgeView.setVisibility(8);
                        } else {
                            badgeView.setVisibility(0);
                        }
                        subtitleView.setVisibility(8);
                        button.setVisibility(8);
                    }
                    // The listener is attached even when the button is hidden. It receives mode
                    // 13, the header item and this holder.
                    button.setOnClickListener(new MultiClickListener(13, matched, this));
                    return;
                }
                return;
        }
    }

    /**
     * The header holder leaves timeFormatter null because the header branch never formats times.
     */
    public ListItemViewHolder(Fragment fragment, BannerViewRefs bannerViewRefs) {
        super((ConstraintLayout) bannerViewRefs.root);
        this.viewType = 2;
        fragment.getClass();
        this.binding = fragment;
        this.secondaryBinding = bannerViewRefs;
    }

    /**
     * The byte parameter only tells this overload apart from the first one. It builds the medium
     * layout, viewType 1, rooted at a LinearLayout.
     */
    public ListItemViewHolder(CardViewHolder cardViewHolder, byte b) {
        super((LinearLayout) cardViewHolder.root);
        this.viewType = 1;
        this.binding = cardViewHolder;
        this.timeFormatter = new AppUtils();
    }
}

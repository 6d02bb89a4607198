/*
 * Shows one notification in a banner row: cover image in the logo view, title, body and a relative
 * time, then unread styling and a click listener on the whole row. The constructor builds a badge
 * drawable pinned to the top-start corner. Each bind also registers a layout listener on the
 * footer whose variant, 0 or 1, depends on whether the item was read.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belneza.kompas.official.R;

public final class LogoBannerHolder extends BaseViewHolder3 {
    public ItemCallbacks callbacks;
    public final BadgeDrawable badgeDrawable;
    public final BannerViewRefs binding;
    public NotificationClickHandler primaryHost;
    public final AppUtils textFormatter;
    public NotificationClickHandler secondaryHost;
    public NotificationClickHandler tertiaryHost;
    public Callback0 footerHost;
    public NotificationClickHandler titleHost;
    public NotificationClickHandler actionHost;

    public LogoBannerHolder(final BannerViewRefs binding) {
        super((FrameLayout)binding.root);
        this.binding = binding;
        final BadgeDrawable d = BadgeDrawable.create(((FrameLayout)binding.root).getContext());
        // Gravity.TOP | Gravity.START
        final Integer value = 8388659;
        final BadgeState e = d.state;
        // Gravity is written to both requested and current state and change-notified only when it
        // differs; bounds are updated either way.
        if (e.currentState.badgeGravity.intValue() != 8388659) {
            e.requestedState.badgeGravity = value;
            e.currentState.badgeGravity = value;
            d.onGravityChanged();
        }
        d.updateBounds();
        this.badgeDrawable = d;
        this.textFormatter = new AppUtils();
    }

    @Override
    public final void bind(final ListItem2 listItem2) {
        final NotificationItem notificationItem = (NotificationItem)listItem2;
        // The image request is built from the item's cover and a bundled drawable resource, then
        // loaded into the logo view.
        final ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder)com.bumptech.glide.a.d(((FrameLayout)this.binding.root).getContext()).h(notificationItem.cover).m(R.drawable.big_logo_kompascom);
        imageRequestBuilder.into((ImageView)this.binding.logo);
        ((TextView)this.binding.title).setText((CharSequence)notificationItem.title);
        ((TextView)this.binding.body).setText((CharSequence)notificationItem.body);
        final TextView textView = (TextView)this.binding.time;
        final FrameLayout frameLayout = (FrameLayout)this.binding.root;
        final Resources resources = frameLayout.getResources();
        // The time text is computed from the item's timestamp string using the row's resources.
        final CharSequence formatTimeAgoFromString = AppUtils.formatTimeAgoFromString(resources, notificationItem.timeStamp);
        textView.setText(formatTimeAgoFromString);
        if (!notificationItem.readStatus) {
            ((FrameLayout)this.binding.footer).getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(0, this, (Object)this.binding));
            // Unread items get a translucent highlight taken from the theme
            final Context context = frameLayout.getContext();
            // The alpha argument 31 of 255 is about 12 percent.
            frameLayout.setBackgroundColor(ColorUtil.withAlpha(ThemeUtil.resolveColor(R.attr.itemHighlightColor, context), 31));
        }
        else {
            ((FrameLayout)this.binding.footer).getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(1, this, (Object)this.binding));
            // Clearing the background means a holder that showed an unread item drops its
            // highlight when rebound to a read one.
            frameLayout.setBackground(null);
        }
        // Variant 20 of the shared listener class, given this holder and the bound item.
        frameLayout.setOnClickListener(new ClickActionListener(20, this, (Object)listItem2));
    }
}

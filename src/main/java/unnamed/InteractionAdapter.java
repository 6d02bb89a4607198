/*
 * Binds a list of interaction items to RecyclerView rows, choosing a row layout from each item's
 * view type. Content rows show channel, title, thumbnail and a relative time, and pass clicks to
 * item listeners. A login prompt row navigates to the login screen, while loading and empty rows
 * only inflate layouts. When a loading row is attached, attachCallback receives the current item
 * count. The action string picks the caption word and labels the source page passed to login
 * navigation.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.widget.FrameLayout;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.databinding.ArticleListItemBinding;
import com.belneza.kompas.official.databinding.LoadingBinding;
import com.belneza.kompas.official.interaction.InteractionFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.button.MaterialButton;

import java.util.Calendar;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class InteractionAdapter extends ListAdapter {

    /**
     * Compared with "like" to pick the caption word, and embedded in the fromPage argument for
     * login navigation.
     */
    public final String action;
    /**
     * Optional; while null, attaching a loading row does nothing.
     */
    public Function1<Integer, Unit> attachCallback;
    public final InteractionFragment fragment;
    public final AppUtils timeFormatter;

    public InteractionAdapter(InteractionFragment fragment, String action) {
        super(new ItemDiffCallback(10));
        this.fragment = fragment;
        this.action = action;
        this.timeFormatter = AppUtils.INSTANCE;
    }

    @Override
    public final int getItemViewType(int position) {
        // The view type comes from the item; onCreateViewHolder maps 1 to loading, 2 to login
        // prompt, 3 to empty, and 0 or any other value to a content row.
        ListItem listItem = (ListItem) getCurrentList().get(position);
        return listItem.getViewType();
    }

    @Override
    public final int getItemCount() {
        return getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The getClass() calls here and below only force a NullPointerException on a null
        // reference.
        holder.getClass();

        if (holder instanceof LoginViewHolder) {
            LoginViewHolder loginViewHolder = (LoginViewHolder) holder;
            // Navigation passes hideNavbar true and a fromPage label built from the action; for
            // example, action "like" gives "Interaction like page".
            loginViewHolder.loginButton.setOnClickListener(v -> NavHostFragment.findNavController(fragment).navigate(R.id.navigateToLogin, BundleKt.bundleOf(new kotlin.Pair<>("hideNavbar", true), new kotlin.Pair<>("fromPage", "Interaction " + action + " page"))));

        } else if (holder instanceof ContentViewHolder) {
            // Content rows must hold ArticleListItem2; any other item type at this position throws
            // ClassCastException.
            ArticleListItem2 item = (ArticleListItem2) getCurrentList().get(position);
            ContentViewHolder contentHolder = (ContentViewHolder) holder;

            ImageView imageView = contentHolder.thumbnailView;
            TextView captionTextView = contentHolder.dateView;

            String modifiedTime = item.getDate();
            String processedTime = item.getCreatedAt();
            String channel = item.getChannel();

            contentHolder.channelView.setText(FormatUtils.formatLabel(channel));

            // The blogger badge is shown only for the katanetizen channel, matched ignoring case
            // under root-locale rules.
            if (CommonUtils.equalsIgnoreLocaleCase(channel, "katanetizen", Locale.ROOT)) {
                contentHolder.channelBloggerView.setVisibility(View.VISIBLE);
            } else {
                contentHolder.channelBloggerView.setVisibility(View.GONE);
            }

            // createdAt takes priority over date. A non-blank createdAt gives an action-prefixed
            // elapsed time; otherwise a non-blank date is formatted by AppUtils. If both are
            // blank, the caption text is not set in this call.
            if (!StringsKt.isBlank(processedTime)) {
                Resources resources = holder.itemView.getResources();
                resources.getClass();
                timeFormatter.getClass();
                String action = this.action;
                action.getClass();

                // Elapsed milliseconds since createdAt are reduced by integer division, so each
                // unit truncates; for example, 5,400,000 ms gives 5400 s, 90 min, 1 h and 0 days.
                long millis = Calendar.getInstance().getTime().getTime() - FormatUtils.parseDate(processedTime).getTime();
                long seconds = millis / 1000;
                long minutes = seconds / 60;
                long hours = minutes / 60;
                long days = hours / 24;

                String actionResolved;
                if (action.equals("like")) {
                    actionResolved = "Disukai";
                } else {
                    actionResolved = "Disimpan";
                }

                String timeText;
                // The largest non-zero unit wins, so the 90-minute example reaches the
                // hours-equal-1 branch and reads the word, "1" and hour_ago. Days use days_ago
                // even for a single day, while hours and minutes switch to singular strings at
                // exactly 1.
                if (days > 0) {
                    timeText = actionResolved + " " + days + " " + resources.getString(R.string.days_ago);
                } else if (hours >= 1 && hours < 2) {
                    timeText = actionResolved + " " + hours + " " + resources.getString(R.string.hour_ago);
                } else if (hours >= 2) {
                    timeText = actionResolved + " " + hours + " " + resources.getString(R.string.hours_ago);
                } else if (minutes >= 1 && minutes < 2) {
                    timeText = actionResolved + " " + minutes + " " + resources.getString(R.string.minute_ago);
                } else if (minutes >= 2) {
                    timeText = actionResolved + " " + minutes + " " + resources.getString(R.string.minutes_ago);
                } else {
                    // Anything under a minute falls through to seconds, including a negative
                    // elapsed time when createdAt lies in the future.
                    timeText = actionResolved + " " + seconds + " " + resources.getString(R.string.seconds_ago);
                }
                captionTextView.setText(timeText);

            } else if (!StringsKt.isBlank(modifiedTime)) {
                Resources resources = holder.itemView.getResources();
                resources.getClass();
                timeFormatter.getClass();
                String timeText = AppUtils.formatTimeAgoFromString(resources, modifiedTime);
                captionTextView.setText(timeText);
            }

            contentHolder.titleView.setText(FormatUtils.formatTitle(item.getTitle()));
            // The container and overflow button get separate ItemClickListener instances, told
            // apart by the last argument, 0 or 1.
            contentHolder.container.setOnClickListener(new ItemClickListener(this, item, 0));

            String thumb = item.getThumb();
            View rootView = holder.itemView;

            // With a thumbnail URL, the logo drawable is the placeholder while loading; without
            // one, the logo itself is loaded. Both are center-cropped.
            if (thumb != null) {
                Context viewContext = rootView.getContext();
                ((RequestBuilder) ((RequestBuilder) Glide.with(viewContext).load(thumb).transform(new CenterCrop())).placeholder(R.drawable.big_logo_kompascom)).into(imageView);
            } else {
                Context viewContext = rootView.getContext();
                ((RequestBuilder) Glide.with(viewContext).load(R.drawable.big_logo_kompascom).transform(new CenterCrop())).into(imageView);
            }

            contentHolder.overflowButton.setOnClickListener(new ItemClickListener(this, item, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Resources resources;
        parent.getClass();

        if (viewType == 0) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ArticleListItemBinding binding = ArticleListItemBinding.inflate(inflater, parent);
            return new ContentViewHolder(binding);

        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.interaction_login_prompt_item, parent, false);

            // The login row needs both loginButton and loginText; if either is missing, its
            // resource name is reported and null is returned instead of a holder.
            MaterialButton button = (MaterialButton) ViewFinder.findChildViewById(R.id.loginButton, view);
            if (button != null) {
                TextView textView = (TextView) ViewFinder.findChildViewById(R.id.loginText, view);
                if (textView != null) {
                    LinearLayout linearLayout = (LinearLayout) view;
                    LoginViewHolder holder = new LoginViewHolder(linearLayout);
                    View buttonView = linearLayout.findViewById(R.id.loginButton);
                    buttonView.getClass();
                    // The button is looked up again from the root and stored in the holder so
                    // onBindViewHolder can attach its click listener.
                    holder.loginButton = (Button) buttonView;
                    return holder;
                } else {
                    resources = view.getResources();
                    String resourceName = resources.getResourceName(R.id.loginText);
                    ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
                    return null;
                }
            } else {
                resources = view.getResources();
                String resourceName = resources.getResourceName(R.id.loginButton);
                ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
                return null;
            }

        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.interaction_empty_item, parent, false);
            if (view != null) {
                LinearLayout root = (LinearLayout) view;
                return new EmptyViewHolder(root);
            } else {
                ErrorReporter.report("rootView");
                return null;
            }

        } else if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            LoadingBinding loading = LoadingBinding.inflate(inflater, parent);
            FrameLayout root = loading.getRoot();
            return new LoadingViewHolder(root);

        } else {
            // An unrecognised view type falls back to a content row, the same as type 0.
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ArticleListItemBinding binding = ArticleListItemBinding.inflate(inflater, parent);
            return new ContentViewHolder(binding);
        }
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        holder.getClass();
        // attachCallback fires only for loading rows and receives the list size at attach time.
        if (holder instanceof LoadingViewHolder && this.attachCallback != null) {
            this.attachCallback.invoke(getItemCount());
        }
    }
}

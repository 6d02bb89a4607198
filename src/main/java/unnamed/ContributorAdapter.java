/*
 * RecyclerView adapter for a contributor screen that mixes one kind of author row with article
 * rows. getItemViewType takes the view type from each ListItem. onCreateViewHolder turns that type
 * into one of three holders: 1 is an article, 0 is a contributor, and anything else is an error
 * layout. onBindViewHolder fills a holder by its class, so the item at a position must match the
 * holder created for it. Avatars and thumbnails are loaded through the image request manager
 * obtained for the view's context.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.contributor.ContributorFragment;

public final class ContributorAdapter extends DiffListAdapter {

    /**
     * Supplies the card radius used for avatars and the resources used to format dates.
     */
    public final ContributorFragment fragment;

    public final AppUtils appUtils;

    public ContributorAdapter(ContributorFragment fragment) {
        super(new ItemDiffCallback(6));
        this.fragment = fragment;
        this.appUtils = new AppUtils();
    }

    @Override
    public int getItemViewType(int position) {
        // Every item must be a ListItem. The value returned here is the viewType that
        // onCreateViewHolder branches on.
        ListItem listItem = (ListItem) this.getItem(position);
        return listItem.getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class rather than the view type. A contributor holder expects
        // an AuthorName at this position and an article holder expects an ArticleItem; a mismatch
        // throws a ClassCastException. EmptyViewHolder rows are left unbound.
        if (holder instanceof ContributorViewHolder) {
            Object listItem = this.getCurrentList().get(position);
            AuthorName authorName = (AuthorName) listItem;
            String userName = authorName.name;
            ImageRequestManager requestManager = com.bumptech.glide.a.d(holder.itemView.getContext());
            AvatarFactory avatarFactory = new AvatarFactory();
            // The radius is read on every bind, so a rebind picks up its current value.
            Integer cardRadius = (Integer) this.fragment.cardRadius.getValue();
            // The avatar model is built from the user name and radius by AvatarFactory, not loaded
            // from a URL.
            ImageRequestBuilder requestBuilder = requestManager.loadModel(avatarFactory.create(userName, cardRadius));
            ContributorViewHolder contributorViewHolder = (ContributorViewHolder) holder;
            requestBuilder.into(contributorViewHolder.avatarView);
            contributorViewHolder.nameView.setText((CharSequence) userName);
            contributorViewHolder.jobTitleView.setText((CharSequence) authorName.jobTitle);
        } else if (holder instanceof ArticleViewHolder) {
            Object object = this.getCurrentList().get(position);
            ArticleItem articleItem = (ArticleItem) object;
            ArticleViewHolder articleViewHolder = (ArticleViewHolder) holder;
            ImageView imageView = articleViewHolder.thumbnailView;
            String channelName = articleItem.channel;
            TextView textView = articleViewHolder.channelView;
            // Channel and title both pass through TextFormatter before display.
            textView.setText((CharSequence) TextFormatter.formatChannel((String) channelName));
            String title = articleItem.title;
            TextView textView2 = articleViewHolder.titleView;
            textView2.setText((CharSequence) TextFormatter.formatTitle((String) title));
            TextView textView3 = articleViewHolder.dateView;
            Resources res = this.fragment.getResources();
            res.getClass();

            String publishedDate = articleItem.publishedDate;
            AppUtils appUtils = this.appUtils;
            appUtils.getClass();
            // The published date string is shown as a relative time, formatted with the fragment's
            // resources.
            textView3.setText((CharSequence) AppUtils.formatTimeAgoFromString((Resources) res, (String) publishedDate));
            ImageButton imageButton = articleViewHolder.overflowButton;
            // The overflow button and the whole row each get an ArticleClickListener for the same
            // item, told apart by kind 0 and kind 1.
            imageButton.setOnClickListener(new ArticleClickListener(this, articleItem, 0));
            String imageUrl = articleItem.imageUrl;
            View view = holder.itemView;
            // Both branches load into the thumbnail, so a recycled row always replaces the
            // previous article's image. With a URL the logo serves as placeholder; without one,
            // the logo itself is loaded.
            if (imageUrl != null) {
                ImageRequestManager requestManager = com.bumptech.glide.a.d(view.getContext());
                ImageRequestBuilder requestBuilder = requestManager.loadUrl(imageUrl);
                ImageRequestBuilder requestConfiguration = (ImageRequestBuilder) UiHelpers.configureRequest(requestBuilder, true);
                ((ImageRequestBuilder) requestConfiguration.placeholder(R.drawable.big_logo_kompascom)).into(imageView);
            }
            else {
                ImageRequestManager requestManager = com.bumptech.glide.a.d(view.getContext());
                ImageRequestBuilder requestBuilder = requestManager.loadResource(R.drawable.big_logo_kompascom);
                ImageRequestBuilder requestConfiguration = (ImageRequestBuilder) UiHelpers.configureRequest(requestBuilder, true);
                requestConfiguration.into(imageView);
            }
            LinearLayout linearLayout = articleViewHolder.rootView;
            linearLayout.setOnClickListener(new ArticleClickListener(this, articleItem, 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // Article rows inflate a binding and look up each child by ID into the holder's fields.
        if (viewType == 1) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            ArticleListItemBinding binding = ArticleListItemBinding.inflate(inflater, viewGroup);
            View itemView = binding.root;
            ArticleViewHolder holder = new ArticleViewHolder(itemView);
            holder.thumbnailView = (ImageView) itemView.findViewById(R.id.forYouArticleListItemThumbnail);
            holder.channelView = (TextView) itemView.findViewById(R.id.forYouArticleListItemChannel);
            holder.titleView = (TextView) itemView.findViewById(R.id.forYouArticleListItemTitle);
            holder.dateView = (TextView) itemView.findViewById(R.id.forYouArticleListItemDate);
            holder.rootView = (LinearLayout) itemView.findViewById(R.id.rootForYouArticle);
            holder.overflowButton = (ImageButton) itemView.findViewById(R.id.forYouArticleListItemOverflow);
            return holder;
        }

        // Each required child is checked in turn, and missingId always holds the ID being checked.
        // The error therefore names the first absent view. For example, if authorAvatar exists but
        // authorAvatarCardView does not, the message names authorAvatarCardView.
        if (viewType == 0) {
            View itemView = UiHelpers.inflate(viewGroup, R.layout.contributor_name_list_item, viewGroup, false);
            RecyclerView.ViewHolder holder = null;
            int missingId = R.id.authorAvatar;
            if ((ImageView) ViewFinder.findChildViewById(R.id.authorAvatar, itemView) != null) {
                missingId = R.id.authorAvatarCardView;
                if ((CardView) ViewFinder.findChildViewById(R.id.authorAvatarCardView, itemView) != null) {
                    missingId = R.id.authorJobTitle;
                    if ((TextView) ViewFinder.findChildViewById(R.id.authorJobTitle, itemView) != null) {
                        missingId = R.id.authorName;
                        if ((TextView) ViewFinder.findChildViewById(R.id.authorName, itemView) != null) {
                            missingId = R.id.authorNameSeparator;
                            if (ViewFinder.findChildViewById(R.id.authorNameSeparator, itemView) != null) {
                                // The layout's root must be a ConstraintLayout for this cast to
                                // succeed.
                                ConstraintLayout root = (ConstraintLayout) itemView;
                                ContributorViewHolder contributorHolder = new ContributorViewHolder(root);
                                contributorHolder.avatarView = (ImageView) root.findViewById(R.id.authorAvatar);
                                contributorHolder.nameView = (TextView) root.findViewById(R.id.authorName);
                                contributorHolder.jobTitleView = (TextView) root.findViewById(R.id.authorJobTitle);
                                return contributorHolder;
                            }
                        }
                    }
                }
            }
            // If ErrorReporter.fail returns, the method returns the null holder.
            ErrorReporter.fail("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
            return holder;
        }

        // Any view type other than 0 or 1 gets the error layout in an EmptyViewHolder, which
        // onBindViewHolder never fills.
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        ErrorLayoutBinding binding = ErrorLayoutBinding.inflate(inflater, viewGroup);
        RelativeLayout relativeLayout = (RelativeLayout) binding.root;
        EmptyViewHolder holder = new EmptyViewHolder((View) relativeLayout);
        return holder;
    }
}

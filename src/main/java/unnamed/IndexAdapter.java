/*
 * Turns the current list of IndexItemUiModel entries into RecyclerView rows. getItemViewType takes
 * each model's own view type, onCreateViewHolder maps that integer to a layout and a holder class,
 * and onBindViewHolder hands the model at the same position to that holder's bind. Many branches
 * inflate a layout and check its required child views, reporting the first missing id through
 * ErrorReporter and returning null instead of a holder. Many holders get click handlers built
 * around this adapter, and nested-list holders receive the fragment and one shared view pool. The
 * attach, detach and recycle hooks drive the brief-card holders' progress updates and let a
 * loading row fire attachCallback.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.databinding.AdGoogleNativeBinding;
import com.belneza.kompas.official.databinding.DynamicMenuBinding;
import com.belneza.kompas.official.databinding.ErrorLayoutBinding;
import com.belneza.kompas.official.databinding.ExtraSpaceItemBinding;
import com.belneza.kompas.official.databinding.ForYouItemBinding;
import com.belneza.kompas.official.databinding.ForyouNotifItemBinding;
import com.belneza.kompas.official.databinding.IndexHeaderItemBinding;
import com.belneza.kompas.official.databinding.IndexItemAssistListBinding;
import com.belneza.kompas.official.databinding.IndexItemHeadlineBigBinding;
import com.belneza.kompas.official.databinding.IndexItemHeadlineMediumBinding;
import com.belneza.kompas.official.databinding.IndexItemHighlightImageBinding;
import com.belneza.kompas.official.databinding.IndexItemNumberedArticleBinding;
import com.belneza.kompas.official.databinding.IndexItemTickerBinding;
import com.belneza.kompas.official.databinding.IndexItemTopikPilihanListBinding;
import com.belneza.kompas.official.databinding.IndexItemVideoListItemBinding;
import com.belneza.kompas.official.databinding.IndexItemWebviewBinding;
import com.belneza.kompas.official.databinding.IndexItemWpaioV2Binding;
import com.belneza.kompas.official.databinding.IndexRecyclerviewWidgetBinding;
import com.belneza.kompas.official.databinding.IndexTrendingTagItemBinding;
import com.belneza.kompas.official.databinding.LoadingBinding;
import com.belneza.kompas.official.databinding.SearchAdItemBinding;
import com.belneza.kompas.official.index.IndexFragment;
import com.belneza.kompas.official.index.data.IndexItemUiModel;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/**
 * Holds no list of its own: ListAdapter keeps the current list and diffs submitted lists with the
 * ItemDiffCallback given in the constructor, so every position lookup here goes through
 * getCurrentList.
 */
public final class IndexAdapter extends ListAdapter {
   /**
    * Created once per adapter and passed to every ARTICLE_LIST_HORIZONTAL, WIDGET_LIST and
    * SHORT_LIST holder, so all of those holders receive the same pool instance.
    */
   public final RecyclerView.RecycledViewPool sharedPool;
   /**
    * Passed into the numbered article, horizontal list, video, webview widget, widget list and
    * short list holders when they are created.
    */
   public final IndexFragment fragment;
   /**
    * Read only when a WP_AIO holder is created and copied into that holder's playbackViewModel, so
    * assigning it later does not reach holders already made, and a null here gives new holders a
    * null.
    */
   public TerpopulerStore viewHolderCallback;
   /**
    * Optional hook, run from onViewAttachedToWindow each time a LoadingViewHolder is attached;
    * nothing happens while it is null.
    */
   public Function0 attachCallback;

   public IndexAdapter(IndexFragment fragment) {
      // ListAdapter uses this callback, built with the argument 9, to compute item changes between
      // submitted lists.
      super(new ItemDiffCallback(9));
      this.fragment = fragment;
      this.sharedPool = new RecyclerView.RecycledViewPool();
   }

   @Override
   public final int getItemViewType(int position) {
      // The returned int must equal one of the ViewType.getIntValue results tested in
      // onCreateViewHolder; any value none of them match falls through to a loading row there.
      int item = ((IndexItemUiModel)this.getCurrentList().get(position)).getViewType();
      return item;
   }

   // Each view lookup records its id first, so the id of the first missing view is reported
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // The banner binding is created with its own inflate method, so this branch does no per-view
      // checks and never reports a missing view.
      if (viewType == IndexItemUiModel.ViewType.GOOGLE_BANNER_AD.getIntValue()) {
         SearchAdItemBinding binding = SearchAdItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
         return new BannerAdViewHolder(binding);
      }
      int nativeAdType = IndexItemUiModel.ViewType.GOOGLE_NATIVE_AD.getIntValue();
      // Starts as thumbnailCardview because that card is the last view checked in both the native
      // ad and HEADLINE_MEDIUM branches and has no id assignment of its own; both branches rely on
      // this starting value.
      int missingId = R.id.thumbnailCardview;
      if (viewType == nativeAdType) {
         // Inflated without attaching to parent, since RecyclerView adds item views to itself when
         // they are laid out.
         View root = ViewInflater.inflate(parent, R.layout.ad_google_native, parent, false);
         int id = R.id.ad_advertiser;
         TextView advertiser = (TextView)ViewFinder.findChildViewById(R.id.ad_advertiser, root);
         if (advertiser != null) {
            id = R.id.ad_attribution;
            if ((TextView)ViewFinder.findChildViewById(R.id.ad_attribution, root) != null) {
               id = R.id.ad_body;
               TextView body = (TextView)ViewFinder.findChildViewById(R.id.ad_body, root);
               if (body != null) {
                  id = R.id.ad_call_to_action;
                  Button callToAction = (Button)ViewFinder.findChildViewById(R.id.ad_call_to_action, root);
                  if (callToAction != null) {
                     id = R.id.ad_headline;
                     TextView headline = (TextView)ViewFinder.findChildViewById(R.id.ad_headline, root);
                     if (headline != null) {
                        id = R.id.ad_icon;
                        if ((ImageView)ViewFinder.findChildViewById(R.id.ad_icon, root) != null) {
                           id = R.id.ad_media;
                           MediaView media = (MediaView)ViewFinder.findChildViewById(R.id.ad_media, root);
                           if (media != null) {
                              id = R.id.guideline30;
                              if ((Guideline)ViewFinder.findChildViewById(R.id.guideline30, root) != null) {
                                 // Every earlier lookup has passed at this point, so only the card
                                 // can be missing, and the report uses missingId, which still
                                 // holds thumbnailCardview.
                                 if ((MaterialCardView)ViewFinder.findChildViewById(R.id.thumbnailCardview, root) != null) {
                                    NativeAdView adView = (NativeAdView)root;
                                    AdGoogleNativeBinding refs = AdGoogleNativeBinding.bind(adView);
                                    return new NativeAdViewHolder(refs);
                                 }
                                 ErrorReporter.report("Missing required view with ID: "
                                         .concat(root.getResources().getResourceName(missingId)));
                                 return null;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         // Reached when any lookup from ad_advertiser through guideline30 fails; id then holds
         // that view's id, for example a missing ad_body leaves id equal to R.id.ad_body before it
         // is copied into missingId.
         missingId = id;
         ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
         return null;
      }
      // Only one child is required here, so the reported id is always rvDynamicMenu.
      if (viewType == IndexItemUiModel.ViewType.DYNAMIC_MENU_LIST.getIntValue()) {
         View root = ViewInflater.inflate(parent, R.layout.index_item_dynamic_menu, parent, false);
         RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(R.id.rvDynamicMenu, root);
         if (recyclerView != null) {
            LinearLayout layout = (LinearLayout)root;
            DynamicMenuBinding binding = new DynamicMenuBinding(layout, recyclerView);
            DynamicMenuViewHolder holder = new DynamicMenuViewHolder(binding);
            // The integer given to ItemClickHandler differs in every branch, from 0 here up to 11
            // for the topic list, with this adapter as the shared target.
            holder.clickHandler = new ItemClickHandler(this, 0);
            return holder;
         }
         ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.rvDynamicMenu)));
         return null;
      }
      // Two required children: id ends as tickerTitle if the title lookup fails and as tickerType
      // if only the type lookup fails.
      if (viewType == IndexItemUiModel.ViewType.TICKER.getIntValue()) {
         View root = ViewInflater.inflate(parent, R.layout.index_item_ticker, parent, false);
         int id = R.id.tickerTitle;
         TextView tickerTitle = (TextView)ViewFinder.findChildViewById(R.id.tickerTitle, root);
         if (tickerTitle != null) {
            id = R.id.tickerType;
            if ((TextView)ViewFinder.findChildViewById(R.id.tickerType, root) != null) {
               // The root itself must be the card; a layout whose root is not a MaterialCardView
               // fails this cast with a ClassCastException rather than an error report.
               MaterialCardView card = (MaterialCardView)root;
               IndexItemTickerBinding binding = IndexItemTickerBinding.bind(card);
               IndexTickerViewHolder holder = new IndexTickerViewHolder(binding);
               holder.clickHandler = new ItemClickHandler(this, 1);
               return holder;
            }
         }
         ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
         return null;
      }
      // Checks ten children in order, groupText first and wpaioV2Title last, and id always names
      // the one currently being looked up.
      if (viewType == IndexItemUiModel.ViewType.WP_AIO.getIntValue()) {
         View root = ViewInflater.inflate(parent, R.layout.index_item_wpaio_v2, parent, false);
         int id = R.id.groupText;
         if ((LinearLayout)ViewFinder.findChildViewById(R.id.groupText, root) != null) {
            id = R.id.rootWpaio;
            ConstraintLayout rootWpaio = (ConstraintLayout)ViewFinder.findChildViewById(R.id.rootWpaio, root);
            if (rootWpaio != null) {
               id = R.id.wpaioV2BtnDengarkan;
               LinearLayout btnDengarkan = (LinearLayout)ViewFinder.findChildViewById(R.id.wpaioV2BtnDengarkan, root);
               if (btnDengarkan != null) {
                  // The root is cast partway through the chain because the card is the first
                  // argument of the binding built below.
                  MaterialCardView card = (MaterialCardView)root;
                  id = R.id.wpaioV2DengarkanIcon;
                  ImageView dengarkanIcon = (ImageView)ViewFinder.findChildViewById(R.id.wpaioV2DengarkanIcon, root);
                  if (dengarkanIcon != null) {
                     id = R.id.wpaioV2DengarkanText;
                     TextView dengarkanText = (TextView)ViewFinder.findChildViewById(R.id.wpaioV2DengarkanText, root);
                     if (dengarkanText != null) {
                        id = R.id.wpaioV2LoadingSpinner;
                        ProgressBar loadingSpinner = (ProgressBar)ViewFinder.findChildViewById(R.id.wpaioV2LoadingSpinner, root);
                        if (loadingSpinner != null) {
                           id = R.id.wpaioV2Logo;
                           ImageView logo = (ImageView)ViewFinder.findChildViewById(R.id.wpaioV2Logo, root);
                           if (logo != null) {
                              id = R.id.wpaioV2PauseIcon;
                              ImageView pauseIcon = (ImageView)ViewFinder.findChildViewById(R.id.wpaioV2PauseIcon, root);
                              if (pauseIcon != null) {
                                 id = R.id.wpaioV2Subtitle;
                                 TextView subtitle = (TextView)ViewFinder.findChildViewById(R.id.wpaioV2Subtitle, root);
                                 if (subtitle != null) {
                                    id = R.id.wpaioV2TimerText;
                                    TextView timerText = (TextView)ViewFinder.findChildViewById(R.id.wpaioV2TimerText, root);
                                    if (timerText != null) {
                                       id = R.id.wpaioV2Title;
                                       TextView title = (TextView)ViewFinder.findChildViewById(R.id.wpaioV2Title, root);
                                       if (title != null) {
                                          // Built through the constructor from the views already
                                          // found rather than through bind; groupText is checked
                                          // above but not passed in.
                                          IndexItemWpaioV2Binding binding = new IndexItemWpaioV2Binding(card, rootWpaio, btnDengarkan, dengarkanIcon,
                                                  dengarkanText, loadingSpinner, logo, pauseIcon, subtitle, timerText, title);
                                          BriefCardViewHolder holder = new BriefCardViewHolder(binding);
                                          // This type gets no click handler; the holder receives
                                          // the adapter's current viewHolderCallback instead, so
                                          // that field must be set before the first WP_AIO row is
                                          // created.
                                          holder.playbackViewModel = this.viewHolderCallback;
                                          return holder;
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
         return null;
      }
      // The root is cast to LinearLayout before the child lookup, so a root of another type throws
      // before any report can be made.
      if (viewType == IndexItemUiModel.ViewType.LIVING_ASSISTANCE.getIntValue()) {
         View root = ViewInflater.inflate(parent, R.layout.index_item_assist_list, parent, false);
         LinearLayout layout = (LinearLayout)root;
         RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(R.id.rvAssist, root);
         if (recyclerView != null) {
            // The root LinearLayout fills two slots of the binding.
            IndexItemAssistListBinding binding = new IndexItemAssistListBinding(layout, layout, recyclerView);
            LivingAssistanceViewHolder holder = new LivingAssistanceViewHolder(binding);
            holder.callback = new ItemClickHandler(this, 2);
            return holder;
         }
         ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.rvAssist)));
         return null;
      }
      // Only highlightImageView is required; the holder then gets ItemClickHandler 3.
      if (viewType == IndexItemUiModel.ViewType.HIGHLIGHT_IMAGE.getIntValue()) {
         View root = ViewInflater.inflate(parent, R.layout.index_item_highlight_image, parent, false);
         ImageView imageView = (ImageView)ViewFinder.findChildViewById(R.id.highlightImageView, root);
         if (imageView != null) {
            LinearLayout layout = (LinearLayout)root;
            IndexItemHighlightImageBinding binding = IndexItemHighlightImageBinding.bind(layout);
            HighlightImageViewHolder holder = new HighlightImageViewHolder(binding);
            holder.listener = new ItemClickHandler(this, 3);
            return holder;
         }
         ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.highlightImageView)));
         return null;
      }
      // Built with the generated inflate method, like the other webview-based types, so none of
      // the per-view checks used by other branches run here.
      if (viewType == IndexItemUiModel.ViewType.HIGHLIGHT_WEBVIEW.getIntValue()) {
         IndexItemWebviewBinding binding = IndexItemWebviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         HighlightWebViewHolder holder = new HighlightWebViewHolder(binding);
         holder.listener = new ItemClickHandler(this, 4);
         return holder;
      }
      // The list comes first in the checks, so a layout missing both children reports
      // rvTrendingTag.
      if (viewType == IndexItemUiModel.ViewType.TRENDING_TAG_LIST.getIntValue()) {
         View root = ViewInflater.inflate(parent, R.layout.index_trending_tag_item, parent, false);
         int id = R.id.rvTrendingTag;
         RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(R.id.rvTrendingTag, root);
         if (recyclerView != null) {
            id = R.id.trendingTagHeader;
            if ((TextView)ViewFinder.findChildViewById(R.id.trendingTagHeader, root) != null) {
               ConstraintLayout layout = (ConstraintLayout)root;
               IndexTrendingTagItemBinding binding = IndexTrendingTagItemBinding.bind(layout);
               TrendingTagViewHolder holder = new TrendingTagViewHolder(binding);
               // The integer given to IndexNavigationLambda is 0 here, 1 on the header, 2 on the
               // webview widget and 3 on the notification prompt.
               holder.listener = new IndexNavigationLambda(this, 0);
               return holder;
            }
         }
         ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
         return null;
      }
      if (viewType == IndexItemUiModel.ViewType.HEADLINE_BIG.getIntValue()) {
         IndexItemHeadlineBigBinding binding = IndexItemHeadlineBigBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         HeadlineBigViewHolder holder = new HeadlineBigViewHolder(binding);
         holder.listener = new ItemClickHandler(this, 5);
         return holder;
      }
      // Checks channel, image, overflow, title and then the thumbnail card, copying id into
      // missingId in each failing else branch.
      if (viewType == IndexItemUiModel.ViewType.HEADLINE_MEDIUM.getIntValue()) {
         View root = ViewInflater.inflate(parent, R.layout.index_item_headline_medium, parent, false);
         int id = R.id.headlineMediumChannel;
         TextView channel = (TextView)ViewFinder.findChildViewById(R.id.headlineMediumChannel, root);
         if (channel != null) {
            id = R.id.headlineMediumImage;
            ImageView image = (ImageView)ViewFinder.findChildViewById(R.id.headlineMediumImage, root);
            if (image != null) {
               id = R.id.headlineMediumOverflow;
               ImageButton overflow = (ImageButton)ViewFinder.findChildViewById(R.id.headlineMediumOverflow, root);
               if (overflow != null) {
                  ConstraintLayout layout = (ConstraintLayout)root;
                  id = R.id.headlineMediumTitle;
                  TextView title = (TextView)ViewFinder.findChildViewById(R.id.headlineMediumTitle, root);
                  if (title != null) {
                     // If this card lookup fails, no else branch runs, so missingId keeps
                     // thumbnailCardview from the start of the method and that id is reported.
                     if ((MaterialCardView)ViewFinder.findChildViewById(R.id.thumbnailCardview, root) != null) {
                        IndexItemHeadlineMediumBinding binding = IndexItemHeadlineMediumBinding.bind(layout);
                        HeadlineMediumViewHolder holder = new HeadlineMediumViewHolder(binding);
                        holder.listener = new ItemClickHandler(this, 6);
                        return holder;
                     }
                  } else {
                     missingId = id;
                  }
               } else {
                  missingId = id;
               }
            } else {
               missingId = id;
            }
         } else {
            missingId = id;
         }
         // Example: a missing headlineMediumImage sets id to that resource and the matching else
         // branch copies it into missingId before this report.
         ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
         return null;
      }
      if (viewType == IndexItemUiModel.ViewType.HEADER.getIntValue()) {
         IndexHeaderItemBinding binding = IndexHeaderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         HeaderViewHolder holder = new HeaderViewHolder(binding);
         // Header holders get two listeners, DatePickerAction 0 for clicks and
         // IndexNavigationLambda 1 for navigation; DatePickerAction 1 is used only on the error
         // row.
         holder.clickListener = new DatePickerAction(this, 0);
         holder.navigationListener = new IndexNavigationLambda(this, 1);
         return holder;
      }
      // Generated inflate with no per-view checks; the holder gets ItemClickHandler 7.
      if (viewType == IndexItemUiModel.ViewType.ARTICLE_LIST_ITEM.getIntValue()) {
         ArticleListItemBinding binding = ArticleListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
         ArticleListItemViewHolder holder = new ArticleListItemViewHolder(binding);
         holder.listener = new ItemClickHandler(this, 7);
         return holder;
      }
      int numberedArticleType = IndexItemUiModel.ViewType.NUMBERED_ARTICLE.getIntValue();
      // Read once here because every branch below that takes the fragment comes after this point.
      IndexFragment fragment = this.fragment;
      if (viewType == numberedArticleType) {
         View root = ViewInflater.inflate(parent, R.layout.index_item_numbered_article, parent, false);
         int id = R.id.numberedArticleCardView;
         // The card view is required and checked first, but the binding below does not receive it.
         if ((MaterialCardView)ViewFinder.findChildViewById(R.id.numberedArticleCardView, root) != null) {
            id = R.id.numberedArticleChannel;
            TextView channel = (TextView)ViewFinder.findChildViewById(R.id.numberedArticleChannel, root);
            if (channel != null) {
               id = R.id.numberedArticleImageView;
               ImageView image = (ImageView)ViewFinder.findChildViewById(R.id.numberedArticleImageView, root);
               if (image != null) {
                  id = R.id.numberedArticleNumber;
                  TextView number = (TextView)ViewFinder.findChildViewById(R.id.numberedArticleNumber, root);
                  if (number != null) {
                     id = R.id.numberedArticleOverflow;
                     ImageButton overflow = (ImageButton)ViewFinder.findChildViewById(R.id.numberedArticleOverflow, root);
                     if (overflow != null) {
                        ConstraintLayout layout = (ConstraintLayout)root;
                        id = R.id.numberedArticleTitle;
                        TextView title = (TextView)ViewFinder.findChildViewById(R.id.numberedArticleTitle, root);
                        if (title != null) {
                           // The root layout fills two slots of the binding next to the six
                           // children found above.
                           IndexItemNumberedArticleBinding binding = new IndexItemNumberedArticleBinding(layout, channel, image, number, overflow, layout, title);
                           IndexArticleViewHolder holder = new IndexArticleViewHolder(fragment, binding);
                           holder.listener = new ItemClickHandler(this, 8);
                           return holder;
                        }
                     }
                  }
               }
            }
         }
         ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
         return null;
      }
      int horizontalListType = IndexItemUiModel.ViewType.ARTICLE_LIST_HORIZONTAL.getIntValue();
      // Shared by the horizontal, widget list and short list branches below, each of which passes
      // the same pool.
      RecyclerView.RecycledViewPool sharedPool = this.sharedPool;
      if (viewType == horizontalListType) {
         ForYouItemBinding binding = ForYouItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
         // Horizontal article rows get the fragment, the shared pool and ItemClickHandler 9.
         ArticleListViewHolder holder = new ArticleListViewHolder(fragment, sharedPool, binding);
         holder.clickListener = new ItemClickHandler(this, 9);
         return holder;
      }
      // Video rows require only webViewIndex and get no click handler, just the fragment and
      // binding.
      if (viewType == IndexItemUiModel.ViewType.VIDEO_LIST_ITEM.getIntValue()) {
         View root = ViewInflater.inflate(parent, R.layout.index_item_video_list_item, parent, false);
         WebView webView = (WebView)ViewFinder.findChildViewById(R.id.webViewIndex, root);
         if (webView != null) {
            ConstraintLayout layout = (ConstraintLayout)root;
            IndexItemVideoListItemBinding binding = IndexItemVideoListItemBinding.bind(layout);
            return new VideoListViewHolder(fragment, binding);
         }
         ErrorReporter.report("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.webViewIndex)));
         return null;
      }
      if (viewType == IndexItemUiModel.ViewType.WEBVIEW_WIDGET.getIntValue()) {
         IndexItemWebviewBinding binding = IndexItemWebviewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         WebviewWidgetViewHolder holder = new WebviewWidgetViewHolder(fragment, binding);
         // Like the header, this holder gets two listeners: ItemClickHandler 10 for navigation and
         // IndexNavigationLambda 2 for interaction.
         holder.navigationListener = new ItemClickHandler(this, 10);
         holder.interactionListener = new IndexNavigationLambda(this, 2);
         return holder;
      }
      // Generated inflate with no per-view checks; the prompt holder gets IndexNavigationLambda 3.
      if (viewType == IndexItemUiModel.ViewType.NOTIFICATION_PROMPT.getIntValue()) {
         ForyouNotifItemBinding binding = ForyouNotifItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         ClickableViewHolder holder = new ClickableViewHolder(binding);
         holder.listener = new IndexNavigationLambda(this, 3);
         return holder;
      }
      // Widget and short lists inflate the same RecyclerView widget layout and differ only in the
      // holder class, and neither gets a listener.
      if (viewType == IndexItemUiModel.ViewType.WIDGET_LIST.getIntValue()) {
         IndexRecyclerviewWidgetBinding binding = IndexRecyclerviewWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         return new WidgetListViewHolder(fragment, sharedPool, binding);
      }
      if (viewType == IndexItemUiModel.ViewType.SHORT_LIST.getIntValue()) {
         IndexRecyclerviewWidgetBinding binding = IndexRecyclerviewWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         return new ShortListViewHolder(fragment, sharedPool, binding);
      }
      // Only the inner RecyclerView is required; the holder gets ItemClickHandler 11, the highest
      // index used.
      if (viewType == IndexItemUiModel.ViewType.TOPIK_PILIHAN_LIST.getIntValue()) {
         View root = ViewInflater.inflate(parent, R.layout.index_item_topik_pilihan_list, parent, false);
         RecyclerView recyclerView = (RecyclerView)ViewFinder.findChildViewById(R.id.topikPilihanRecyclerView, root);
         if (recyclerView != null) {
            LinearLayout layout = (LinearLayout)root;
            IndexItemTopikPilihanListBinding binding = new IndexItemTopikPilihanListBinding(layout, recyclerView);
            TopikPilihanViewHolder holder = new TopikPilihanViewHolder(binding);
            holder.listener = new ItemClickHandler(this, 11);
            return holder;
         }
         ErrorReporter.report("Missing required view with ID: "
                 .concat(root.getResources().getResourceName(R.id.topikPilihanRecyclerView)));
         return null;
      }
      if (viewType == IndexItemUiModel.ViewType.ERROR.getIntValue()) {
         ErrorLayoutBinding binding = ErrorLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
         ErrorViewHolder holder = new ErrorViewHolder(binding);
         // Error rows get DatePickerAction 1.
         holder.listener = new DatePickerAction(this, 1);
         return holder;
      }
      if (viewType == IndexItemUiModel.ViewType.EXTRA_SPACE.getIntValue()) {
         View root = ViewInflater.inflate(parent, R.layout.extra_space_item, parent, false);
         // Unlike the other branches, only the root is null-checked, and the report text is the
         // literal rootView instead of a resource name.
         if (root != null) {
            LinearLayout layout = (LinearLayout)root;
            ExtraSpaceItemBinding binding = new ExtraSpaceItemBinding(layout);
            return new ExtraSpaceViewHolder(binding);
         }
         ErrorReporter.report("rootView");
         return null;
      }
      // Any view type not matched above, including unknown values, becomes a loading row, whose
      // attachment later triggers attachCallback.
      View loadingRoot = LoadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent).getRoot();
      return new LoadingViewHolder(loadingRoot);
   }

   /**
    * The cast requires every holder from onCreateViewHolder to be an IndexItemViewHolder; the
    * position indexes the same current list used by getItemViewType.
    */
   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((IndexItemViewHolder)holder).bind((IndexItemUiModel)this.getCurrentList().get(position));
   }

   @Override
   public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
      IndexItemViewHolder vh = (IndexItemViewHolder)holder;
      // Attaching a loading row is the only event that invokes attachCallback; no other row type
      // triggers it.
      if (vh instanceof LoadingViewHolder) {
         Function0 callback = this.attachCallback;
         if (callback != null) {
            callback.invoke();
         }
      }

      // Brief-card rows track whether they are on screen; detach clears the flag again and recycle
      // cancels their progress job.
      if (vh instanceof BriefCardViewHolder) {
         BriefCardViewHolder vh1 = (BriefCardViewHolder)vh;
         // Set before updateState and syncProgressUpdates run, so any read of attached inside them
         // sees true.
         vh1.attached = true;
         // The state drops to IDLE when playback is idle, already finished, or the row is not the
         // current item; otherwise the existing state is kept before updateState runs.
         if (vh1.isIdlePlayback() || vh1.isFinished() || !vh1.isCurrentItem()) {
            vh1.state = PlaybackState2.IDLE;
         }

         vh1.updateState();
         // Runs after updateState so the progress sync works from the state just set.
         vh1.syncProgressUpdates();
      }

   }

   @Override
   public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
      IndexItemViewHolder vh = (IndexItemViewHolder)holder;
      // super runs first; then attached is cleared before syncProgressUpdates, the reverse of the
      // attach path.
      super.onViewDetachedFromWindow(vh);
      if (vh instanceof BriefCardViewHolder) {
         BriefCardViewHolder vh1 = (BriefCardViewHolder)vh;
         vh1.attached = false;
         vh1.syncProgressUpdates();
      }

   }

   @Override
   public final void onViewRecycled(RecyclerView.ViewHolder holder) {
      IndexItemViewHolder vh = (IndexItemViewHolder)holder;
      super.onViewRecycled(vh);
      if (vh instanceof BriefCardViewHolder) {
         BriefCardViewHolder vh1 = (BriefCardViewHolder)vh;
         // A recycled holder can be bound to another item, so any running progress job is
         // cancelled and the field cleared; a null job is skipped and the field is still set to
         // null.
         Job playJob = vh1.progressJob;
         if (playJob != null) {
            playJob.cancel(null);
         }

         vh1.progressJob = null;
      }

   }
}

/*
 * Builds the scrolling article detail screen as one RecyclerView list. The list holds a header row
 * with the whole article body, a row carrying the related section title, related or author items,
 * recommended items, a comment box with comments and a load-more button, and latest news.
 * getItemViewType and getItemCount place every section from the sizes of the JSON arrays handed in
 * by the set methods, so those arrays must be set before layout, and notifyDataSetChanged must
 * follow any change. bindHeader feeds each article content string once through appendContent,
 * which buffers text in textContent and flushes it into TextViews whenever an ad, image, video or
 * iframe marker appears. Posting, liking, disliking and reporting comments go through Task
 * requests; their outcomes are saved in a local store that comment rows read back on the next
 * bind.
 */
package com.belneza.kompas.official.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belneza.kompas.official.DetailCommentActivity;
import com.belneza.kompas.official.DetailPageActivityViewPager;
import com.belneza.kompas.official.LoginActivity;
import com.belneza.kompas.official.R;
import com.belneza.kompas.official.SingleTouchImageViewActivity;
import com.belneza.kompas.official.WebInternalActivity;
import com.belneza.kompas.official.components.AuthLocal;
import com.belneza.kompas.official.components.DatabasePersistentData;
import com.belneza.kompas.official.components.FontUtil;
import com.belneza.kompas.official.components.Session;
import com.belneza.kompas.official.components.TimeUtility;
import com.belneza.kompas.official.components.TimeUtils;
import com.belneza.kompas.official.components.Util;
import com.belneza.kompas.official.components.task.Task;
import com.belneza.kompas.official.configs.Global;
import com.belneza.kompas.official.configs.Logging;
import com.belneza.kompas.official.views.RoundedImageView;
import com.belneza.kompas.official.views.VideoEnabledWebView;
import com.belneza.kompas.official.views.fragments.DetailFragment;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * RecyclerView adapter whose rows are told apart by integer view types: 0 header with the article
 * body, 1 related or author item, 2 the row after the header that carries the related section
 * title, 3 recommended title, 4 recommended item, 5 comment box, 6 comment, 7 load more, 8 latest
 * title, 9 latest item. A position's type depends only on the current array sizes and the
 * allow-comment flag. getItemViewType, getItemCount and the bind methods that turn a position back
 * into an array index must therefore agree whenever any of them changes.
 */
public class DetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = DetailAdapter.class.getName();

    /**
     * Used as an Activity throughout. createAdViews casts it to DetailPageActivityViewPager to
     * reach the UI thread, and the click handlers start activities and build dialogs with it, so
     * it must be that activity and not an application context.
     */
    private final Context context;
    /**
     * The article being shown. Its title, content strings, photo and video blocks, page URL, guid,
     * kanal and allow-comment flag drive almost every row, and it is read again on each bind
     * rather than copied into fields.
     */
    private DetailFragment.DetailData detailData;
    /**
     * Receives navigation requests from list clicks (related, recommended, author news, latest)
     * and renders HTML into the embedded web views. It also scrolls the list for replies and
     * launches the comment screen so the result comes back to onActivityResult.
     */
    private DetailFragment detailFragment;

    /**
     * Fixed at construction from the suptitle. The value "Kolom" switches the related section to
     * authorNewsArray, changes the section title and turns on the author block in the header. It
     * is compared with equalsIgnoreCase in many methods, so the suptitle must not be null.
     */
    private String category;

    /**
     * Null until createAdViews runs. bindHeader and appendContent test for null before attaching
     * these views, so binding before the ads exist leaves the ad containers empty instead of
     * failing.
     */
    private PublisherAdView adTopView;
    private PublisherAdView adMiddleView;
    private PublisherAdView adBottomView;

    /**
     * Separate Picasso instance built on a custom OkHttp client. Only comment avatars use it; the
     * header photo goes through the shared Picasso.get() instance instead.
     */
    private Picasso picasso;
    /**
     * Glide request manager supplied by the caller. It loads in-article images, the column author
     * photo and latest-news thumbnails, each with full disk caching.
     */
    private RequestManager glideManager;

    /**
     * Every section array starts empty, so the size checks in getItemViewType and getItemCount
     * yield 0 before any setter runs instead of failing on null.
     */
    private JsonArray relatedArray = new JsonArray();
    private JsonArray recommendedArray = new JsonArray();
    private JsonArray authorNewsArray = new JsonArray();
    private JsonArray latestArray = new JsonArray();
    /**
     * Comments shown as rows. After addComment prepends a new comment, this list is cut back to at
     * most five entries.
     */
    private JsonArray commentsArray = new JsonArray();
    /**
     * Full comment list. Only its size matters for layout: a size above five adds the load-more
     * row after the visible comments and shifts the latest section down by one.
     */
    private JsonArray commentsRawArray = new JsonArray();

    /**
     * Login state decides whether comment controls act directly or send the user to LoginActivity.
     */
    private AuthLocal authLocal;
    /**
     * User preferences read on every bind: night mode, per-element font sizes where 0 means use
     * the default dimension, and the active user's email, name, id, photo and login type used when
     * posting.
     */
    private Session session;

    private int sessionValue;
    /**
     * Buffer of article HTML not yet placed in a TextView. appendContent appends plain paragraphs
     * to it and empties it whenever a marker forces a flush. bindHeader flushes whatever remains
     * after the last paragraph, so text keeps its place between ads, images, videos and iframes.
     */
    private String textContent = Global.EMPTY;
    /**
     * Counter for ids of generated body TextViews via Util.getContentViewId. It advances after
     * each flush so successive text views get distinct ids.
     */
    private int textViewIndex = 1;
    private int imageViewIndex = 2;
    private int captionViewIndex = 1;
    /**
     * Number of the next embed marker appendContent expects. It rises by one for every paragraph
     * containing an embed marker, whether or not the number in that paragraph matched.
     */
    private int embedIndex = 1;
    /**
     * Counter for iframe web view ids, advanced once for every paragraph that takes the iframe
     * branch.
     */
    private int iframeIndex = 1;
    /**
     * Adapter position of the comment box row. It is written as a side effect of getItemViewType
     * when that method assigns type 5, and read by the reply buttons to scroll back to the box.
     */
    private int commentPosition = 0;
    private EditText commentEditText;
    /**
     * Keeps the article body from being appended a second time when the header row is bound again.
     * bindHeader sets it after the content loop and the final flush finish.
     */
    private boolean contentBuilt;
    /**
     * Created on the first createAdViews call and reused afterwards. Each ad view receives its own
     * request from build().
     */
    private PublisherAdRequest.Builder adRequestBuilder = null;
    /**
     * Total comment count as text. bindCommentTitle turns null into "0", and addComment parses it
     * with Integer.parseInt, so it must hold a plain integer by the time a comment is added.
     */
    private String commentCount;
    /**
     * JSON strings of comments posted from this screen. The load-more button passes them to
     * DetailCommentActivity.
     */
    ArrayList<String> newComments = new ArrayList<>();
    /**
     * Characters the comment input filter removes from typed or pasted text.
     */
    private String forbiddenChars = "~`|{}[]<>";
    /**
     * Created in the constructor and installed on the comment box by bindCommentTitle.
     */
    private InputFilter commentInputFilter;
    /**
     * One flag per analytics section. Each is set after its event is first sent, so scrolling back
     * and forth sends each section event at most once per adapter instance.
     */
    private Boolean baseLineSent = false;
    private Boolean endOfArticleSent = false;
    private Boolean relatedSent = false;
    private Boolean recommendedSent = false;
    private Boolean commentsSent = false;
    private Boolean latestSent = false;
    /**
     * Tag Manager data layer fetched in the constructor and used for scroll events;
     * sendLikeDislike fetches its own instance for its events.
     */
    private DataLayer dataLayer = null;

    /**
     * Set while a video web view is being built and cleared if that build throws. stopVideos skips
     * all video views unless it is true.
     */
    private Boolean hasVideo = false;
    /**
     * videoView1 holds the video when the article has a single video block. videoView2 to
     * videoView11 hold the videos for markers numbered 1 to 10 when there are several, and a
     * marker above 10 in a multi-video article gets no view.
     */
    private VideoEnabledWebView videoView1 = null;
    private VideoEnabledWebView videoView2 = null;
    private VideoEnabledWebView videoView3 = null;
    private VideoEnabledWebView videoView4 = null;
    private VideoEnabledWebView videoView5 = null;
    private VideoEnabledWebView videoView6 = null;
    private VideoEnabledWebView videoView7 = null;
    private VideoEnabledWebView videoView8 = null;
    private VideoEnabledWebView videoView9 = null;
    private VideoEnabledWebView videoView10 = null;
    private VideoEnabledWebView videoView11 = null;

    /**
     * iframeView keeps only the web view of the most recently built iframe, and hasIframe says
     * whether that last build finished without error. stopVideos blanks just this one view.
     */
    private Boolean hasIframe = false;
    private VideoEnabledWebView iframeView = null;

    /**
     * Only sets up helpers. No section rows exist until the setters fill the arrays, and ads need
     * a separate createAdViews call.
     */
    public DetailAdapter(Context context, DetailFragment.DetailData detailData, DetailFragment detailFragment, RequestManager glideManager) {

        this.context = context;
        this.detailData = detailData;
        this.sessionValue = 0;
        this.detailFragment = detailFragment;
        this.contentBuilt = false;
        this.category = detailData.getSuptitle();

        authLocal = new AuthLocal(context);
        session = new Session(context);

        // In OkHttp an Authenticator that returns null declines to answer an authentication
        // challenge, so a 401 on an avatar request ends that request instead of retrying it.
        OkHttpClient client = new OkHttpClient.Builder().authenticator(new Authenticator() {
            @Override
            public Request authenticate(Route route, Response response) throws IOException {
                return null;
            }
        }).build();

        // Picasso is built on the client above instead of being taken from Picasso.get(), so
        // avatar downloads use that client.
        this.picasso = new Picasso.Builder(context).downloader(new OkHttp3Downloader(client)).build();

        this.dataLayer = TagManager.getInstance(context).getDataLayer();

        // Filter for the comment box. Android calls it with the replacement range source[start,
        // end) for each edit. Returning null keeps the edit as typed; returning a string puts that
        // string in its place.
        commentInputFilter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if(source != null) {
                    StringBuilder kept = new StringBuilder();
                    // Keeps every character of the inserted range that is not listed in
                    // forbiddenChars; typing or pasting "a<b>c" leaves "abc".
                    for (int i = start; i < end; i++) {
                        char c = source.charAt(i);
                        if (forbiddenChars.indexOf(c) < 0) {
                            kept.append(c);
                        }
                    }
                    // Returns the filtered text only when something was removed. When the lengths
                    // match, null accepts the original input unchanged.
                    if (kept.length() != end - start)
                        return kept.toString();
                }
                // Also reached for a null source, which accepts the edit as it is.
                return null;
            }
        };

        this.glideManager = glideManager;
    }

    /**
     * Replaces the related list reference without notifying the list, so the caller must call
     * notifyDataSetChanged for new rows to appear. The other section setters below behave the same
     * way.
     */
    public void setRelated (JsonArray related) {
        try{
            relatedArray = related;
        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, TAG, "addRelated", null);
        }
    }

    /**
     * Recommended articles. Each element's url or path must have a host of at least two
     * dot-separated labels, because bindRecommendedItem splits it that way.
     */
    public void setRecommended (JsonArray recommended) {
        try{
            recommendedArray = recommended;
        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, TAG, "addRecommended", null);
        }
    }

    /**
     * Author news list, used instead of relatedArray when category is "Kolom". Items may come in
     * either of the two shapes read by bindAuthorNewsItem.
     */
    public void setAuthorNews(JsonArray authorNews) {
        try {
            authorNewsArray = authorNews;
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, TAG, "addRelatedAuthorNews", null);
        }
    }

    /**
     * comments feeds the visible comment rows, commentsRaw contributes only its size for the
     * load-more decision, and commentCount supplies the number shown in the comment box row.
     */
    public void setComments (JsonArray comments, JsonArray commentsRaw, String commentCount) {
        try{
            commentsArray = comments;
            commentsRawArray = commentsRaw;
            this.commentCount = commentCount;
        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, TAG, "addRelated", null);
        }
    }

    /**
     * Latest news list. Each element needs title and pubDate, and its link provides the kanal
     * label and the guid.
     */
    public void setLatest (JsonArray latest) {
        try{
            latestArray = latest;
        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, TAG, "addRelated", null);
        }
    }

    /**
     * Builds the three ad slots and starts loading them. The context must be
     * DetailPageActivityViewPager. Call it before the header is bound if the ads should appear,
     * since bindHeader and appendContent attach only views that already exist. A second call
     * replaces all three views with new ones.
     */
    public void createAdViews(){
        if (adRequestBuilder == null){
            adRequestBuilder = new PublisherAdRequest.Builder();
        }
        LinearLayout.LayoutParams pars = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Top slot, placed above the title by bindHeader; it accepts either of the two banner
        // sizes.
        final PublisherAdView adTopView = new PublisherAdView(context);
        adTopView.setLayoutParams(pars);
        adTopView.setId(R.id.ad_view);
        adTopView.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER);
        adTopView.setAdUnitId(Global.GOOGLE_ADS_ID);
        adTopView.setVisibility(View.VISIBLE);

        this.adTopView = adTopView;

        LinearLayout.LayoutParams pars2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Middle slot, inserted into the article body at the [ads] marker by appendContent.
        final PublisherAdView adMiddleView = new PublisherAdView(context);
        adMiddleView.setLayoutParams(pars2);
        adMiddleView.setId(R.id.ad_middle);
        adMiddleView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adMiddleView.setAdUnitId(Global.GOOGLE_ADS_ID_MIDDLE);
        adMiddleView.setVisibility(View.VISIBLE);

        this.adMiddleView = adMiddleView;

        // Adview for bottom
        LinearLayout.LayoutParams pars3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Bottom slot, attached under the article body at the end of bindHeader.
        final PublisherAdView adBottomView = new PublisherAdView(context);
        adBottomView.setLayoutParams(pars3);
        adBottomView.setId(R.id.ad_view2);
        adBottomView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adBottomView.setAdUnitId(Global.GOOGLE_ADS_ID_2);
        adBottomView.setVisibility(View.VISIBLE);

        this.adBottomView = adBottomView;

        ((DetailPageActivityViewPager)context).runOnUiThread(new Runnable() {
            // Ad loading is posted to the UI thread, so createAdViews may be called from any
            // thread. Each view gets a fresh request built from the shared builder.
            public void run() {
                adTopView.loadAd(adRequestBuilder.build());
                adMiddleView.loadAd(adRequestBuilder.build());
                adBottomView.loadAd(adRequestBuilder.build());
            }
        });
    }

    /**
     * Returns null until createAdViews has run; the middle and bottom accessors behave the same
     * way.
     */
    public PublisherAdView getAdTopView(){
        return adTopView;
    }

    public PublisherAdView getAdMiddleView(){
        return adMiddleView;
    }

    public PublisherAdView getAdBottomView(){
        return adBottomView;
    }

    /**
     * Maps a position to a view type from the section sizes. Layout order: header, row 1, related
     * items, optional recommended title and items, optional comment box with comments and
     * load-more row, then latest title and items. Example with 3 related, no recommended, comments
     * allowed, 5 shown of 8 raw and 4 latest: 0 header, 1 type 2, 2-4 related, 5 comment box, 6-10
     * comments, 11 load more, 12 latest title, 13-16 latest items.
     */
    @Override
    public int getItemViewType(int position) {

        // Starts at the header type, so a position that no branch below claims is bound as a
        // header.
        int res = 0;

        // Kolom articles take their related rows from authorNewsArray, all others from
        // relatedArray; getItemCount and the bind methods make the same choice.
        int relatedItemCount = 0;

        if(category.equalsIgnoreCase("Kolom")){
            relatedItemCount = authorNewsArray.size();
        } else {
            relatedItemCount = relatedArray.size();
        }

        // Positions 0 and 1 are fixed. Every later branch only tests positions of 2 or more, so
        // these two values are never overwritten.
        if (position == 0){
            res = 0; // header
        } else if (position == 1){
            res = 2; // ads footer
        }
        try {
            // No related rows, so the optional sections start right at position 2.
            if (relatedItemCount == 0) {// kondisi tidak ada data related

                if (recommendedArray.size() == 0) {// kondisi tidak ada data related dan recommended

                    // Comments are shown only when the allow-comment flag is the string "1". A
                    // null flag throws here, and the catch returns the type set so far.
                    if (detailData.getAllowComment().equalsIgnoreCase("1")) {
                        if (position == 2) {
                            res = 5; // comment title bar
                            // Records the comment box position for the reply buttons each time
                            // this type is computed.
                            commentPosition = position;
                        } else if (position > 2) {
                            // With C visible comments, comment rows occupy positions 3 to C+2;
                            // with C = 5 they are 3-7.
                            if (position < commentsArray.size() + 3) {// kondisi lebih dari 1 comment dan belum last position
                                res = 6; // comment list
                            }
                        }

                        // More than five raw comments add a load-more row right after the visible
                        // comments, which moves the latest title and items one position further.
                        if(commentsRawArray.size() > 5) {
                            if (latestArray.size() > 0) {
                                if (position == commentsArray.size() + 3) {// kondisi last position dari comment
                                    res = 7; // comment load more
                                } else if (position == commentsArray.size() + 4) {// kondisi first position dari latest
                                    res = 8; // latest title bar
                                } else if (position > commentsArray.size() + 4) {// kondisi lebih dari 1 latest dan belum last position
                                    res = 9; // latest list
                                }
                            } else {
                                if (position == commentsArray.size() + 3) {// kondisi last position dari comment
                                    res = 7; // comment load more
                                }
                            }
                        } else {
                            // Without the load-more row, the latest title takes the position right
                            // after the last comment, C+3.
                            if (latestArray.size() > 0) {
                                if (position == commentsArray.size() + 3) {// kondisi first position dari latest
                                    res = 8; // latest title bar
                                } else if (position > commentsArray.size() + 3) {// kondisi lebih dari 1 latest dan belum last position
                                    res = 9; // latest list
                                }
                            }
                        }

                    } else {
                        // Comments off and no related or recommended: latest title at 2 and items
                        // from 3. With latestArray empty, no position past 1 is assigned here.
                        if (latestArray.size() > 0) {
                            if (position == 2) {// kondisi first position dari latest
                                res = 8; // latest title bar
                            } else if (position > 2) {// kondisi lebih dari 1 latest dan belum last position
                                res = 9; // latest list
                            }
                        }
                    }

                } else if (recommendedArray.size() > 0) {
                    if (detailData.getAllowComment().equalsIgnoreCase("1")) {
                        if (position == 2) {
                            res = 3; // recommended title bar
                        } else if (position > 2) {
                            if (position < recommendedArray.size() + 3) {// kondisi lebih dari 1 recommended dan belum last position
                                res = 4; // recommended list
                            } else if (position == recommendedArray.size() + 3) {
                                res = 5; // comment title bar
                                commentPosition = position;
                            } else if (position > recommendedArray.size() + 3) {
                                if (position < recommendedArray.size() + commentsArray.size() + 4) {// kondisi lebih dari 1 comment dan belum last position
                                    res = 6; // comment list
                                }
                            }
                        }

                        // Same load-more and latest arithmetic as the branch without recommended,
                        // shifted by the Rn recommended rows.
                        if (commentsRawArray.size() > 5) {
                            if (latestArray.size() > 0) {
                                if (position == recommendedArray.size() + commentsArray.size() + 4) {// kondisi last position dari comment
                                    res = 7; // comment load more
                                } else if (position == recommendedArray.size() + commentsArray.size() + 5) {// kondisi first position dari latest
                                    res = 8; // latest title bar
                                } else if (position > recommendedArray.size() + commentsArray.size() + 5) {// kondisi lebih dari 1 latest dan belum last position
                                    res = 9; // latest list
                                }
                            } else {
                                if (position == recommendedArray.size() + commentsArray.size() + 4) {// kondisi last position dari comment
                                    res = 7; // comment load more
                                }
                            }
                        } else {
                            if (latestArray.size() > 0) {
                                if (position == recommendedArray.size() + commentsArray.size() + 4) {// kondisi first position dari latest
                                    res = 8; // latest title bar
                                } else if (position > recommendedArray.size() + commentsArray.size() + 4) {// kondisi lebih dari 1 latest dan belum last position
                                    res = 9; // latest list
                                }
                            }
                        }
                    } else {
                        // Comments off: the latest title follows the recommended items directly at
                        // Rn+3.
                        if (latestArray.size() > 0) {
                            if (position == 2) {// kondisi first position dari recommended
                                res = 3; // recommended title bar
                            } else if (position > 2) {
                                if (position < recommendedArray.size() + 3) {// kondisi lebih dari 1 recommended dan belum last position
                                    res = 4; // recommended list
                                } else if (position == recommendedArray.size() + 3) {// kondisi first position dari latest
                                    res = 8; // latest title bar
                                } else if (position > recommendedArray.size() + 3) {
                                    res = 9; // latest list
                                }
                            }
                        } else {
                            // Comments off and no latest: every position from 3 on is a
                            // recommended item.
                            if (position == 2) {// kondisi first position dari recommended
                                res = 3; // recommended title bar
                            } else if (position > 2) {// kondisi lebih dari 1 recommended dan belum last position
                                res = 4; // recommended list
                            }
                        }
                    }
                }

            } else if (relatedItemCount > 0) {

                // Set first and possibly replaced below. The later tests only claim positions of
                // R+2 or more, so related rows keep type 1.
                if (position > 1 && (position < (relatedItemCount + 2))) {// kondisi lebih dari 1 related dan belum last position
                    res = 1; // related
                }

                if (recommendedArray.size() == 0) {// kondisi tidak ada data recommended

                    // Comment box at R+2, comments at R+3 to R+C+2. Example with R = 3 and C = 5:
                    // box 5, comments 6-10.
                    if (detailData.getAllowComment().equalsIgnoreCase("1")) {
                        if (position == (relatedItemCount + 2)) {
                            res = 5; // comment title bar
                            commentPosition = position;
                        } else if (position > (relatedItemCount + 2)) {
                            if (position < commentsArray.size() + relatedItemCount + 3) {// kondisi lebih dari 1 comment dan belum last position
                                res = 6; // comment list
                            }
                        }

                        // Load-more row at R+C+3 when raw comments exceed five, with the latest
                        // title one after it; otherwise the latest title takes R+C+3.
                        if (commentsRawArray.size() > 5) {
                            if (latestArray.size() > 0) {
                                if (position == commentsArray.size() + relatedItemCount + 3) {// kondisi last position dari comment
                                    res = 7; // comment load more
                                } else if (position == commentsArray.size() + relatedItemCount + 4) {// kondisi first position dari latest
                                    res = 8; // latest title bar
                                } else if (position > commentsArray.size() + relatedItemCount + 4) {// kondisi lebih dari 1 latest dan belum last position
                                    res = 9; // latest list
                                }
                            } else {
                                if (position == commentsArray.size() + relatedItemCount + 3) {// kondisi last position dari comment
                                    res = 7; // comment load more
                                }
                            }
                        } else {
                            if (latestArray.size() > 0) {
                                if (position == commentsArray.size() + relatedItemCount + 3) {// kondisi first position dari latest
                                    res = 8; // latest title bar
                                } else if (position > commentsArray.size() + relatedItemCount + 3) {// kondisi lebih dari 1 latest dan belum last position
                                    res = 9; // latest list
                                }
                            }
                        }

                    } else {
                        // Comments off and no recommended: positions from R+2 on get the latest
                        // title and items whether or not latestArray has entries. getItemCount
                        // adds no rows for an empty latest list, so those positions are not
                        // reached in that case.
                        if (position == relatedItemCount + 2) {// kondisi first position dari latest
                            res = 8; // latest title bar
                        } else if (position > relatedItemCount + 2) {// kondisi lebih dari 1 latest dan belum last position
                            res = 9; // latest list
                        }
                    }

                } else if (recommendedArray.size() > 0) {
                    // Recommended title at R+2, items at R+3 to R+Rn+2, comment box at R+Rn+3,
                    // comments after it. Example with R = 2, Rn = 3, C = 4: title 4, items 5-7,
                    // box 8, comments 9-12.
                    if (detailData.getAllowComment().equalsIgnoreCase("1")) {
                        if (position == (relatedItemCount + 2)) {// kondisi first position dari recommended
                            res = 3; // recommended title bar
                        } else if (position > (relatedItemCount + 2)) {
                            if (position < recommendedArray.size() + relatedItemCount + 3) {// kondisi lebih dari 1 recommended dan belum last position
                                res = 4; // recommended list
                            } else if (position == recommendedArray.size() + relatedItemCount + 3) {
                                res = 5; // comment title bar
                                commentPosition = position;
                            } else if (position > recommendedArray.size() + relatedItemCount + 3) {
                                if (position < recommendedArray.size() + relatedItemCount + commentsArray.size() + 4) {// kondisi lebih dari 1 comment dan belum last position
                                    res = 6; // comment list
                                }
                            }
                        }

                        // With more than five raw comments the load-more row sits at R+Rn+C+4 and
                        // the latest title one after it; otherwise the latest title takes
                        // R+Rn+C+4.
                        if (commentsRawArray.size() > 5) {
                            if (latestArray.size() > 0) {
                                if (position == recommendedArray.size() + relatedItemCount + commentsArray.size() + 4) {// kondisi last position dari comment
                                    res = 7; // comment load more
                                } else if (position == recommendedArray.size() + relatedItemCount + commentsArray.size() + 5) {// kondisi first position dari latest
                                    res = 8; // latest title bar
                                } else if (position > recommendedArray.size() + relatedItemCount + commentsArray.size() + 5) {// kondisi lebih dari 1 latest dan belum last position
                                    res = 9; // latest list
                                }
                            } else {
                                if (position == recommendedArray.size() + relatedItemCount + commentsArray.size() + 4) {// kondisi last position dari comment
                                    res = 7; // comment load more
                                }
                            }
                        } else {
                            if (latestArray.size() > 0) {
                                if (position == recommendedArray.size() + relatedItemCount + commentsArray.size() + 4) {// kondisi first position dari latest
                                    res = 8; // latest title bar
                                } else if (position > recommendedArray.size() + relatedItemCount + commentsArray.size() + 4) {// kondisi lebih dari 1 latest dan belum last position
                                    res = 9; // latest list
                                }
                            }
                        }
                    } else {
                        // Comments off: latest title right after the recommended items at R+Rn+3,
                        // latest items after that.
                        if (position == relatedItemCount + 2) {// kondisi first position dari recommended
                            res = 3; // recommended title bar
                        } else if (position > relatedItemCount + 2) {
                            if (position < recommendedArray.size() + relatedItemCount + 3) {// kondisi lebih dari 1 recommended dan belum last position
                                res = 4; // recommended list
                            } else if (position == recommendedArray.size() + relatedItemCount + 3) {// kondisi first position dari latest
                                res = 8; // latest title bar
                            } else if (position > recommendedArray.size() + relatedItemCount + 3) {
                                res = 9; // latest list
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, TAG, "getItemViewType", null);
        }

        return res;
    }

    /**
     * Inflates the layout for a type. Types 1 and 4 share the related list layout and holder, so
     * related, author and recommended items look alike. An unknown type, or a failed inflation,
     * returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = null;
        View view = null;

        try {

            if (0 == viewType) {

                inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.detail_header, parent, false);
                viewHolder = new DetailHeaderViewHolder(view);

            } else if (1 == viewType) {

                inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.list_related, parent, false);
                viewHolder = new RelatedViewHolder(view);

            } else if (2 == viewType) {

                inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.ads_footer, parent, false);
                viewHolder = new AdsFooterViewHolder(view);

            } else if (3 == viewType) {

                inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.recommended_title, parent, false);
                viewHolder = new RecommendedTitleViewHolder(view);

            } else if (4 == viewType) {

                inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.list_related, parent, false);
                viewHolder = new RelatedViewHolder(view);

            } else if (5 == viewType) {

                inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.detail_comment_title, parent, false);
                viewHolder = new CommentTitleViewHolder(view);

            } else if (6 == viewType) {

                inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.detail_comment_list, parent, false);
                viewHolder = new CommentListViewHolder(view);

            } else if (7 == viewType) {

                inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.detail_comment_loadmore, parent, false);
                viewHolder = new CommentLoadMoreViewHolder(view);

            } else if (8 == viewType) {

                inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.latest_title, parent, false);
                viewHolder = new LatestTitleViewHolder(view);

            } else if (9 == viewType) {

                inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.list_latest, parent, false);
                viewHolder = new LatestViewHolder(view);

            }

        } catch (Exception e) {
            Log.e(TAG, "onCreateViewHolder Detail Adapter - " + e.getMessage());
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Recomputes the type from the position instead of reading it from the holder, so the
        // holder class matches only if the arrays have not changed since the row was created.
        int viewType = getItemViewType(position);

        // Each section's first bind sends its analytics event once, then the row is handed to its
        // binder. Types 3 and 8 and the comment rows 6 and 7 send no event.
        if (0 == viewType) {
            if(!baseLineSent) {
                sendScrollAnalytics("Base line");
                baseLineSent = true;
            }
            bindHeader((DetailHeaderViewHolder) viewHolder);
        } else if (1 == viewType) {
            // Both branches use the same relatedSent flag; only the binder differs, because column
            // articles list the author's other pieces.
            if(category.equalsIgnoreCase("Kolom") ){
                if(!relatedSent) {
                    sendScrollAnalytics("Related News");
                    relatedSent = true;
                }
                bindAuthorNewsItem((RelatedViewHolder) viewHolder, position);
            } else {
                if(!relatedSent) {
                    sendScrollAnalytics("Related News");
                    relatedSent = true;
                }
                bindRelatedItem((RelatedViewHolder) viewHolder, position);
            }
        } else if (2 == viewType) {
            // Type 2 is always the row at position 1, directly below the header, so this event
            // fires the first time the row after the article body is bound.
            if(!endOfArticleSent){
                sendScrollAnalytics("End of Article");
                endOfArticleSent = true;
            }
            bindAdsFooter((AdsFooterViewHolder) viewHolder);
        } else if (3 == viewType) {
            bindRecommendedTitle((RecommendedTitleViewHolder) viewHolder);
        } else if (4 == viewType) {
            if(!recommendedSent) {
                sendScrollAnalytics("Recommended Items");
                recommendedSent = true;
            }
            bindRecommendedItem((RelatedViewHolder) viewHolder, position);
        } else if (8 == viewType) {
            bindLatestTitle((LatestTitleViewHolder) viewHolder);
        } else if (9 == viewType) {
            if(!latestSent) {
                sendScrollAnalytics("Latest News");
                latestSent = true;
            }
            bindLatestItem((LatestViewHolder) viewHolder, position);
        } else if (5 == viewType) {
            if(!commentsSent) {
                sendScrollAnalytics("Comments");
                commentsSent = true;
            }
            bindCommentTitle((CommentTitleViewHolder) viewHolder);
        } else if (6 == viewType) {
            bindCommentItem((CommentListViewHolder) viewHolder, position);
        } else if (7 == viewType) {
            bindCommentLoadMore((CommentLoadMoreViewHolder) viewHolder);
        }
    }

    /**
     * Pushes one "scrollArticles" event per field, each carrying a single key, instead of one
     * combined map. The section name goes first and the article fields follow. A failure, such as
     * a null suptitle, is logged and the remaining pushes are skipped.
     */
    private void sendScrollAnalytics(String scrollItem){
        try {

            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("scroll_readArticle", scrollItem));
            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("content_title", detailData.getTitle()));
            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("content_author", detailData.getAuthorName()));
            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("content_category", detailData.getParentKanal()));
            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("content_subcategory", detailData.getKanal()));
            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("content_editor", detailData.getEditor()));
            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("content_lipsus", detailData.getLipsus()));
            String contentType = detailData.getSuptitle();
            // An empty suptitle is reported as the content type "Article".
            if(contentType.equalsIgnoreCase(Global.EMPTY)){
                contentType = "Article";
            }
            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("content_type", contentType));
            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("content_publishedDate", detailData.getPubDate()));

        } catch (Exception e){
            Log.e(TAG, "sendsendAnalyticsScrollItems - " + e.getMessage());
        }
    }

    /**
     * Fills the header row: top ad, label, title, main photo with caption panel, slugline, date,
     * article body, published-by line, the author block for "Kolom" articles, and the bottom ad.
     * Each part sits in its own try block, so a failure hides only that part and the rest still
     * binds.
     */
    private void bindHeader(final DetailHeaderViewHolder itemTitleViewHolder) {

        try {
            // A view can have only one parent, so the shared ad view is detached from its previous
            // container before being added here. Rebinding the header therefore moves the ad
            // instead of throwing.
            itemTitleViewHolder.adTopContainer.setVisibility(View.VISIBLE);
            if (getAdTopView() != null){
                if (getAdTopView().getParent() != null){
                    ((ViewGroup)getAdTopView().getParent()).removeView(getAdTopView());
                }
                itemTitleViewHolder.adTopContainer.addView(getAdTopView());
            }
        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, "", "load ads top", e);
            itemTitleViewHolder.adTopContainer.setVisibility(View.GONE);
        }

        try {
            // A non-empty suptitle shows a label only for "advertorial" and "brandzview", each
            // with its own colour; any other suptitle hides the label. With an empty suptitle the
            // kanal decides instead, and "biz" and "brandzview" both give the upper-cased
            // brandzview label.
            if (!detailData.getSuptitle().equalsIgnoreCase(Global.EMPTY)) {
               itemTitleViewHolder.suptitleText.setVisibility(View.VISIBLE);

                String suptitle = detailData.getSuptitle();

                if (suptitle.equalsIgnoreCase("advertorial") || suptitle.equalsIgnoreCase("brandzview")) {
                    itemTitleViewHolder.suptitleText.setVisibility(View.VISIBLE);
                    itemTitleViewHolder.suptitleText.setText(suptitle);

                    if (suptitle.equalsIgnoreCase("advertorial")) {
                        itemTitleViewHolder.suptitleText.setTextColor(ContextCompat.getColor(context, R.color.advertorial_label));
                    } else if (suptitle.equalsIgnoreCase("brandzview")) {
                        itemTitleViewHolder.suptitleText.setTextColor(ContextCompat.getColor(context, R.color.brandzview_label));
                    }
                } else {
                    itemTitleViewHolder.suptitleText.setVisibility(View.GONE);
                }
            } else {
                if (detailData.getKanal() != null) {
                    if (detailData.getKanal().equalsIgnoreCase("biz") || detailData.getKanal().equalsIgnoreCase("brandzview")) {
                        itemTitleViewHolder.suptitleText.setVisibility(View.VISIBLE);
                        itemTitleViewHolder.suptitleText.setText("brandzview".toUpperCase());
                        itemTitleViewHolder.suptitleText.setTextColor(ContextCompat.getColor(context, R.color.brandzview_label));
                    } else if (detailData.getKanal().equalsIgnoreCase("advertorial")) {
                        itemTitleViewHolder.suptitleText.setVisibility(View.VISIBLE);
                        itemTitleViewHolder.suptitleText.setText("advertorial".toUpperCase());
                        itemTitleViewHolder.suptitleText.setTextColor(ContextCompat.getColor(context, R.color.advertorial_label));
                    } else {
                        itemTitleViewHolder.suptitleText.setVisibility(View.GONE);
                    }
                } else {
                    itemTitleViewHolder.suptitleText.setVisibility(View.GONE);
                }
            }
            // Label typeface is set after visibility is decided, so it applies in every branch
            // that got this far.
            itemTitleViewHolder.suptitleText.setTypeface(FontUtil.getBodyFont(context));
        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, "", "load suptitle", e);
            itemTitleViewHolder.suptitleText.setVisibility(View.GONE);
        }

        try {
            itemTitleViewHolder.titleText.setVisibility(View.VISIBLE);
            // The title is HTML; a null title becomes an empty string instead of failing.
            itemTitleViewHolder.titleText.setText(Html.fromHtml(detailData.getTitle() != null ? detailData.getTitle() : ""));
            itemTitleViewHolder.titleText.setTypeface(FontUtil.getBodyFont(context));

            // A stored size of 0 means no user choice, so the default is taken from the dimension
            // resource and converted from pixels to sp: 48 px at density 3.0 gives 16 sp. A stored
            // size goes straight to setTextSize, which reads it as sp.
            if (session.getTitleSize() == 0.0f){
                itemTitleViewHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimensionPixelSize(R.dimen.font_size_title) / context.getResources().getDisplayMetrics().density);
            } else {
                itemTitleViewHolder.titleText.setTextSize(session.getTitleSize());
            }
        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, "", "load title", e);
            itemTitleViewHolder.titleText.setVisibility(View.GONE);
        }

        try {
            itemTitleViewHolder.mainImage.setVisibility(View.VISIBLE);
            itemTitleViewHolder.mainImage.setAdjustViewBounds(true);

            String headerCaption = "";

            // The main photo is shown only when the article has photo blocks. The caption comes
            // from the photo caption field and the author from the first block.
            if(detailData.getPhotoBlocks().size() > 0){
                if(detailData.getPhotoCaption() != null){
                    headerCaption = detailData.getPhotoCaption();
                }

                // Builds the thumbnail URL by splitting the photo URL at the asset host name and
                // inserting a thumb path and size query after it: prefix + host + "/a.jpg" becomes
                // prefix + host + "/thumb/a.jpg?x=75&v=150". A URL without that host splits into
                // one part, the [1] access throws, and the catch below hides the photo.
                String mainImageUrl = detailData.getPhoto();
                String mainImageUrlThumbnail = "";
                String[] mainImageUrlSplit = mainImageUrl.split("assets.newsportal.example");
                mainImageUrlThumbnail = mainImageUrlSplit[0] + "assets.newsportal.example/thumb" + mainImageUrlSplit[1]+"?x=75&v=150";
                final String imageUrl = mainImageUrl;
                // load a small thumbnail first, then the full image over it
                Picasso.get()
                        .load(mainImageUrlThumbnail)
                        .placeholder(R.drawable.img_detail_default)
                        .into(itemTitleViewHolder.mainImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                // The full image is requested only after the thumbnail arrives,
                                // with the thumbnail as placeholder, so the view does not flash
                                // back to the default drawable while the larger file loads.
                                Picasso.get()
                                        .load(imageUrl)
                                        .placeholder(itemTitleViewHolder.mainImage.getDrawable())
                                        .into(itemTitleViewHolder.mainImage);
                            }

                            // If the thumbnail fails, the full image is not requested and the
                            // default placeholder stays.
                            @Override
                            public void onError(Exception e) {

                            }
                        });

                // Progress is hidden at once, because Picasso's placeholder fills the view while
                // loading.
                itemTitleViewHolder.imageProgress.setVisibility(View.GONE);

                String fullCaptionTemp;
                if (headerCaption.equalsIgnoreCase(Global.EMPTY)) {
                    fullCaptionTemp = headerCaption + "Copyright (c) NEWSPORTAL.example 2008-2016, All Rights Reserved.";
                } else {
                    fullCaptionTemp = headerCaption + " - " + "Copyright (c) NEWSPORTAL.example 2008-2016, All Rights Reserved.";
                }
                final String captionText = fullCaptionTemp;
                // Tapping the photo opens the zoomable viewer with the full photo URL and the
                // combined caption text.
                itemTitleViewHolder.mainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, SingleTouchImageViewActivity.class).putExtra("image", detailData.getPhoto()).putExtra("caption", captionText));
                    }
                });

                itemTitleViewHolder.captionText.setText(captionText);
                itemTitleViewHolder.captionText.setTypeface(FontUtil.getBodyFont(context));
                // Caption size follows the same rule as the title: 0 falls back to the dimension
                // resource in sp.
                if (session.getCaptionSize() == 0.0f){
                    itemTitleViewHolder.captionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimensionPixelSize(R.dimen.font_size_caption) / context.getResources().getDisplayMetrics().density);
                } else {
                    itemTitleViewHolder.captionText.setTextSize(session.getCaptionSize());
                }

                String author = "";
                // Author is read only when the first photo block has an author key; a JSON null
                // leaves it empty, and the author text keeps its old value when the key is
                // missing.
                if (detailData.getPhotoBlocks().get(0).getAsJsonObject().has("author")){
                    if(!detailData.getPhotoBlocks().get(0).getAsJsonObject().get("author").isJsonNull()){
                        author = detailData.getPhotoBlocks().get(0).getAsJsonObject().get("author").getAsString();
                    }

                    itemTitleViewHolder.authorText.setText(author);
                }

                if(captionText.equalsIgnoreCase(Global.EMPTY) && author.equalsIgnoreCase(Global.EMPTY)){
                    itemTitleViewHolder.infoButton.setVisibility(View.GONE);
                } else {
                    // The info button toggles the caption panel; the panel is hidden again below
                    // on every bind.
                    itemTitleViewHolder.infoButton.setImageResource(R.drawable.ic_info);
                    itemTitleViewHolder.infoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(itemTitleViewHolder.infoPanel.getVisibility() == View.VISIBLE) {
                                itemTitleViewHolder.infoPanel.setVisibility(View.GONE);
                            } else {
                                itemTitleViewHolder.infoPanel.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            } else {
                itemTitleViewHolder.mainImage.setVisibility(View.GONE);
                itemTitleViewHolder.imageProgress.setVisibility(View.GONE);
                itemTitleViewHolder.infoButton.setVisibility(View.GONE);
            }
            itemTitleViewHolder.infoPanel.setVisibility(View.GONE);
        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, "", "load image_header", e);
            itemTitleViewHolder.mainImage.setVisibility(View.GONE);
            itemTitleViewHolder.imageProgress.setVisibility(View.GONE);
            itemTitleViewHolder.infoButton.setVisibility(View.GONE);
            itemTitleViewHolder.infoPanel.setVisibility(View.GONE);
        }

        try {
            itemTitleViewHolder.headerLayout.setVisibility(View.VISIBLE);
            itemTitleViewHolder.sluglineText.setVisibility(View.VISIBLE);
            // Slugline uses the headline font and its own size preference; a null description
            // shows as empty.
            itemTitleViewHolder.sluglineText.setText(detailData.getDescription() != null ? detailData.getDescription() : "");
            itemTitleViewHolder.sluglineText.setTypeface(FontUtil.getHeadlineFont(context));

            if (session.getSluglineSize() == 0.0f){
                itemTitleViewHolder.sluglineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimensionPixelSize(R.dimen.font_size_slugline) / context.getResources().getDisplayMetrics().density);
            } else {
                itemTitleViewHolder.sluglineText.setTextSize(session.getSluglineSize());
            }

        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, "", "load slugline", e);
            itemTitleViewHolder.headerLayout.setVisibility(View.GONE);
            itemTitleViewHolder.sluglineText.setVisibility(View.GONE);
        }

        try {
            itemTitleViewHolder.timeText.setVisibility(View.VISIBLE);
            // Date uses the preformatted text from detailData and its own size preference.
            itemTitleViewHolder.timeText.setText(detailData.getFormattedDate() != null ? detailData.getFormattedDate() : "");
            itemTitleViewHolder.timeText.setTypeface(FontUtil.getBodyFont(context));

            if (session.getTimeSize() == 0.0f){
                itemTitleViewHolder.timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimensionPixelSize(R.dimen.font_size_time) / context.getResources().getDisplayMetrics().density);
            } else {
                itemTitleViewHolder.timeText.setTextSize(session.getTimeSize());
            }

        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, "", "load time", e);
            itemTitleViewHolder.timeText.setVisibility(View.GONE);
        }

        // The article body is built into contentContainer only once per adapter; later binds of
        // the header keep the views already added there.
        if (!contentBuilt) {

            // Each content element must be a JSON string. appendContent consumes them in order,
            // sharing textContent, embedIndex and the other counters across calls.
            JsonArray contentArray = detailData.getContent();

            for(int idx=0;idx < contentArray.size();idx++){
                appendContent(itemTitleViewHolder, contentArray.get(idx).getAsString());
            }

            /* append last par */
            try {
                // Flushes text left in the buffer after the last marker, or the whole article when
                // it had no markers at all. An empty buffer adds no view.
                if(!textContent.equalsIgnoreCase(Global.EMPTY)){

                    final TextView textView = new TextView(context);
                    // This final view uses wrap-content width and a larger top margin than the
                    // text views appendContent creates.
                    LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    textViewLayoutParams.setMargins(Util.dpToPx(10), Util.dpToPx(15), Util.dpToPx(10), 0);
                    textView.setLayoutParams(textViewLayoutParams);
                    textView.setTextIsSelectable(true);
                    textView.setFocusable(true);
                    textView.setLineSpacing(0, 1.5f);
                    textView.setId(Util.getContentViewId("contentText", textViewIndex));
                    textView.setTypeface(FontUtil.getBodyFont(context));

                    if(session.getNightMode()) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.article_content_night));
                        textView.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
                    } else {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.article_content));
                        textView.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
                    }

                    if (session.getContentSize() == 0.0f){
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimensionPixelSize(R.dimen.material_text_body) / context.getResources().getDisplayMetrics().density);
                    }else{
                        textView.setTextSize(session.getContentSize());
                    }

                    // setHtmlContent turns links into click handlers. The long-click listener
                    // returns false, so the default long-press text selection still happens.
                    try {
                        setHtmlContent(textView, textContent);
                        textView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                return false;
                            }
                        });
                    } catch (Exception e){
                        Logging.setLog(Logging.LOG_ERROR, "Detail Adapter", "Link move Method Exception", null);
                    }

                    itemTitleViewHolder.contentContainer.addView(textView);

                }
            }catch (Exception e){
                Logging.setLog(Logging.LOG_INFO, "", "load last_par", e);
            }

            // Set only after the loop and the last flush complete; an exception thrown out of
            // appendContent leaves it false.
            contentBuilt = true;
        }

        // Published-by HTML. The Kolom branch below reuses it and shows only part of it.
        String publishedBy = "";
        try {
            if(detailData.getPublishedBy() != null){
                publishedBy = detailData.getPublishedBy();
            } else {
                publishedBy = "";
            }
            itemTitleViewHolder.publishedByText.setVisibility(View.VISIBLE);
            itemTitleViewHolder.publishedByText.setText(Html.fromHtml(publishedBy));
            itemTitleViewHolder.publishedByText.setTypeface(FontUtil.getBodyFont(context));

            if(session.getNightMode()) {
                itemTitleViewHolder.publishedByText.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
            } else {
                itemTitleViewHolder.publishedByText.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
            }

            // Size preference 0 means the default dimension, as for the other header texts.
            if (session.getPublishedBySize() == 0.0f){
                itemTitleViewHolder.publishedByText.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimensionPixelSize(R.dimen.font_size_publishedby) / context.getResources().getDisplayMetrics().density);
            } else {
                itemTitleViewHolder.publishedByText.setTextSize(session.getPublishedBySize());
            }

        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, "", "load published_by", e);
            itemTitleViewHolder.publishedByText.setVisibility(View.GONE);
        }

        // Column articles show the author's photo, the label, the author's name, the job title and
        // a collapsible profile, and they trim the published-by line.
        if(category.equalsIgnoreCase("Kolom")){
            try {
                itemTitleViewHolder.kolomImage.setVisibility(View.VISIBLE);
                // Glide loads the author thumbnail with full disk caching; a failure hides the
                // photo.
                glideManager.load(detailData.getAuthorThumb()).diskCacheStrategy(DiskCacheStrategy.ALL).into(itemTitleViewHolder.kolomImage);
            } catch (Exception e) {
                Logging.setLog(Logging.LOG_INFO, "", "load kolom_img_profile", e);
                itemTitleViewHolder.kolomImage.setVisibility(View.GONE);
            }

            itemTitleViewHolder.kolomLabel.setVisibility(View.VISIBLE);
            itemTitleViewHolder.kolomLabel.setText("Kolom");
            itemTitleViewHolder.kolomLabel.setTypeface(FontUtil.getHeadlineFont(context));

            try {
                itemTitleViewHolder.kolomAuthorText.setVisibility(View.VISIBLE);
                itemTitleViewHolder.kolomAuthorText.setText(detailData.getAuthorName());
                itemTitleViewHolder.kolomAuthorText.setTypeface(FontUtil.getHeadlineFont(context));
            } catch (Exception e) {
                Logging.setLog(Logging.LOG_INFO, "", "load kolom_author_name", e);
                itemTitleViewHolder.kolomAuthorText.setVisibility(View.GONE);
            }

            try {
                itemTitleViewHolder.jobTitleText.setVisibility(View.VISIBLE);
                itemTitleViewHolder.jobTitleText.setText(detailData.getAuthorJobTitle());
                itemTitleViewHolder.jobTitleText.setTypeface(FontUtil.getHeadlineFont(context));

                // The profile HTML starts hidden. The down arrow reveals it and swaps to the up
                // arrow, and the up arrow reverses that.
                itemTitleViewHolder.jobDescriptionText.setVisibility(View.GONE);
                itemTitleViewHolder.jobDescriptionText.setText(Html.fromHtml(detailData.getAuthorProfile()));
                itemTitleViewHolder.jobDescriptionText.setTypeface(FontUtil.getHeadlineFont(context));

                itemTitleViewHolder.arrowDownButton.setVisibility(View.VISIBLE);
                itemTitleViewHolder.arrowDownButton.setImageResource(R.drawable.ic_arrow_down_grey);
                itemTitleViewHolder.arrowDownButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemTitleViewHolder.jobDescriptionText.setVisibility(View.VISIBLE);
                        itemTitleViewHolder.arrowDownButton.setVisibility(View.GONE);
                        itemTitleViewHolder.arrowUpButton.setVisibility(View.VISIBLE);
                    }
                });

                itemTitleViewHolder.arrowUpButton.setImageResource(R.drawable.ic_arrow_up_grey);
                itemTitleViewHolder.arrowUpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemTitleViewHolder.jobDescriptionText.setVisibility(View.GONE);
                        itemTitleViewHolder.arrowUpButton.setVisibility(View.GONE);
                        itemTitleViewHolder.arrowDownButton.setVisibility(View.VISIBLE);
                    }
                });
            } catch (Exception e) {
                Logging.setLog(Logging.LOG_INFO, "", "load job_title", e);
                itemTitleViewHolder.jobTitleText.setVisibility(View.GONE);
                itemTitleViewHolder.jobDescriptionText.setVisibility(View.GONE);
                itemTitleViewHolder.arrowDownButton.setVisibility(View.GONE);
                itemTitleViewHolder.arrowUpButton.setVisibility(View.GONE);
            }

            try {

                // Shows the published-by HTML from the first "Editor" onward, otherwise from the
                // first "Sumber", otherwise hides the line; "A, Editor B" becomes "Editor B".
                if(publishedBy.contains("Editor")){
                    itemTitleViewHolder.publishedByText.setVisibility(View.VISIBLE);
                    itemTitleViewHolder.publishedByText.setText(Html.fromHtml(publishedBy.substring(publishedBy.indexOf("Editor"), publishedBy.length())));
                } else if(publishedBy.contains("Sumber")){
                    itemTitleViewHolder.publishedByText.setVisibility(View.VISIBLE);
                    itemTitleViewHolder.publishedByText.setText(Html.fromHtml(publishedBy.substring(publishedBy.indexOf("Sumber"), publishedBy.length())));
                } else {
                    itemTitleViewHolder.publishedByText.setVisibility(View.GONE);
                }

                itemTitleViewHolder.publishedByText.setTypeface(FontUtil.getBodyFont(context));

                if(session.getNightMode()) {
                    itemTitleViewHolder.publishedByText.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
                } else {
                    itemTitleViewHolder.publishedByText.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
                }

                // Size is reapplied because this branch replaced the text set earlier in the
                // method.
                if (session.getPublishedBySize() == 0.0f){
                    itemTitleViewHolder.publishedByText.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimensionPixelSize(R.dimen.font_size_publishedby) / context.getResources().getDisplayMetrics().density);
                } else {
                    itemTitleViewHolder.publishedByText.setTextSize(session.getPublishedBySize());
                }

            } catch (Exception e){
                Logging.setLog(Logging.LOG_INFO, "", "load published_by", e);
                itemTitleViewHolder.publishedByText.setVisibility(View.GONE);
            }

        } else {
            // Non-column articles hide the author block views.
            itemTitleViewHolder.kolomImage.setVisibility(View.GONE);
            itemTitleViewHolder.kolomLabel.setVisibility(View.GONE);
            itemTitleViewHolder.kolomAuthorText.setVisibility(View.GONE);
            itemTitleViewHolder.jobTitleText.setVisibility(View.GONE);
            itemTitleViewHolder.jobDescriptionText.setVisibility(View.GONE);
        }
        try {
            // The custom movement method lets published-by links be tapped while the text stays
            // selectable.
            itemTitleViewHolder.publishedByText.setMovementMethod(CustomMovementMethod.getInstance());
            itemTitleViewHolder.publishedByText.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return false;
                }
            });
        } catch (Exception e){
            Logging.setLog(Logging.LOG_ERROR, "Detail Adapter", "Link move Method Exception", null);
        }

        try {
            // The bottom ad is detached from its previous parent and attached after the body, the
            // same way as the top ad.
            itemTitleViewHolder.adBottomContainer.setVisibility(View.VISIBLE);
            if (getAdBottomView() != null){
                if (getAdBottomView().getParent() != null){
                    ((ViewGroup)getAdBottomView().getParent()).removeView(getAdBottomView());
                }
                itemTitleViewHolder.adBottomContainer.addView(getAdBottomView());
            }
        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, "", "load ads top", e);
            itemTitleViewHolder.adBottomContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Counts related items + recommended items + visible comments + latest items, plus layout
     * rows: 2 for the header and row 1, 1 for a recommended title, 1 for the comment box plus 1
     * for load more when raw comments exceed five, and 1 for a latest title. Example: 3 related,
     * no recommended, comments allowed with 5 of 8 raw, 4 latest gives 3 + 5 + 5 + 4 = 17 rows,
     * positions 0-16, matching getItemViewType.
     */
    @Override
    public int getItemCount() {
        int relatedItemCount = 0;

        if(category.equalsIgnoreCase("Kolom") ){
            relatedItemCount = authorNewsArray.size();
        } else {
            relatedItemCount = relatedArray.size();
        }

        int layoutItemCount = 2;

        if(recommendedArray.size() > 0){
            layoutItemCount += 1;
        }

        if (detailData.getAllowComment().equalsIgnoreCase("1")) {
            if (commentsRawArray.size() > 5) {
                layoutItemCount += 2;
            } else {
                layoutItemCount += 1;
            }
        }

        if(latestArray.size() > 0){
            layoutItemCount += 1;
        }

        int res = relatedItemCount + layoutItemCount + recommendedArray.size() + commentsArray.size() + latestArray.size();

        return res;
    }

    /**
     * Holder shared by related, author news and recommended rows; ButterKnife.inject receives the
     * item view to bind these fields.
     */
    public static class RelatedViewHolder extends RecyclerView.ViewHolder{

        TextView titleText;
        TextView subtitleText;
        View divider;

        public RelatedViewHolder (View itemView){
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    /**
     * Holder for a latest-news row with thumbnail, title, kanal label and relative date inside a
     * clickable container.
     */
    public static class LatestViewHolder extends RecyclerView.ViewHolder{

        ImageView thumbImage;
        TextView titleText;
        TextView kanalText;
        TextView dateText;
        RelativeLayout itemContainer;
        View divider;

        public LatestViewHolder (View itemView){
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    /**
     * Holder for the row at position 1, whose title labels the related section.
     */
    public static class AdsFooterViewHolder extends RecyclerView.ViewHolder{
        View divider;
        TextView titleText;

        public AdsFooterViewHolder(View itemView){
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    /**
     * Recommended section title holder; its binder hides the title and divider when the section is
     * empty.
     */
    public static class RecommendedTitleViewHolder extends RecyclerView.ViewHolder{

        View divider;
        TextView titleText;

        public RecommendedTitleViewHolder(View itemView){
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    /**
     * Latest section title holder; its binder hides the title and divider when the list is empty.
     */
    public static class LatestTitleViewHolder extends RecyclerView.ViewHolder{

        View divider;
        TextView titleText;

        public LatestTitleViewHolder(View itemView){
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    /**
     * Holder for the comment box row with the count line, the text field and the send button.
     */
    public static class CommentTitleViewHolder extends RecyclerView.ViewHolder{

        EditText commentEdit;
        TextView commentCountText;
        Button sendButton;
        TextView unusedText;

        public CommentTitleViewHolder(View itemView){
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    /**
     * Holder for the single button that opens the full comment screen.
     */
    public static class CommentLoadMoreViewHolder extends RecyclerView.ViewHolder{

        Button loadMoreButton;

        public CommentLoadMoreViewHolder(View itemView){
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    /**
     * Holder for one comment. actionTable wraps the like, dislike, reply and report controls,
     * which are hidden for comments added locally.
     */
    public static class CommentListViewHolder extends RecyclerView.ViewHolder{

        RoundedImageView avatarImage;

        TextView timeText;
        TextView usernameText;
        TextView bodyText;
        LinearLayout container;

        ImageView likeIcon;
        TextView likeCountText;
        ImageView dislikeIcon;
        TextView dislikeCountText;
        ImageView replyIcon;
        TextView replyText;
        ImageView reportIcon;
        TextView reportText;

        TextView unusedText;
        TableLayout actionTable;

        public CommentListViewHolder(View itemView){
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    /**
     * Holder for the header row. contentContainer receives the body views built by appendContent
     * and by the final flush in bindHeader.
     */
    public static class DetailHeaderViewHolder extends RecyclerView.ViewHolder{

        LinearLayout adTopContainer;
        LinearLayout adBottomContainer;
        LinearLayout contentContainer;

        TextView suptitleText;
        TextView titleText;

        ImageView mainImage;
        ImageView infoButton;

        ProgressBar imageProgress;
        LinearLayout infoPanel;
        TextView captionText;
        TextView authorText;

        LinearLayout headerLayout;
        TextView unusedText;
        TextView sluglineText;
        TextView timeText;

        TextView publishedByText;

        CircleImageView kolomImage;
        TextView kolomLabel;
        TextView kolomAuthorText;

        TextView jobTitleText;
        ImageView arrowUpButton;
        ImageView arrowDownButton;
        TextView jobDescriptionText;

        public DetailHeaderViewHolder(View itemView){
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

    }

    /**
     * Consumes one content paragraph. Plain text is appended to textContent. A paragraph with a
     * marker first flushes the buffered text into a new TextView and then adds the ad, image,
     * video or iframe. Markers are checked in a fixed order: [ads], image, video, embed, iframe. A
     * paragraph with several markers is split on the first kind found, and the image, video and
     * iframe branches recurse on the text after that marker.
     */
    private void appendContent(final DetailHeaderViewHolder itemTitleViewHolder, String text_str) {
        // Shared layout params: text views get side and top margins, web views only side margins.
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.setMargins(Util.dpToPx(10), Util.dpToPx(10), Util.dpToPx(10), 0);

        LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageViewLayoutParams.setMargins(Util.dpToPx(10), 0, Util.dpToPx(10), 0);

        // The [ads] paragraph's own text is not added; it only marks where the buffered text ends
        // and the middle ad goes.
        if (text_str.contains("[ads]")) {
            try {
                final TextView textView = new TextView(context);
                textView.setLayoutParams(textViewLayoutParams);
                textView.setTextIsSelectable(true);
                textView.setFocusable(true);
                textView.isClickable();

                textView.setLineSpacing(0, 1.5f);

                textView.setId(Util.getContentViewId("contentText", textViewIndex));
                textView.setTypeface(FontUtil.getBodyFont(context));

                if(session.getNightMode()) {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.article_content_night));
                    textView.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
                } else {
                    textView.setTextColor(ContextCompat.getColor(context, R.color.article_content));
                    textView.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
                }

                if (session.getContentSize() == 0.0f){
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimensionPixelSize(R.dimen.material_text_body) / context.getResources().getDisplayMetrics().density);
                }else{
                    textView.setTextSize(session.getContentSize());
                }

                try {
                    // Flushes the text gathered before the marker, even when the buffer is empty.
                    setHtmlContent(textView, textContent);
                    textView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            return false;
                        }
                    });
                } catch (Exception e){
                    Logging.setLog(Logging.LOG_ERROR, "Detail Adapter", "Link move Method Exception", null);
                }

                itemTitleViewHolder.contentContainer.addView(textView);

            }catch (Exception e){
                Logging.setLog(Logging.LOG_INFO, "", "load text before ads", e);
            }

            // Emptying the buffer and advancing the id counter after each flush keeps the next
            // text view separate from this one.
            textContent = Global.EMPTY;
            textViewIndex += 1;

            try {
                // The same middle ad view is detached and re-added, so if several paragraphs carry
                // [ads], the ad ends up at the last of them.
                if (getAdMiddleView() != null){
                    if (getAdMiddleView().getParent() != null){
                        ((ViewGroup)getAdMiddleView().getParent()).removeView(getAdMiddleView());
                    }
                    itemTitleViewHolder.contentContainer.addView(getAdMiddleView());
                }
            }catch (Exception e){
                Logging.setLog(Logging.LOG_INFO, "", "load ads_middle", e);
            }

        } else if (text_str.contains("[img.") || text_str.contains("[image.")) {
            // The tag length is fixed at 7 characters for "[img.N]" and 9 for "[image.N]"; these
            // cover a one-digit N together with the closing bracket.
            String tagImgRegex = "";
            int tagImgRegexAdditionalIndex = 0;
            if(text_str.contains("[img.")){
                tagImgRegex = "[img.";
                tagImgRegexAdditionalIndex = 7;
            } else if (text_str.contains("[image.")){
                tagImgRegex = "[image.";
                tagImgRegexAdditionalIndex = 9;
            }

            // Example: "Text[img.2]More" gives the tag "[img.2]", the group "img.2" and the
            // pointer "2", which selects the photo block at index 1.
            String tempTagImg = text_str.substring(text_str.indexOf(tagImgRegex),(text_str.indexOf(tagImgRegex)+tagImgRegexAdditionalIndex));
            String tempTabGroup = tempTagImg.replace("[","").replace("]","");
            String[] tempTbGroupSplit = tempTabGroup.split("\\.");

                if (tempTbGroupSplit.length > 1) {

                    String objectPointer = tempTbGroupSplit[1];

                    // A non-digit after the dot makes parseInt throw; nothing inside appendContent
                    // catches it, so it reaches the caller.
                    int indexPointer = Integer.parseInt(objectPointer);

                    JsonArray imageInArticle = detailData.getPhotoBlocks();

                    // With no photo blocks, the paragraph, text included, is not added anywhere.
                    if (imageInArticle.size() > 0) {

                        // Pointers are one-based. A pointer past the end of the block list makes
                        // get throw, and that is not caught here either.
                        if (!imageInArticle.get(indexPointer - 1).isJsonNull() && imageInArticle.get(indexPointer - 1).isJsonObject()) {

                            JsonObject objectImgInArticle = imageInArticle.get(indexPointer - 1).getAsJsonObject();

                            String imageUrl = Global.EMPTY;
                            String imageCredit = Global.EMPTY;
                            String imgCaption = Global.EMPTY;

                            // The image is placed only when the block's orderid equals the pointer
                            // text; a block without orderid drops the paragraph.
                            if (objectImgInArticle.has("orderid")) {

                                String orderId = objectImgInArticle.get("orderid").getAsString();

                                if (objectImgInArticle.has("block")) {
                                    if (!objectImgInArticle.get("block").isJsonNull())
                                        imageUrl = objectImgInArticle.get("block").getAsString();
                                }

                                if (objectImgInArticle.has("author")) {
                                    if (!objectImgInArticle.get("author").isJsonNull())
                                        imageCredit = objectImgInArticle.get("author").getAsString();
                                }

                                if (objectImgInArticle.has("caption")) {
                                    if (!objectImgInArticle.get("caption").isJsonNull())
                                        imgCaption = objectImgInArticle.get("caption").getAsString();
                                }

                                // On a match the paragraph is split around the tag: "A[img.1]B"
                                // gives "A" and "B". With the tag last, split drops the trailing
                                // empty part; with the tag first, the first part is empty.
                                if (objectPointer.equalsIgnoreCase(orderId)) {
                                    String[] namesList = text_str.replace(tempTagImg, "-split-").split("-split-");

                                    if (namesList.length > 0) {
                                        // Text before the image joins the buffered paragraphs and
                                        // is flushed with them as one view ahead of the image.
                                        textContent += namesList[0];

                                        try {
                                            TextView orgTextView = new TextView(context);
                                            orgTextView.setLayoutParams(textViewLayoutParams);
                                            orgTextView.setTextIsSelectable(true);
                                            orgTextView.setFocusable(true);
                                            orgTextView.isClickable();
                                            orgTextView.setLineSpacing(0, 1.5f);
                                            orgTextView.setId(Util.getContentViewId("contentText", textViewIndex));
                                            // This view is added to the container before it is
                                            // styled; its place in the container is fixed at the
                                            // moment of adding.
                                            itemTitleViewHolder.contentContainer.addView(orgTextView);
                                            orgTextView.setTypeface(FontUtil.getBodyFont(context));

                                            if (session.getNightMode()) {
                                                orgTextView.setTextColor(ContextCompat.getColor(context, R.color.article_content_night));
                                                orgTextView.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
                                            } else {
                                                orgTextView.setTextColor(ContextCompat.getColor(context, R.color.article_content));
                                                orgTextView.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
                                            }

                                            if (session.getContentSize() == 0.0f) {
                                                orgTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimensionPixelSize(R.dimen.material_text_body) / context.getResources().getDisplayMetrics().density);
                                            } else {
                                                orgTextView.setTextSize(session.getContentSize());
                                            }

                                            try {
                                                setHtmlContent(orgTextView, textContent);
                                                orgTextView.setOnLongClickListener(new View.OnLongClickListener() {
                                                    @Override
                                                    public boolean onLongClick(View v) {
                                                        return false;
                                                    }
                                                });
                                            } catch (Exception e) {
                                                Logging.setLog(Logging.LOG_ERROR, "Detail Adapter", "Link move Method Exception", null);
                                            }

                                        } catch (Exception e) {
                                            Logging.setLog(Logging.LOG_INFO, "", "load text before img_in_article", e);
                                        }

                                        textContent = Global.EMPTY;

                                        textViewIndex += 1;
                                    }

                                    try {
                                        // Each image sits in its own RelativeLayout so the info
                                        // icon can overlay the image's bottom-right corner.
                                        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                        RelativeLayout relativeLayout = new RelativeLayout(context);
                                        relativeLayout.setLayoutParams(relativeLayoutParams);
                                        itemTitleViewHolder.contentContainer.addView(relativeLayout);

                                        ImageView imgInArticle = new ImageView(context);
                                        RelativeLayout.LayoutParams ImageViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                        ImageViewLayoutParams.setMargins(Util.dpToPx(10), 0, Util.dpToPx(10), 0);
                                        imgInArticle.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                        imgInArticle.setAdjustViewBounds(true);
                                        // Image, info icon, caption panel, credit and caption ids
                                        // all derive from the zero-based block index.
                                        imgInArticle.setId(Util.getContentViewId("contentImg", indexPointer - 1));
                                        relativeLayout.addView(imgInArticle, ImageViewLayoutParams);

                                        // Glide fills the view asynchronously, with full disk
                                        // caching.
                                        glideManager.load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgInArticle);

                                        // The info icon and caption panel are built only when the
                                        // block has a caption or a credit.
                                        if (!imgCaption.equalsIgnoreCase(Global.EMPTY) || !imageCredit.equalsIgnoreCase(Global.EMPTY)) {

                                            ImageView infoViewImage = new ImageView(context);
                                            // A 35 dp square aligned to the parent's bottom and
                                            // right edges, inset 10 dp from the right.
                                            ViewGroup.LayoutParams imageInfoViewLayoutParams = new RelativeLayout.LayoutParams(Util.dpToPx(35), Util.dpToPx(35));
                                            ((RelativeLayout.LayoutParams) imageInfoViewLayoutParams).setMargins(0, 0, Util.dpToPx(10), 0);
                                            ((RelativeLayout.LayoutParams) imageInfoViewLayoutParams).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                            ((RelativeLayout.LayoutParams) imageInfoViewLayoutParams).addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                            infoViewImage.setPadding(0, 0, Util.dpToPx(5), Util.dpToPx(10));
                                            infoViewImage.setId(Util.getContentViewId("infoImg", indexPointer - 1));
                                            infoViewImage.setImageResource(R.drawable.ic_info);
                                            relativeLayout.addView(infoViewImage, imageInfoViewLayoutParams);

                                            // The caption panel sits below the image with the
                                            // credit first, then the caption. It starts hidden,
                                            // and tapping the icon toggles it.
                                            LinearLayout.LayoutParams captionContainerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                            final LinearLayout captionContainer = new LinearLayout(context);
                                            captionContainer.setLayoutParams(captionContainerLayoutParams);
                                            captionContainer.setOrientation(LinearLayout.VERTICAL);
                                            captionContainer.setId(Util.getContentViewId("captionLayout", indexPointer - 1));
                                            itemTitleViewHolder.contentContainer.addView(captionContainer);

                                            /* credit */
                                            final TextView infoCredit = new TextView(context);
                                            infoCredit.setLayoutParams(textViewLayoutParams);
                                            infoCredit.setGravity(Gravity.RIGHT);
                                            infoCredit.setId(Util.getContentViewId("imgCredit", indexPointer - 1));

                                            if (session.getNightMode()) {
                                                infoCredit.setTextColor(ContextCompat.getColor(context, R.color.article_content_night));
                                                infoCredit.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
                                            } else {
                                                infoCredit.setTextColor(ContextCompat.getColor(context, R.color.article_content));
                                                infoCredit.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
                                            }

                                            captionContainer.addView(infoCredit);

                                            // Credit and caption are HTML; right gravity aligns
                                            // the credit to the edge of the column.
                                            infoCredit.setText(Html.fromHtml(imageCredit));

                                            if (session.getCaptionSize() == 0.0f) {
                                                infoCredit.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimensionPixelSize(R.dimen.material_text_caption) / context.getResources().getDisplayMetrics().density);
                                            } else {
                                                infoCredit.setTextSize(session.getCaptionSize());
                                            }
                                            /* end credit */

                                            /* caption */
                                            TextView infoCaption = new TextView(context);
                                            infoCaption.setLayoutParams(textViewLayoutParams);
                                            infoCaption.setTextIsSelectable(true);
                                            infoCaption.setFocusable(true);
                                            infoCaption.setId(Util.getContentViewId("contentTextCaption", indexPointer - 1));
                                            captionContainer.addView(infoCaption);

                                            infoCaption.setText(Html.fromHtml(imgCaption));
                                            infoCaption.setTypeface(FontUtil.getBodyFont(context));

                                            if (session.getNightMode()) {
                                                infoCaption.setTextColor(ContextCompat.getColor(context, R.color.article_content_night));
                                                infoCaption.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
                                            } else {
                                                infoCaption.setTextColor(ContextCompat.getColor(context, R.color.article_content));
                                                infoCaption.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
                                            }

                                            if (session.getCaptionSize() == 0.0f) {
                                                infoCaption.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimensionPixelSize(R.dimen.material_text_caption) / context.getResources().getDisplayMetrics().density);
                                            } else {
                                                infoCaption.setTextSize(session.getCaptionSize());
                                            }
                                            /* end caption */

                                            captionContainer.setVisibility(View.GONE);

                                            infoViewImage.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (captionContainer.getVisibility() == View.VISIBLE) {
                                                        captionContainer.setVisibility(View.GONE);
                                                    } else {
                                                        captionContainer.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        Logging.setLog(Logging.LOG_INFO, TAG, "load img_in_article", e);
                                    }

                                    // Recurses on the text after the tag so further markers in the
                                    // same paragraph are processed too.
                                    if (namesList.length > 1) {
                                        appendContent(itemTitleViewHolder, namesList[1]);
                                    }

                                } else {
                                    // No match: the tag is removed and the paragraph is processed
                                    // again, so its text and any further markers are kept.
                                    String namesListTemp = text_str.replace(tempTagImg, Global.EMPTY);
                                    appendContent(itemTitleViewHolder, namesListTemp);
                                }
                            }
                        }
                    }
                }

        } else if (text_str.contains("[vid.") || text_str.contains("[video.")) {

            // Video markers follow the image rules: 7 characters for "[vid.N]", 9 for "[video.N]",
            // and a one-based N into the video blocks.
            String tagImgRegex = "";
            int tagImgRegexAdditionalIndex = 0;
            if(text_str.contains("[vid.")){
                tagImgRegex = "[vid.";
                tagImgRegexAdditionalIndex = 7;
            } else if (text_str.contains("[video.")){
                tagImgRegex = "[video.";
                tagImgRegexAdditionalIndex = 9;
            }

            String tempTagVideo = text_str.substring(text_str.indexOf(tagImgRegex),(text_str.indexOf(tagImgRegex)+tagImgRegexAdditionalIndex));
            String tempTabVideoGroup = tempTagVideo.replace("[","").replace("]","");
            String[] tempTbVideoGroupSplit = tempTabVideoGroup.split("\\.");
            if (tempTbVideoGroupSplit.length > 1) {

                String objectPointer = tempTbVideoGroupSplit[1];

                int indexPointer = Integer.parseInt(objectPointer);

                JsonArray videoInArticle = detailData.getVideoBlocks();

                if (videoInArticle.size() > 0) {

                    if (!videoInArticle.get(indexPointer - 1).isJsonNull() && videoInArticle.get(indexPointer - 1).isJsonObject()) {

                        JsonObject objectVideoInArticle = videoInArticle.get(indexPointer - 1).getAsJsonObject();

                        if (objectVideoInArticle.has("orderid")) {

                            String orderId = objectVideoInArticle.get("orderid").getAsString();

                            // A video needs a non-null block holding the embed URL; otherwise the
                            // paragraph is dropped.
                            if (objectVideoInArticle.has("block") && !objectVideoInArticle.get("block").isJsonNull()) {
                                String videoUrl = objectVideoInArticle.get("block").getAsString();

                                if (objectPointer.equalsIgnoreCase(orderId)) {
                                    String[] namesList = text_str.replace(tempTagVideo, "-split-").split("-split-");

                                    if (namesList.length > 0) {
                                        // Text before the video joins the buffer and is flushed as
                                        // one view ahead of the player.
                                        textContent += namesList[0];

                                        try {
                                            final TextView orgTextView = new TextView(context);
                                            orgTextView.setLayoutParams(textViewLayoutParams);
                                            orgTextView.setTextIsSelectable(true);
                                            orgTextView.setFocusable(true);
                                            orgTextView.isClickable();
                                            orgTextView.setLineSpacing(0, 1.5f);
                                            orgTextView.setId(Util.getContentViewId("contentText", textViewIndex));
                                            itemTitleViewHolder.contentContainer.addView(orgTextView);

                                            orgTextView.setTypeface(FontUtil.getBodyFont(context));

                                            if (session.getNightMode()) {
                                                orgTextView.setTextColor(ContextCompat.getColor(context, R.color.article_content_night));
                                                orgTextView.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
                                            } else {
                                                orgTextView.setTextColor(ContextCompat.getColor(context, R.color.article_content));
                                                orgTextView.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
                                            }

                                            if (session.getContentSize() == 0.0f) {
                                                orgTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimensionPixelSize(R.dimen.material_text_body) / context.getResources().getDisplayMetrics().density);
                                            } else {
                                                orgTextView.setTextSize(session.getContentSize());
                                            }

                                            try {
                                                setHtmlContent(orgTextView, textContent);
                                                orgTextView.setOnLongClickListener(new View.OnLongClickListener() {
                                                    @Override
                                                    public boolean onLongClick(View v) {
                                                        return false;
                                                    }
                                                });
                                            } catch (Exception e) {
                                                Logging.setLog(Logging.LOG_ERROR, "Detail Adapter", "Link move Method Exception", null);
                                            }

                                        } catch (Exception e) {
                                            Logging.setLog(Logging.LOG_INFO, "", "load text before video_in_article", e);
                                        }

                                        textViewIndex += 1;

                                        textContent = Global.EMPTY;

                                    }

                                    try {

                                        // Marked before the view is built so stopVideos knows
                                        // there is something to blank; cleared if the build
                                        // throws.
                                        hasVideo = true;
                                        // Wraps the block URL in an iframe page of full width and
                                        // 250 px height. detailFragment.loadContent renders that
                                        // HTML in the web view.
                                        String tagStarIframe = "<iframe width=\"100%\" height=\"250\" src=\"";
                                        String tagEndIframe = "\" frameborder=\"0\" allowfullscreen></iframe>";

                                        String embedVideo = tagStarIframe + videoUrl + tagEndIframe;
                                        String embedHtml = "<p>" + embedVideo + "</p>";
                                        String htmlPlaceHodler = "<html><head></head><body>" + embedHtml + "</body></html>";

                                        // With several videos, the pointer selects one of ten
                                        // fields: videoView2 for pointer 1 up to videoView11 for
                                        // pointer 10, so stopVideos can reach each. Pointers above
                                        // 10 get no view.
                                        if (videoInArticle.size() > 1) {

                                            if (indexPointer == 1) {
                                                videoView2 = new VideoEnabledWebView(context);
                                                videoView2.setLayoutParams(imageViewLayoutParams);
                                                videoView2.setFocusable(true);
                                                videoView2.setId(Util.getContentViewId("contentVid", indexPointer));
                                                itemTitleViewHolder.contentContainer.addView(videoView2);
                                                detailFragment.loadContent(videoView2, htmlPlaceHodler);
                                            } else if (indexPointer == 2) {
                                                videoView3 = new VideoEnabledWebView(context);
                                                videoView3.setLayoutParams(imageViewLayoutParams);
                                                videoView3.setFocusable(true);
                                                videoView3.setId(Util.getContentViewId("contentVid", indexPointer));
                                                itemTitleViewHolder.contentContainer.addView(videoView3);
                                                detailFragment.loadContent(videoView3, htmlPlaceHodler);
                                            } else if (indexPointer == 3) {
                                                videoView4 = new VideoEnabledWebView(context);
                                                videoView4.setLayoutParams(imageViewLayoutParams);
                                                videoView4.setFocusable(true);
                                                videoView4.setId(Util.getContentViewId("contentVid", indexPointer));
                                                itemTitleViewHolder.contentContainer.addView(videoView4);
                                                detailFragment.loadContent(videoView4, htmlPlaceHodler);
                                            } else if (indexPointer == 4) {
                                                videoView5 = new VideoEnabledWebView(context);
                                                videoView5.setLayoutParams(imageViewLayoutParams);
                                                videoView5.setFocusable(true);
                                                videoView5.setId(Util.getContentViewId("contentVid", indexPointer));
                                                itemTitleViewHolder.contentContainer.addView(videoView5);
                                                detailFragment.loadContent(videoView5, htmlPlaceHodler);
                                            } else if (indexPointer == 5) {
                                                videoView6 = new VideoEnabledWebView(context);
                                                videoView6.setLayoutParams(imageViewLayoutParams);
                                                videoView6.setFocusable(true);
                                                videoView6.setId(Util.getContentViewId("contentVid", indexPointer));
                                                itemTitleViewHolder.contentContainer.addView(videoView6);
                                                detailFragment.loadContent(videoView6, htmlPlaceHodler);
                                            } else if (indexPointer == 6) {
                                                videoView7 = new VideoEnabledWebView(context);
                                                videoView7.setLayoutParams(imageViewLayoutParams);
                                                videoView7.setFocusable(true);
                                                videoView7.setId(Util.getContentViewId("contentVid", indexPointer));
                                                itemTitleViewHolder.contentContainer.addView(videoView7);
                                                detailFragment.loadContent(videoView7, htmlPlaceHodler);
                                            } else if (indexPointer == 7) {
                                                videoView8 = new VideoEnabledWebView(context);
                                                videoView8.setLayoutParams(imageViewLayoutParams);
                                                videoView8.setFocusable(true);
                                                videoView8.setId(Util.getContentViewId("contentVid", indexPointer));
                                                itemTitleViewHolder.contentContainer.addView(videoView8);
                                                detailFragment.loadContent(videoView8, htmlPlaceHodler);
                                            } else if (indexPointer == 8) {
                                                videoView9 = new VideoEnabledWebView(context);
                                                videoView9.setLayoutParams(imageViewLayoutParams);
                                                videoView9.setFocusable(true);
                                                videoView9.setId(Util.getContentViewId("contentVid", indexPointer));
                                                itemTitleViewHolder.contentContainer.addView(videoView9);
                                                detailFragment.loadContent(videoView9, htmlPlaceHodler);
                                            } else if (indexPointer == 9) {
                                                videoView10 = new VideoEnabledWebView(context);
                                                videoView10.setLayoutParams(imageViewLayoutParams);
                                                videoView10.setFocusable(true);
                                                videoView10.setId(Util.getContentViewId("contentVid", indexPointer));
                                                itemTitleViewHolder.contentContainer.addView(videoView10);
                                                detailFragment.loadContent(videoView10, htmlPlaceHodler);
                                            } else if (indexPointer == 10) {
                                                videoView11 = new VideoEnabledWebView(context);
                                                videoView11.setLayoutParams(imageViewLayoutParams);
                                                videoView11.setFocusable(true);
                                                videoView11.setId(Util.getContentViewId("contentVid", indexPointer));
                                                itemTitleViewHolder.contentContainer.addView(videoView11);
                                                detailFragment.loadContent(videoView11, htmlPlaceHodler);
                                            }

                                        } else {

                                            // A single-video article always uses videoView1,
                                            // whatever the pointer.
                                            videoView1 = new VideoEnabledWebView(context);
                                            videoView1.setLayoutParams(imageViewLayoutParams);
                                            videoView1.setFocusable(true);
                                            videoView1.setId(Util.getContentViewId("contentVid", indexPointer));
                                            itemTitleViewHolder.contentContainer.addView(videoView1);
                                            detailFragment.loadContent(videoView1, htmlPlaceHodler);
                                        }

                                    } catch (Exception e) {
                                        Logging.setLog(Logging.LOG_INFO, "", "load video_in_article", e);
                                        hasVideo = false;
                                    }

                                    // Continues with the text after the video tag.
                                    if (namesList.length > 1) {
                                        appendContent(itemTitleViewHolder, namesList[1]);
                                    }

                                } else {
                                    String namesListTemp = text_str.replace(tempTagVideo, Global.EMPTY);
                                    appendContent(itemTitleViewHolder, namesListTemp);
                                }
                            }
                        }
                    }
                }
            }

        } else if (text_str.contains("[embed.")) {
            // Embed markers are expected in sequence. With embedIndex 2, the paragraph
            // "[embed.2]X" adds "X" to the buffer. A paragraph with any other number is buffered
            // unchanged, marker included. The counter advances in both cases.
            String embedStart = "[embed."+ embedIndex +"]";
            if(text_str.contains(embedStart)){
                String tempStr = text_str.replace(embedStart, Global.EMPTY);
                embedIndex += 1;
                textContent += tempStr;
            } else {
                embedIndex += 1;
                textContent += text_str;
            }
        }  else if (text_str.contains("<iframe")) {

            // Cuts from the first "<iframe" through the end of the first "</iframe>". The
            // paragraph must contain the closing tag after the opening one; otherwise substring
            // throws and the exception leaves appendContent.
            String tagIframeStart = "<iframe";
            String tagIframeEnd = "</iframe>";
            String tagIframe = text_str.substring(text_str.indexOf(tagIframeStart), ((text_str.indexOf(tagIframeEnd)) + tagIframeEnd.length()));

            if(text_str.contains(tagIframe)){

                // A limit of -1 keeps a trailing empty part, so namesList[1] exists even when the
                // iframe ends the paragraph: "<p><iframe…></iframe></p>" gives "<p>" and "</p>".
                String[] namesList = text_str.replace(tagIframe, "-split-").split("-split-", -1);

                // A bare "<p>" before the iframe is dropped, so it does not open an empty
                // paragraph in the buffer.
                if(!namesList[0].equalsIgnoreCase("<p>")){
                    textContent += namesList[0];
                }

                // The buffered text is flushed into a new view even when it is empty.
                try {
                    final TextView orgTextView = new TextView(context);
                    orgTextView.setLayoutParams(textViewLayoutParams);
                    orgTextView.setTextIsSelectable(true);
                    orgTextView.setFocusable(true);
                    orgTextView.isClickable();
                    orgTextView.setLineSpacing(0, 1.5f);
                    orgTextView.setId(Util.getContentViewId("contentText", textViewIndex));
                    itemTitleViewHolder.contentContainer.addView(orgTextView);

                    orgTextView.setTypeface(FontUtil.getBodyFont(context));

                    if(session.getNightMode()) {
                        orgTextView.setTextColor(ContextCompat.getColor(context, R.color.article_content_night));
                        orgTextView.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
                    } else {
                        orgTextView.setTextColor(ContextCompat.getColor(context, R.color.article_content));
                        orgTextView.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
                    }

                    if (session.getContentSize() == 0.0f){
                        orgTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimensionPixelSize(R.dimen.material_text_body) / context.getResources().getDisplayMetrics().density);
                    }else{
                        orgTextView.setTextSize(session.getContentSize());
                    }

                    try {
                        setHtmlContent(orgTextView, textContent);
                        orgTextView.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {
                                return false;
                            }
                        });
                    } catch (Exception e){
                        Logging.setLog(Logging.LOG_ERROR, "Detail Adapter", "Link move Method Exception", null);
                    }

                }catch (Exception e){
                    Logging.setLog(Logging.LOG_INFO, "", "load text before iframe_in_article", e);
                }

                textViewIndex += 1;
                textContent = Global.EMPTY;

                try {

                    // Each iframe replaces the field's previous view, so only the newest one is
                    // kept for stopVideos.
                    iframeView = new VideoEnabledWebView(context);
                    iframeView.setLayoutParams(imageViewLayoutParams);
                    iframeView.setFocusable(true);
                    iframeView.setId(Util.getContentViewId("contentIframe", iframeIndex));
                    itemTitleViewHolder.contentContainer.addView(iframeView);
                    hasIframe = true;

                    // take the original width/height attributes so they can be replaced
                    String widthTagIframe = tagIframe.substring(tagIframe.indexOf("width="), tagIframe.indexOf("width=") + 9);
                    // Replaces fixed-length pieces, "width=" plus the next three characters and
                    // "height=" plus the next three, with 100% and 250. A tag lacking either
                    // attribute makes indexOf return -1, substring throws, and the catch clears
                    // hasIframe.
                    String heightTagIframe = tagIframe.substring(tagIframe.indexOf("height="), tagIframe.indexOf("height=") + 10);
                    String newWidth = "width=\"100%\"";
                    String newHeight = "height=\"250\"";
                    String modifTagIframe = tagIframe.replace(widthTagIframe, newWidth).replace(heightTagIframe, newHeight);

                    String embedIframe = "<p>" + modifTagIframe + "</p>";

                    // The rewritten tag is wrapped in a paragraph and rendered by the fragment
                    // into the new web view.
                    detailFragment.loadContent(iframeView, embedIframe);

                } catch (Exception e) {
                    Logging.setLog(Logging.LOG_INFO, "", "load iframe_in_article", e);
                    hasIframe = false;
                }

                // The counter advances whether or not the view was built.
                iframeIndex += 1;

                // Continues with the text after the iframe, such as a closing "</p>".
                appendContent(itemTitleViewHolder, namesList[1]);

            } else {
                iframeIndex += 1;
                appendContent(itemTitleViewHolder, text_str);
            }
        } else {
            textContent += text_str;
        }
    }

    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and with the same flags.
     * Article-read links on the site open in DetailPageActivityViewPager with the URL as intent
     * data. Any other URL goes to ACTION_VIEW, which lets the system choose an app.
     */
    public void linkifySpan(SpannableStringBuilder ssb, final URLSpan span) {
        int start = ssb.getSpanStart(span);
        int end = ssb.getSpanEnd(span);
        int flags = ssb.getSpanFlags(span);

        // create our replacement span
        ClickableSpan linkSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                System.out.println("++ test URL = "+span.getURL());
                if(span.getURL().contains("newsportal.example/read")){
                    Intent _Intent = new Intent(context,DetailPageActivityViewPager.class);
                    _Intent.setData(Uri.parse(span.getURL()));
                    context.startActivity(_Intent);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(span.getURL()));
                    context.startActivity(intent);
                }

            }
        };

        // now replace it
        ssb.setSpan(linkSpan, start, end, flags);
        // Removing the original span after adding the new one leaves only the custom handler on
        // that range, so a tap does not also run the default URL opening.
        ssb.removeSpan(span);
    }

    /**
     * Parses HTML into spans, rewrites each link span through linkifySpan, then installs the
     * movement method that delivers taps to them.
     */
    public void setHtmlContent(TextView textView, String text) {
        CharSequence sequence = Html.fromHtml(text);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // All link spans are collected before any replacement, so the loop is not affected by the
        // spans linkifySpan adds.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            linkifySpan(strBuilder, span);
        }
        textView.setText(strBuilder);
        // Without a movement method, ClickableSpans would not receive taps.
        textView.setMovementMethod(CustomMovementMethod.getInstance());
    }

    /**
     * LinkMovementMethod variant for text that is both selectable and clickable; it keeps the
     * selection at the end of the text instead of clearing it.
     */
    public static class CustomMovementMethod extends LinkMovementMethod {

        @Override
        public boolean canSelectArbitrarily() {
            return true;
        }

        @Override
        public void initialize(TextView widget, Spannable text) {
            Selection.setSelection(text, text.length());
        }

        @Override
        public void onTakeFocus(TextView widget, Spannable text, int direction){
            if((direction & (View.FOCUS_FORWARD | View.FOCUS_DOWN)) != 0) {
                if (widget.getLayout() == null) {
                    Selection.setSelection(text, text.length());
                }
            } else {
                Selection.setSelection(text, text.length());
            }
        }

    }

    /**
     * Stops playback by loading a blank page into each video web view that was built. It is public
     * so the owning screen can call it. The fields checked follow the same single-or-several split
     * by video block count that was used when the views were created.
     */
    public void stopVideos(){
        if(hasVideo && detailData != null){
            if(detailData.getVideoBlocks().size() > 1) {

                if(videoView2 != null)
                    videoView2.loadUrl("about:blank");

                if(videoView3 != null)
                    videoView3.loadUrl("about:blank");

                if(videoView4 != null)
                    videoView4.loadUrl("about:blank");

                if(videoView5 != null)
                    videoView5.loadUrl("about:blank");

                if(videoView6 != null)
                    videoView6.loadUrl("about:blank");

                if(videoView7 != null)
                    videoView7.loadUrl("about:blank");

                if(videoView8 != null)
                    videoView8.loadUrl("about:blank");

                if(videoView9 != null)
                    videoView9.loadUrl("about:blank");

                if(videoView10 != null)
                    videoView10.loadUrl("about:blank");

                if(videoView11 != null)
                    videoView11.loadUrl("about:blank");

            } else {
                if(videoView1 != null)
                    videoView1.loadUrl("about:blank");
            }
        }

        // Only the last iframe view is blanked, and only when its build finished without error.
        if(hasIframe){
            iframeView.loadUrl("about:blank");
        }
    }

    /**
     * Runs a Task's load on the AsyncTask background thread, then refreshes the whole list on the
     * main thread.
     */
    private class SendCommentTask extends AsyncTask<TaskCommentParam, Void, Void>{

        @Override
        protected Void doInBackground(TaskCommentParam... params) {
            TaskCommentParam taskCommentParam = params[0];

            taskCommentParam.task.load();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            notifyDataSetChanged();
        }
    }

    /**
     * Carries the Task into SendCommentTask.
     */
    private static class TaskCommentParam{
        Task task;
        TaskCommentParam(Task task){
            this.task = task;
        }
    }

    /**
     * Binds the comment box row. A logged-in user gets a send button that posts the typed text
     * and, on success, inserts a local copy of the comment at the top. Anyone else gets a box that
     * cannot be focused by touch and opens LoginActivity when tapped.
     */
    private void bindCommentTitle(final CommentTitleViewHolder commentHolder) {

        try {
            sessionValue = session.getSessionValue();

            // A null count becomes "0" here, so both the count line and the later Integer.parseInt
            // in addComment work.
            if (commentCount == null)
                this.commentCount = "0";

            commentHolder.commentCountText.setText("Ada " + commentCount + " komentar untuk artikel ini");

            if(authLocal.isLoggedIn()){

                // One Task per bind. Each click gives it new params and a new listener before
                // running it in SendCommentTask.
                final Task sendCommentTask = new Task(context, 39);

                String articleUrl = Global.EMPTY;
                String articleUrlLink = detailData.getUrlPage();
                if(articleUrlLink.contains("https://")){
                    articleUrl = articleUrlLink.replace("https://", "");
                } else if(articleUrlLink.contains("http://")){
                    articleUrl = articleUrlLink.replace("http://", "");
                }

                final String articleUrlFinal = articleUrl;

                commentHolder.sendButton.setVisibility(View.VISIBLE);
                commentHolder.sendButton.getBackground().setColorFilter(0xFF5AA2E8, PorterDuff.Mode.MULTIPLY);
                commentHolder.sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HashMap<String, String> req = new HashMap<String, String>();
                        req.put("type", "mobile_apps");
                        req.put("app_name", detailData.getKanal());
                        // Comment text as typed, already stripped of forbidden characters by the
                        // input filter.
                        req.put("isi", commentHolder.commentEdit.getText().toString());
                        req.put("article_title", detailData.getTitle());
                        req.put("article_url", articleUrlFinal);
                        req.put("email", session.getActiveUserEmail());
                        req.put("user_type", session.getLoginType());

                        sendCommentTask.setParams(req);
                        sendCommentTask.setListener(new Task.TaskListener() {
                            @Override
                            public void onSuccess(JsonElement response) {
                                // The response must be an object with a status member. "false"
                                // shows the error message when one is present; "true" shows
                                // success and adds the comment locally.
                                if(response.isJsonObject()){

                                    if(!response.getAsJsonObject().get("status").isJsonNull()){

                                        String status = response.getAsJsonObject().get("status").getAsString();

                                        if(status.equalsIgnoreCase("false")){
                                            if(response.getAsJsonObject().has("error")){
                                                String errorMessage = response.getAsJsonObject().get("error").getAsString();
                                                Util.hideKeyboard(context, commentHolder.commentEdit);
                                                Util.showErrorDialog(context, errorMessage);
                                            }
                                        } else if(status.equalsIgnoreCase("true")){

                                            Util.hideKeyboard(context, commentHolder.commentEdit);
                                            Util.showSuccessDialog(context);

                                            // local copy of the new comment, shown until the list is reloaded
                                            String tempMillis = Long.valueOf(System.currentTimeMillis()/1000L).toString();
                                            // Builds a local comment in the same shape as server
                                            // comments, so addComment and bindCommentItem can
                                            // treat it alike. User fields come from the session,
                                            // strings pass through escapeJson, sort and timestamp
                                            // are current seconds, and _type is the value
                                            // bindCommentItem uses to hide action buttons.
                                            // article_id is the guid with ".xml." and the dots
                                            // removed: ".xml.a.b" becomes "ab".
                                            String post = "{\"sort\":[" +tempMillis+ "],\n" +
                                                    "  \"_type\":\"new_komentar_virtual\",\n" +
                                                    "  \"_source\":\n" +
                                                    "        {\"article_title\":\""+escapeJson(detailData.getTitle())+"\",\n" +
                                                    "         \"username\":\""+escapeJson(session.getActiveUserName())+"\",\n" +
                                                    "         \"user_id\":\""+escapeJson(session.getActiveUserId())+"\",\n" +
                                                    "         \"app_name\":\""+escapeJson(detailData.getKanal())+"\",\n" +
                                                    "         \"photo\":\""+escapeJson(session.getActiveUserPhotoUrl())+"\",\n" +
                                                    "         \"laporkan\":{\"status\":0},\n" +
                                                    "         \"isi\":\""+escapeJson(commentHolder.commentEdit.getText().toString())+"\",\n" +
                                                    "         \"article_id\":\""+detailData.getGuid().replace(".xml.","").replace(".","")+"\",\n" +
                                                    "         \"timestamp\":"+tempMillis+",\n" +
                                                    "         \"from\":\"desktop\",\n" +
                                                    "         \"dislike\":0,\n" +
                                                    "         \"ip_address\":\"\",\n" +
                                                    "         \"is_banned\":0,\"like\":0},\n" +
                                                    "    \"_score\":null,\n" +
                                                    "    \"_index\":\"jixie\",\n" +
                                                    "    \"_id\":\"\",\n" +
                                                    "    \"tags\":\"\"}";

                                            // Kept both in newComments, which is sent to
                                            // DetailCommentActivity, and in the shown list. The
                                            // box is cleared after the local insert.
                                            newComments.add(post);
                                            addComment(post);
                                            commentHolder.commentEdit.setText("");
                                        }
                                    }

                                }
                            }

                            @Override
                            public void onError(String message) {
                                try {
                                    Logging.setLog(Logging.LOG_INFO, TAG, "request fail", null);
                                } catch (Exception e){
                                    Logging.setLog(Logging.LOG_INFO, TAG, "process detail data", null);
                                }
                            }

                        });

                        TaskCommentParam commentParam = new TaskCommentParam(sendCommentTask);
                        new SendCommentTask().execute(commentParam);
                    }
                });

                // Gaining focus clicks the button, so moving focus onto it sends the comment.
                commentHolder.sendButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                              @Override
                                                              public void onFocusChange(View v, boolean hasFocus) {
                                                                  if (hasFocus) {
                                                                      v.performClick();
                                                                  }
                                                              }
                                                          });

                // Saved for the reply buttons in comment rows.
                commentEditText = commentHolder.commentEdit;
                // Only this filter is installed, so it replaces any filters the layout set on the
                // box.
                commentHolder.commentEdit.setFilters(new InputFilter[] { commentInputFilter });
                commentHolder.commentEdit.setFocusableInTouchMode(true);
                commentHolder.commentEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.showKeyboard(context, commentHolder.commentEdit);
                    }
                });

                // Gaining focus also acts as a click, which brings up the keyboard.
                commentHolder.commentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            v.performClick();
                        }
                    }
                });

            } else {
                // Logged out: no send button, and the box cannot take focus by touch, so a tap
                // reaches the click listener that opens login.
                commentHolder.sendButton.setVisibility(View.GONE);
                commentHolder.commentEdit.setFocusableInTouchMode(false);
                commentHolder.commentEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        intent.putExtra("caller", "DetailPageActivityViewPager");
                        context.startActivity(intent);
                    }
                });
            }

        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, TAG, "bindAdsFooter", null);
        }
    }

    /**
     * Escapes a value for placement between JSON quotes: Gson encodes it as a string and the outer
     * quotes are removed, so a"b becomes a\"b. A null value becomes the text "null".
     */
    private static String escapeJson(Object value) {
        String quoted = new Gson().toJson(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Parses a comment JSON string and prepends it to both comment arrays, keeping at most five
     * visible comments, then raises the count by one and refreshes the list.
     */
    private void addComment(String post){
        JsonParser jsonParser = new JsonParser();
        JsonReader reader = new JsonReader(new StringReader(post));
        // Lenient mode lets the reader accept JSON text that strict parsing would reject.
        reader.setLenient(true);

        JsonObject tempData = jsonParser.parse(reader).getAsJsonObject();

        Type listType = new TypeToken<List<JsonObject>>() {}.getType();
        Gson gson = new Gson();
        // Visible size after the insert: 5 when already above five, otherwise one more than now,
        // capped at 5. So 3 comments become 4, 5 stay 5, and 7 become the first 5 of 8.
        int tempCommentListSize;
        if(commentsArray.size() > 5){
            tempCommentListSize = 5;
        } else {
            tempCommentListSize = commentsArray.size() + 1;
            if(tempCommentListSize > 5) {
                tempCommentListSize = 5;
            }
        }

        if (commentsArray.size() > 0) {
            // Gson converts the array to a List and back so the new comment can be inserted at
            // index 0.
            List<JsonObject> tempList = gson.fromJson(commentsArray, listType);
            tempList.add(0, tempData);
            JsonElement json_data = gson.toJsonTree(tempList, listType);
            if (json_data.isJsonArray()) {
                JsonArray cmntArray = new JsonArray();
                for (int j = 0; j < tempCommentListSize; j++) {
                    cmntArray.add(json_data.getAsJsonArray().get(j).getAsJsonObject());
                }
                commentsArray = cmntArray;
            }
        } else {
            // An empty array gets the comment added in place; that may be the same array object
            // passed to setComments.
            commentsArray.add(tempData);
        }

        // The raw list grows without a cap, so posting a sixth comment pushes the raw size above
        // five and adds the load-more row.
        if (commentsRawArray.size() > 0) {
            List<JsonObject> tempList = gson.fromJson(commentsRawArray, listType);
            tempList.add(0, tempData);
            JsonElement json_data = gson.toJsonTree(tempList, listType);
            if (json_data.isJsonArray()) {
                commentsRawArray = json_data.getAsJsonArray();
            }
        }else{
            commentsRawArray.add(tempData);
        }

        // Throws NumberFormatException when the count is not an integer string.
        int cmntCount = Integer.parseInt(commentCount);
        commentCount = String.valueOf(cmntCount + 1);
        // Refreshes all rows, because the insert shifts the positions of every later section.
        notifyDataSetChanged();
    }

    /**
     * Must be forwarded by the owner. Request code 2310 matches the one bindCommentLoadMore uses.
     * The result's "result" list holds comment JSON strings, each added in order through
     * addComment, which raises the count once per entry. A result without that list makes the loop
     * fail.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode == 2310){
            if(data != null){
                Bundle bundle = data.getExtras();
                ArrayList<String> commentList = bundle.getStringArrayList("result");

                for(int x = 0; x < commentList.size(); x++){
                    addComment(commentList.get(x));
                }
            }
        }

    }

    /**
     * The load-more button opens the full comment screen. It passes the button's on-screen y
     * coordinate, the article's kanal, link, title and guid, and the comments posted here, and
     * requests a result through the fragment so it comes back to onActivityResult.
     */
    private void bindCommentLoadMore(CommentLoadMoreViewHolder commentLoadMoreViewHolder) {

        try {

            commentLoadMoreViewHolder.loadMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent i = new Intent(context, DetailCommentActivity.class);
                    int[] startingLocation = new int[2];
                    v.getLocationOnScreen(startingLocation);
                    i.putExtra("arg_drawing_start_location", startingLocation[1]);
                    i.putExtra("kanal", detailData.getKanal());
                    i.putExtra("link", detailData.getUrlPage());
                    i.putExtra("title", detailData.getTitle());
                    i.putExtra("guid", detailData.getGuid());
                    i.putExtra("new_comments", newComments);
                    detailFragment.startActivityForResult(i, 2310);

                }
            });

        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, TAG, "bindAdsFooter", null);
        }
    }

    /**
     * Latest section title in the section font; title and divider are hidden when the list is
     * empty.
     */
    private void bindLatestTitle(LatestTitleViewHolder latestTitleViewHolder) {

        try {
            latestTitleViewHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimensionPixelSize(R.dimen.font_size_bacajuga) / context.getResources().getDisplayMetrics().density);
            latestTitleViewHolder.titleText.setTypeface(FontUtil.getSectionFont(context));
            sessionValue = session.getSessionValue();

            if (latestArray.size() > 0) {
                latestTitleViewHolder.titleText.setVisibility(View.VISIBLE);
                latestTitleViewHolder.divider.setVisibility(View.VISIBLE);
            } else {
                latestTitleViewHolder.titleText.setVisibility(View.GONE);
                latestTitleViewHolder.divider.setVisibility(View.GONE);
            }
        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, TAG, "bindAdsFooter", null);
        }
    }

    /**
     * Row at position 1. Its title reads "TULISAN PENULIS" for column articles and "TERKAIT"
     * otherwise, and title and divider are hidden when the related source is empty.
     */
    private void bindAdsFooter(AdsFooterViewHolder adsFooterViewHolder) {

        try {
            if (!detailData.getUrlPage().equalsIgnoreCase("") && !detailData.getUrlPage().equalsIgnoreCase(null) && !detailData.getUrlPage().equalsIgnoreCase(Global.EMPTY)) {
                detailData.getUrlPage();
            }
            adsFooterViewHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimensionPixelSize(R.dimen.font_size_bacajuga) / context.getResources().getDisplayMetrics().density);
            adsFooterViewHolder.titleText.setTypeface(FontUtil.getSectionFont(context));
            sessionValue = session.getSessionValue();
            int relatedItemCount = 0;
            if(category.equalsIgnoreCase("Kolom") ){
                relatedItemCount = authorNewsArray.size();
                adsFooterViewHolder.titleText.setText("TULISAN PENULIS");
            } else {
                relatedItemCount = relatedArray.size();
                adsFooterViewHolder.titleText.setText("TERKAIT");
            }

            if (relatedItemCount > 0) {
                adsFooterViewHolder.titleText.setVisibility(View.VISIBLE);
                adsFooterViewHolder.divider.setVisibility(View.VISIBLE);
            } else {
                adsFooterViewHolder.titleText.setVisibility(View.GONE);
                adsFooterViewHolder.divider.setVisibility(View.GONE);
            }
        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, TAG, "bindAdsFooter", null);
        }
    }

    /**
     * Recommended section title, hidden with its divider when there are no recommended items.
     */
    private void bindRecommendedTitle(RecommendedTitleViewHolder recommendedTitleViewHolder) {

        try {
            recommendedTitleViewHolder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, context.getResources().getDimensionPixelSize(R.dimen.font_size_bacajuga) / context.getResources().getDisplayMetrics().density);
            recommendedTitleViewHolder.titleText.setTypeface(FontUtil.getSectionFont(context));
            sessionValue = session.getSessionValue();

            if (recommendedArray.size() > 0) {
                recommendedTitleViewHolder.titleText.setVisibility(View.VISIBLE);
                recommendedTitleViewHolder.divider.setVisibility(View.VISIBLE);
            } else {
                recommendedTitleViewHolder.titleText.setVisibility(View.GONE);
                recommendedTitleViewHolder.divider.setVisibility(View.GONE);
            }
        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, TAG, "bindAdsFooter", null);
        }
    }

    /**
     * Binds the related item at index position - 2. The title is hidden first, so a reused holder
     * shows nothing stale if binding fails. A tap hands the guid stored in the subtitle tag to
     * detailFragment.setRelatedArticle.
     */
    protected void bindRelatedItem(final RelatedViewHolder listItemHolder, int position) {

        try {

            listItemHolder.titleText.setVisibility(View.GONE);
            sessionValue = session.getSessionValue();

            if (relatedArray.size() > 0) {
                JsonObject related = relatedArray.get(position - 2).getAsJsonObject();

                if (related != null) {

                    if (related.has("title")) {
                        String title = "";
                        if (!related.get("title").isJsonNull()) {
                            title = related.get("title").getAsString();
                        }
                        listItemHolder.titleText.setText(title);
                        listItemHolder.titleText.setTypeface(FontUtil.getHeadlineFont(context));
                        String link = "";
                        if (related.has("link")) {
                            if (!related.get("link").isJsonNull()) {
                                link = related.get("link").getAsString();
                            }
                        }
                        // The link is stored as the title tag; the guid goes to the subtitle's
                        // text and tag.
                        listItemHolder.titleText.setTag(link);
                    }

                    if (related.has("guid")) {
                        String guid = "";
                        if (!related.get("guid").isJsonNull()) {
                            guid = related.get("guid").getAsString();
                        }
                        listItemHolder.subtitleText.setText(guid);
                        listItemHolder.subtitleText.setTag(guid);

                        // The click listener is set only when the item has a guid key.
                        listItemHolder.titleText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                detailFragment.setRelatedArticle((String)listItemHolder.subtitleText.getTag());
                            }
                        });
                    }

                    listItemHolder.titleText.setVisibility(View.VISIBLE);
                    listItemHolder.divider.setVisibility(View.VISIBLE);
                }

            } else {
                listItemHolder.titleText.setVisibility(View.GONE);
                listItemHolder.divider.setVisibility(View.GONE);
            }

        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, TAG, "bindRelatedItem", null);
        }

    }

    /**
     * Binds the recommended item at index position - R - 3, where R is the related count. With R =
     * 2 the title is at 4, so position 5 gives index 0.
     */
    protected void bindRecommendedItem(RelatedViewHolder listItemHolder, int position) {

        try {

            listItemHolder.titleText.setVisibility(View.GONE);
            sessionValue = session.getSessionValue();

            int relatedItemCount = 0;

            if(category.equalsIgnoreCase("Kolom") ){
                relatedItemCount = authorNewsArray.size();
            } else {
                relatedItemCount = relatedArray.size();
            }

            if (recommendedArray.size() > 0) {
                JsonObject related = recommendedArray.get(position - relatedItemCount - 3).getAsJsonObject();

                if (related != null) {
                    String title = Global.EMPTY;
                    String link = Global.EMPTY;

                    if (related.has("title")) {
                        if (!related.get("title").isJsonNull()) {
                            title = related.get("title").getAsString();
                        }
                    }

                    // When both path and url are present, url wins because it is read last.
                    if (related.has("path")) {
                        if (!related.get("path").isJsonNull()) {
                            link = related.get("path").getAsString();
                        }
                    }

                    if (related.has("url")) {
                        if (!related.get("url").isJsonNull()) {
                            link = related.get("url").getAsString();
                        }
                    }

                    String guid = Global.EMPTY;

                    if (related.has("guid")) {
                        if (!related.get("guid").isJsonNull()) {
                            guid = related.get("guid").getAsString();
                        }
                    }

                    listItemHolder.titleText.setText(title);
                    listItemHolder.titleText.setTypeface(FontUtil.getHeadlineFont(context));

                    String channel = link.split("//")[1].split("/")[0].split("\\.")[0];

                    if(link.split("//")[1].split("/")[0].split("\\.")[1].equalsIgnoreCase("nextren")){
                        channel = "tekno";
                    }

                    listItemHolder.titleText.setTag(link);
                    listItemHolder.subtitleText.setText(guid);
                    listItemHolder.subtitleText.setTag(guid);

                    // tv links open in WebInternalActivity. All others go through
                    // detailFragment.setRecommended with the site number, guid and channel.
                    if(channel.equalsIgnoreCase("tv")){
                        final String tvLink = link;
                        listItemHolder.titleText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, WebInternalActivity.class)
                                        .putExtra("link", tvLink);
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        final String guidFinal = guid;
                        final String channelFinal = channel;
                        listItemHolder.titleText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                detailFragment.setRecommended(detailData.getSiteno(), guidFinal, channelFinal);
                            }
                        });
                    }

                    listItemHolder.titleText.setVisibility(View.VISIBLE);
                    listItemHolder.divider.setVisibility(View.VISIBLE);
                }

            } else {
                listItemHolder.divider.setVisibility(View.GONE);
            }

        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, TAG, "bindRelatedItem", null);
        }

    }

    /**
     * Binds the author-news item at index position - 2. It accepts two shapes: a "fields" object
     * whose title and urlpage are arrays, with the first element used, or flat author_news_title
     * and author_news_urlpage members.
     */
    protected void bindAuthorNewsItem(RelatedViewHolder listItemHolder, int position) {

        try {

            listItemHolder.titleText.setVisibility(View.GONE);
            sessionValue = session.getSessionValue();

            if (authorNewsArray.size() > 0) {
                JsonObject related = authorNewsArray.get(position - 2).getAsJsonObject();

                if (related != null) {

                    if (related.has("fields")) {
                        if (related.get("fields").isJsonObject()) {
                            JsonObject fields = related.get("fields").getAsJsonObject();
                            String title = "";
                            String urlPage = "";
                            if (fields.has("title")) {
                                if (!fields.get("title").isJsonNull()) {
                                    if (fields.get("title").isJsonArray()) {
                                        JsonArray titleArray = fields.get("title").getAsJsonArray();
                                        if (titleArray.size() > 0) {
                                            if (!titleArray.get(0).isJsonNull()) {
                                                title = titleArray.get(0).getAsString();
                                            }
                                        }
                                    }
                                }
                                listItemHolder.titleText.setText(title);
                            }
                            if (fields.has("urlpage")) {
                                if (fields.get("urlpage").isJsonArray()) {
                                    JsonArray urlArray = fields.get("urlpage").getAsJsonArray();
                                    if (urlArray.size() > 0) {
                                        if (!urlArray.get(0).isJsonNull()) {
                                            urlPage = urlArray.get(0).getAsString();
                                        }
                                    }
                                }
                                listItemHolder.titleText.setTag(urlPage);
                            }
                        }
                    } else {
                        if (related.has("author_news_title")) {
                            String title = "";
                            if (!related.get("author_news_title").isJsonNull()) {
                                title = related.get("author_news_title").getAsString();
                            }
                            listItemHolder.titleText.setText(title);
                        }
                        if (related.has("author_news_urlpage")) {
                            String urlPage = "";
                            if (!related.get("author_news_urlpage").isJsonNull()) {
                                urlPage = related.get("author_news_urlpage").getAsString();
                            }
                            listItemHolder.titleText.setTag(urlPage);
                        }
                    }
                    listItemHolder.titleText.setTypeface(FontUtil.getHeadlineFont(context));

                    // The link is read again from the same members to build the guid and kanal.
                    String link = Global.EMPTY;
                    String[] namesList;
                    if (related.has("fields")) {
                        if (related.get("fields").isJsonObject()) {
                            JsonObject fields = related.get("fields").getAsJsonObject();
                            if (fields.has("urlpage")) {
                                if (fields.get("urlpage").isJsonArray()) {
                                    JsonArray urlArray = fields.get("urlpage").getAsJsonArray();
                                    if (urlArray.size() > 0) {
                                        if (!urlArray.get(0).isJsonNull()) {
                                            link = urlArray.get(0).getAsString();
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        if (related.has("author_news_urlpage")) {
                            if (!related.get("author_news_urlpage").isJsonNull()) {
                                link = related.get("author_news_urlpage").getAsString();
                            }
                        }
                    }

                    if (!link.equalsIgnoreCase(Global.EMPTY)) {
                        namesList = link.split("//")[1].split("/");

                        // kanal is the host text before the site-name separator matched by this
                        // split.
                        String kanal = namesList[0].split(".newsportal.")[0];

                        // guid is built from the date and id parts of the article url
                        String guid = "."+namesList[2]+"."+namesList[3]+"."+namesList[4]+"."+namesList[5]+"."+namesList[6];

                        listItemHolder.subtitleText.setText(guid);
                        listItemHolder.subtitleText.setTag(guid);

                        final String guidFinal = guid;
                        final String kanalFinal = kanal;
                        listItemHolder.titleText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                detailFragment.setRelatedAuthorNews(guidFinal, kanalFinal);
                            }
                        });

                        // The row becomes visible only after the guid has been built.
                        listItemHolder.titleText.setVisibility(View.VISIBLE);
                        listItemHolder.divider.setVisibility(View.VISIBLE);
                    } else {
                        listItemHolder.titleText.setVisibility(View.GONE);
                        listItemHolder.divider.setVisibility(View.GONE);
                    }
                }

            } else {
                listItemHolder.titleText.setVisibility(View.GONE);
                listItemHolder.divider.setVisibility(View.GONE);
            }

        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, TAG, "bindRelatedItem", null);
        }

    }

    /**
     * Finds the first latest-item position and subtracts it. The start is 3 + R + Rn, plus 1 for a
     * recommended title; when comments are allowed, add 1 for the box, C comments, and 1 for load
     * more when raw exceeds five. Example: R = 3, no recommended, C = 5 of 8 raw gives 3 + 3 + 1 +
     * 5 + 1 = 13, so position 13 is index 0.
     */
    protected void bindLatestItem(final LatestViewHolder listItemHolder, int position) {

        try {

            listItemHolder.thumbImage.setVisibility(View.GONE);
            listItemHolder.titleText.setVisibility(View.GONE);
            listItemHolder.kanalText.setVisibility(View.GONE);
            listItemHolder.dateText.setVisibility(View.GONE);
            listItemHolder.itemContainer.setVisibility(View.GONE);
            int relatedItemCount = 0;
            if (category.equalsIgnoreCase("Kolom")) {
                relatedItemCount = authorNewsArray.size();
            } else {
                relatedItemCount = relatedArray.size();
            }
            sessionValue = session.getSessionValue();

            if (latestArray.size() > 0) {

                int latestStart = 3 + relatedItemCount + recommendedArray.size() + (recommendedArray.size() > 0 ? 1 : 0);
                if (detailData.getAllowComment().equalsIgnoreCase("1")) {
                    latestStart += 1 + commentsArray.size() + (commentsRawArray.size() > 5 ? 1 : 0);
                }
                int tempPosition = position - latestStart;
                JsonObject latest = latestArray.get(tempPosition).getAsJsonObject();

                if (latest != null) {
                    listItemHolder.itemContainer.setVisibility(View.VISIBLE);
                    listItemHolder.thumbImage.setVisibility(View.VISIBLE);
                    // A null thumb loads the default drawable; a missing thumb key leaves whatever
                    // the reused view held.
                    if (latest.has("thumb")) {
                        if (!latest.get("thumb").isJsonNull()) {
                            glideManager.load(latest.get("thumb").getAsString()).placeholder(R.drawable.img_list_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(listItemHolder.thumbImage);
                        } else {
                            glideManager.load(R.drawable.img_list_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(listItemHolder.thumbImage);
                        }
                    }

                    listItemHolder.titleText.setVisibility(View.VISIBLE);
                    // title and pubDate are read without checks; a missing one throws, and the
                    // catch leaves the row hidden.
                    listItemHolder.titleText.setText(latest.get("title").getAsString());
                    listItemHolder.titleText.setTypeface(FontUtil.getHeadlineFont(context));

                    String guid = Global.EMPTY;
                    String kanal = Global.EMPTY;
                    if (latest.has("link")) {
                        if (!latest.get("link").isJsonNull()) {
                            String tempLink = latest.get("link").getAsString();
                            // Same host and path split as for author news: kanal from the host,
                            // guid from path parts 2 to 6.
                            String[] namesList = tempLink.split("//")[1].split("/");
                            kanal = namesList[0].split(".newsportal.")[0];

                            guid = "." + namesList[2] + "." + namesList[3] + "." + namesList[4] + "." + namesList[5] + "." + namesList[6];
                        }
                    }

                    listItemHolder.kanalText.setVisibility(View.VISIBLE);
                    // The kanal label passes through Util.formatTitle before display.
                    listItemHolder.kanalText.setText(Util.formatTitle(kanal));
                    listItemHolder.kanalText.setTextColor(ContextCompat.getColor(context, R.color.kanal_label));
                    listItemHolder.kanalText.setTypeface(FontUtil.getBodyFont(context));

                    listItemHolder.dateText.setVisibility(View.VISIBLE);
                    listItemHolder.dateText.setText("| " + Util.formatTimeAgo(latest.get("pubDate").getAsString()));
                    listItemHolder.dateText.setTypeface(FontUtil.getBodyFont(context));

                    final String guidFinal = guid;

                    listItemHolder.itemContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the article through the fragment by guid; an item without a
                            // link passes an empty guid.
                            detailFragment.setLatestNews(guidFinal);
                        }
                    });

                    // The last latest item has no divider below it.
                    if (tempPosition == latestArray.size() - 1) {
                        listItemHolder.divider.setVisibility(View.GONE);
                    } else {
                        listItemHolder.divider.setVisibility(View.VISIBLE);
                    }
                }

            } else {
                listItemHolder.divider.setVisibility(View.GONE);
            }

        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, TAG, "bindRelatedItem", null);
        }

    }

    /**
     * Binds one comment from commentsArray at index position - R - 3 - Rn - (1 if recommended
     * exists); with R = 3 and no recommended, position 6 is index 0. The comment body sits in
     * _source. Like, dislike and report states are read from the local store where earlier actions
     * were saved. Each control then either acts, shows the saved state, or sends a logged-out user
     * to LoginActivity.
     */
    protected void bindCommentItem(final CommentListViewHolder listItemHolder, int position) {

        try {

            // Avatar size dimension, used as both target width and height for Picasso's centre
            // crop.
            int actionIconDimension = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);

            int relatedItemCount = 0;
            if (category.equalsIgnoreCase("Kolom")) {
                relatedItemCount = authorNewsArray.size();
            } else {
                relatedItemCount = relatedArray.size();
            }
            sessionValue = session.getSessionValue();

            if (commentsArray.size() > 0) {

                if (commentsArray.size() > 0) {

                    final JsonObject commentElm = commentsArray.get(position - relatedItemCount - 3 - recommendedArray.size() - (recommendedArray.size() > 0 ? 1 : 0)).getAsJsonObject();
                    final JsonObject comment;

                    if (commentElm != null) {

                        if(commentElm.has("_source")){
                            if(commentElm.get("_source").isJsonObject()){
                                comment = commentElm.get("_source").getAsJsonObject();

                                if (comment.has("username")) {
                                    String username = "";
                                    if (!comment.get("username").isJsonNull()) {
                                        username = comment.get("username").getAsString();
                                    }
                                    listItemHolder.usernameText.setText(username);
                                }

                                // The timestamp may be fractional or exponent text. BigDecimal
                                // parses it and rounds half up to whole units, so "1500000000.5"
                                // gives 1500000001. longValueExact throws if the value does not
                                // fit in a long.
                                if (comment.has("timestamp")) {
                                    if (!comment.get("timestamp").isJsonNull()) {
                                        String timeString = comment.get("timestamp").getAsString();
                                        BigDecimal tempPrice = new BigDecimal(timeString);
                                        long timestamp = tempPrice.setScale(0, BigDecimal.ROUND_HALF_UP).longValueExact();
                                        listItemHolder.timeText.setText(TimeUtils.formatFullDate(timestamp));
                                    } else {
                                        listItemHolder.timeText.setText("");
                                    }
                                }

                                if (comment.has("isi")) {
                                    String isi = "";
                                    if (!comment.get("isi").isJsonNull()) {
                                        isi = comment.get("isi").getAsString();
                                    }
                                    // Body text is shown as plain text, not HTML.
                                    listItemHolder.bodyText.setText(isi);
                                }

                                // A JSON null photo keeps the fixed default avatar URL; a missing
                                // photo key loads nothing.
                                if (comment.has("photo")) {
                                    String avatarUrl = "http://stat.avatar.example/image/dir/thumbs/avatars/200x200/000000_avatar_man.jpg";
                                    if (!comment.get("photo").isJsonNull()) {
                                        avatarUrl = comment.get("photo").getAsString();
                                    }
                                    picasso.load(avatarUrl).resize(actionIconDimension, actionIconDimension)
                                            .centerCrop().into(listItemHolder.avatarImage);
                                }

                                // The _type written by the send path marks a local comment, and
                                // those hide the action controls. A comment without _type hides
                                // them too.
                                if(commentElm.has("_type")){
                                    if(!commentElm.get("_type").isJsonNull()){
                                        String type = commentElm.get("_type").getAsString();
                                        if(type.equalsIgnoreCase("new_komentar_virtual")){
                                            listItemHolder.actionTable.setVisibility(View.GONE);
                                        } else {
                                            listItemHolder.actionTable.setVisibility(View.VISIBLE);

                                            // Like control: logged-in users get its state from the
                                            // local store; logged-out users get a login prompt.
                                            if(comment.has("like")) {
                                                if (authLocal.isLoggedIn()) {

                                                    String likeDislikeCountField = "like";
                                                    String query = "";

                                                    if(comment.has("user_id") && comment.has("article_id")
                                                            && commentElm.has("_id")){
                                                        if(!comment.get("user_id").isJsonNull()
                                                                && !comment.get("article_id").isJsonNull()
                                                                && !commentElm.get("_id").isJsonNull()){
                                                            String userId = comment.get("user_id").getAsString();
                                                            String articleId = comment.get("article_id").getAsString();
                                                            String commentId = commentElm.get("_id").getAsString();
                                                            // Builds the store query from the comment's user_id,
                                                            // article_id and _id, inserting the values between
                                                            // quotes exactly as they are.
                                                            query = "user_id = \"" + userId + "\" and article_id = \"" + articleId + "\" and comment_id = \"" + commentId + "\" and type = \"like\"";
                                                        }
                                                    }

                                                    if(!query.equalsIgnoreCase(Global.EMPTY)){
                                                        // Store 13 is the one SaveLikeDislikeOperation
                                                        // writes, so a like saved earlier is found here on
                                                        // the next bind.
                                                        JsonObject result = DatabasePersistentData.queryAsJson(context, 13, query, "");

                                                        if(result != null) {
                                                            if(result.has("response")){
                                                                if(result.get("response").isJsonObject()){
                                                                    JsonObject response = result.get("response").getAsJsonObject();
                                                                    if(response.has("data")){
                                                                        JsonElement tempJsonData = response.get("data");
                                                                        if(tempJsonData.isJsonPrimitive()){
                                                                            if(!tempJsonData.getAsJsonPrimitive().isJsonNull()){
                                                                                String tempData = tempJsonData.getAsJsonPrimitive().getAsString();

                                                                                // The empty-array marker means no matching record.
                                                                                // The icon stays active and shows the server count
                                                                                // in parentheses.
                                                                                if(tempData.equalsIgnoreCase(Global.STRING_ARRAY_EMPTY)){
                                                                                    if(session.getNightMode()){
                                                                                        listItemHolder.likeIcon.setImageResource(R.drawable.ic_thumb_up_white);
                                                                                    }else{
                                                                                        listItemHolder.likeIcon.setImageResource(R.drawable.ic_thumb_up);
                                                                                    }

                                                                                    // Reduced alpha marks the control as not yet used;
                                                                                    // this setAlpha takes 0 to 255.
                                                                                    listItemHolder.likeIcon.setAlpha(138);
                                                                                    listItemHolder.likeIcon.setOnClickListener(new View.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(View v) {
                                                                                            sendLikeDislike("like", commentElm);
                                                                                        }
                                                                                    });
                                                                                    // Focus on the icon counts as a click, as for every
                                                                                    // control in this row.
                                                                                    listItemHolder.likeIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                                                        @Override
                                                                                        public void onFocusChange(View v, boolean hasFocus) {
                                                                                            if (hasFocus) {
                                                                                                v.performClick();
                                                                                            }
                                                                                        }
                                                                                    });

                                                                                    String likeCount = "0";
                                                                                    if (!comment.get(likeDislikeCountField).isJsonNull()) {
                                                                                        likeCount = comment.get(likeDislikeCountField).getAsString();
                                                                                    }
                                                                                    listItemHolder.likeCountText.setText("(" + likeCount + ")");

                                                                                    if (session.getNightMode()) {
                                                                                        listItemHolder.likeCountText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                                                    } else {
                                                                                        listItemHolder.likeCountText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                                                    }

                                                                                    listItemHolder.likeCountText.setOnClickListener(new View.OnClickListener() {
                                                                                        @Override
                                                                                        public void onClick(View v) {
                                                                                            sendLikeDislike("like", commentElm);
                                                                                        }
                                                                                    });
                                                                                    listItemHolder.likeCountText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                                                        @Override
                                                                                        public void onFocusChange(View v, boolean hasFocus) {
                                                                                            if (hasFocus) {
                                                                                                v.performClick();
                                                                                            }
                                                                                        }
                                                                                    });
                                                                                }else{
                                                                                    // Otherwise data is a JSON array of saved records. A
                                                                                    // record of type like that matches the comment's
                                                                                    // user_id, article_id and _id turns the icon grey,
                                                                                    // removes both click handlers and shows the saved
                                                                                    // val without parentheses.
                                                                                    JsonParser parser = new JsonParser();
                                                                                    JsonArray _response = parser.parse(tempData).getAsJsonArray();

                                                                                    for (int j = 0; j < _response.size(); j++) {
                                                                                        if (_response.get(j).isJsonObject()) {
                                                                                            JsonObject itemLike = _response.get(j).getAsJsonObject();

                                                                                            String likeDislikeType = "";
                                                                                            String likeDislikeUserId = "";
                                                                                            String likeDislikeArticleId = "";
                                                                                            String likeDislikeCommentId = "";
                                                                                            String likeDislikeVal = "0";

                                                                                            if (itemLike.has("type")) {
                                                                                                if (!itemLike.get("type").isJsonNull()) {
                                                                                                    likeDislikeType = itemLike.get("type").getAsString();
                                                                                                }
                                                                                            }

                                                                                            if (itemLike.has("user_id")) {
                                                                                                if (!itemLike.get("user_id").isJsonNull()) {
                                                                                                    likeDislikeUserId = itemLike.get("user_id").getAsString();
                                                                                                }
                                                                                            }

                                                                                            if (itemLike.has("article_id")) {
                                                                                                if (!itemLike.get("article_id").isJsonNull()) {
                                                                                                    likeDislikeArticleId = itemLike.get("article_id").getAsString();
                                                                                                }
                                                                                            }

                                                                                            if (itemLike.has("comment_id")) {
                                                                                                if (!itemLike.get("comment_id").isJsonNull()) {
                                                                                                    likeDislikeCommentId = itemLike.get("comment_id").getAsString();
                                                                                                }
                                                                                            }

                                                                                            if (itemLike.has("val")) {
                                                                                                if (!itemLike.get("val").isJsonNull()) {
                                                                                                    likeDislikeVal = itemLike.get("val").getAsString();
                                                                                                }
                                                                                            }

                                                                                            String userId = "";
                                                                                            String articleId = "";
                                                                                            String commentId = "";

                                                                                            if (!comment.get("user_id").isJsonNull()) {
                                                                                                userId = comment.get("user_id").getAsString();
                                                                                            }

                                                                                            if (!comment.get("article_id").isJsonNull()) {
                                                                                                articleId = comment.get("article_id").getAsString();
                                                                                            }

                                                                                            if (!commentElm.get("_id").isJsonNull()) {
                                                                                                commentId = commentElm.get("_id").getAsString();
                                                                                            }

                                                                                            // A non-matching record leaves the icon and count as
                                                                                            // the reused holder last had them.
                                                                                            if (likeDislikeType.equalsIgnoreCase("like")
                                                                                                    && likeDislikeUserId.equalsIgnoreCase(userId)
                                                                                                    && likeDislikeArticleId.equalsIgnoreCase(articleId)
                                                                                                    && likeDislikeCommentId.equalsIgnoreCase(commentId)) {
                                                                                                listItemHolder.likeIcon.setImageResource(R.drawable.ic_thumb_up_grey);
                                                                                                listItemHolder.likeIcon.setOnClickListener(null);
                                                                                                listItemHolder.likeCountText.setOnClickListener(null);
                                                                                                listItemHolder.likeCountText.setText("" + likeDislikeVal);

                                                                                                if (session.getNightMode()) {
                                                                                                    listItemHolder.likeCountText.setTextColor(context.getResources().getColor(R.color.comment_component_pressed_night));
                                                                                                } else {
                                                                                                    listItemHolder.likeCountText.setTextColor(context.getResources().getColor(R.color.comment_component_pressed));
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
                                                    }else{
                                                        // Without all three keys the store is not consulted,
                                                        // and the control stays active.
                                                        if(session.getNightMode()){
                                                            listItemHolder.likeIcon.setImageResource(R.drawable.ic_thumb_up_white);
                                                        }else{
                                                            listItemHolder.likeIcon.setImageResource(R.drawable.ic_thumb_up);
                                                        }

                                                        listItemHolder.likeIcon.setAlpha(138);
                                                        listItemHolder.likeIcon.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                sendLikeDislike("like", commentElm);
                                                            }
                                                        });
                                                        listItemHolder.likeIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                            @Override
                                                            public void onFocusChange(View v, boolean hasFocus) {
                                                                if (hasFocus) {
                                                                    v.performClick();
                                                                }
                                                            }
                                                        });

                                                        String likeCount = "0";
                                                        if (!comment.get(likeDislikeCountField).isJsonNull()) {
                                                            likeCount = comment.get(likeDislikeCountField).getAsString();
                                                        }
                                                        listItemHolder.likeCountText.setText("(" + likeCount + ")");

                                                        if (session.getNightMode()) {
                                                            listItemHolder.likeCountText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                        } else {
                                                            listItemHolder.likeCountText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                        }

                                                        listItemHolder.likeCountText.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                sendLikeDislike("like", commentElm);
                                                            }
                                                        });
                                                        listItemHolder.likeCountText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                            @Override
                                                            public void onFocusChange(View v, boolean hasFocus) {
                                                                if (hasFocus) {
                                                                    v.performClick();
                                                                }
                                                            }
                                                        });
                                                    }



                                                } else {
                                                    // Logged-out users see the count, and both controls
                                                    // open LoginActivity.
                                                    if(session.getNightMode()){
                                                        listItemHolder.likeIcon.setImageResource(R.drawable.ic_thumb_up_white);
                                                    }else{
                                                        listItemHolder.likeIcon.setImageResource(R.drawable.ic_thumb_up);
                                                    }

                                                    listItemHolder.likeIcon.setAlpha(138);
                                                    listItemHolder.likeIcon.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            //hanya login
                                                            Intent intent = new Intent(context, LoginActivity.class);
                                                            intent.putExtra("caller", "DetailPageActivityViewPager");
                                                            context.startActivity(intent);
                                                        }
                                                    });
                                                    listItemHolder.likeIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                        @Override
                                                        public void onFocusChange(View v, boolean hasFocus) {
                                                            if (hasFocus) {
                                                                v.performClick();
                                                            }
                                                        }
                                                    });

                                                    String likeCount = "0";
                                                    if (!comment.get("like").isJsonNull()) {
                                                        likeCount = comment.get("like").getAsString();
                                                    }
                                                    listItemHolder.likeCountText.setText("(" + likeCount + ")");

                                                    if (session.getNightMode()) {
                                                        listItemHolder.likeCountText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                    } else {
                                                        listItemHolder.likeCountText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                    }

                                                    listItemHolder.likeCountText.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent intent = new Intent(context, LoginActivity.class);
                                                            intent.putExtra("caller", "DetailPageActivityViewPager");
                                                            context.startActivity(intent);
                                                        }
                                                    });
                                                    listItemHolder.likeCountText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                        @Override
                                                        public void onFocusChange(View v, boolean hasFocus) {
                                                            if (hasFocus) {
                                                                v.performClick();
                                                            }
                                                        }
                                                    });
                                                }
                                            }

                                            // The dislike control mirrors the like control, using
                                            // type dislike and the thumb-down icons.
                                            if(comment.has("dislike")) {
                                                if (authLocal.isLoggedIn()) {

                                                    String likeDislikeCountField = "dislike";
                                                    String query = "";

                                                    if(comment.has("user_id") && comment.has("article_id")
                                                            && commentElm.has("_id")){
                                                        if(!comment.get("user_id").isJsonNull()
                                                                && !comment.get("article_id").isJsonNull()
                                                                && !commentElm.get("_id").isJsonNull()){
                                                            String userId = comment.get("user_id").getAsString();
                                                            String articleId = comment.get("article_id").getAsString();
                                                            String commentId = commentElm.get("_id").getAsString();
                                                            query = "user_id = \"" + userId + "\" and article_id = \"" + articleId + "\" and comment_id = \"" + commentId + "\" and type = \"dislike\"";
                                                        }
                                                    }

                                                    if(!query.equalsIgnoreCase(Global.EMPTY)){
                                                        JsonObject result = DatabasePersistentData.queryAsJson(context, 13, query, "");

                                                        if(result != null) {
                                                            if(result.has("response")){
                                                                if(result.get("response").isJsonObject()){
                                                                    JsonObject response = result.get("response").getAsJsonObject();
                                                                    if(response.has("data")){
                                                                        JsonElement tempJsonData = response.get("data");
                                                                        if(tempJsonData.isJsonPrimitive()){
                                                                            String tempData = tempJsonData.getAsJsonPrimitive().getAsString();

                                                                            // Same empty-array test as for likes: no saved
                                                                            // dislike keeps the control active.
                                                                            if(tempData.equalsIgnoreCase(Global.STRING_ARRAY_EMPTY)){
                                                                                if(session.getNightMode()){
                                                                                    listItemHolder.dislikeIcon.setImageResource(R.drawable.ic_thumb_down_white);
                                                                                }else{
                                                                                    listItemHolder.dislikeIcon.setImageResource(R.drawable.ic_thumb_down);
                                                                                }

                                                                                listItemHolder.dislikeIcon.setAlpha(138);
                                                                                listItemHolder.dislikeIcon.setOnClickListener(new View.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(View v) {
                                                                                        sendLikeDislike("dislike", commentElm);
                                                                                    }
                                                                                });
                                                                                listItemHolder.dislikeIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                                                    @Override
                                                                                    public void onFocusChange(View v, boolean hasFocus) {
                                                                                        if (hasFocus) {
                                                                                            v.performClick();
                                                                                        }
                                                                                    }
                                                                                });

                                                                                String dislikeCount = "0";
                                                                                if (!comment.get(likeDislikeCountField).isJsonNull()) {
                                                                                    dislikeCount = comment.get(likeDislikeCountField).getAsString();
                                                                                }
                                                                                listItemHolder.dislikeCountText.setText("(" + dislikeCount + ")");

                                                                                if (session.getNightMode()) {
                                                                                    listItemHolder.dislikeCountText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                                                } else {
                                                                                    listItemHolder.dislikeCountText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                                                }

                                                                                listItemHolder.dislikeCountText.setOnClickListener(new View.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(View v) {
                                                                                        sendLikeDislike("dislike", commentElm);
                                                                                    }
                                                                                });
                                                                                listItemHolder.dislikeCountText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                                                    @Override
                                                                                    public void onFocusChange(View v, boolean hasFocus) {
                                                                                        if (hasFocus) {
                                                                                            v.performClick();
                                                                                        }
                                                                                    }
                                                                                });
                                                                            }else{
                                                                                JsonParser parser = new JsonParser();
                                                                                JsonArray _response = parser.parse(tempData).getAsJsonArray();

                                                                                for (int j = 0; j < _response.size(); j++) {
                                                                                    if (_response.get(j).isJsonObject()) {
                                                                                        JsonObject itemDislike = _response.get(j).getAsJsonObject();

                                                                                        String likeDislikeType = "";
                                                                                        String likeDislikeUserId = "";
                                                                                        String likeDislikeArticleId = "";
                                                                                        String likeDislikeCommentId = "";
                                                                                        String likeDislikeVal = "0";

                                                                                        if (itemDislike.has("type")) {
                                                                                            if (!itemDislike.get("type").isJsonNull()) {
                                                                                                likeDislikeType = itemDislike.get("type").getAsString();
                                                                                            }
                                                                                        }

                                                                                        if (itemDislike.has("user_id")) {
                                                                                            if (!itemDislike.get("user_id").isJsonNull()) {
                                                                                                likeDislikeUserId = itemDislike.get("user_id").getAsString();
                                                                                            }
                                                                                        }

                                                                                        if (itemDislike.has("article_id")) {
                                                                                            if (!itemDislike.get("article_id").isJsonNull()) {
                                                                                                likeDislikeArticleId = itemDislike.get("article_id").getAsString();
                                                                                            }
                                                                                        }

                                                                                        if (itemDislike.has("comment_id")) {
                                                                                            if (!itemDislike.get("comment_id").isJsonNull()) {
                                                                                                likeDislikeCommentId = itemDislike.get("comment_id").getAsString();
                                                                                            }
                                                                                        }

                                                                                        if (itemDislike.has("val")) {
                                                                                            if (!itemDislike.get("val").isJsonNull()) {
                                                                                                likeDislikeVal = itemDislike.get("val").getAsString();
                                                                                            }
                                                                                        }

                                                                                        String userId = "";
                                                                                        String articleId = "";
                                                                                        String commentId = "";

                                                                                        if (!comment.get("user_id").isJsonNull()) {
                                                                                            userId = comment.get("user_id").getAsString();
                                                                                        }

                                                                                        if (!comment.get("article_id").isJsonNull()) {
                                                                                            articleId = comment.get("article_id").getAsString();
                                                                                        }

                                                                                        if (!commentElm.get("_id").isJsonNull()) {
                                                                                            commentId = commentElm.get("_id").getAsString();
                                                                                        }

                                                                                        // Same four-way match as for likes, with type
                                                                                        // dislike.
                                                                                        if (likeDislikeType.equalsIgnoreCase("dislike")
                                                                                                && likeDislikeUserId.equalsIgnoreCase(userId)
                                                                                                && likeDislikeArticleId.equalsIgnoreCase(articleId)
                                                                                                && likeDislikeCommentId.equalsIgnoreCase(commentId)) {
                                                                                            listItemHolder.dislikeIcon.setImageResource(R.drawable.ic_thumb_down_grey);
                                                                                            listItemHolder.dislikeIcon.setOnClickListener(null);
                                                                                            listItemHolder.dislikeCountText.setOnClickListener(null);
                                                                                            listItemHolder.dislikeCountText.setText("" + likeDislikeVal);

                                                                                            if (session.getNightMode()) {
                                                                                                listItemHolder.dislikeCountText.setTextColor(context.getResources().getColor(R.color.comment_component_pressed_night));
                                                                                            } else {
                                                                                                listItemHolder.dislikeCountText.setTextColor(context.getResources().getColor(R.color.comment_component_pressed));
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
                                                    }else{
                                                        if(session.getNightMode()){
                                                            listItemHolder.dislikeIcon.setImageResource(R.drawable.ic_thumb_down_white);
                                                        }else{
                                                            listItemHolder.dislikeIcon.setImageResource(R.drawable.ic_thumb_down);
                                                        }

                                                        listItemHolder.dislikeIcon.setAlpha(138);
                                                        listItemHolder.dislikeIcon.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                sendLikeDislike("dislike", commentElm);
                                                            }
                                                        });
                                                        listItemHolder.dislikeIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                            @Override
                                                            public void onFocusChange(View v, boolean hasFocus) {
                                                                if (hasFocus) {
                                                                    v.performClick();
                                                                }
                                                            }
                                                        });

                                                        String dislikeCount = "0";
                                                        if (!comment.get(likeDislikeCountField).isJsonNull()) {
                                                            dislikeCount = comment.get(likeDislikeCountField).getAsString();
                                                        }
                                                        listItemHolder.dislikeCountText.setText("(" + dislikeCount + ")");

                                                        if (session.getNightMode()) {
                                                            listItemHolder.dislikeCountText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                        } else {
                                                            listItemHolder.dislikeCountText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                        }

                                                        listItemHolder.dislikeCountText.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                sendLikeDislike("dislike", commentElm);
                                                            }
                                                        });
                                                        listItemHolder.dislikeCountText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                            @Override
                                                            public void onFocusChange(View v, boolean hasFocus) {
                                                                if (hasFocus) {
                                                                    v.performClick();
                                                                }
                                                            }
                                                        });
                                                    }
                                                } else {
                                                    // Logged-out dislike controls open login, like the
                                                    // like controls.
                                                    if(session.getNightMode()){
                                                        listItemHolder.dislikeIcon.setImageResource(R.drawable.ic_thumb_down_white);
                                                    }else{
                                                        listItemHolder.dislikeIcon.setImageResource(R.drawable.ic_thumb_down);
                                                    }

                                                    listItemHolder.dislikeIcon.setAlpha(138);
                                                    listItemHolder.dislikeIcon.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            //hanya login
                                                            Intent intent = new Intent(context, LoginActivity.class);
                                                            intent.putExtra("caller", "DetailPageActivityViewPager");
                                                            context.startActivity(intent);
                                                        }
                                                    });
                                                    listItemHolder.dislikeIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                        @Override
                                                        public void onFocusChange(View v, boolean hasFocus) {
                                                            if (hasFocus) {
                                                                v.performClick();
                                                            }
                                                        }
                                                    });

                                                    String dislikeCount = "0";
                                                    if (!comment.get("dislike").isJsonNull()) {
                                                        dislikeCount = comment.get("dislike").getAsString();
                                                    }
                                                    listItemHolder.dislikeCountText.setText("(" + dislikeCount + ")");

                                                    if (session.getNightMode()) {
                                                        listItemHolder.dislikeCountText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                    } else {
                                                        listItemHolder.dislikeCountText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                    }

                                                    listItemHolder.dislikeCountText.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {
                                                            Intent intent = new Intent(context, LoginActivity.class);
                                                            intent.putExtra("caller", "DetailPageActivityViewPager");
                                                            context.startActivity(intent);
                                                        }
                                                    });
                                                    listItemHolder.dislikeCountText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                        @Override
                                                        public void onFocusChange(View v, boolean hasFocus) {
                                                            if (hasFocus) {
                                                                v.performClick();
                                                            }
                                                        }
                                                    });
                                                }
                                            }

                                            // Reply controls. Logged in, they scroll the list to
                                            // the comment box, focus it and prefill "@name " with
                                            // spaces in the name turned into dots. Logged out,
                                            // they open login.
                                            if(authLocal.isLoggedIn()){

                                                final String userName;

                                                if (comment.has("username")) {
                                                    if (!comment.get("username").isJsonNull())
                                                        userName = comment.get("username").getAsString().replace(" ", ".");
                                                    else
                                                        userName = "";
                                                } else {
                                                    userName = "";
                                                }

                                                if(session.getNightMode()){
                                                    listItemHolder.replyIcon.setImageResource(R.drawable.ic_reply_white);
                                                }else{
                                                    listItemHolder.replyIcon.setImageResource(R.drawable.ic_reply);
                                                }

                                                listItemHolder.replyIcon.setAlpha(138);
                                                listItemHolder.replyIcon.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Uses commentEditText from the last comment box
                                                        // bind, so that row must have been bound while
                                                        // logged in; commentPosition comes from
                                                        // getItemViewType.
                                                        detailFragment.scrollToPosition(commentPosition);
                                                        commentEditText.setFocusable(true);
                                                        commentEditText.requestFocus();

                                                        Util.showKeyboard(context, commentEditText);

                                                        if(comment.has("username")) {
                                                            commentEditText.setText("@" + userName + " ");
                                                            // The cursor goes after the prefix: username "a b"
                                                            // gives "@a.b " and selection 3 + 2 = 5.
                                                            commentEditText.setSelection(userName.length() + 2);
                                                        }
                                                    }
                                                });
                                                listItemHolder.replyIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                    @Override
                                                    public void onFocusChange(View v, boolean hasFocus) {
                                                        if (hasFocus) {
                                                            v.performClick();
                                                        }
                                                    }
                                                });

                                                listItemHolder.replyText.setText("Tanggapi");
                                                if (session.getNightMode()) {
                                                    listItemHolder.replyText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                } else {
                                                    listItemHolder.replyText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                }

                                                listItemHolder.replyText.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        detailFragment.scrollToPosition(commentPosition);
                                                        commentEditText.setFocusable(true);
                                                        commentEditText.requestFocus();
                                                        Util.showKeyboard(context, commentEditText);
                                                        if(comment.has("username")) {
                                                            commentEditText.setText("@" + userName + " ");
                                                            commentEditText.setSelection(userName.length() + 2);
                                                        }
                                                    }
                                                });
                                                listItemHolder.replyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                    @Override
                                                    public void onFocusChange(View v, boolean hasFocus) {
                                                        if (hasFocus) {
                                                            v.performClick();
                                                        }
                                                    }
                                                });

                                            } else {
                                                if(session.getNightMode()){
                                                    listItemHolder.replyIcon.setImageResource(R.drawable.ic_reply_white);
                                                }else{
                                                    listItemHolder.replyIcon.setImageResource(R.drawable.ic_reply);
                                                }

                                                listItemHolder.replyIcon.setAlpha(138);
                                                listItemHolder.replyIcon.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(context, LoginActivity.class);
                                                        intent.putExtra("caller", "DetailPageActivityViewPager");
                                                        context.startActivity(intent);
                                                    }
                                                });
                                                listItemHolder.replyIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                    @Override
                                                    public void onFocusChange(View v, boolean hasFocus) {
                                                        if (hasFocus) {
                                                            v.performClick();
                                                        }
                                                    }
                                                });

                                                listItemHolder.replyText.setText("Tanggapi");
                                                if (session.getNightMode()) {
                                                    listItemHolder.replyText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                } else {
                                                    listItemHolder.replyText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                }

                                                listItemHolder.replyText.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(context, LoginActivity.class);
                                                        intent.putExtra("caller", "DetailPageActivityViewPager");
                                                        context.startActivity(intent);
                                                    }
                                                });
                                                listItemHolder.replyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                    @Override
                                                    public void onFocusChange(View v, boolean hasFocus) {
                                                        if (hasFocus) {
                                                            v.performClick();
                                                        }
                                                    }
                                                });
                                            }

                                            // Report control: the same store lookup with type
                                            // laporkan. A matching record shows the reported state
                                            // in red and removes both click handlers.
                                            if(authLocal.isLoggedIn()){

                                                String query = "";

                                                if(comment.has("user_id") && comment.has("article_id")
                                                        && commentElm.has("_id")){
                                                    if(!comment.get("user_id").isJsonNull()
                                                            && !comment.get("article_id").isJsonNull()
                                                            && !commentElm.get("_id").isJsonNull()){
                                                        String userId = comment.get("user_id").getAsString();
                                                        String articleId = comment.get("article_id").getAsString();
                                                        String commentId = commentElm.get("_id").getAsString();
                                                        query = "user_id = \"" + userId + "\" and article_id = \"" + articleId + "\" and comment_id = \"" + commentId + "\" and type = \"laporkan\"";
                                                    }
                                                }

                                                if (!query.equalsIgnoreCase(Global.EMPTY)){
                                                    JsonObject result = DatabasePersistentData.queryAsJson(context, 13, query, "");

                                                    if(result != null) {
                                                        if(result.has("response")){
                                                            if(result.get("response").isJsonObject()){
                                                                JsonObject response = result.get("response").getAsJsonObject();
                                                                if(response.has("data")) {
                                                                    JsonElement tempJsonData = response.get("data");
                                                                    if(tempJsonData.isJsonPrimitive()){
                                                                        if(!tempJsonData.getAsJsonPrimitive().isJsonNull()){
                                                                            String tempData = tempJsonData.getAsJsonPrimitive().getAsString();

                                                                            if(tempData.equalsIgnoreCase(Global.STRING_ARRAY_EMPTY)){

                                                                                if(session.getNightMode()){
                                                                                    listItemHolder.reportIcon.setImageResource(R.drawable.ic_error_white);
                                                                                }else{
                                                                                    listItemHolder.reportIcon.setImageResource(R.drawable.ic_error);
                                                                                }

                                                                                listItemHolder.reportIcon.setAlpha(138);
                                                                                listItemHolder.reportIcon.setOnClickListener(new View.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(View v) {

                                                                                        if(commentElm.has("_id")) {
                                                                                            // The report dialog needs the comment _id, so a
                                                                                            // comment without it ignores the tap.
                                                                                            showReportDialog(commentElm);
                                                                                        }
                                                                                    }
                                                                                });
                                                                                listItemHolder.reportIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                                                    @Override
                                                                                    public void onFocusChange(View v, boolean hasFocus) {
                                                                                        if (hasFocus) {
                                                                                            v.performClick();
                                                                                        }
                                                                                    }
                                                                                });

                                                                                listItemHolder.reportText.setText("Laporkan");
                                                                                if (session.getNightMode()) {
                                                                                    listItemHolder.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                                                } else {
                                                                                    listItemHolder.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                                                }

                                                                                listItemHolder.reportText.setOnClickListener(new View.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(View v) {

                                                                                        if(commentElm.has("_id")) {
                                                                                            showReportDialog(commentElm);
                                                                                        }
                                                                                    }
                                                                                });
                                                                                listItemHolder.reportText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                                                    @Override
                                                                                    public void onFocusChange(View v, boolean hasFocus) {
                                                                                        if (hasFocus) {
                                                                                            v.performClick();
                                                                                        }
                                                                                    }
                                                                                });

                                                                            }else{
                                                                                JsonParser parser = new JsonParser();
                                                                                JsonArray _response = parser.parse(tempData).getAsJsonArray();

                                                                                for (int j = 0; j < _response.size(); j++) {
                                                                                    if (_response.get(j).isJsonObject()) {
                                                                                        JsonObject laporkanItem = _response.get(j).getAsJsonObject();

                                                                                        String likeDislikeType = "";
                                                                                        String likeDislikeUserId = "";
                                                                                        String likeDislikeArticleId = "";
                                                                                        String likeDislikeCommentId = "";

                                                                                        if (laporkanItem.has("type")) {
                                                                                            if (!laporkanItem.get("type").isJsonNull()) {
                                                                                                likeDislikeType = laporkanItem.get("type").getAsString();
                                                                                            }
                                                                                        }

                                                                                        if (laporkanItem.has("user_id")) {
                                                                                            if (!laporkanItem.get("user_id").isJsonNull()) {
                                                                                                likeDislikeUserId = laporkanItem.get("user_id").getAsString();
                                                                                            }
                                                                                        }

                                                                                        if (laporkanItem.has("article_id")) {
                                                                                            if (!laporkanItem.get("article_id").isJsonNull()) {
                                                                                                likeDislikeArticleId = laporkanItem.get("article_id").getAsString();
                                                                                            }
                                                                                        }

                                                                                        if (laporkanItem.has("comment_id")) {
                                                                                            if (!laporkanItem.get("comment_id").isJsonNull()) {
                                                                                                likeDislikeCommentId = laporkanItem.get("comment_id").getAsString();
                                                                                            }
                                                                                        }

                                                                                        String userId = "";
                                                                                        String articleId = "";
                                                                                        String commentId = "";

                                                                                        if (!comment.get("user_id").isJsonNull()) {
                                                                                            userId = comment.get("user_id").getAsString();
                                                                                        }

                                                                                        if (!comment.get("article_id").isJsonNull()) {
                                                                                            articleId = comment.get("article_id").getAsString();
                                                                                        }

                                                                                        if (!commentElm.get("_id").isJsonNull()) {
                                                                                            commentId = commentElm.get("_id").getAsString();
                                                                                        }

                                                                                        if (likeDislikeType.equalsIgnoreCase("laporkan")
                                                                                                && likeDislikeUserId.equalsIgnoreCase(userId)
                                                                                                && likeDislikeArticleId.equalsIgnoreCase(articleId)
                                                                                                && likeDislikeCommentId.equalsIgnoreCase(commentId)) {
                                                                                            listItemHolder.reportIcon.setImageResource(R.drawable.ic_error_red);
                                                                                            // Full alpha sets the red reported icon apart from
                                                                                            // the dimmed active icons.
                                                                                            listItemHolder.reportIcon.setAlpha(255);
                                                                                            listItemHolder.reportIcon.setOnClickListener(null);
                                                                                            listItemHolder.reportText.setText("Telah dilaporkan");
                                                                                            listItemHolder.reportText.setTextColor(context.getResources().getColor(R.color.telah_dilaporkan));
                                                                                            listItemHolder.reportText.setOnClickListener(null);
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
                                                }else{
                                                    // Without all three keys the report control stays
                                                    // active and opens the dialog.
                                                    if(session.getNightMode()){
                                                        listItemHolder.reportIcon.setImageResource(R.drawable.ic_error_white);
                                                    }else{
                                                        listItemHolder.reportIcon.setImageResource(R.drawable.ic_error);
                                                    }

                                                    listItemHolder.reportIcon.setAlpha(138);
                                                    listItemHolder.reportIcon.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                            if(commentElm.has("_id")) {
                                                                showReportDialog(commentElm);
                                                            }
                                                        }
                                                    });
                                                    listItemHolder.reportIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                        @Override
                                                        public void onFocusChange(View v, boolean hasFocus) {
                                                            if (hasFocus) {
                                                                v.performClick();
                                                            }
                                                        }
                                                    });

                                                    listItemHolder.reportText.setText("Laporkan");
                                                    if (session.getNightMode()) {
                                                        listItemHolder.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                    } else {
                                                        listItemHolder.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                    }

                                                    listItemHolder.reportText.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                            if(commentElm.has("_id")) {
                                                                showReportDialog(commentElm);
                                                            }
                                                        }
                                                    });
                                                    listItemHolder.reportText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                        @Override
                                                        public void onFocusChange(View v, boolean hasFocus) {
                                                            if (hasFocus) {
                                                                v.performClick();
                                                            }
                                                        }
                                                    });
                                                }
                                            } else {
                                                // Logged-out report controls open login.
                                                if(session.getNightMode()){
                                                    listItemHolder.reportIcon.setImageResource(R.drawable.ic_error_white);
                                                }else{
                                                    listItemHolder.reportIcon.setImageResource(R.drawable.ic_error);
                                                }

                                                listItemHolder.reportIcon.setAlpha(138);
                                                listItemHolder.reportIcon.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(context, LoginActivity.class);
                                                        intent.putExtra("caller", "DetailPageActivityViewPager");
                                                        context.startActivity(intent);
                                                    }
                                                });
                                                listItemHolder.reportIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                    @Override
                                                    public void onFocusChange(View v, boolean hasFocus) {
                                                        if (hasFocus) {
                                                            v.performClick();
                                                        }
                                                    }
                                                });

                                                listItemHolder.reportText.setText("Laporkan");
                                                if (session.getNightMode()) {
                                                    listItemHolder.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                } else {
                                                    listItemHolder.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                }

                                                listItemHolder.reportText.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Intent intent = new Intent(context, LoginActivity.class);
                                                        intent.putExtra("caller", "DetailPageActivityViewPager");
                                                        context.startActivity(intent);
                                                    }
                                                });
                                                listItemHolder.reportText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                    @Override
                                                    public void onFocusChange(View v, boolean hasFocus) {
                                                        if (hasFocus) {
                                                            v.performClick();
                                                        }
                                                    }
                                                });
                                            }

                                        }
                                    } else {
                                        // Comments without _type hide the action row.
                                        listItemHolder.actionTable.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                    }

                } else {
                    // An empty comment list hides the row's container.
                    listItemHolder.container.setVisibility(View.GONE);
                }

            } else {
                listItemHolder.container.setVisibility(View.GONE);
            }

        } catch (Exception e){
            Logging.setLog(Logging.LOG_INFO, TAG, "bindRelatedItem", null);
        }

    }

    /**
     * Shows a dialog asking for a reason and, on OK, sends a report Task for the comment's _id. A
     * successful response stores a laporkan record locally, so the row's next bind shows it as
     * reported. The comment must contain _id and a _source object, as the rows that call this do.
     */
    private void showReportDialog(final JsonObject comment) {

        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.dialog_laporkan, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptsView);

        // AlertDialog.Builder keeps only the last positive button, so the listener set further
        // down replaces this one.
        alertDialogBuilder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }
        );

        // Reason field from the dialog layout; its text is read when OK is pressed.
        final EditText reasonEdit = (EditText) promptsView.findViewById(R.id.alasan_laporkan);

        final String commentId;
        String tempCommentId = Global.EMPTY;
        final JsonObject source;
        JsonObject tempSource = null;

        // A JSON null _id would throw in getAsString; callers have already checked that the key
        // exists.
        if(comment.has("_id")){
            tempCommentId = comment.get("_id").getAsString();
        }
        commentId = tempCommentId;

        if(comment.has("_source")){
            tempSource = comment.get("_source").getAsJsonObject();
        }

        source = tempSource;

        // Sends the report with the comment id, the typed reason and status "1".
        alertDialogBuilder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, int id) {

                Util.hideKeyboard(context, reasonEdit);

                final Task reportTask = new Task(context, 31);
                HashMap<String, String> req = new HashMap<>();
                req.put("comment_id", commentId);
                req.put("alasan", reasonEdit.getText().toString());
                req.put("status", "1");
                reportTask.setParams(req);
                reportTask.setListener(new Task.TaskListener() {
                    @Override
                    public void onSuccess(JsonElement response) {
                        if(response.isJsonObject()){
                            JsonObject _response = response.getAsJsonObject();
                            if(_response.has("status") && !_response.get("status").isJsonNull()){
                                if(_response.get("status").getAsString().equalsIgnoreCase("true")){
                                    dialog.dismiss();

                                    // Record shaped like the rows bindCommentItem matches against:
                                    // type, comment id, user_id and article_id from _source, plus
                                    // a creation time.
                                    JsonArray tempItem = new JsonArray();
                                    JsonObject item = new JsonObject();
                                    item.addProperty("type", "laporkan");
                                    item.addProperty("comment_id", commentId);
                                    item.addProperty("created", TimeUtility.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));

                                    String userId = "";
                                    String articleId = "";

                                    if(source.has("user_id")){
                                        if(!source.get("user_id").isJsonNull()){
                                            userId = source.get("user_id").getAsString();
                                        }
                                    }

                                    if(source.has("article_id")){
                                        if(!source.get("article_id").isJsonNull()){
                                            articleId = source.get("article_id").getAsString();
                                        }
                                    }

                                    item.addProperty("user_id", userId);
                                    item.addProperty("article_id", articleId);
                                    tempItem.add(item);

                                    // Saved off the main thread; the refresh afterwards rebinds
                                    // the row so it shows the reported state.
                                    TaskSaveParams taskSaveParams = new TaskSaveParams(tempItem);
                                    SaveLikeDislikeOperation likeDislikeOperation = new SaveLikeDislikeOperation();
                                    likeDislikeOperation.execute(taskSaveParams);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        Logging.setLog(Logging.LOG_ERROR, TAG, message, null);
                        System.out.println("++ laporkan onRequestFailed : " + message);
                    }
                });
                // load is called directly here, not through an AsyncTask as in the comment send
                // path.
                reportTask.load();
            }

        }).setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();

    }

    /**
     * Sends a like or dislike for a comment. On success it stores the returned value locally and
     * pushes a Tag Manager event.
     */
    private void sendLikeDislike(final String type, final JsonObject comment) {

        String articleUrl = Global.EMPTY;
        String articleUrlLink = detailData.getUrlPage();
        // Same scheme stripping as the comment box; any other scheme leaves the URL empty, and
        // then no request is sent.
        if(articleUrlLink.contains("https://")){
            articleUrl = articleUrlLink.replace("https://", "");
        } else if(articleUrlLink.contains("http://")){
            articleUrl = articleUrlLink.replace("http://", "");
        }

        final String articleUrlFinal = articleUrl;

        String commentId = Global.EMPTY;
        if(comment.has("_id")){
            if(!comment.get("_id").isJsonNull()){
                commentId = comment.get("_id").getAsString();
            }
        }

        JsonObject commentSource = null;
        if(comment.has("_source")){
            if(!comment.get("_source").isJsonNull()){
                commentSource = comment.get("_source").getAsJsonObject();
            }
        }

        final JsonObject source = commentSource;

        // A request needs the comment _id, a stripped article URL and a type; if any of them is
        // empty, nothing happens.
        if(!commentId.equalsIgnoreCase(Global.EMPTY) && !articleUrl.equalsIgnoreCase(Global.EMPTY) && !type.equalsIgnoreCase(Global.EMPTY)) {

            final String commentIdFinal = commentId;

            final Task reportTask = new Task(context, 29);
            HashMap<String, String> req = new HashMap<>();
            req.put("comment_id", commentIdFinal);
            req.put("article_url", articleUrlFinal);
            req.put("type", type);

            reportTask.setParams(req);
            reportTask.setListener(new Task.TaskListener() {
                @Override
                public void onSuccess(JsonElement response) {
                    if (response.isJsonObject()) {
                        if (response.getAsJsonObject().has("results")) {
                            // The response's results member is itself a JSON string, which is
                            // parsed again to reach an inner results object holding val.
                            String data = response.getAsJsonObject().get("results").getAsString();
                            JsonParser parser = new JsonParser();
                            JsonObject _response = parser.parse(data).getAsJsonObject();
                            if (_response.has("results")) {

                                JsonObject item = _response.get("results").getAsJsonObject();

                                JsonArray tempItem = new JsonArray();

                                JsonObject _item = new JsonObject();
                                if (item.has("val")) {
                                    // A JSON null val is stored as 0.
                                    _item.addProperty("val", !item.get("val").isJsonNull() ? item.get("val").getAsInt() : 0);
                                    _item.addProperty("type", type);
                                    _item.addProperty("comment_id", commentIdFinal);
                                    _item.addProperty("created", TimeUtility.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));

                                    String userId = "";
                                    String articleId = "";

                                    if(source != null){
                                        if(source.has("user_id")){
                                            if(!source.get("user_id").isJsonNull()){
                                                userId = source.get("user_id").getAsString();
                                            }
                                        }

                                        if(source.has("article_id")){
                                            if(!source.get("article_id").isJsonNull()){
                                                articleId = source.get("article_id").getAsString();
                                            }
                                        }
                                    }

                                    _item.addProperty("user_id", userId);
                                    _item.addProperty("article_id", articleId);
                                    tempItem.add(_item);

                                    // Saving in the background and then refreshing rebinds the
                                    // row, which now finds the record and shows the grey state
                                    // with val.
                                    TaskSaveParams taskSaveParams = new TaskSaveParams(tempItem);
                                    SaveLikeDislikeOperation likeDislikeOperation = new SaveLikeDislikeOperation();
                                    likeDislikeOperation.execute(taskSaveParams);

                                    // Only like and dislike send analytics events, each carrying
                                    // the article title.
                                    if(type.equalsIgnoreCase("like")) {
                                        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
                                        dataLayer.pushEvent("likeComments", DataLayer.mapOf("content_title", detailData.getTitle()));
                                    } else if(type.equalsIgnoreCase("dislike")) {
                                        DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
                                        dataLayer.pushEvent("dislikeComments", DataLayer.mapOf("content_title", detailData.getTitle()));
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    Logging.setLog(Logging.LOG_ERROR, TAG, message, null);
                }

            });
            reportTask.load();

        }
    }

    /**
     * Inserts the given records into store 13 off the main thread, then refreshes all rows on the
     * main thread so comment controls reread their state. Insert failures are printed, and the
     * refresh still happens.
     */
    private class SaveLikeDislikeOperation extends AsyncTask<TaskSaveParams, Void, Void>{

        @Override
        protected Void doInBackground(TaskSaveParams... params) {
            TaskSaveParams taskSaveParams = params[0];

            try{
                JsonArray items = taskSaveParams.items;

                DatabasePersistentData.insertRows(context, 13, items, null);
            }catch (Exception e){
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            notifyDataSetChanged();
        }
    }

    /**
     * Carries the records array into SaveLikeDislikeOperation.
     */
    private static class TaskSaveParams{
        JsonArray items;

        TaskSaveParams(JsonArray items) {
            this.items = items;
        }
    }

}

/*
 * Builds the scrolling detail screen for one pushed article as a RecyclerView adapter. Position 0
 * is a header that renders the whole article body. After it come a footer heading row, related or
 * author items, recommended items, a comment box with a preview of comments, a load-more button
 * and latest news. getItemViewType and getItemCount both derive this layout from the sizes of the
 * JSON arrays passed to the setters, and each bind method turns a position back into an array
 * index using matching offsets, so all of these must change together. Comment, like, dislike and
 * report actions go through Task requests, save their results to local table 13 on an AsyncTask,
 * then call notifyDataSetChanged so that rebound rows read the new state.
 */
package com.belneza.kompas.official.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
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

import butterknife.InjectView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belneza.kompas.official.DetailCommentActivity;
import com.belneza.kompas.official.DetailPageActivityViewPager;
import com.belneza.kompas.official.DetailPushActivity;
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
import com.belneza.kompas.official.models.DetailData;
import com.belneza.kompas.official.views.RoundedImageView;
import com.belneza.kompas.official.views.VideoEnabledWebView;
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

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.belneza.kompas.official.configs.Global.EMPTY;

/**
 * One instance serves one DetailData. Its render counters, the once-only analytics flags and
 * contentRendered are never reset, so they hold across every bind this instance performs.
 */
public class DetailPushAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = DetailPushAdapter.class.getName();
    /**
     * Cast to DetailPushActivity for runOnUiThread, loadRelated, loadRecommended, loadLatest,
     * scrollToPosition, loadArticleContent and startActivityForResult. Any other Context makes
     * those calls throw ClassCastException.
     */
    private final Context context;
    private Session session;
    private AuthLocal authLocal;
    private int fontSizeLevel;
    /**
     * All five content arrays start empty, so every size() check in getItemViewType, getItemCount
     * and the bind methods works before the setters run.
     */
    private JsonArray relatedNews = new JsonArray();
    private JsonArray recommendedNews = new JsonArray();
    private JsonArray authorNews = new JsonArray();
    private JsonArray latestNews = new JsonArray();
    /**
     * Holds the inline comment rows. Each entry is a search-hit object with _id, _type and a
     * _source object carrying username, timestamp, isi, photo, like, dislike, user_id and
     * article_id. addLocalComment rebuilds it newest first and keeps at most five entries.
     */
    private JsonArray commentPreview = new JsonArray();
    /**
     * Only its size is used here. More than five entries adds the load-more row after the preview
     * in getItemViewType.
     */
    private JsonArray allComments = new JsonArray();
    /**
     * Taken from data.getChannel() once, in the constructor. When it equals "Kolom" (ignoring
     * case), authorNews takes the place of relatedNews in every layout and index calculation.
     */
    private String articleType;
    private DetailData detailData;
    private Picasso picasso;
    /**
     * Built by initAds and moved into the header or body on each bind. They stay null until
     * initAds has run, and the null checks in bindHeader and addContentBlock then leave the slots
     * empty.
     */
    private PublisherAdView adTop;
    private PublisherAdView adMiddle;
    private PublisherAdView adBottom;
    /**
     * Plain article HTML gathered across content blocks by addContentBlock. It is flushed into one
     * TextView whenever an ad, image, video or iframe marker is reached, and once more at the end
     * of bindHeader, and it is reset to EMPTY after each flush.
     */
    private String textBuffer = EMPTY;
    /**
     * Passed to Util.getContentViewId so that every flushed paragraph view gets its own id. It is
     * incremented after each flush.
     */
    private int textIndex = 1;
    private int spareIndex = 2;
    private int spareCounter = 1;
    /**
     * The number expected in the next "[embed.N]" marker. Only a marker whose number equals this
     * counter is stripped, and the counter advances once per embed block.
     */
    private int embedIndex = 1;
    private int iframeIndex = 1;
    /**
     * Adapter position of the comment title row. It is written as a side effect whenever
     * getItemViewType evaluates that position, and reply taps scroll back to it. It stays 0 until
     * that position has been typed at least once.
     */
    private int commentPosition = 0;
    /**
     * Kept as text for the title line. addLocalComment parses it with Integer.parseInt.
     * bindCommentTitle replaces null with "0" before the send button becomes usable.
     */
    private String commentCount;
    /**
     * The comment EditText from the last comment-title bind for a logged-in user. Reply actions on
     * comment rows focus and prefill it.
     */
    private EditText commentInput;
    /**
     * Guards body rendering in bindHeader. Body views are appended to the header's container, so
     * rendering on every rebind would add the text, images and videos again.
     */
    private boolean contentRendered = false;
    /**
     * Created lazily and then reused. Each build() call gives a separate request for one ad view.
     */
    private PublisherAdRequest.Builder adRequestBuilder = null;
    /**
     * JSON text of every comment posted from this screen. It is passed as the new_comments extra
     * when the full comment screen opens.
     */
    ArrayList<String> newComments = new ArrayList<>();
    /**
     * Characters that commentFilter removes from typed or pasted comment text.
     */
    private String forbiddenChars = "~`|{}[]<>";
    private InputFilter commentFilter;
    /**
     * Once-per-adapter flags. They ensure each scroll-zone event is pushed at most once, even
     * though RecyclerView rebinds rows as the user scrolls back and forth.
     */
    private Boolean baseLineSent = false;
    private Boolean endOfArticleSent = false;
    private Boolean relatedSent = false;
    private Boolean recommendedSent = false;
    private Boolean commentsSent = false;
    private Boolean latestSent = false;
    private DataLayer dataLayer = null;
    /**
     * Set once a video web view has been added. stopVideos touches the video views only while this
     * is true.
     */
    private Boolean hasVideo = false;
    private Boolean hasIframe = false;
    /**
     * Holds the player when the article's video array has exactly one entry. When there are more
     * entries, videoView1 to videoView10 hold the players by the marker's order number.
     */
    private VideoEnabledWebView singleVideoView = null;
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
    /**
     * Only the most recently created iframe web view is kept here, and it is the one stopVideos
     * blanks.
     */
    private VideoEnabledWebView iframeView = null;
    /**
     * Glide manager supplied by the caller. It loads the latest-news thumbnails, the in-body
     * images and the column author avatar.
     */
    private RequestManager glide;


    /**
     * Stores the article and the Glide manager, reads the channel that decides between author and
     * related lists, and prepares the login and session helpers, a dedicated Picasso instance and
     * the Tag Manager data layer.
     */
    public DetailPushAdapter(Context context, DetailData data, RequestManager glide) {
        this.context = context;
        this.detailData = data;
        this.fontSizeLevel = 0;
        // articleType is fixed here. Data set later through the setters does not change which of
        // authorNews or relatedNews drives the layout.
        articleType = data.getChannel();
        // AuthLocal decides on each bind whether comment controls are live or lead to login.
        // Session supplies the user identity, night mode and the stored text sizes.
        authLocal = new AuthLocal(context);
        session = new Session(context);
        // The authenticator answers every authentication challenge with null. OkHttp treats null
        // as giving up, so the 401 response is handed back to Picasso without a retry.
        OkHttpClient client = new OkHttpClient.Builder()
                .authenticator(new Authenticator() {
                    @Override
                    public Request authenticate(Route route, Response response) throws IOException {
                        return null;
                    }
                }).build();
        // This instance, rather than Picasso.get(), loads only the comment avatars in
        // bindCommentItem.
        picasso = new Picasso.Builder(context).downloader(new OkHttp3Downloader(client)).build();
        // The data layer that sendScrollAnalytics pushes its scroll-zone events to.
        dataLayer = TagManager.getInstance(context).getDataLayer();
        // The InputFilter contract is that returning null keeps the inserted text unchanged and
        // returning a CharSequence replaces the inserted range. The loop copies every character of
        // source between start and end that is not in forbiddenChars, and returns the reduced text
        // only when something was dropped. Example: pasting "a{b}" gives kept "ab", length 2
        // against 4, so "ab" is inserted instead.
        commentFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source != null) {
                    StringBuilder kept = new StringBuilder();
                    for (int i = start; i < end; i++) {
                        char c = source.charAt(i);
                        if (forbiddenChars.indexOf(c) < 0) {
                            kept.append(c);
                        }
                    }
                    if (kept.length() != end - start)
                        return kept.toString();
                }
                return null;
            }
        };
        this.glide = glide;
    }

    /**
     * Replaces the whole array. No notify call is made here, so the caller has to refresh the list
     * after setting new data.
     */
    public void setRelatedNews(JsonArray relatedNews) {
        try {
            this.relatedNews = relatedNews;
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, TAG, "addRelated", null);
        }
    }

    /**
     * Replaces the recommended list. A non-empty list inserts a title row plus one row per item
     * after the related rows, shifting every later row.
     */
    public void setRecommendedNews(JsonArray recommendedNews) {
        try {
            this.recommendedNews = recommendedNews;
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, TAG, "addRecommended", null);
        }
    }

    /**
     * Used in place of relatedNews when articleType is "Kolom". Its entries come in either of two
     * shapes, and bindAuthorNewsItem reads both.
     */
    public void setAuthorNews(JsonArray authorNews) {
        try {
            this.authorNews = authorNews;
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, TAG, "addRelatedAuthorNews", null);
        }
    }

    /**
     * comments feeds the inline rows, the size of all_comments decides whether the load-more row
     * appears, and commentCount is the number shown in the comment title.
     */
    public void setComments(JsonArray comments, JsonArray all_comments, String commentCount) {
        try {
            this.commentPreview = comments;
            this.allComments = all_comments;
            this.commentCount = commentCount;
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, TAG, "addRelated", null);
        }
    }

    /**
     * Latest news adds a title row plus one row per item at the end of the list.
     */
    public void setLatestNews(JsonArray latestNews) {
        try {
            this.latestNews = latestNews;
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, TAG, "addRelated", null);
        }
    }

    /**
     * Builds the three ad views: a banner at the top and medium rectangles in the middle and at
     * the bottom, each with its own unit id and view id. It only creates and loads them.
     * bindHeader places the top and bottom views and addContentBlock places the middle one.
     * Calling it again replaces the references with fresh views.
     */
    public void initAds() {
        if (adRequestBuilder == null) {
            adRequestBuilder = new PublisherAdRequest.Builder();
        }

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        // AD TOP
        final PublisherAdView adTopView = new PublisherAdView(context);
        adTopView.setLayoutParams(param);
        adTopView.setId(R.id.ad_view);
        // The banner size is for the top slot only. The middle and bottom slots below use
        // MEDIUM_RECTANGLE.
        adTopView.setAdSizes(AdSize.BANNER);
        adTopView.setAdUnitId(Global.GOOGLE_ADS_ID);
        adTopView.setVisibility(View.VISIBLE);
        adTop = adTopView;

        // AD MIDDLE
        LinearLayout.LayoutParams middleParam = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        final PublisherAdView adMiddleView = new PublisherAdView(context);
        adMiddleView.setLayoutParams(middleParam);
        adMiddleView.setId(R.id.ad_middle);
        adMiddleView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adMiddleView.setAdUnitId(Global.GOOGLE_ADS_ID_MIDDLE);
        adMiddleView.setVisibility(View.VISIBLE);
        adMiddle = adMiddleView;

        // AD BOTTOM
        LinearLayout.LayoutParams bottomParam = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        final PublisherAdView adBottomView = new PublisherAdView(context);
        adBottomView.setLayoutParams(bottomParam);
        adBottomView.setId(R.id.ad_view2);
        adBottomView.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adBottomView.setAdUnitId(Global.GOOGLE_ADS_ID_2);
        adBottomView.setVisibility(View.VISIBLE);
        adBottom = adBottomView;
        ((DetailPushActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // All three requests come from the same builder, and each build() call yields its
                // own request object.
                adTopView.loadAd(adRequestBuilder.build());
                adMiddleView.loadAd(adRequestBuilder.build());
                adBottomView.loadAd(adRequestBuilder.build());
            }
        });
    }

    /**
     * The three accessors return null until initAds has run, and every caller checks for that
     * before adding the view.
     */
    public PublisherAdView getAdTop() {
        return adTop;
    }

    public PublisherAdView getAdMiddle() {
        return adMiddle;
    }

    public PublisherAdView getAdBottom() {
        return adBottom;
    }

    //function get the item type so we display differently
    @Override
    public int getItemViewType(int pos) {
        // Maps a position to one of ten row kinds: 0 header, 1 related or author item, 2 footer
        // heading, 3 recommended title, 4 recommended item, 5 comment title with input, 6 comment
        // item, 7 load-more, 8 latest title, 9 latest item. Rows follow in that order. A section
        // is left out when its array is empty, and comments appear only when
        // detailData.getNextUrl() equals "1". Any position no branch matches keeps 0.
        int viewType = 0;
        int relatedSize = 0;
        // Column articles list the author's other pieces where other articles list related news.
        // relatedSize is the number of rows placed between the footer heading and the recommended
        // block.
        if (articleType.equalsIgnoreCase("Kolom")) {
            relatedSize = authorNews.size();
        } else {
            relatedSize = relatedNews.size();
        }
        // Positions 0 and 1 are fixed as header and footer heading. Every later branch tests only
        // positions of 2 and above, so these two values are never overwritten.
        if (pos == 0) {
            viewType = 0; //HEADER

        } else if (pos == 1) {
            viewType = 2; //BACA JUGA

        }
        // When detailData.getNextUrl() returns null, equalsIgnoreCase throws. The catch only logs,
        // so the value assigned before the exception is returned.
        try {
            // Case with no related and no recommended items. Worked layout for nextUrl "1", 3
            // previews, 8 comments in total and 4 latest items: 0 header, 1 footer, 2 comment
            // title, 3 to 5 comments, 6 load-more (3+3), 7 latest title (3+4), 8 to 11 latest
            // items.
            if (relatedSize == 0) {
                if (recommendedNews.size() == 0) {
                    if (detailData.getNextUrl().equalsIgnoreCase("1")) {
                        if (pos == 2) {
                            // Records where the comment title landed so that reply taps can scroll
                            // back to it. This runs every time RecyclerView asks for this
                            // position's type.
                            commentPosition = pos;
                            viewType = 5; //COMMENT_LIST_MAP
                        } else if (pos > 2 && pos < commentPreview.size() + 3) {
                            viewType = 6; //COMMENT_ITEM
                        }
                        // More than five comments in total puts a load-more row directly after the
                        // preview, which moves the latest title and items down by one.
                        if (allComments.size() > 5) {
                            if (latestNews.size() > 0) {
                                if (pos == commentPreview.size() + 3) {
                                    viewType = 7; //COMMENT_LOAD_MORE
                                } else if (pos == commentPreview.size() + 4) {
                                    viewType = 8; //SEE MORE NEWS
                                } else if (pos > commentPreview.size() + 4) {
                                    viewType = 9; //LATEST NEWS
                                }
                            } else {
                                if (pos == commentPreview.size() + 3) {
                                    viewType = 7; //COMMENT_LOAD_MORE
                                }
                            }
                        } else {
                            // Five comments or fewer means no load-more row, so the latest title
                            // follows the last preview at previews + 3.
                            if (latestNews.size() > 0) {
                                if (pos == commentPreview.size() + 3) {
                                    viewType = 8; //SEE MORE NEWS
                                } else if (pos > commentPreview.size() + 3) {
                                    viewType = 9; //LATEST NEWS
                                }
                            }
                        }
                    } else {
                        // With comments switched off, the latest title takes position 2 directly
                        // and every later position is a latest item.
                        if (latestNews.size() > 0) {
                            if (pos == 2) {
                                viewType = 8; //SEE MORE NEWS
                            } else if (pos > 2) {
                                viewType = 9; //LATEST NEWS
                            }
                        }
                    }
                } else if (recommendedNews.size() > 0) {
                    if (detailData.getNextUrl().equalsIgnoreCase("1")) {
                        if (pos == 2) {
                            viewType = 3; //RECOMMENDED TITLE
                        } else if (pos > 2 && pos < recommendedNews.size() + 3) {
                            viewType = 4; //RECOMMENDED NEWS
                        } else if (pos == recommendedNews.size() + 3) {
                            commentPosition = pos;
                            viewType = 5; //COMMENT_LIST_MAP
                        } else if (pos > recommendedNews.size() + 3 && pos < recommendedNews.size() + commentPreview.size() + 4) {
                            viewType = 6; //COMMENT_ITEM
                        }
                        // Same load-more rule as above, with every boundary shifted by the
                        // recommended title and items.
                        if (allComments.size() > 5) {
                            if (latestNews.size() > 0) {
                                if (pos == recommendedNews.size() + commentPreview.size() + 4) {
                                    viewType = 7; //COMMENT_LOAD_MORE
                                } else if (pos == recommendedNews.size() + commentPreview.size() + 5) {
                                    viewType = 8; //SEE MORE NEWS
                                } else if (pos > recommendedNews.size() + commentPreview.size() + 5) {
                                    viewType = 9; //LATEST NEWS
                                }
                            } else {
                                if (pos == recommendedNews.size() + commentPreview.size() + 4) {
                                    viewType = 7; //COMMENT_LOAD_MORE
                                }
                            }
                        } else {
                            if (latestNews.size() > 0) {
                                if (pos == recommendedNews.size() + commentPreview.size() + 4) {
                                    viewType = 8; //SEE MORE NEWS
                                } else if (pos > recommendedNews.size() + commentPreview.size() + 4) {
                                    viewType = 9; //LATEST NEWS
                                }
                            }
                        }
                    } else {
                        // Without comments, latest news follows the recommended items at size+3.
                        // When there is no latest news, every position above 2 is typed as a
                        // recommended item.
                        if (latestNews.size() > 0) {
                            if (pos == 2) {
                                viewType = 3; //RECOMMENDED TITLE
                            } else if (pos > 2 && pos < recommendedNews.size() + 3) {
                                viewType = 4; //RECOMMENDED NEWS
                            } else if (pos == recommendedNews.size() + 3) {
                                viewType = 8; //SEE MORE NEWS
                            } else if (pos > recommendedNews.size() + 3) {
                                viewType = 9; //LATEST NEWS
                            }
                        } else {
                            if (pos == 2) {
                                viewType = 3; //RECOMMENDED TITLE
                            } else if (pos > 2) {
                                viewType = 4; //RECOMMENDED NEWS
                            }
                        }
                    }
                }
            } else if (relatedSize > 0) {
                // Related rows occupy positions 2 to relatedSize+1, and every later boundary adds
                // relatedSize to the offsets used in the branches above. Example with 3 related:
                // items at 2, 3 and 4.
                if (pos > 1 && pos < relatedSize + 2) {
                    viewType = 1; //RELATED ITEM
                }
                // Related items without recommended items: the comment title sits at
                // relatedSize+2, directly after the last related row.
                if (recommendedNews.size() == 0) {
                    if (detailData.getNextUrl().equalsIgnoreCase("1")) {
                        if (pos == relatedSize + 2) {
                            commentPosition = pos;
                            viewType = 5; //COMMENT_LIST_MAP
                        } else if (pos > relatedSize + 2 && pos < commentPreview.size() + relatedSize + 3) {
                            viewType = 6; //COMMENT_ITEM
                        }
                        if (allComments.size() > 5) {
                            if (latestNews.size() > 0) {
                                if (pos == commentPreview.size() + relatedSize + 3) {
                                    viewType = 7; //COMMENT_LOAD_MORE
                                } else if (pos == commentPreview.size() + relatedSize + 4) {
                                    viewType = 8; //SEE MORE NEWS
                                } else if (pos > commentPreview.size() + relatedSize + 4) {
                                    viewType = 9; //LATEST NEWS
                                }
                            } else {
                                if (pos == commentPreview.size() + relatedSize + 3) {
                                    viewType = 7; //COMMENT_LOAD_MORE
                                }
                            }
                        } else {
                            if (latestNews.size() > 0) {
                                if (pos == commentPreview.size() + relatedSize + 3) {
                                    viewType = 8; //SEE MORE NEWS
                                } else if (pos > commentPreview.size() + relatedSize + 3) {
                                    viewType = 9; //LATEST NEWS
                                }
                            }
                        }
                    } else {
                        // Without comments, the latest title directly follows the related rows at
                        // relatedSize+2.
                        if (pos == relatedSize + 2) {
                            viewType = 8; //SEE MORE NEWS
                        } else if (pos > relatedSize + 2) {
                            viewType = 9; //LATEST NEWS
                        }
                    }
                } else if (recommendedNews.size() > 0) {
                    // Layout with every section present. Example: 3 related, 2 recommended, 5
                    // previews, more than five comments in total, and latest news: related at 2 to
                    // 4, recommended title at 5, items at 6 and 7, comment title at 8 (2+3+3),
                    // comments at 9 to 13, load-more at 14 (2+3+5+4), latest title at 15, latest
                    // items from 16.
                    if (detailData.getNextUrl().equalsIgnoreCase("1")) {
                        if (pos == relatedSize + 2) {
                            viewType = 3; //RECOMMENDED TITLE
                        } else if (pos > relatedSize + 2 && pos < recommendedNews.size() + relatedSize + 3) {
                            viewType = 4; //RECOMMENDED NEWS
                        } else if (pos == recommendedNews.size() + relatedSize + 3) {
                            commentPosition = pos;
                            viewType = 5; //COMMENT_LIST_MAP
                        } else if (pos > recommendedNews.size() + relatedSize + 3 && pos < recommendedNews.size() + relatedSize + commentPreview.size() + 4) {
                            viewType = 6; //COMMENT_ITEM
                        }
                        if (allComments.size() > 5) {
                            if (latestNews.size() > 0) {
                                if (pos == recommendedNews.size() + relatedSize + commentPreview.size() + 4) {
                                    viewType = 7; //COMMENT_LOAD_MORE
                                } else if (pos == recommendedNews.size() + relatedSize + commentPreview.size() + 5) {
                                    viewType = 8; //SEE MORE NEWS
                                } else if (pos > recommendedNews.size() + relatedSize + commentPreview.size() + 5) {
                                    viewType = 9; //LATEST NEWS
                                }
                            } else {
                                if (pos == recommendedNews.size() + relatedSize + commentPreview.size() + 4) {
                                    viewType = 7; //COMMENT_LOAD_MORE
                                }
                            }
                        } else {
                            if (latestNews.size() > 0) {
                                if (pos == recommendedNews.size() + relatedSize + commentPreview.size() + 4) {
                                    viewType = 8; //SEE MORE NEWS
                                } else if (pos > recommendedNews.size() + relatedSize + commentPreview.size() + 4) {
                                    viewType = 9; //LATEST NEWS
                                }
                            }
                        }
                    } else {
                        // Without comments, the latest title follows the recommended items at
                        // recommended + relatedSize + 3.
                        if (pos == relatedSize + 2) {
                            viewType = 3; //RECOMMENDED TITLE
                        } else if (pos > relatedSize + 2 && pos < recommendedNews.size() + relatedSize + 3) {
                            viewType = 4; //RECOMMENDED NEWS
                        } else if (pos == recommendedNews.size() + relatedSize + 3) {
                            viewType = 8; //SEE MORE NEWS
                        } else if (pos > recommendedNews.size() + relatedSize + 3) {
                            viewType = 9; //LATEST NEWS
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, TAG, "getItemViewType", null);
        }
        return viewType;
    }

    //create view holder for different top items
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates one layout per row kind. Kinds 1 and 4 use the same related-item layout and
        // RelatedViewHolder, which is why the recommended binder writes into the same fields as
        // the related binder. An unknown kind, or an exception during inflation, returns null.
        try {
            if (viewType == 0) {
                View v = LayoutInflater.from(context).inflate(R.layout.detail_header, parent, false);
                return new DetailHeaderViewHolder(v);
            } else if (1 == viewType) {
                View v = LayoutInflater.from(context).inflate(R.layout.list_related, parent, false);
                return new RelatedViewHolder(v);
            } else if (2 == viewType) {
                View v = LayoutInflater.from(context).inflate(R.layout.ads_footer, parent, false);
                return new AdsFooterViewHolder(v);
            } else if (3 == viewType) {
                View v = LayoutInflater.from(context).inflate(R.layout.recommended_title, parent, false);
                return new RecommendedTitleViewHolder(v);
            } else if (4 == viewType) {
                View v = LayoutInflater.from(context).inflate(R.layout.list_related, parent, false);
                return new RelatedViewHolder(v);
            } else if (5 == viewType) {
                View v = LayoutInflater.from(context).inflate(R.layout.detail_comment_title, parent, false);
                return new CommentTitleViewHolder(v);
            } else if (6 == viewType) {
                View v = LayoutInflater.from(context).inflate(R.layout.detail_comment_list, parent, false);
                return new CommentListViewHolder(v);
            } else if (7 == viewType) {
                View v = LayoutInflater.from(context).inflate(R.layout.detail_comment_loadmore, parent, false);
                return new CommentLoadMoreViewHolder(v);
            } else if (8 == viewType) {
                View v = LayoutInflater.from(context).inflate(R.layout.latest_title, parent, false);
                return new LatestTitleViewHolder(v);
            } else if (9 == viewType) {
                View v = LayoutInflater.from(context).inflate(R.layout.list_latest, parent, false);
                return new LatestViewHolder(v);
            }
        } catch (Exception ex) {
            Log.e(TAG, "onCreateViewHolder Detail Adapter - " + ex.getMessage());
        }

        return null;
    }

    //binding items
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Recomputes the row kind, which also refreshes commentPosition, and fires that kind's
        // scroll-zone event the first time it is bound. It then hands off to the bind method. Each
        // cast relies on onCreateViewHolder having built that holder class for the same kind.
        // Kinds 3, 6, 7 and 8 push no analytics event.
        int viewType = getItemViewType(pos);
        if (viewType == 0) {
            if (!baseLineSent) {
                sendScrollAnalytics("Base line");
                baseLineSent = true;
            }
            bindHeader((DetailHeaderViewHolder) holder);
        } else if (1 == viewType) {
            // Both branches report the same "Related News" zone. Only the list read by the binder
            // differs.
            if (articleType.equalsIgnoreCase("Kolom")) {
                if (!relatedSent) {
                    sendScrollAnalytics("Related News");
                    relatedSent = true;
                }
                bindAuthorNewsItem((RelatedViewHolder) holder, pos);
            } else {
                if (!relatedSent) {
                    sendScrollAnalytics("Related News");
                    relatedSent = true;
                }
                bindRelatedNews((RelatedViewHolder) holder, pos);
            }
        } else if (2 == viewType) {
            // Reaching position 1 means the whole header, and so the article text, has been
            // passed, which is why the footer heading reports "End of Article".
            if (!endOfArticleSent) {
                sendScrollAnalytics("End of Article");
                endOfArticleSent = true;
            }
            bindAdsFooter((AdsFooterViewHolder) holder);
        } else if (3 == viewType) {
            bindRecommendedTitle((RecommendedTitleViewHolder) holder);
        } else if (4 == viewType) {
            if (!recommendedSent) {
                sendScrollAnalytics("Recommended Items");
                recommendedSent = true;
            }
            bindRecommendedItem((RelatedViewHolder) holder, pos);
        } else if (8 == viewType) {
            bindLatestTitle((LatestTitleViewHolder) holder);
        } else if (9 == viewType) {
            if (!latestSent) {
                sendScrollAnalytics("Latest News");
                latestSent = true;
            }
            bindLatestItem((LatestViewHolder) holder, pos);
        } else if (5 == viewType) {
            if (!commentsSent) {
                sendScrollAnalytics("Comments");
                commentsSent = true;
            }
            bindCommentTitle((CommentTitleViewHolder) holder);
        } else if (6 == viewType) {
            bindCommentItem((CommentListViewHolder) holder, pos);
        } else if (7 == viewType) {
            bindCommentLoadMore((CommentLoadMoreViewHolder) holder);
        }
    }

    /**
     * Pushes nine separate "scrollArticles" events, each carrying a single key, rather than one
     * event with a combined map. The values follow the getters as wired here: content_category
     * from getPrevUrl, content_editor from getShareUrl and content_lipsus from getAuthorAvatar. An
     * exception in any push skips the remaining pushes and is only logged.
     */
    private void sendScrollAnalytics(String zone) {
        try {
            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("scroll_readArticle", zone));
            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("content_title", detailData.getTitle()));
            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("content_author", detailData.getAuthor()));
            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("content_category", detailData.getPrevUrl()));
            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("content_subcategory", detailData.getKanalName()));
            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("content_editor", detailData.getShareUrl()));
            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("content_lipsus", detailData.getAuthorAvatar()));
            String type = detailData.getChannel();
            // An empty channel is reported as "Article".
            if (type.equalsIgnoreCase(EMPTY)) {
                type = "Article";
            }
            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("content_type", type));
            dataLayer.pushEvent("scrollArticles", DataLayer.mapOf("content_publishedDate", detailData.getDate()));
        } catch (Exception ex) {
            Log.e(TAG, "sendsendAnalyticsScrollItems - " + ex.getMessage());
        }
    }

    /**
     * Styles and fills the heading row at position 1 above the related list. The text size
     * converts a pixel dimension to sp by dividing by display density. Example: 36 px at density
     * 2.0 gives 18 sp.
     */
    private void bindAdsFooter(AdsFooterViewHolder holder) {
        try {
            if (!detailData.getSummary().equalsIgnoreCase("") && !detailData.getSummary().equalsIgnoreCase(null) && !detailData.getSummary().equalsIgnoreCase(EMPTY)) {
                String url_page_inject = detailData.getSummary();
            }

            float defaultSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_bacajuga) / context.getResources().getDisplayMetrics().density;
            // COMPLEX_UNIT_SP keeps the heading scaled with the system font size setting.
            holder.relatedTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
            holder.relatedTitle.setTypeface(FontUtil.getRobotoCondensed(context));
            fontSizeLevel = session.getSessionValue();

            int relatedSize = 0;
            // Column articles show "TULISAN PENULIS" above the author's pieces. All others show
            // "TERKAIT" above related news.
            if (articleType.equalsIgnoreCase("Kolom")) {
                relatedSize = authorNews.size();
                holder.relatedTitle.setText("TULISAN PENULIS");
            } else {
                relatedSize = relatedNews.size();
                holder.relatedTitle.setText("TERKAIT");
            }

            // With nothing to list, the heading and its divider are hidden but the row itself
            // still occupies position 1.
            if (relatedSize > 0) {
                holder.relatedTitle.setVisibility(View.VISIBLE);
                holder.dividerBottom.setVisibility(View.VISIBLE);
            } else {
                holder.relatedTitle.setVisibility(View.GONE);
                holder.dividerBottom.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Logging.setLog(Logging.LOG_INFO, TAG, "bindAdsFooter", null);
        }
    }

    /**
     * Uses the same sizing as the footer heading. The heading and divider show only while
     * recommendedNews has entries.
     */
    private void bindRecommendedTitle(RecommendedTitleViewHolder holder) {
        try {

            float defaultSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_bacajuga) / context.getResources().getDisplayMetrics().density;
            holder.recommendedTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
            holder.recommendedTitle.setTypeface(FontUtil.getRobotoCondensed(context));
            fontSizeLevel = session.getSessionValue();
            if (recommendedNews.size() > 0) {
                holder.recommendedTitle.setVisibility(View.VISIBLE);
                holder.dividerBottom.setVisibility(View.VISIBLE);
            } else {
                holder.recommendedTitle.setVisibility(View.GONE);
                holder.dividerBottom.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            Logging.setLog(Logging.LOG_INFO, TAG, "bindAdsFooter", null);
        }
    }

    /**
     * Fills the comment header with the count line. Logged-in users then get a working input and
     * send button. Other users get an input that opens the login screen on tap. A logged-in bind
     * also stores the EditText in commentInput for reply taps and installs commentFilter.
     */
    private void bindCommentTitle(CommentTitleViewHolder holder) {
        try {
            fontSizeLevel = session.getSessionValue();
            // A missing count is shown as "0", and addLocalComment later increments from that
            // value.
            if (commentCount == null) {
                commentCount = "0";
            }
            holder.commentTitle.setText("Ada " + commentCount + " komentar untuk artikel ini");
            if (authLocal.isLoggedIn()) {
                // The Task is created once per bind and reused by every tap on the send button.
                // Each tap replaces its params and listener before it is loaded.
                final Task commentTask = new Task(context, 39);
                String articleUrl = EMPTY;
                String url_page_push = detailData.getSummary();
                if (url_page_push.contains("https://")) {
                    articleUrl = url_page_push.replace("https://", "");
                } else if (url_page_push.contains("http://")) {
                    articleUrl = url_page_push.replace("http://", "");
                }
                // Copied into an effectively final local so that the click listener below can
                // capture it.
                String finalArticleUrl = articleUrl;
                holder.btnComment.setVisibility(View.VISIBLE);
                // The button background is tinted by multiplying it with the given ARGB colour.
                holder.btnComment.getBackground().setColorFilter(0xFF5AA2E8, PorterDuff.Mode.MULTIPLY);

                holder.btnComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment text is read from the input at tap time. The poster's
                        // identity comes from the session's email and login type.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("type", "mobile_apps");
                        params.put("app_name", detailData.getKanalName());
                        params.put("isi", holder.userComment.getText().toString());
                        params.put("article_title", detailData.getTitle());
                        params.put("article_url", finalArticleUrl);
                        params.put("email", session.getActiveUserEmail());
                        params.put("user_type", session.getLoginType());
                        commentTask.setParams(params);
                        commentTask.setListener(new Task.TaskListener() {
                            @Override
                            public void onSuccess(JsonElement result) {
                                // The answer carries a status string. "false" with an error shows
                                // that message, and "true" shows success, adds a local placeholder
                                // comment and clears the input. Any other shape does nothing.
                                if (result.isJsonObject() && !result.getAsJsonObject().get("status").isJsonNull()) {
                                    String status = result.getAsJsonObject().get("status").getAsString();
                                    if (status.equalsIgnoreCase("false")) {
                                        if (result.getAsJsonObject().has("error")) {
                                            String message = result.getAsJsonObject().get("error").getAsString();
                                            // In both outcomes the keyboard is hidden before the
                                            // dialog appears.
                                            Util.hideKeyboard(context, holder.userComment);
                                            Util.showErrorDialog(context, message);
                                        }
                                    } else if (status.equalsIgnoreCase("true")) {
                                        Util.hideKeyboard(context, holder.userComment);
                                        Util.showSuccessDialog(context);
                                        // ts is Unix time in seconds and serves as both the sort
                                        // key and the timestamp of the placeholder. Every
                                        // user-supplied value passes through escapeJson so that
                                        // quotes or backslashes cannot break the hand-built JSON.
                                        // article_id is the author getter value with ".xml." and
                                        // then every dot removed, e.g. "a.xml.b.c" gives "abc".
                                        // bindCommentItem checks the _type "new_komentar_virtual"
                                        // to hide the action buttons on this placeholder.
                                        String ts = Long.valueOf(System.currentTimeMillis() / 1000).toString();
                                        // local placeholder shown until the comment list is reloaded
                                        final String comment = "{\"sort\":[" + ts + "],\n" +
                                                "  \"_type\":\"new_komentar_virtual\",\n" +
                                                "  \"_source\":\n" +
                                                "        {\"article_title\":\"" + escapeJson(detailData.getTitle()) + "\",\n" +
                                                "         \"username\":\"" + escapeJson(session.getActiveUserName()) + "\",\n" +
                                                "         \"user_id\":\"" + escapeJson(session.getActiveUserId()) + "\",\n" +
                                                "         \"app_name\":\"" + escapeJson(detailData.getKanalName()) + "\",\n" +
                                                "         \"photo\":\"" + escapeJson(session.getActiveUserPhotoUrl()) + "\",\n" +
                                                "         \"laporkan\":{\"status\":0},\n" +
                                                "         \"isi\":\"" + escapeJson(holder.userComment.getText().toString()) + "\",\n" +
                                                "         \"article_id\":\"" + detailData.getAuthor().replace(".xml.", "").replace(".", "") + "\",\n" +
                                                "         \"timestamp\":" + ts + ",\n" +
                                                "         \"from\":\"desktop\",\n" +
                                                "         \"dislike\":0,\n" +
                                                "         \"ip_address\":\"" + "" + "\",\n" +
                                                "         \"is_banned\":0,\"like\":0},\n" +
                                                "    \"_score\":null,\n" +
                                                "    \"_index\":\"jixie\",\n" +
                                                "    \"_id\":\"" + "" + "\",\n" +
                                                "    \"tags\":\"" + "" + "\"}";
                                        // newComments keeps the JSON text for the full comment
                                        // screen, and addLocalComment parses the same text into
                                        // the inline lists.
                                        newComments.add(comment);
                                        addLocalComment(comment);
                                        // The input is cleared only after its text has been copied
                                        // into both the request and the placeholder.
                                        holder.userComment.setText("");
                                    }
                                }
                            }

                            @Override
                            public void onError(String errMessage) {
                                try {
                                    Logging.setLog(Logging.LOG_INFO, TAG, "request fail", null);
                                } catch (Exception ex) {
                                    Logging.setLog(Logging.LOG_INFO, TAG, "process detail data", null);
                                }
                            }
                        });
                        // The Task is wrapped so that it can go through AsyncTask's varargs.
                        // SendCommentTask calls load() on its background thread and refreshes the
                        // list afterwards.
                        TaskCommentParam[] param = {new TaskCommentParam(commentTask)};
                        new DetailPushAdapter.SendCommentTask().execute(param);
                    }
                });
                // Gaining focus counts as a tap, so moving focus onto the button with a keyboard
                // or D-pad sends the comment.
                holder.btnComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            view.performClick();
                        }
                    }
                });

                // Saved for reply taps in bindCommentItem, which focus this field and prefill a
                // mention.
                commentInput = holder.userComment;
                // Every bind installs commentFilter, replacing any filters the field had before,
                // so typed or pasted text never contains the forbidden characters.
                holder.userComment.setFilters(new InputFilter[]{commentFilter});
                holder.userComment.setFocusableInTouchMode(true);
                holder.userComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.showKeyboard(context, holder.userComment);
                    }
                });
                // Focus gained on the input runs its click listener, which raises the soft
                // keyboard.
                holder.userComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            view.performClick();
                        }
                    }
                });
            } else {
                // Logged-out users see no send button.
                holder.btnComment.setVisibility(View.GONE);
                // With touch focus turned off, a tap is delivered as a click, which opens the
                // login screen instead of starting an edit.
                holder.userComment.setFocusableInTouchMode(false);
                holder.userComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        // The caller extra names the pager activity.
                        intent.putExtra("caller", "DetailPageActivityViewPager");
                        context.startActivity(intent);
                    }
                });
            }
        } catch (Exception ex) {
            Logging.setLog(Logging.LOG_INFO, TAG, "bindAdsFooter", null);
        }
    }

    private static String escapeJson(Object value) {
        String quoted = new Gson().toJson(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Parses the placeholder JSON and puts it at the front of both comment arrays, increments the
     * displayed count and refreshes the whole list. The preview keeps at most the newest five
     * entries.
     */
    private void addLocalComment(String comment) {
        JsonParser parser = new JsonParser();
        JsonReader reader = new JsonReader(new StringReader(comment));
        // Lenient mode lets the parser accept the hand-built text with its embedded newlines and
        // spacing.
        reader.setLenient(true);
        JsonElement local_comment = parser.parse(reader);
        JsonObject local_comment_json = local_comment.getAsJsonObject();
        // A Gson round trip turns the JsonArray into a mutable List so that the new comment can be
        // inserted at index 0.
        Type arrayType = new TypeToken<List<JsonObject>>() {
        }.getType();
        Gson gson = new Gson();
        int limit;
        // limit is the number of entries the new preview keeps: the old size plus one, capped at
        // five. Examples: 3 old entries give 4, 5 old give 6 capped to 5 so the last old entry
        // falls off, and 7 old give 5.
        if (commentPreview.size() > 5) {
            limit = 5;
        } else {
            limit = commentPreview.size() + 1;
            if (limit > 5) {
                limit = 5;
            }
        }
        // With no previous preview, the placeholder simply becomes the only entry.
        if (commentPreview.size() > 0) {
            List<JsonObject> oldList = gson.fromJson(commentPreview, arrayType);
            oldList.add(0, local_comment_json);

            // toJsonTree turns the list back into a JsonArray, and the isJsonArray check guards
            // the copy loop that follows.
            JsonElement addedJsonElement = gson.toJsonTree(oldList, arrayType);
            if (addedJsonElement.isJsonArray()) {
                JsonArray commentPreviewArray = new JsonArray();
                // Copies the first limit entries, which are newest first, so the placeholder
                // always lands at index 0 and renders as the first comment row.
                for (int i = 0; i < limit; i++) {
                    commentPreviewArray.add(addedJsonElement.getAsJsonArray().get(i).getAsJsonObject());
                }
                commentPreview = commentPreviewArray;
            }
        } else {
            commentPreview.add(local_comment_json);
        }
        // allComments gets the same prepend with no cap. Because its size decides the load-more
        // row, going from five to six comments adds that row.
        if (allComments.size() > 0) {
            List<JsonObject> oldList2 = gson.fromJson(allComments, arrayType);
            oldList2.add(0, local_comment_json);

            JsonElement addedJsonElement2 = gson.toJsonTree(oldList2, arrayType);
            if (addedJsonElement2.isJsonArray()) {
                allComments = addedJsonElement2.getAsJsonArray();
            }
        } else {
            allComments.add(local_comment_json);
        }
        // Example: "12" becomes "13".
        int realCommentCount = Integer.parseInt(commentCount);
        realCommentCount++;
        commentCount = String.valueOf(realCommentCount);
        // A full refresh is used because every row after the preview may shift when a preview row
        // or the load-more row is added.
        notifyDataSetChanged();
    }

    /**
     * Opens the full comment screen for a result. It passes the tap's on-screen Y position as
     * arg_drawing_start_location, plus kanal, link (the summary), title, guid (the author getter
     * value) and newComments. 2310 is the request code returned to the activity's result handler.
     */
    private void bindCommentLoadMore(CommentLoadMoreViewHolder holder) {
        try {
            holder.btnLoadComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent commentIntent = new Intent(context, DetailCommentActivity.class);
                    int[] screenLocation = new int[2];
                    // Index 1 of getLocationOnScreen is the Y coordinate of the tapped button.
                    view.getLocationOnScreen(screenLocation);
                    commentIntent.putExtra("arg_drawing_start_location", screenLocation[1]).putExtra("kanal", detailData.getKanalName()).putExtra("link", detailData.getSummary()).putExtra("title", detailData.getTitle()).putExtra("guid", detailData.getAuthor()).putExtra("new_comments", newComments);
                    ((DetailPushActivity) context).startActivityForResult(commentIntent, 2310);
                }
            });
        } catch (Exception ex) {
            Logging.setLog(Logging.LOG_INFO, TAG, "bindAdsFooter", null);
        }
    }

    /**
     * Styles the latest-news heading the same way as the other headings. The heading and divider
     * are shown only while recommendedNews has entries.
     */
    private void bindLatestTitle(LatestTitleViewHolder holder) {
        try {

            float defaultSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_bacajuga) / context.getResources().getDisplayMetrics().density;
            holder.latestTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
            holder.latestTitle.setTypeface(FontUtil.getRobotoCondensed(context));
            fontSizeLevel = session.getSessionValue();
            if (recommendedNews.size() > 0) {
                holder.latestTitle.setVisibility(View.VISIBLE);
                holder.dividerBottom.setVisibility(View.VISIBLE);
            } else {
                holder.latestTitle.setVisibility(View.GONE);
                holder.dividerBottom.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            Logging.setLog(Logging.LOG_INFO, TAG, "bindAdsFooter", null);
        }
    }

    /**
     * Position pos maps to relatedNews index pos-2 because the header and footer rows come first,
     * e.g. position 4 shows item 2. The row starts hidden and becomes visible only after the
     * object has been read, so a failure leaves it hidden. A tap loads the related article using
     * the guid stored in relatedGuid's tag.
     */
    protected void bindRelatedNews(final RelatedViewHolder holder, int pos) {
        try {
            holder.relatedDesc.setVisibility(View.GONE);

            fontSizeLevel = session.getSessionValue();
            if (relatedNews.size() > 0) {
                JsonObject object = relatedNews.get(pos - 2).getAsJsonObject();
                if (object != null) {
                    if (object.has("title")) {
                        String title = "";
                        // A JSON null title is shown as empty text.
                        if (!object.get("title").isJsonNull()) {
                            title = object.get("title").getAsString();
                        }
                        holder.relatedDesc.setText(title);
                        holder.relatedDesc.setTypeface(FontUtil.getRobotoRegular(context));

                        String url_page_push = "";
                        // The link is stored as the description's tag. The click handler does not
                        // use it and reads the guid tag instead.
                        if (object.has("link") && !object.get("link").isJsonNull()) {
                            url_page_push = object.get("link").getAsString();
                        }
                        holder.relatedDesc.setTag(url_page_push);
                    }
                    if (object.has("guid")) {
                        String guid = "";
                        if (!object.get("guid").isJsonNull()) {
                            guid = object.get("guid").getAsString();
                        }
                        holder.relatedGuid.setText(guid);
                        holder.relatedGuid.setTag(guid);
                        // The listener reads the tag at tap time rather than capturing a value, so
                        // it always uses the guid from the latest bind of this holder.
                        holder.relatedDesc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((DetailPushActivity) context).loadRelated((String) holder.relatedGuid.getTag());
                            }
                        });
                    }
                    holder.relatedDesc.setVisibility(View.VISIBLE);
                    holder.dividerBottom.setVisibility(View.VISIBLE);
                }
            } else {
                holder.relatedDesc.setVisibility(View.GONE);
                holder.dividerBottom.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Logging.setLog(Logging.LOG_INFO, TAG, "bindRelatedItem", null);
        }
    }

    /**
     * The index is pos minus relatedSize minus 3, for the header, footer and recommended title.
     * Example with 3 related: the first item at position 6 reads index 0. The link host decides
     * the target. A first host label of "tv" opens the in-app web view, and anything else asks the
     * activity to load the article by label, guid and channel name.
     */
    protected void bindRecommendedItem(final RelatedViewHolder holder, int pos) {
        try {
            holder.relatedDesc.setVisibility(View.GONE);

            fontSizeLevel = session.getSessionValue();
            int pp = 0;
            if (articleType.equalsIgnoreCase("Kolom")) {
                pp = authorNews.size();
            } else {
                pp = relatedNews.size();
            }
            if (recommendedNews.size() > 0) {
                JsonObject object = recommendedNews.get(pos - pp - 3).getAsJsonObject();
                if (object != null) {
                    String title = EMPTY;
                    String url_page_push = EMPTY;
                    String guid = EMPTY;
                    String kanalurl = "";

                    if (object.has("title") && !object.get("title").isJsonNull()) {
                        title = object.get("title").getAsString();
                    }
                    if (object.has("path") && !object.get("path").isJsonNull()) {
                        url_page_push = object.get("path").getAsString();
                    }
                    // When both keys are present, "url" wins over "path".
                    if (object.has("url") && !object.get("url").isJsonNull()) {
                        url_page_push = object.get("url").getAsString();
                    }
                    if (object.has("guid") && !object.get("guid").isJsonNull()) {
                        guid = object.get("guid").getAsString();
                    }

                    holder.relatedDesc.setText(title);
                    holder.relatedDesc.setTypeface(FontUtil.getRobotoRegular(context));
                    String kanalurlsplit[] = url_page_push.split("//")[1].split("/")[0].split("\\.");
                    kanalurl = kanalurlsplit[0];
                    if (kanalurlsplit[1].equalsIgnoreCase("technews")) {
                        kanalurl = "tekno";
                    }

                    holder.relatedDesc.setTag(url_page_push);
                    holder.relatedGuid.setText(guid);
                    holder.relatedGuid.setTag(guid);
                    if (kanalurl.equalsIgnoreCase("tv")) {
                        final String link = url_page_push;
                        holder.relatedDesc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(context, WebInternalActivity.class).putExtra("link", link);
                                context.startActivity(intent);
                            }
                        });
                    } else {
                        // Copied into final locals so that the listener can capture them.
                        final String finalGuid = guid;
                        String kanal = kanalurl;
                        holder.relatedDesc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((DetailPushActivity) context).loadRecommended(detailData.getLabel(), finalGuid, kanal);

                            }
                        });
                    }
                    holder.relatedDesc.setVisibility(View.VISIBLE);
                    holder.dividerBottom.setVisibility(View.VISIBLE);
                }
            } else {
                holder.dividerBottom.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Logging.setLog(Logging.LOG_INFO, TAG, "bindRelatedItem", null);
        }
    }

    /**
     * Author rows also start at position 2, giving index pos-2. Two item shapes are read: an
     * object whose fields member holds one-element arrays title and urlpage, or a flat object with
     * author_news_title and author_news_urlpage. The URL is then parsed for a channel name and a
     * dotted guid, which are passed to loadRelatedAuthor. A missing URL hides the row.
     */
    protected void bindAuthorNewsItem(final RelatedViewHolder holder, int pos) {
        try {
            holder.relatedDesc.setVisibility(View.GONE);

            fontSizeLevel = session.getSessionValue();
            if (authorNews.size() > 0) {
                JsonObject object = authorNews.get(pos - 2).getAsJsonObject();
                if (object != null) {
                    if (object.has("fields")) {
                        if (object.get("fields").isJsonObject()) {
                            JsonObject object2 = object.get("fields").getAsJsonObject();
                            String title = "";
                            String urlpage = "";
                            if (object2.has("title")) {
                                // Only the first array element is used. An empty array, or a null
                                // first element, leaves the title empty.
                                if (!object2.get("title").isJsonNull() && object2.get("title").isJsonArray()) {
                                    JsonArray author_news_title = object2.get("title").getAsJsonArray();
                                    if (author_news_title.size() > 0 && !author_news_title.get(0).isJsonNull()) {
                                        title = author_news_title.get(0).getAsString();
                                    }
                                }
                                holder.relatedDesc.setText(title);
                            }
                            if (object2.has("urlpage")) {
                                if (object2.get("urlpage").isJsonArray()) {
                                    JsonArray urlpage_array = object2.get("urlpage").getAsJsonArray();
                                    if (urlpage_array.size() > 0 && !urlpage_array.get(0).isJsonNull()) {
                                        urlpage = urlpage_array.get(0).getAsString();
                                    }
                                }
                                holder.relatedDesc.setTag(urlpage);
                            }
                        }

                    } else {
                        if (object.has("author_news_title")) {
                            String title = "";
                            if (!object.get("author_news_title").isJsonNull()) {
                                title = object.get("author_news_title").getAsString();
                            }
                            holder.relatedDesc.setText(title);
                        }
                        if (object.has("author_news_urlpage")) {
                            String url_page_push = "";
                            if (!object.get("author_news_urlpage").isJsonNull()) {
                                url_page_push = object.get("author_news_urlpage").getAsString();
                            }
                            holder.relatedDesc.setTag(url_page_push);
                        }
                    }

                    holder.relatedDesc.setTypeface(FontUtil.getRobotoRegular(context));

                    // The URL is read again from the same keys, this time to build the click
                    // target.
                    String url_page_push = EMPTY;
                    if (object.has("fields")) {
                        if (object.get("fields").isJsonObject()) {
                            JsonObject object2 = object.get("fields").getAsJsonObject();
                            if (object2.has("urlpage") && object2.get("urlpage").isJsonArray()) {
                                JsonArray urlpage_array = object2.get("urlpage").getAsJsonArray();
                                if (urlpage_array.size() > 0 && !urlpage_array.get(0).isJsonNull()) {
                                    url_page_push = urlpage_array.get(0).getAsString();
                                }
                            }
                        }
                    } else {
                        if (object.has("author_news_urlpage")) {
                            if (!object.get("author_news_urlpage").isJsonNull()) {
                                url_page_push = object.get("author_news_urlpage").getAsString();
                            }
                        }
                    }
                    if (!url_page_push.equalsIgnoreCase(EMPTY)) {
                        String kanalurlsplit[] = url_page_push.split("//")[1].split("/");
                        String kanalCheck = kanalurlsplit[0].split(".portal.")[0];
                        String guid = "." + kanalurlsplit[2] + "." + kanalurlsplit[3] + "." + kanalurlsplit[4] + "." + kanalurlsplit[5] + "." + kanalurlsplit[6];

                        holder.relatedGuid.setText(guid);
                        holder.relatedGuid.setTag(guid);
                        holder.relatedDesc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ((DetailPushActivity) context).loadRelatedAuthor(guid, kanalCheck);
                            }
                        });
                        holder.relatedDesc.setVisibility(View.VISIBLE);
                        holder.dividerBottom.setVisibility(View.VISIBLE);
                    } else {
                        holder.relatedDesc.setVisibility(View.GONE);
                        holder.dividerBottom.setVisibility(View.GONE);
                    }

                }
            } else {
                holder.relatedDesc.setVisibility(View.GONE);
                holder.dividerBottom.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Logging.setLog(Logging.LOG_INFO, TAG, "bindRelatedItem", null);
        }
    }

    /**
     * The index into commentPreview is pos minus relatedSize minus 4 minus the recommended count.
     * The 4 covers the header, footer, recommended title and comment title. Example with 3 related
     * and 2 recommended: the comment title is at 8 and the first comment at 9, giving 9-3-4-2 = 0.
     * The row shows name, time, text and avatar. Real comments also get like, dislike, reply and
     * report actions, whose state comes from local table 13 for logged-in users.
     */
    protected void bindCommentItem(final CommentListViewHolder holder, int pos) {
        try {
            int avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
            int pp = 0;
            if (articleType.equalsIgnoreCase("Kolom")) {
                pp = authorNews.size();
            } else {
                pp = relatedNews.size();
            }
            fontSizeLevel = session.getSessionValue();
            if (commentPreview.size() > 0) {
                if (commentPreview.size() > 0) {
                    // The subtraction happens before any bounds check, so a position that maps
                    // outside the preview throws and is caught below.
                    JsonObject object = commentPreview.get(pos - pp - 4 - recommendedNews.size()).getAsJsonObject();
                    if (object != null) {
                        if (object.has("_source") && object.get("_source").isJsonObject()) {
                            JsonObject object2 = object.get("_source").getAsJsonObject();
                            if (object2.has("username")) {
                                String title = "";
                                if (!object2.get("username").isJsonNull()) {
                                    title = object2.get("username").getAsString();
                                }
                                holder.name.setText(title);
                            }
                            if (object2.has("timestamp")) {
                                if (!object2.get("timestamp").isJsonNull()) {
                                    // The timestamp may arrive as a decimal or in exponent form.
                                    // BigDecimal keeps it exact and rounds half up to a whole
                                    // number, after which longValueExact fails only for values
                                    // beyond the long range. Example: "1500000000.5" gives
                                    // 1500000001.
                                    BigDecimal bigDecimal = new BigDecimal(object2.get("timestamp").getAsString());
                                    bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_HALF_UP);
                                    long longVal = bigDecimal.longValueExact();
                                    holder.time.setText(TimeUtils.formatFullDate(longVal));
                                } else {
                                    holder.time.setText("");
                                }
                            }
                            if (object2.has("isi")) {
                                String title = "";
                                if (!object2.get("isi").isJsonNull()) {
                                    title = object2.get("isi").getAsString();
                                }
                                holder.commentMessage.setText(title);
                            }
                            // A null photo falls back to a fixed default avatar address. The image
                            // is resized and centre-cropped to the comment_avatar_size dimension
                            // in pixels.
                            if (object2.has("photo")) {
                                String imgUrl = "http://stat.portal.example/image/dir/thumbs/avatars/200x200/000000_avatar_man.jpg";
                                if (!object2.get("photo").isJsonNull()) {
                                    imgUrl = object2.get("photo").getAsString();
                                }
                                picasso.load(imgUrl).resize(avatarSize, avatarSize).centerCrop().into(holder.avatar);
                            }

                            if (object.has("_type")) {
                                if (!object.get("_type").isJsonNull()) {
                                    // The placeholder added by addLocalComment carries this _type,
                                    // so its action row is hidden.
                                    if (object.get("_type").getAsString().equalsIgnoreCase("new_komentar_virtual")) {
                                        holder.actionTable.setVisibility(View.GONE);
                                    } else {
                                        holder.actionTable.setVisibility(View.VISIBLE);
                                        // Captured so that the action listeners below send the
                                        // whole comment object.
                                        final JsonObject comment = object;
                                        if (object2.has("like")) {
                                            if (authLocal.isLoggedIn()) {
                                                String selection = "";
                                                // The lookup is built only when user_id, article_id
                                                // and _id are all present and non-null. Each value
                                                // is quoted with DatabaseUtils.sqlEscapeString, e.g.
                                                // it's becomes 'it''s'. The type literal is fixed
                                                // per action.
                                                if (object2.has("user_id") && object2.has("article_id") && object.has("_id") && !object2.get("user_id").isJsonNull() && !object2.get("article_id").isJsonNull() && !object.get("_id").isJsonNull()) {
                                                    selection = "user_id = " + DatabaseUtils.sqlEscapeString(object2.get("user_id").getAsString()) + " and article_id = " + DatabaseUtils.sqlEscapeString(object2.get("article_id").getAsString()) + " and comment_id = " + DatabaseUtils.sqlEscapeString(object.get("_id").getAsString()) + " and type = \"like\"";
                                                }
                                                if (!selection.equalsIgnoreCase(EMPTY)) {
                                                    // The code expects an object whose response.data is
                                                    // a JSON array serialised as a string, with
                                                    // Global.STRING_ARRAY_EMPTY meaning no stored row.
                                                    JsonObject db_result = DatabasePersistentData.queryAsJson(context, 13, selection, "");
                                                    if (db_result != null) {
                                                        if (db_result.has("response") && db_result.get("response").isJsonObject()) {
                                                            JsonObject result = db_result.get("response").getAsJsonObject();
                                                            if (result.has("data")) {
                                                                JsonElement temp = result.get("data");
                                                                if (temp.isJsonPrimitive() && !temp.getAsJsonPrimitive().isJsonNull()) {
                                                                    String resultData = temp.getAsJsonPrimitive().getAsString();
                                                                    // No stored like: the icon and count are active, and
                                                                    // tapping either one sends a like.
                                                                    if (resultData.equalsIgnoreCase(Global.STRING_ARRAY_EMPTY)) {
                                                                        if (session.getNightMode()) {
                                                                            holder.likeIcon.setImageResource(R.drawable.ic_thumb_up_white);
                                                                        } else {
                                                                            holder.likeIcon.setImageResource(R.drawable.ic_thumb_up);
                                                                        }
                                                                        holder.likeIcon.setAlpha(138);
                                                                        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                sendLikeDislike("like", comment);
                                                                            }
                                                                        });
                                                                        holder.likeIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                                            @Override
                                                                            public void onFocusChange(View view, boolean hasFocus) {
                                                                                if (hasFocus) {
                                                                                    view.performClick();
                                                                                }
                                                                            }
                                                                        });
                                                                        String title = "0";
                                                                        if (!object2.get("like").isJsonNull()) {
                                                                            title = object2.get("like").getAsString();
                                                                        }
                                                                        // The count is shown in brackets, e.g. (4), and a
                                                                        // JSON null count shows (0).
                                                                        holder.likeText.setText("(" + title + ")");
                                                                        if (session.getNightMode()) {
                                                                            holder.likeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                                        } else {
                                                                            holder.likeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                                        }
                                                                        holder.likeText.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                sendLikeDislike("like", comment);
                                                                            }
                                                                        });
                                                                        holder.likeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                                            @Override
                                                                            public void onFocusChange(View view, boolean hasFocus) {
                                                                                if (hasFocus) {
                                                                                    view.performClick();
                                                                                }
                                                                            }
                                                                        });
                                                                    } else {
                                                                        // Stored rows are scanned. A row whose type,
                                                                        // user_id, article_id and comment_id all match this
                                                                        // comment, ignoring case, marks it as already liked.
                                                                        // The icon turns grey, both click listeners are
                                                                        // removed, and the text shows the stored val without
                                                                        // brackets.
                                                                        JsonParser zz = new JsonParser();
                                                                        JsonArray resultsJson = zz.parse(resultData).getAsJsonArray();
                                                                        for (int x = 0; x < resultsJson.size(); x++) {
                                                                            if (resultsJson.get(x).isJsonObject()) {
                                                                                JsonObject z = resultsJson.get(x).getAsJsonObject();
                                                                                String type = "";
                                                                                String type_user_id = "";
                                                                                String type_article_id = "";
                                                                                String type_comment_id = "";
                                                                                String type_val = "0";
                                                                                if (z.has("type") && !z.get("type").isJsonNull()) {
                                                                                    type = z.get("type").getAsString();
                                                                                }
                                                                                if (z.has("user_id") && !z.get("user_id").isJsonNull()) {
                                                                                    type_user_id = z.get("user_id").getAsString();
                                                                                }
                                                                                if (z.has("article_id") && !z.get("article_id").isJsonNull()) {
                                                                                    type_article_id = z.get("article_id").getAsString();
                                                                                }
                                                                                if (z.has("comment_id") && !z.get("comment_id").isJsonNull()) {
                                                                                    type_comment_id = z.get("comment_id").getAsString();
                                                                                }
                                                                                if (z.has("val") && !z.get("val").isJsonNull()) {
                                                                                    type_val = z.get("val").getAsString();
                                                                                }
                                                                                String user_id = "";
                                                                                String article_id = "";
                                                                                String comment_id = "";
                                                                                // These keys were checked for existence before the
                                                                                // selection was built, so get() finds them here.
                                                                                if (!object2.get("user_id").isJsonNull()) {
                                                                                    user_id = object2.get("user_id").getAsString();
                                                                                }
                                                                                if (!object2.get("article_id").isJsonNull()) {
                                                                                    article_id = object2.get("article_id").getAsString();
                                                                                }
                                                                                if (!object.get("_id").isJsonNull()) {
                                                                                    comment_id = object.get("_id").getAsString();
                                                                                }
                                                                                if (type.equalsIgnoreCase("like") && type_user_id.equalsIgnoreCase(user_id) && type_article_id.equalsIgnoreCase(article_id) && type_comment_id.equalsIgnoreCase(comment_id)) {
                                                                                    holder.likeIcon.setImageResource(R.drawable.ic_thumb_up_grey);
                                                                                    holder.likeIcon.setOnClickListener(null);
                                                                                    holder.likeText.setOnClickListener(null);
                                                                                    holder.likeText.setText("" + type_val);
                                                                                    if (session.getNightMode()) {
                                                                                        holder.likeText.setTextColor(context.getResources().getColor(R.color.comment_component_pressed_night));
                                                                                    } else {
                                                                                        holder.likeText.setTextColor(context.getResources().getColor(R.color.comment_component_pressed));
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    // Without the ids needed for a lookup, the like
                                                    // control is shown active.
                                                    if (session.getNightMode()) {
                                                        holder.likeIcon.setImageResource(R.drawable.ic_thumb_up_white);
                                                    } else {
                                                        holder.likeIcon.setImageResource(R.drawable.ic_thumb_up);
                                                    }
                                                    holder.likeIcon.setAlpha(138);
                                                    holder.likeIcon.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            sendLikeDislike("like", comment);
                                                        }
                                                    });
                                                    holder.likeIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                        @Override
                                                        public void onFocusChange(View view, boolean hasFocus) {
                                                            if (hasFocus) {
                                                                view.performClick();
                                                            }
                                                        }
                                                    });
                                                    String title = "0";
                                                    if (!object2.get("like").isJsonNull()) {
                                                        title = object2.get("like").getAsString();
                                                    }
                                                    holder.likeText.setText("(" + title + ")");
                                                    if (session.getNightMode()) {
                                                        holder.likeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                    } else {
                                                        holder.likeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                    }
                                                    holder.likeText.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            sendLikeDislike("like", comment);
                                                        }
                                                    });
                                                    holder.likeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                        @Override
                                                        public void onFocusChange(View view, boolean hasFocus) {
                                                            if (hasFocus) {
                                                                view.performClick();
                                                            }
                                                        }
                                                    });
                                                }
                                            } else {
                                                // Logged-out users see the count, but both tap
                                                // targets open the login screen.
                                                if (session.getNightMode()) {
                                                    holder.likeIcon.setImageResource(R.drawable.ic_thumb_up_white);
                                                } else {
                                                    holder.likeIcon.setImageResource(R.drawable.ic_thumb_up);
                                                }
                                                holder.likeIcon.setAlpha(138);
                                                holder.likeIcon.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent(context, LoginActivity.class);
                                                        intent.putExtra("caller", "DetailPageActivityViewPager");
                                                        context.startActivity(intent);
                                                    }
                                                });
                                                holder.likeIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                    @Override
                                                    public void onFocusChange(View view, boolean hasFocus) {
                                                        if (hasFocus) {
                                                            view.performClick();
                                                        }
                                                    }
                                                });
                                                String title = "0";
                                                if (!object2.get("like").isJsonNull()) {
                                                    title = object2.get("like").getAsString();
                                                }
                                                holder.likeText.setText("(" + title + ")");
                                                if (session.getNightMode()) {
                                                    holder.likeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                } else {
                                                    holder.likeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                }
                                                holder.likeText.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent(context, LoginActivity.class);
                                                        intent.putExtra("caller", "DetailPageActivityViewPager");
                                                        context.startActivity(intent);
                                                    }
                                                });
                                                holder.likeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                    @Override
                                                    public void onFocusChange(View view, boolean hasFocus) {
                                                        if (hasFocus) {
                                                            view.performClick();
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                        // Dislike mirrors the like block above, using type
                                        // "dislike", the thumb-down icons and the dislike count.
                                        if (object2.has("dislike")) {
                                            if (authLocal.isLoggedIn()) {
                                                String selection = "";
                                                if (object2.has("user_id") && object2.has("article_id") && object.has("_id") && !object2.get("user_id").isJsonNull() && !object2.get("article_id").isJsonNull() && !object.get("_id").isJsonNull()) {
                                                    selection = "user_id = " + DatabaseUtils.sqlEscapeString(object2.get("user_id").getAsString()) + " and article_id = " + DatabaseUtils.sqlEscapeString(object2.get("article_id").getAsString()) + " and comment_id = " + DatabaseUtils.sqlEscapeString(object.get("_id").getAsString()) + " and type = \"dislike\"";
                                                }
                                                if (!selection.equalsIgnoreCase(EMPTY)) {
                                                    JsonObject db_result = DatabasePersistentData.queryAsJson(context, 13, selection, "");
                                                    if (db_result != null) {
                                                        if (db_result.has("response") && db_result.get("response").isJsonObject()) {
                                                            JsonObject result = db_result.get("response").getAsJsonObject();
                                                            if (result.has("data")) {
                                                                JsonElement temp = result.get("data");
                                                                if (temp.isJsonPrimitive()) {
                                                                    String resultData = temp.getAsJsonPrimitive().getAsString();
                                                                    // The empty marker means this user has not disliked
                                                                    // the comment, so the control is active.
                                                                    if (resultData.equalsIgnoreCase(Global.STRING_ARRAY_EMPTY)) {
                                                                        if (session.getNightMode()) {
                                                                            holder.dislikeIcon.setImageResource(R.drawable.ic_thumb_down_white);
                                                                        } else {
                                                                            holder.dislikeIcon.setImageResource(R.drawable.ic_thumb_down);
                                                                        }
                                                                        holder.dislikeIcon.setAlpha(138);
                                                                        holder.dislikeIcon.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                sendLikeDislike("dislike", comment);
                                                                            }
                                                                        });
                                                                        holder.dislikeIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                                            @Override
                                                                            public void onFocusChange(View view, boolean hasFocus) {
                                                                                if (hasFocus) {
                                                                                    view.performClick();
                                                                                }
                                                                            }
                                                                        });
                                                                        String title = "0";
                                                                        if (!object2.get("dislike").isJsonNull()) {
                                                                            title = object2.get("dislike").getAsString();
                                                                        }
                                                                        holder.dislikeText.setText("(" + title + ")");
                                                                        if (session.getNightMode()) {
                                                                            holder.dislikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                                        } else {
                                                                            holder.dislikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                                        }
                                                                        holder.dislikeText.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                sendLikeDislike("dislike", comment);
                                                                            }
                                                                        });
                                                                        holder.dislikeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                                            @Override
                                                                            public void onFocusChange(View view, boolean hasFocus) {
                                                                                if (hasFocus) {
                                                                                    view.performClick();
                                                                                }
                                                                            }
                                                                        });
                                                                    } else {
                                                                        JsonParser zz = new JsonParser();
                                                                        JsonArray resultsJson = zz.parse(resultData).getAsJsonArray();
                                                                        for (int x = 0; x < resultsJson.size(); x++) {
                                                                            if (resultsJson.get(x).isJsonObject()) {
                                                                                JsonObject z = resultsJson.get(x).getAsJsonObject();
                                                                                String type = "";
                                                                                String type_user_id = "";
                                                                                String type_article_id = "";
                                                                                String type_comment_id = "";
                                                                                String type_val = "0";
                                                                                if (z.has("type") && !z.get("type").isJsonNull()) {
                                                                                    type = z.get("type").getAsString();
                                                                                }
                                                                                if (z.has("user_id") && !z.get("user_id").isJsonNull()) {
                                                                                    type_user_id = z.get("user_id").getAsString();
                                                                                }
                                                                                if (z.has("article_id") && !z.get("article_id").isJsonNull()) {
                                                                                    type_article_id = z.get("article_id").getAsString();
                                                                                }
                                                                                if (z.has("comment_id") && !z.get("comment_id").isJsonNull()) {
                                                                                    type_comment_id = z.get("comment_id").getAsString();
                                                                                }
                                                                                if (z.has("val") && !z.get("val").isJsonNull()) {
                                                                                    type_val = z.get("val").getAsString();
                                                                                }
                                                                                String user_id = "";
                                                                                String article_id = "";
                                                                                String comment_id = "";
                                                                                if (!object2.get("user_id").isJsonNull()) {
                                                                                    user_id = object2.get("user_id").getAsString();
                                                                                }
                                                                                if (!object2.get("article_id").isJsonNull()) {
                                                                                    article_id = object2.get("article_id").getAsString();
                                                                                }
                                                                                if (!object.get("_id").isJsonNull()) {
                                                                                    comment_id = object.get("_id").getAsString();
                                                                                }
                                                                                // A matching stored dislike greys the icon and
                                                                                // removes both click listeners, so a second dislike
                                                                                // cannot be sent from this row.
                                                                                if (type.equalsIgnoreCase("dislike") && type_user_id.equalsIgnoreCase(user_id) && type_article_id.equalsIgnoreCase(article_id) && type_comment_id.equalsIgnoreCase(comment_id)) {
                                                                                    holder.dislikeIcon.setImageResource(R.drawable.ic_thumb_down_grey);
                                                                                    holder.dislikeIcon.setOnClickListener(null);
                                                                                    holder.dislikeText.setOnClickListener(null);
                                                                                    holder.dislikeText.setText("" + type_val);
                                                                                    if (session.getNightMode()) {
                                                                                        holder.dislikeText.setTextColor(context.getResources().getColor(R.color.comment_component_pressed_night));
                                                                                    } else {
                                                                                        holder.dislikeText.setTextColor(context.getResources().getColor(R.color.comment_component_pressed));
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else {
                                                    if (session.getNightMode()) {
                                                        holder.dislikeIcon.setImageResource(R.drawable.ic_thumb_down_white);
                                                    } else {
                                                        holder.dislikeIcon.setImageResource(R.drawable.ic_thumb_down);
                                                    }
                                                    holder.dislikeIcon.setAlpha(138);
                                                    holder.dislikeIcon.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            sendLikeDislike("dislike", comment);
                                                        }
                                                    });
                                                    holder.dislikeIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                        @Override
                                                        public void onFocusChange(View view, boolean hasFocus) {
                                                            if (hasFocus) {
                                                                view.performClick();
                                                            }
                                                        }
                                                    });
                                                    String title = "0";
                                                    if (!object2.get("dislike").isJsonNull()) {
                                                        title = object2.get("dislike").getAsString();
                                                    }
                                                    holder.dislikeText.setText("(" + title + ")");
                                                    if (session.getNightMode()) {
                                                        holder.dislikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                    } else {
                                                        holder.dislikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                    }
                                                    holder.dislikeText.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            sendLikeDislike("dislike", comment);
                                                        }
                                                    });
                                                    holder.dislikeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                        @Override
                                                        public void onFocusChange(View view, boolean hasFocus) {
                                                            if (hasFocus) {
                                                                view.performClick();
                                                            }
                                                        }
                                                    });
                                                }
                                            } else {
                                                if (session.getNightMode()) {
                                                    holder.dislikeIcon.setImageResource(R.drawable.ic_thumb_down_white);
                                                } else {
                                                    holder.dislikeIcon.setImageResource(R.drawable.ic_thumb_down);
                                                }
                                                holder.dislikeIcon.setAlpha(138);
                                                holder.dislikeIcon.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent(context, LoginActivity.class);
                                                        intent.putExtra("caller", "DetailPageActivityViewPager");
                                                        context.startActivity(intent);
                                                    }
                                                });
                                                holder.dislikeIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                    @Override
                                                    public void onFocusChange(View view, boolean hasFocus) {
                                                        if (hasFocus) {
                                                            view.performClick();
                                                        }
                                                    }
                                                });
                                                String title = "0";
                                                if (!object2.get("dislike").isJsonNull()) {
                                                    title = object2.get("dislike").getAsString();
                                                }
                                                holder.dislikeText.setText("(" + title + ")");
                                                if (session.getNightMode()) {
                                                    holder.dislikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                } else {
                                                    holder.dislikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                }
                                                holder.dislikeText.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Intent intent = new Intent(context, LoginActivity.class);
                                                        intent.putExtra("caller", "DetailPageActivityViewPager");
                                                        context.startActivity(intent);
                                                    }
                                                });
                                                holder.dislikeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                    @Override
                                                    public void onFocusChange(View view, boolean hasFocus) {
                                                        if (hasFocus) {
                                                            view.performClick();
                                                        }
                                                    }
                                                });
                                            }
                                        }
                                        // Reply for logged-in users scrolls to the comment title,
                                        // focuses the shared input and prefills a mention.
                                        // Logged-out users are sent to login instead.
                                        if (authLocal.isLoggedIn()) {
                                            String title = "";
                                            if (object2.has("username") && !object2.get("username").isJsonNull()) {
                                                title = object2.get("username").getAsString();
                                                // Spaces become dots so the mention is a single
                                                // token, e.g. "first last" becomes "first.last".
                                                title = title.replace(" ", ".");
                                            }
                                            final String username = title;
                                            if (session.getNightMode()) {
                                                holder.replyIcon.setImageResource(R.drawable.ic_reply_white);
                                            } else {
                                                holder.replyIcon.setImageResource(R.drawable.ic_reply);
                                            }
                                            holder.replyIcon.setAlpha(138);

                                            holder.replyIcon.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ((DetailPushActivity) context).scrollToPosition(commentPosition);
                                                    // commentInput is assigned only when the comment
                                                    // title row has been bound for a logged-in user.
                                                    // That row sits above every comment row.
                                                    commentInput.setFocusable(true);
                                                    commentInput.requestFocus();
                                                    Util.showKeyboard(context, commentInput);
                                                    if (object2.has("username")) {
                                                        commentInput.setText("@" + username + " ");
                                                        // The cursor goes after the "@", the name and the
                                                        // trailing space, which is the name length plus 2.
                                                        // Example: "first.last" has 10 characters, so the
                                                        // cursor lands at 12, the end of "@first.last ".
                                                        commentInput.setSelection(username.length() + 2);
                                                    }
                                                }
                                            });
                                            holder.replyIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                @Override
                                                public void onFocusChange(View view, boolean hasFocus) {
                                                    if (hasFocus) {
                                                        view.performClick();
                                                    }
                                                }
                                            });
                                            holder.replyText.setText("Tanggapi");
                                            if (session.getNightMode()) {
                                                holder.replyText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                            } else {
                                                holder.replyText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                            }
                                            holder.replyText.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    ((DetailPushActivity) context).scrollToPosition(commentPosition);
                                                    commentInput.setFocusable(true);
                                                    commentInput.requestFocus();
                                                    Util.showKeyboard(context, commentInput);
                                                    if (object2.has("username")) {
                                                        commentInput.setText("@" + username + " ");
                                                        commentInput.setSelection(username.length() + 2);
                                                    }
                                                }
                                            });
                                            holder.replyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                @Override
                                                public void onFocusChange(View view, boolean hasFocus) {
                                                    if (hasFocus) {
                                                        view.performClick();
                                                    }
                                                }
                                            });
                                        } else {
                                            if (session.getNightMode()) {
                                                holder.replyIcon.setImageResource(R.drawable.ic_reply_white);
                                            } else {
                                                holder.replyIcon.setImageResource(R.drawable.ic_reply);
                                            }
                                            holder.replyIcon.setAlpha(138);
                                            holder.replyIcon.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(context, LoginActivity.class);
                                                    intent.putExtra("caller", "DetailPageActivityViewPager");
                                                    context.startActivity(intent);
                                                }
                                            });

                                            holder.replyIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                @Override
                                                public void onFocusChange(View view, boolean hasFocus) {
                                                    if (hasFocus) {
                                                        view.performClick();
                                                    }
                                                }
                                            });

                                            holder.replyText.setText("Tanggapi");
                                            if (session.getNightMode()) {
                                                holder.replyText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                            } else {
                                                holder.replyText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                            }
                                            holder.replyText.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(context, LoginActivity.class);
                                                    intent.putExtra("caller", "DetailPageActivityViewPager");
                                                    context.startActivity(intent);
                                                }
                                            });

                                            holder.replyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                @Override
                                                public void onFocusChange(View view, boolean hasFocus) {
                                                    if (hasFocus) {
                                                        view.performClick();
                                                    }
                                                }
                                            });
                                        }

                                        //laporkan
                                        if (authLocal.isLoggedIn()) {
                                            // Report state: a stored "laporkan" row for this user,
                                            // article and comment switches the control to its
                                            // reported look with clicks removed. Otherwise a tap
                                            // opens the report dialog.
                                            String selection = "";
                                            if (object2.has("user_id") && object2.has("article_id") && object.has("_id") && !object2.get("user_id").isJsonNull() && !object2.get("article_id").isJsonNull() && !object.get("_id").isJsonNull()) {
                                                selection = "user_id = " + DatabaseUtils.sqlEscapeString(object2.get("user_id").getAsString()) + " and article_id = " + DatabaseUtils.sqlEscapeString(object2.get("article_id").getAsString()) + " and comment_id = " + DatabaseUtils.sqlEscapeString(object.get("_id").getAsString()) + " and type = \"laporkan\"";
                                            }
                                            if (!selection.equalsIgnoreCase(EMPTY)) {
                                                JsonObject db_result = DatabasePersistentData.queryAsJson(context, 13, selection, "");
                                                if (db_result != null) {
                                                    if (db_result.has("response") && db_result.get("response").isJsonObject()) {
                                                        JsonObject result = db_result.get("response").getAsJsonObject();
                                                        if (result.has("data")) {
                                                            JsonElement temp = result.get("data");
                                                            if (temp.isJsonPrimitive() && !temp.getAsJsonPrimitive().isJsonNull()) {
                                                                String resultData = temp.getAsJsonPrimitive().getAsString();
                                                                if (resultData.equalsIgnoreCase(Global.STRING_ARRAY_EMPTY)) {
                                                                    if (session.getNightMode()) {
                                                                        holder.reportIcon.setImageResource(R.drawable.ic_error_white);
                                                                    } else {
                                                                        holder.reportIcon.setImageResource(R.drawable.ic_error);
                                                                    }
                                                                    holder.reportIcon.setAlpha(138);
                                                                    holder.reportIcon.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view) {
                                                                            // The dialog needs the comment's _id, so without it
                                                                            // taps do nothing.
                                                                            if (comment.has("_id")) {
                                                                                showReportDialog(comment);
                                                                            }
                                                                        }
                                                                    });
                                                                    holder.reportIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                                        @Override
                                                                        public void onFocusChange(View view, boolean hasFocus) {
                                                                            if (hasFocus) {
                                                                                view.performClick();
                                                                            }
                                                                        }
                                                                    });
                                                                    holder.reportText.setText("Laporkan");
                                                                    if (session.getNightMode()) {
                                                                        holder.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                                    } else {
                                                                        holder.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                                    }
                                                                    holder.reportText.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view) {
                                                                            if (comment.has("_id")) {
                                                                                showReportDialog(comment);
                                                                            }
                                                                        }
                                                                    });
                                                                    holder.reportText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                                        @Override
                                                                        public void onFocusChange(View view, boolean hasFocus) {
                                                                            if (hasFocus) {
                                                                                view.performClick();
                                                                            }
                                                                        }
                                                                    });
                                                                } else {
                                                                    JsonParser zz = new JsonParser();
                                                                    JsonArray resultsJson = zz.parse(resultData).getAsJsonArray();
                                                                    for (int x = 0; x < resultsJson.size(); x++) {
                                                                        if (resultsJson.get(x).isJsonObject()) {
                                                                            JsonObject z = resultsJson.get(x).getAsJsonObject();
                                                                            String type = "";
                                                                            String type_user_id = "";
                                                                            String type_article_id = "";
                                                                            String type_comment_id = "";
                                                                            if (z.has("type") && !z.get("type").isJsonNull()) {
                                                                                type = z.get("type").getAsString();
                                                                            }
                                                                            if (z.has("user_id") && !z.get("user_id").isJsonNull()) {
                                                                                type_user_id = z.get("user_id").getAsString();
                                                                            }
                                                                            if (z.has("article_id") && !z.get("article_id").isJsonNull()) {
                                                                                type_article_id = z.get("article_id").getAsString();
                                                                            }
                                                                            if (z.has("comment_id") && !z.get("comment_id").isJsonNull()) {
                                                                                type_comment_id = z.get("comment_id").getAsString();
                                                                            }
                                                                            String user_id = "";
                                                                            String article_id = "";
                                                                            String comment_id = "";
                                                                            if (!object2.get("user_id").isJsonNull()) {
                                                                                user_id = object2.get("user_id").getAsString();
                                                                            }
                                                                            if (!object2.get("article_id").isJsonNull()) {
                                                                                article_id = object2.get("article_id").getAsString();
                                                                            }
                                                                            if (!object.get("_id").isJsonNull()) {
                                                                                comment_id = object.get("_id").getAsString();
                                                                            }
                                                                            // A matching stored report shows the red icon at
                                                                            // full opacity with the text "Telah dilaporkan" and
                                                                            // removes both click listeners.
                                                                            if (type.equalsIgnoreCase("laporkan") && type_user_id.equalsIgnoreCase(user_id) && type_article_id.equalsIgnoreCase(article_id) && type_comment_id.equalsIgnoreCase(comment_id)) {
                                                                                holder.reportIcon.setImageResource(R.drawable.ic_error_red);
                                                                                holder.reportIcon.setAlpha(255);
                                                                                holder.reportIcon.setOnClickListener(null);
                                                                                holder.reportText.setText("Telah dilaporkan");
                                                                                holder.reportText.setTextColor(context.getResources().getColor(R.color.telah_dilaporkan));
                                                                                holder.reportText.setOnClickListener(null);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Without the ids for a lookup, the report control
                                                // is shown active.
                                                if (session.getNightMode()) {
                                                    holder.reportIcon.setImageResource(R.drawable.ic_error_white);
                                                } else {
                                                    holder.reportIcon.setImageResource(R.drawable.ic_error);
                                                }
                                                holder.reportIcon.setAlpha(138);
                                                holder.reportIcon.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (comment.has("_id")) {
                                                            showReportDialog(comment);
                                                        }
                                                    }
                                                });
                                                holder.reportIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                    @Override
                                                    public void onFocusChange(View view, boolean hasFocus) {
                                                        if (hasFocus) {
                                                            view.performClick();
                                                        }
                                                    }
                                                });
                                                holder.reportText.setText("Laporkan");
                                                if (session.getNightMode()) {
                                                    holder.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                                } else {
                                                    holder.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                                }
                                                holder.reportText.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (comment.has("_id")) {
                                                            showReportDialog(comment);
                                                        }
                                                    }
                                                });
                                                holder.reportText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                    @Override
                                                    public void onFocusChange(View view, boolean hasFocus) {
                                                        if (hasFocus) {
                                                            view.performClick();
                                                        }
                                                    }
                                                });
                                            }
                                        } else {
                                            // Logged-out users see the report control, but tapping
                                            // it opens the login screen.
                                            if (session.getNightMode()) {
                                                holder.reportIcon.setImageResource(R.drawable.ic_error_white);
                                            } else {
                                                holder.reportIcon.setImageResource(R.drawable.ic_error);
                                            }
                                            holder.reportIcon.setAlpha(138);
                                            holder.reportIcon.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(context, LoginActivity.class);
                                                    intent.putExtra("caller", "DetailPageActivityViewPager");
                                                    context.startActivity(intent);
                                                }
                                            });

                                            holder.reportIcon.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                @Override
                                                public void onFocusChange(View view, boolean hasFocus) {
                                                    if (hasFocus) {
                                                        view.performClick();
                                                    }
                                                }
                                            });
                                            holder.reportText.setText("Laporkan");
                                            if (session.getNightMode()) {
                                                holder.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
                                            } else {
                                                holder.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
                                            }
                                            holder.reportText.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(context, LoginActivity.class);
                                                    intent.putExtra("caller", "DetailPageActivityViewPager");
                                                    context.startActivity(intent);
                                                }
                                            });
                                            holder.reportText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                                @Override
                                                public void onFocusChange(View view, boolean hasFocus) {
                                                    if (hasFocus) {
                                                        view.performClick();
                                                    }
                                                }
                                            });
                                        }
                                    }
                                } else {
                                    // A JSON null _type also hides the action row.
                                    holder.actionTable.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                } else {
                    holder.commentLayout.setVisibility(View.GONE);
                }
            } else {
                // With no preview comments, the row's whole layout is hidden.
                holder.commentLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Logging.setLog(Logging.LOG_INFO, TAG, "bindRelatedItem", null);
        }
    }

    /**
     * Shows a non-cancelable dialog with a reason field. OK sends comment_id, alasan (the typed
     * reason) and status "1" through a Task with code 31. On a "true" status it saves a "laporkan"
     * row for the comment locally, after which the list refreshes and the row shows its reported
     * state. Cancel only closes the dialog.
     */
    private void showReportDialog(final JsonObject object) {
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.dialog_laporkan, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptsView);

        alertDialogBuilder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        // The field is read when OK is tapped, so the reason sent is whatever was typed at that
        // moment.
        final EditText userInput = (EditText) promptsView.findViewById(R.id.alasan_laporkan);
        String commentId = EMPTY;
        if (object.has("_id")) {
            commentId = object.get("_id").getAsString();
        }
        final String commentId1 = commentId;
        JsonObject object2 = null;
        if (object.has("_source")) {
            // The _source object supplies the user_id and article_id stored in the local row.
            object2 = object.get("_source").getAsJsonObject();
        }
        final JsonObject object3 = object2;
        alertDialogBuilder.setCancelable(false).setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {
                        // The keyboard is hidden before the request starts.
                        Util.hideKeyboard(context, userInput);
                        Task reportComment = new Task(context, 31);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("comment_id", commentId1);
                        params.put("alasan", userInput.getText().toString());
                        params.put("status", "1");
                        reportComment.setParams(params);
                        reportComment.setListener(new Task.TaskListener() {
                            @Override
                            public void onSuccess(JsonElement result) {
                                if (result.isJsonObject()) {
                                    JsonObject rps_result = result.getAsJsonObject();
                                    if (rps_result.has("status")) {
                                        // Only an explicit "true" status records the report
                                        // locally.
                                        if (!rps_result.get("status").isJsonNull() && rps_result.get("status").getAsString().equalsIgnoreCase("true")) {
                                            dialog.dismiss();
                                            final JsonArray comment_access_data = new JsonArray();
                                            final JsonObject access_data = new JsonObject();

                                            access_data.addProperty("type", "laporkan");
                                            access_data.addProperty("comment_id", commentId1);
                                            // created uses the local clock in the yyyy-MM-dd
                                            // HH:mm:ss format.
                                            access_data.addProperty("created", TimeUtility.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));

                                            String user_id = "";
                                            String article_id = "";
                                            if (object3.has("user_id") && !object3.get("user_id").isJsonNull()) {
                                                user_id = object3.get("user_id").getAsString();
                                            }
                                            if (object3.has("article_id") && !object3.get("article_id").isJsonNull()) {
                                                article_id = object3.get("article_id").getAsString();
                                            }
                                            access_data.addProperty("user_id", user_id);
                                            access_data.addProperty("article_id", article_id);

                                            comment_access_data.add(access_data);
                                            // The row is saved on a background thread, and
                                            // SaveLikeDislikeOperation refreshes the list
                                            // afterwards, so the report control turns to its
                                            // reported state.
                                            DetailPushAdapter.TaskSaveParams params = new DetailPushAdapter.TaskSaveParams(comment_access_data);
                                            new DetailPushAdapter.SaveLikeDislikeOperation().execute(params);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onError(String errMessage) {
                                Logging.setLog(Logging.LOG_ERROR, TAG, errMessage, null);
                                System.out.println("++ laporkan onRequestFailed : " + errMessage);
                            }
                        });
                        // Here load() is called directly, not through SendCommentTask.
                        reportComment.load();
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * Sends a like or dislike for one comment through a Task with code 29. On success it stores
     * the returned val together with the comment and user ids in local table 13, so the row shows
     * as already voted after the refresh. Nothing is sent unless the comment id, the scheme-less
     * article URL and the type are all different from EMPTY. A successful vote also pushes a
     * likeComments or dislikeComments event carrying the title.
     */
    private void sendLikeDislike(final String type, final JsonObject comment) {
        String articleUrl = EMPTY;
        String url_page_push = detailData.getSummary();
        if (url_page_push.contains("https://")) {
            articleUrl = url_page_push.replace("https://", "");
        } else if (url_page_push.contains("http://")) {
            articleUrl = url_page_push.replace("http://", "");
        }
        String comment_id = EMPTY;
        if (comment.has("_id") && !comment.get("_id").isJsonNull()) {
            comment_id = comment.get("_id").getAsString();
        }
        JsonObject object2 = null;
        if (comment.has("_source") && !comment.get("_source").isJsonNull()) {
            object2 = comment.get("_source").getAsJsonObject();
        }
        final JsonObject object3 = object2;
        if (!comment_id.equalsIgnoreCase(EMPTY) && !articleUrl.equalsIgnoreCase(EMPTY) && !type.equalsIgnoreCase(EMPTY)) {
            Task comment_like_request = new Task(context, 29);
            HashMap<String, String> params = new HashMap<>();
            params.put("comment_id", comment_id);
            params.put("article_url", articleUrl);
            params.put("type", type);
            comment_like_request.setParams(params);
            final String finalComment_id = comment_id;
            comment_like_request.setListener(new Task.TaskListener() {
                @Override
                public void onSuccess(JsonElement result) {
                    if (result.isJsonObject() && result.getAsJsonObject().has("results")) {
                        // results holds JSON as a string, which is parsed a second time. The inner
                        // object's results.val is the count that gets stored.
                        String result_string = result.getAsJsonObject().get("results").getAsString();
                        JsonObject zz = new JsonParser().parse(result_string).getAsJsonObject();
                        if (zz.has("results")) {
                            JsonObject object2 = zz.get("results").getAsJsonObject();
                            final JsonArray comment_access_data = new JsonArray();
                            final JsonObject access_data = new JsonObject();
                            if (object2.has("val")) {
                                // A JSON null val is stored as 0. Without a val key nothing is
                                // saved and no analytics event is pushed.
                                access_data.addProperty("val", !object2.get("val").isJsonNull() ? object2.get("val").getAsInt() : 0);
                                access_data.addProperty("type", type);
                                access_data.addProperty("comment_id", finalComment_id);
                                access_data.addProperty("created", TimeUtility.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                String user_id = "";
                                String article_id = "";
                                // object3 is null when the comment had no _source, and the ids are
                                // then saved as empty strings.
                                if (object3 != null) {
                                    if (object3.has("user_id") && !object3.get("user_id").isJsonNull()) {
                                        user_id = object3.get("user_id").getAsString();
                                    }
                                    if (object3.has("article_id") && !object3.get("article_id").isJsonNull()) {
                                        article_id = object3.get("article_id").getAsString();
                                    }
                                }
                                access_data.addProperty("user_id", user_id);
                                access_data.addProperty("article_id", article_id);

                                comment_access_data.add(access_data);
                                TaskSaveParams params = new TaskSaveParams(comment_access_data);
                                new SaveLikeDislikeOperation().execute(params);
                                // Only these two type values push an analytics event.
                                if (type.equalsIgnoreCase("like")) {
                                    DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
                                    dataLayer.pushEvent("likeComments", DataLayer.mapOf("content_title", detailData.getTitle()));
                                } else if (type.equalsIgnoreCase("dislike")) {
                                    DataLayer dataLayer = TagManager.getInstance(context).getDataLayer();
                                    dataLayer.pushEvent("dislikeComments", DataLayer.mapOf("content_title", detailData.getTitle()));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(String errMessage) {
                    Logging.setLog(Logging.LOG_ERROR, TAG, errMessage, null);
                }
            });
            comment_like_request.load();
        }
    }

    /**
     * The index into latestNews is pos minus relatedSize minus 6 minus the recommended and preview
     * counts. The 6 counts the header, footer, recommended title, comment title, load-more row and
     * latest title. Example: 3 related, 2 recommended and 5 previews put the latest title at 15
     * and the first item at 16, giving 16-3-6-2-5 = 0.
     */
    protected void bindLatestItem(final LatestViewHolder holder, int pos) {
        try {
            // Every part is hidden first and shown only as it is filled, so a recycled row shows
            // none of its previous content when binding stops early.
            holder.latestImage.setVisibility(View.GONE);
            holder.latestDesc.setVisibility(View.GONE);
            holder.latestKanal.setVisibility(View.GONE);
            holder.latestTime.setVisibility(View.GONE);
            holder.latestItem.setVisibility(View.GONE);

            int pp = 0;
            if (articleType.equalsIgnoreCase("Kolom")) {
                pp = authorNews.size();
            } else {
                pp = relatedNews.size();
            }
            fontSizeLevel = session.getSessionValue();
            if (latestNews.size() > 0) {
                JsonObject object;
                int latest_position = pos - pp - 6 - recommendedNews.size() - commentPreview.size();
                object = latestNews.get(latest_position).getAsJsonObject();
                if (object != null) {
                    holder.latestItem.setVisibility(View.VISIBLE);
                    holder.latestImage.setVisibility(View.VISIBLE);
                    // Thumbnails load through Glide with a placeholder and DiskCacheStrategy.ALL,
                    // which caches both the original and the transformed image. A JSON null thumb
                    // loads the default image resource.
                    if (object.has("thumb")) {
                        if (!object.get("thumb").isJsonNull()) {
                            glide.load(object.get("thumb").getAsString()).placeholder(R.drawable.img_list_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.latestImage);
                        } else {
                            glide.load(R.drawable.img_list_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.latestImage);
                        }
                    }
                    holder.latestDesc.setVisibility(View.VISIBLE);
                    // title is read without a check, so a missing key throws and the outer catch
                    // stops binding at this point.
                    holder.latestDesc.setText(object.get("title").getAsString());
                    holder.latestDesc.setTypeface(FontUtil.getRobotoRegular(context));

                    String kanal = EMPTY;
                    String guid = EMPTY;
                    if (object.has("link") && !object.get("link").isJsonNull()) {
                        String[] kanalUrl = object.get("link").getAsString().split("//")[1].split("/");
                        kanal = kanalUrl[0].split(".portal.")[0];
                        guid = "." + kanalUrl[2] + "." + kanalUrl[3] + "." + kanalUrl[4] + "." + kanalUrl[5] + "." + kanalUrl[6];
                    }
                    holder.latestKanal.setVisibility(View.VISIBLE);
                    holder.latestKanal.setText(Util.capitalize(kanal));
                    holder.latestKanal.setTextColor(ContextCompat.getColor(context, R.color.kanal_label));
                    holder.latestKanal.setTypeface(FontUtil.getRobotoLight(context));
                    holder.latestTime.setVisibility(View.VISIBLE);
                    // The publish time is formatted by Util.formatTimeAgo and prefixed with "| "
                    // to sit after the channel name.
                    holder.latestTime.setText("| " + Util.formatTimeAgo(object.get("pubDate").getAsString()));
                    holder.latestTime.setTypeface(FontUtil.getRobotoLight(context));

                    final String finalGuid = guid;
                    // The activity loads the tapped item by its dotted guid.
                    holder.latestItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((DetailPushActivity) context).loadLatest(finalGuid);
                        }
                    });


                    // The last latest item hides its bottom divider.
                    if (latest_position == (latestNews.size() - 1)) {
                        holder.dividerBottom.setVisibility(View.GONE);
                    } else {
                        holder.dividerBottom.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                holder.dividerBottom.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Logging.setLog(Logging.LOG_INFO, TAG, "bindRelatedItem", null);
        }
    }


    /**
     * Binds the article header in separate try blocks, so a failure in one part (top ad, label,
     * title, image, slugline, date, published-by, column block, bottom ad) hides only that part.
     * The body is built only once thanks to contentRendered, while everything else is refreshed on
     * every bind.
     */
    private void bindHeader(final DetailHeaderViewHolder holder) {
        try {
            holder.adsTopLayout.setVisibility(View.VISIBLE);
            // A View can have only one parent, and addView throws IllegalStateException otherwise.
            // The shared ad view is therefore removed from wherever an earlier bind put it before
            // it is added to this holder.
            if (getAdTop() != null) {
                if (getAdTop().getParent() != null) {
                    ((ViewGroup) getAdTop().getParent()).removeView(getAdTop());
                }
                holder.adsTopLayout.addView(getAdTop());
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, "", "load ads top", e);
            holder.adsTopLayout.setVisibility(View.GONE);
        }

        try {
            // Label above the title. A non-empty channel shows a label only for "advertorial" or
            // "brandzview", each in its own colour. Otherwise the channel name decides: "biz" and
            // "brandzview" both show BRANDZVIEW, and "advertorial" shows ADVERTORIAL.
            if (!detailData.getChannel().equalsIgnoreCase(EMPTY)) {
                holder.suptitle.setVisibility(View.VISIBLE);
                String suptitle = detailData.getChannel();
                if (suptitle.equalsIgnoreCase("advertorial") || suptitle.equalsIgnoreCase("brandzview")) {
                    holder.suptitle.setVisibility(View.VISIBLE);
                    holder.suptitle.setText(suptitle);
                    if (suptitle.equalsIgnoreCase("advertorial")) {
                        holder.suptitle.setTextColor(ContextCompat.getColor(context, R.color.advertorial_label));
                    } else if (suptitle.equalsIgnoreCase("brandzview")) {
                        holder.suptitle.setTextColor(ContextCompat.getColor(context, R.color.brandzview_label));
                    }
                } else {
                    holder.suptitle.setVisibility(View.GONE);
                }
            } else if (detailData.getKanalName() != null) {
                if (!detailData.getKanalName().equalsIgnoreCase("biz") && !detailData.getKanalName().equalsIgnoreCase("brandzview")) {
                    if (detailData.getKanalName().equalsIgnoreCase("advertorial")) {
                        holder.suptitle.setVisibility(View.VISIBLE);
                        holder.suptitle.setText("advertorial".toUpperCase());
                        holder.suptitle.setTextColor(ContextCompat.getColor(context, R.color.advertorial_label));
                    } else {
                        holder.suptitle.setVisibility(View.GONE);
                    }
                } else {
                    holder.suptitle.setVisibility(View.VISIBLE);
                    holder.suptitle.setText("brandzview".toUpperCase());
                    holder.suptitle.setTextColor(ContextCompat.getColor(context, R.color.brandzview_label));
                }
            } else {
                holder.suptitle.setVisibility(View.GONE);
            }
            holder.suptitle.setTypeface(FontUtil.getRobotoLight(context));
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, "", "load suptitle", e);
            holder.suptitle.setVisibility(View.GONE);
        }

        try {
            holder.title.setVisibility(View.VISIBLE);
            String title = detailData.getTitle() != null ? detailData.getTitle() : "";
            // The title is HTML, so entities and inline tags are rendered.
            holder.title.setText(Html.fromHtml(title));
            holder.title.setTypeface(FontUtil.getRobotoLight(context));
            // A stored size of 0 means the user has no preference, and the default dimension is
            // converted from pixels to sp. Otherwise setTextSize(float) applies the stored value,
            // which TextView treats as sp.
            if (session.getTitleSize() == 0f) {
                float defaultSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_title) / context.getResources().getDisplayMetrics().density;
                holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
            } else {
                holder.title.setTextSize(session.getTitleSize());
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, "", "load title", e);
            holder.title.setVisibility(View.GONE);
        }


        try {
            holder.imageHeader.setVisibility(View.VISIBLE);
            holder.imageHeader.setAdjustViewBounds(true);
            // The header image is shown only when the image array has entries. The picture URL
            // itself comes from getContent().
            if (detailData.getRelatedNews().size() > 0) {
                String credit = "";
                if (detailData.getSlug() != null) {
                    credit = detailData.getSlug();
                }
                final String image_header = detailData.getContent();
                // Builds a thumbnail URL by splitting the image URL at the asset host, inserting a
                // thumb segment after that host and appending a fixed query. A URL without that
                // host splits into one part, index 1 throws, and the catch hides the image block.
                String[] iihsplit = image_header.split("assets.portal.example");
                String image_header_thumb = iihsplit[0] + "assets.portal.example/thumb" + iihsplit[1] + "?x=75&v=150";
                // Two-step load: the small thumbnail first, then on success the full image with
                // the thumbnail's drawable as placeholder, so the picture sharpens without going
                // blank. A thumbnail error loads nothing further.
                Picasso.get().load(image_header_thumb).placeholder(R.drawable.img_detail_default).into(holder.imageHeader, new Callback() {
                    @Override
                    public void onSuccess() {
                        Picasso.get().load(image_header).placeholder(holder.imageHeader.getDrawable()).into(holder.imageHeader);
                    }

                    @Override
                    public void onError(Exception e) {
                    }
                });

                holder.headerProgress.setVisibility(View.GONE);


                if (!credit.equalsIgnoreCase(EMPTY)) {
                    credit = credit + " - ";
                }
                String everloop = "Copyright (c) portal.example 2008-2016, All Rights Reserved.";
                credit = credit + everloop;
                final String caption = credit;

                holder.imageHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The full-screen viewer receives the original image URL and the same
                        // caption.
                        context.startActivity(new Intent(context, SingleTouchImageViewActivity.class).putExtra("image", detailData.getContent()).putExtra("caption", caption));
                    }
                });

                holder.captionText.setText(caption);
                holder.captionText.setTypeface(FontUtil.getRobotoLight(context));
                if (session.getCaptionSize() == 0f) {
                    float defaultSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_caption) / context.getResources().getDisplayMetrics().density;
                    holder.captionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
                } else {
                    holder.captionText.setTextSize(session.getCaptionSize());
                }

                String author = "";
                // The photographer text comes from the author field of the first image entry.
                if (detailData.getRelatedNews().get(0).getAsJsonObject().has("author")) {
                    if (!detailData.getRelatedNews().get(0).getAsJsonObject().get("author").isJsonNull()) {
                        author = detailData.getRelatedNews().get(0).getAsJsonObject().get("author").getAsString();
                    }
                    holder.infoAuthor.setText(author);
                }

                if (caption.equalsIgnoreCase(EMPTY) && author.equalsIgnoreCase(EMPTY)) {
                    holder.imageInfoIcon.setVisibility(View.GONE);
                } else {
                    holder.imageInfoIcon.setImageResource(R.drawable.ic_info);
                    // Tapping the info icon toggles the credit and caption panel. The panel is
                    // reset to hidden at the end of this block on every bind.
                    holder.imageInfoIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (holder.imgInfoLayout.getVisibility() == View.VISIBLE) {
                                holder.imgInfoLayout.setVisibility(View.GONE);
                            } else {
                                holder.imgInfoLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            } else {
                holder.imageHeader.setVisibility(View.GONE);
                holder.headerProgress.setVisibility(View.GONE);
                holder.imageInfoIcon.setVisibility(View.GONE);
            }
            holder.imgInfoLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, "", "load image_header", e);
            holder.imageHeader.setVisibility(View.GONE);
            holder.headerProgress.setVisibility(View.GONE);
            holder.imageInfoIcon.setVisibility(View.GONE);
            holder.imgInfoLayout.setVisibility(View.GONE);
        }

        try {
            holder.sluglineLayout.setVisibility(View.VISIBLE);
            holder.slugline.setVisibility(View.VISIBLE);
            // The slugline line shows detailData.getImageCaption(), with null shown as empty text.
            String slugline = detailData.getImageCaption() != null ? detailData.getImageCaption() : "";
            holder.slugline.setText(slugline);
            holder.slugline.setTypeface(FontUtil.getRobotoRegular(context));
            if (session.getSluglineSize() == 0f) {
                float defaultSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_slugline) / context.getResources().getDisplayMetrics().density;
                holder.slugline.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
            } else {
                holder.slugline.setTextSize(session.getSluglineSize());
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, "", "load slugline", e);
            holder.sluglineLayout.setVisibility(View.GONE);
            holder.slugline.setVisibility(View.GONE);
        }

        try {
            holder.publishDate.setVisibility(View.VISIBLE);
            // The date line shows detailData.getFormattedDate(), with null shown as empty text.
            String time = detailData.getFormattedDate() != null ? detailData.getFormattedDate() : "";
            holder.publishDate.setText(time);
            holder.publishDate.setTypeface(FontUtil.getRobotoLight(context));
            if (session.getTimeSize() == 0f) {
                float defaultSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_time) / context.getResources().getDisplayMetrics().density;
                holder.publishDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
            } else {
                holder.publishDate.setTextSize(session.getTimeSize());
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, "", "load time", e);
            holder.publishDate.setVisibility(View.GONE);
        }

        // Each gallery entry is a block of HTML passed to addContentBlock. That method appends
        // views to articleContent and holds unflushed text in textBuffer.
        if (!contentRendered) {
            JsonArray content = detailData.getGallery();
            for (int i = 0; i < content.size(); i++) {
                addContentBlock(holder, content.get(i).getAsString());
            }

            try {
                // Leftover buffered text becomes the final paragraph, using the current textIndex
                // for its id.
                if (!textBuffer.equalsIgnoreCase(EMPTY)) {
                    TextView textContent = new TextView(context);
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT);
                    param.setMargins(Util.dpToPx(10), Util.dpToPx(15), Util.dpToPx(10), 0);
                    textContent.setLayoutParams(param);
                    textContent.setTextIsSelectable(true);
                    textContent.setFocusable(true);
                    // The 1.5 line-spacing multiplier matches the paragraph views built in
                    // addContentBlock.
                    textContent.setLineSpacing(0, 1.5f);
                    textContent.setId(Util.getContentViewId("contentText", textIndex));

                    textContent.setTypeface(FontUtil.getRobotoLight(context));
                    if (session.getNightMode()) {
                        textContent.setTextColor(ContextCompat.getColor(context, R.color.article_content_night));
                        textContent.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
                    } else {
                        textContent.setTextColor(ContextCompat.getColor(context, R.color.article_content));
                        textContent.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
                    }

                    if (session.getContentSize() == 0f) {
                        float defaultSize = context.getResources().getDimensionPixelSize(R.dimen.material_text_body) / context.getResources().getDisplayMetrics().density;
                        textContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
                    } else {
                        textContent.setTextSize(session.getContentSize());
                    }

                    try {
                        setLinkText(textContent, textBuffer);
                        // The long-click listener returns false, so the event is not consumed and
                        // long-press selection still works.
                        textContent.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View view) {
                                return false;
                            }
                        });
                    } catch (Exception ex) {
                        Logging.setLog(Logging.LOG_ERROR, "Detail Adapter", "Link move Method Exception", null);
                    }
                    holder.articleContent.addView(textContent);
                }
            } catch (Exception e) {
                Logging.setLog(Logging.LOG_INFO, "", "load last_par", e);
            }
            // Set even when some blocks failed, so a later rebind never renders the body again.
            contentRendered = true;
        }


        String published = "";
        try {
            // The published-by HTML comes from detailData.getVideoUrl(), and null shows nothing.
            if (detailData.getVideoUrl() != null) {
                published = detailData.getVideoUrl();
            } else {
                published = "";
            }
            holder.publishedBy.setVisibility(View.VISIBLE);
            holder.publishedBy.setText(Html.fromHtml(published));
            holder.publishedBy.setTypeface(FontUtil.getRobotoLight(context));

            if (session.getNightMode()) {
                holder.publishedBy.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
            } else {
                holder.publishedBy.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
            }

            if (session.getPublishedBySize() == 0f) {
                float defaultSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_publishedby) / context.getResources().getDisplayMetrics().density;
                holder.publishedBy.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
            } else {
                holder.publishedBy.setTextSize(session.getPublishedBySize());
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, "", "load published_by", e);
            holder.publishedBy.setVisibility(View.GONE);
        }

        // Column articles add an author block: avatar from getLocation, name from getAuthor, job
        // line from getSubtitle and an expandable description from getSectionName.
        if (articleType.equalsIgnoreCase("Kolom")) {
            try {
                holder.kolomImgProfile.setVisibility(View.VISIBLE);
                glide.load(detailData.getLocation()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.kolomImgProfile);
            } catch (Exception e) {
                Logging.setLog(Logging.LOG_INFO, "", "load kolom_img_profile", e);
                holder.kolomImgProfile.setVisibility(View.GONE);
            }

            holder.textKolom.setVisibility(View.VISIBLE);
            holder.textKolom.setText("Kolom");
            holder.textKolom.setTypeface(FontUtil.getRobotoRegular(context));

            try {
                holder.kolomAuthorName.setVisibility(View.VISIBLE);
                holder.kolomAuthorName.setText(detailData.getAuthor());
                holder.kolomAuthorName.setTypeface(FontUtil.getRobotoRegular(context));
            } catch (Exception e) {
                Logging.setLog(Logging.LOG_INFO, "", "load kolom_author_name", e);
                holder.kolomAuthorName.setVisibility(View.GONE);
            }

            try {
                holder.kolomAuthorJob.setVisibility(View.VISIBLE);
                holder.kolomAuthorJob.setText(detailData.getSubtitle());
                holder.kolomAuthorJob.setTypeface(FontUtil.getRobotoRegular(context));

                // The description starts collapsed. The down arrow expands it and swaps to the up
                // arrow, which collapses it again.
                holder.kolomDescription.setVisibility(View.GONE);
                holder.kolomDescription.setText(Html.fromHtml(detailData.getSectionName()));
                holder.kolomDescription.setTypeface(FontUtil.getRobotoRegular(context));

                holder.kolomCollapse.setVisibility(View.VISIBLE);
                holder.kolomCollapse.setImageResource(R.drawable.ic_arrow_down_grey);
                holder.kolomCollapse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.kolomDescription.setVisibility(View.VISIBLE);
                        holder.kolomCollapse.setVisibility(View.GONE);
                        holder.kolomExpand.setVisibility(View.VISIBLE);
                    }
                });

                holder.kolomExpand.setImageResource(R.drawable.ic_arrow_up_grey);
                holder.kolomExpand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.kolomDescription.setVisibility(View.GONE);
                        holder.kolomExpand.setVisibility(View.GONE);
                        holder.kolomCollapse.setVisibility(View.VISIBLE);
                    }
                });

            } catch (Exception e) {
                Logging.setLog(Logging.LOG_INFO, "", "load job_title", e);
                holder.kolomAuthorJob.setVisibility(View.GONE);
                holder.kolomDescription.setVisibility(View.GONE);
                holder.kolomCollapse.setVisibility(View.GONE);
                holder.kolomExpand.setVisibility(View.GONE);
            }

            try {
                // For columns, the published-by text is cut to start at "Editor", or failing that
                // at "Sumber". With neither, it is hidden. Example: "A. Writer<br>Editor: B" shows
                // "Editor: B".
                if (published.contains("Editor")) {
                    holder.publishedBy.setVisibility(View.VISIBLE);
                    holder.publishedBy.setText(Html.fromHtml(published.substring(published.indexOf("Editor"), published.length())));
                } else if (published.contains("Sumber")) {
                    holder.publishedBy.setVisibility(View.VISIBLE);
                    holder.publishedBy.setText(Html.fromHtml(published.substring(published.indexOf("Sumber"), published.length())));
                } else {
                    holder.publishedBy.setVisibility(View.GONE);
                }

                holder.publishedBy.setTypeface(FontUtil.getRobotoLight(context));

                if (session.getNightMode()) {
                    holder.publishedBy.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
                } else {
                    holder.publishedBy.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
                }

                if (session.getPublishedBySize() == 0f) {
                    float defaultSize = context.getResources().getDimensionPixelSize(R.dimen.font_size_publishedby) / context.getResources().getDisplayMetrics().density;
                    holder.publishedBy.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
                } else {
                    holder.publishedBy.setTextSize(session.getPublishedBySize());
                }
            } catch (Exception e) {
                Logging.setLog(Logging.LOG_INFO, "", "load published_by", e);
                holder.publishedBy.setVisibility(View.GONE);
            }
        } else {
            // Non-column articles hide the author block, leaving the collapse and expand arrows in
            // whatever state the layout sets.
            holder.kolomImgProfile.setVisibility(View.GONE);
            holder.textKolom.setVisibility(View.GONE);
            holder.kolomAuthorName.setVisibility(View.GONE);
            holder.kolomAuthorJob.setVisibility(View.GONE);
            holder.kolomDescription.setVisibility(View.GONE);
        }


        try {
            // A link movement method lets the links in published-by respond to taps. The
            // long-click listener returns false, so long presses are not consumed.
            holder.publishedBy.setMovementMethod(CustomMovementMethod.getInstance());
            holder.publishedBy.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return false;
                }
            });
        } catch (Exception ex) {
            Logging.setLog(Logging.LOG_ERROR, "Detail Adapter", "Link move Method Exception", null);
        }

        try {
            // The bottom ad goes into adsSquare after being removed from any earlier parent, just
            // as the top ad is.
            holder.adsSquare.setVisibility(View.VISIBLE);
            if (getAdBottom() != null) {
                if (getAdBottom().getParent() != null) {
                    ((ViewGroup) getAdBottom().getParent()).removeView(getAdBottom());
                }
                holder.adsSquare.addView(getAdBottom());
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, "", "load ads top", e);
            holder.adsSquare.setVisibility(View.GONE);
        }
    }

    /**
     * Total rows are related + fixed + recommended + previews + latest. Fixed rows start at 2 for
     * the header and footer. Add 1 for the recommended title, and when comments are on add 1 for
     * the comment title, or 2 when there are more than five previews. Then add 2 when latest news
     * exists, or else 1 when there are previews. Example: 3 related, no recommended, comments on,
     * 5 previews and 4 latest give 3 + (2+1+2) + 0 + 5 + 4 = 17 rows, positions 0 to 16.
     */
    @Override
    public int getItemCount() {
        int relatedSize = 0;
        // This local counts fixed rows, not recommended items.
        int recommendedSize = 2;
        if (articleType.equalsIgnoreCase("Kolom")) {
            relatedSize = authorNews.size();
        } else {
            relatedSize = relatedNews.size();
        }
        if (recommendedNews.size() > 0) {
            recommendedSize = 3;
        }
        if (detailData.getNextUrl().equalsIgnoreCase("1")) {
            if (commentPreview.size() > 5) {
                recommendedSize = recommendedSize + 2;
            } else {
                recommendedSize = recommendedSize + 1;
            }
        }
        if (latestNews.size() > 0) {
            recommendedSize = recommendedSize + 2;
        } else if (commentPreview.size() > 0) {
            recommendedSize = recommendedSize + 1;
        }
        return relatedSize + recommendedSize + recommendedNews.size() + commentPreview.size() + latestNews.size();
    }

    /**
     * Turns one HTML block into views appended to the header's articleContent. It handles the
     * first marker kind it finds, checked in this order: [ads], image, video, [embed.N], <iframe.
     * Plain text is not rendered at once but added to textBuffer, and each marker first flushes
     * the buffer as one TextView so the text stays above the media. The text after an image, video
     * or iframe goes through a recursive call, so several markers in one block are handled one at
     * a time.
     */
    private void addContentBlock(DetailHeaderViewHolder holder, String content) {
        // Text views get 10dp margins on the left, top and right. Video views get 10dp on the
        // sides only.
        LinearLayout.LayoutParams parameterLayoutText = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        parameterLayoutText.setMargins(Util.dpToPx(10), Util.dpToPx(10), Util.dpToPx(10), 0);
        LinearLayout.LayoutParams parameterLayoutVideo = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        parameterLayoutVideo.setMargins(Util.dpToPx(10), 0, Util.dpToPx(10), 0);

        // An [ads] block flushes the buffered text and then inserts the middle ad. The block's own
        // text, marker included, is not added anywhere.
        if (content.contains("[ads]")) {
            //= FIND ADS=====
            try {
                TextView textContent = new TextView(context);
                textContent.setLayoutParams(parameterLayoutText);
                textContent.setTextIsSelectable(true);
                textContent.setFocusable(true);
                textContent.isClickable();
                textContent.setLineSpacing(0, 1.5f);
                textContent.setId(Util.getContentViewId("contentText", textIndex));

                //UPDATE ON TEXT ITEMS
                textContent.setTypeface(FontUtil.getRobotoLight(context));
                if (session.getNightMode()) {
                    textContent.setTextColor(ContextCompat.getColor(context, R.color.article_content_night));
                    textContent.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
                } else {
                    textContent.setTextColor(ContextCompat.getColor(context, R.color.article_content));
                    textContent.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
                }
                if (session.getContentSize() == 0f) {
                    float defaultSize = context.getResources().getDimensionPixelSize(R.dimen.material_text_body) / context.getResources().getDisplayMetrics().density;
                    textContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
                } else {
                    textContent.setTextSize(session.getContentSize());
                }


                try {
                    // Renders the buffer as it stands before this block, because the [ads] block's
                    // text is never appended to it.
                    setLinkText(textContent, textBuffer);
                    textContent.setMovementMethod(CustomMovementMethod.getInstance());
                    textContent.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            return false;
                        }
                    });
                } catch (Exception ex) {
                    Logging.setLog(Logging.LOG_ERROR, "Detail Adapter", "Link move Method Exception", null);
                }
                holder.articleContent.addView(textContent);
            } catch (Exception e) {
                Logging.setLog(Logging.LOG_INFO, "", "load text before ads", e);
            }

            // After every flush the buffer is cleared and the id counter advanced.
            textBuffer = EMPTY;
            textIndex++;

            //END FIND ADS=====

            // CREATE ADS
            try {
                // There is only one middle ad view. A second [ads] block moves it, because it is
                // removed from its current parent before being added again.
                if (getAdMiddle() != null) {
                    if (getAdMiddle().getParent() != null) {
                        ((ViewGroup) getAdMiddle().getParent()).removeView(getAdMiddle());
                    }
                    holder.articleContent.addView(getAdMiddle());
                }
            } catch (Exception e) {
                Logging.setLog(Logging.LOG_INFO, "", "load ads_middle", e);
            }
            //END CREATE ADS
        } else if (content.contains("[img.") || content.contains("[image.")) {
            // FIND IMAGE========
            String replaceName = EMPTY;
            // replaceLength is the length of a marker with a single-digit number: "[img.N]" has 7
            // characters and "[image.N]" has 9.
            int replaceLength = 0;
            if (content.contains("[img.")) {
                replaceName = "[img.";
                replaceLength = 7;
            } else if (content.contains("[image.")) {
                replaceName = "[image.";
                replaceLength = 9;
            }
            // Example: "Intro [img.2] rest" gives orderId "[img.2]", asArray [img, 2] and orderInt
            // 2, so image entry index 1 is used.
            String orderId = content.substring(content.indexOf(replaceName), replaceLength + content.indexOf(replaceName)); //position
            String[] asArray = orderId.replace("[", "").replace("]", "").split("\\.");
            if (asArray.length > 1) {
                String orderIndex = asArray[1];
                int orderInt = Integer.parseInt(orderIndex);
                JsonArray array = detailData.getRelatedNews();
                // The entry's orderid must equal the marker's number. Otherwise the marker is
                // deleted and the block is handled again by the else at the end of this branch.
                if (array.size() > 0 && !array.get(orderInt - 1).isJsonNull()) {
                    if (array.get(orderInt - 1).isJsonObject()) {
                        JsonObject object = array.get(orderInt - 1).getAsJsonObject();
                        String orderIdChild = EMPTY;
                        if (object.has("orderid")) {
                            orderIdChild = object.get("orderid").getAsString();
                            String thumb = EMPTY;
                            String credit = EMPTY;
                            String caption = EMPTY;
                            // block is the image URL, author the credit and caption the caption.
                            // Missing or null values stay EMPTY.
                            if (object.has("block") && !object.get("block").isJsonNull()) {
                                thumb = object.get("block").getAsString();
                            }
                            if (object.has("author") && !object.get("author").isJsonNull()) {
                                credit = object.get("author").getAsString();
                            }
                            if (object.has("caption") && !object.get("caption").isJsonNull()) {
                                caption = object.get("caption").getAsString();
                            }
                            if (orderIndex.equalsIgnoreCase(orderIdChild)) {
                                // Splitting on a placeholder gives the text before and after the
                                // marker. String.split drops trailing empty parts, so a marker at
                                // the end of the block yields one part and no recursion, while a
                                // marker at the start yields an empty first part.
                                String[] splitBlock = content.replace(orderId, "-split-").split("-split-");

                                //==FIND PREVIOUS TEXT==
                                if (splitBlock.length > 0) {
                                    // The text before the image joins whatever earlier blocks left
                                    // in the buffer and is flushed as one paragraph.
                                    textBuffer = textBuffer + splitBlock[0];

                                    // CREATE PREVIOUS TEXT
                                    try {
                                        final TextView textContent = new TextView(context);
                                        textContent.setLayoutParams(parameterLayoutText);
                                        textContent.setTextIsSelectable(true);
                                        textContent.setFocusable(true);
                                        textContent.isClickable();
                                        textContent.setLineSpacing(0, 1.5f);
                                        textContent.setId(Util.getContentViewId("contentText", textIndex));
                                        holder.articleContent.addView(textContent);

                                        //UPDATE ON TEXT ITEMS
                                        textContent.setTypeface(FontUtil.getRobotoLight(context));
                                        if (session.getNightMode()) {
                                            textContent.setTextColor(ContextCompat.getColor(context, R.color.article_content_night));
                                            textContent.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
                                        } else {
                                            textContent.setTextColor(ContextCompat.getColor(context, R.color.article_content));
                                            textContent.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
                                        }
                                        if (session.getContentSize() == 0f) {
                                            float defaultSize = context.getResources().getDimensionPixelSize(R.dimen.material_text_body) / context.getResources().getDisplayMetrics().density;
                                            textContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
                                        } else {
                                            textContent.setTextSize(session.getContentSize());
                                        }

                                        try {
                                            setLinkText(textContent, textBuffer);
                                            textContent.setOnLongClickListener(new View.OnLongClickListener() {
                                                @Override
                                                public boolean onLongClick(View view) {
                                                    return false;
                                                }
                                            });
                                        } catch (Exception ex) {
                                            Logging.setLog(Logging.LOG_ERROR, "Detail Adapter", "Link move Method Exception", null);
                                        }
                                    } catch (Exception e) {
                                        Logging.setLog(Logging.LOG_INFO, "", "load text before img_in_article", e);
                                    }
                                    textBuffer = EMPTY;
                                    textIndex++;
                                    //END CREATE PREVIOUS TEXT
                                }
                                //==END FIND PREVIOUS TEXT==


                                //==CREATE IMAGE==
                                try {
                                    // The picture sits in a RelativeLayout so that the info icon
                                    // can be pinned over its bottom-right corner.
                                    RelativeLayout imgLayout = new RelativeLayout(context);
                                    imgLayout.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
                                    holder.articleContent.addView(imgLayout);

                                    ImageView slideshowImg = new ImageView(context);
                                    RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                                    param2.setMargins(Util.dpToPx(10), 0, Util.dpToPx(10), 0);
                                    slideshowImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    slideshowImg.setAdjustViewBounds(true);
                                    // The image, info icon, caption box, credit and caption ids
                                    // all use the zero-based image index, so each image gets its
                                    // own set of ids.
                                    slideshowImg.setId(Util.getContentViewId("contentImg", orderInt - 1));
                                    imgLayout.addView(slideshowImg, param2);
                                    //UPDATE ON IMAGE VIEW ITEMS
                                    glide.load(thumb).diskCacheStrategy(DiskCacheStrategy.ALL).into(slideshowImg);

                                    //==START CREATE IMAGE INFO==
                                    if (!caption.equalsIgnoreCase(EMPTY) || !credit.equalsIgnoreCase(EMPTY)) {

                                        //==ICON INFO==
                                        ImageView infoImg = new ImageView(context);
                                        // The info overlay exists only when the image has a
                                        // caption or a credit. It is a 35dp icon aligned to the
                                        // bottom right of the picture that toggles a hidden box
                                        // below the picture holding the credit and the caption.
                                        RelativeLayout.LayoutParams iconLayoutParam = new RelativeLayout.LayoutParams(Util.dpToPx(35), Util.dpToPx(35));
                                        iconLayoutParam.setMargins(0, 0, Util.dpToPx(10), 0);
                                        iconLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                                        iconLayoutParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                        infoImg.setPadding(0, 0, Util.dpToPx(5), Util.dpToPx(10));

                                        infoImg.setId(Util.getContentViewId("infoImg", orderInt - 1));
                                        infoImg.setImageResource(R.drawable.ic_info);
                                        imgLayout.addView(infoImg, iconLayoutParam);

                                        //==CREATE CAPTION BOX LAYOUT==
                                        final LinearLayout captionLayout = new LinearLayout(context);
                                        LinearLayout.LayoutParams captionLayoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                                        captionLayout.setLayoutParams(captionLayoutParams);
                                        captionLayout.setOrientation(LinearLayout.VERTICAL);
                                        captionLayout.setId(Util.getContentViewId("captionLayout", orderInt - 1));
                                        holder.articleContent.addView(captionLayout);

                                        //==ADD CREDIT ==
                                        TextView imgCredit = new TextView(context);
                                        imgCredit.setLayoutParams(parameterLayoutText);
                                        // The credit is right-aligned and rendered from HTML.
                                        imgCredit.setGravity(Gravity.RIGHT);
                                        imgCredit.setId(Util.getContentViewId("imgCredit", orderInt - 1));
                                        if (session.getNightMode()) {
                                            imgCredit.setTextColor(ContextCompat.getColor(context, R.color.article_content_night));
                                            imgCredit.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
                                        } else {
                                            imgCredit.setTextColor(ContextCompat.getColor(context, R.color.article_content));
                                            imgCredit.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
                                        }
                                        captionLayout.addView(imgCredit);

                                        //UPDATE ON IMAGE ITEMS
                                        imgCredit.setText(Html.fromHtml(credit));
                                        if (session.getCaptionSize() == 0f) {
                                            float defaultSize = context.getResources().getDimensionPixelSize(R.dimen.material_text_caption) / context.getResources().getDisplayMetrics().density;
                                            imgCredit.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
                                        } else {
                                            imgCredit.setTextSize(session.getCaptionSize());
                                        }

                                        //==CREATE CAPTION==
                                        TextView imgCaption = new TextView(context);
                                        imgCaption.setLayoutParams(parameterLayoutText);
                                        imgCaption.setTextIsSelectable(true);
                                        imgCaption.setFocusable(true);

                                        // Decremented here so that the caption id uses the same
                                        // zero-based index as the ids above. orderInt is not read
                                        // again in this branch.
                                        orderInt = orderInt - 1;
                                        imgCaption.setId(Util.getContentViewId("contentTextCaption", orderInt));
                                        captionLayout.addView(imgCaption);

                                        //UPDATE ON IMAGE ITEMS
                                        imgCaption.setText(Html.fromHtml(caption));
                                        imgCaption.setTypeface(FontUtil.getRobotoLight(context));
                                        if (session.getNightMode()) {
                                            imgCaption.setTextColor(ContextCompat.getColor(context, R.color.article_content_night));
                                            imgCaption.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
                                        } else {
                                            imgCaption.setTextColor(ContextCompat.getColor(context, R.color.article_content));
                                            imgCaption.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
                                        }
                                        if (session.getCaptionSize() == 0f) {
                                            float defaultSize = context.getResources().getDimensionPixelSize(R.dimen.material_text_caption) / context.getResources().getDisplayMetrics().density;
                                            imgCaption.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
                                        } else {
                                            imgCaption.setTextSize(session.getCaptionSize());
                                        }
                                        // The caption box starts hidden, and the icon's listener
                                        // toggles it.
                                        captionLayout.setVisibility(View.GONE);

                                        //==INFO ON CLICK LISTENER==
                                        infoImg.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (captionLayout.getVisibility() == View.VISIBLE) {
                                                    captionLayout.setVisibility(View.GONE);
                                                } else {
                                                    captionLayout.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        });
                                    }
                                    //==END CREATE IMAGE INFO==
                                } catch (Exception e) {
                                    Logging.setLog(Logging.LOG_INFO, TAG, "load img_in_article", e);
                                }
                                //==END CREATE IMAGE==


                                //==FIND REMAIN TEXT==
                                if (splitBlock.length > 1) {
                                    // The text after the image may hold more markers, so it goes
                                    // back through this method.
                                    addContentBlock(holder, splitBlock[1]);
                                }
                                //==END FIND REMAIN TEXT==
                            } else {
                                // Mismatched order number: the marker is removed and the block is
                                // handled again as if it had never been there.
                                addContentBlock(holder, content.replace(orderId, EMPTY));
                            }
                        }
                    }
                }
            }
            // END FIND IMAGE=============================
        } else if (content.contains("[vid.") || content.contains("[video.")) {
            //===FIND VIDEO====
            String replaceName = EMPTY;
            int replaceLength = 0;
            if (content.contains("[vid.")) {
                replaceName = "[vid.";
                replaceLength = 7;
            } else if (content.contains("[video.")) {
                replaceName = "[video.";
                replaceLength = 9;
            }
            // Uses the same fixed-length extraction as images: "[vid.N]" has 7 characters and
            // "[video.N]" has 9.
            final String orderId = content.substring(content.indexOf(replaceName), replaceLength + content.indexOf(replaceName)); //position
            String[] asArray = orderId.replace("[", "").replace("]", "").split("\\.");
            if (asArray.length > 1) {
                String orderIndex = asArray[1];
                int orderInt = Integer.parseInt(orderIndex);
                // Videos come from getRelatedArticles, indexed by the marker number minus one as
                // images are. The block field holds the embed URL.
                JsonArray array = detailData.getRelatedArticles();
                if (array.size() > 0 && !array.get(orderInt - 1).isJsonNull()) {
                    if (array.get(orderInt - 1).isJsonObject()) {
                        JsonObject object = array.get(orderInt - 1).getAsJsonObject();
                        String orderIdChild = EMPTY;
                        if (object.has("orderid")) {
                            orderIdChild = object.get("orderid").getAsString();
                            if (object.has("block") && !object.get("block").isJsonNull()) {
                                String thumb = object.get("block").getAsString();
                                // As with images, the entry's orderid must equal the marker's
                                // number, or the marker is dropped at the else below.
                                if (orderIndex.equalsIgnoreCase(orderIdChild)) {
                                    //==FIND PREVIOUS TEXT==
                                    String[] splitBlock = content.replace(orderId, "-split-").split("-split-");
                                    if (splitBlock.length > 0) {
                                        // The text before the video joins the buffer and is
                                        // flushed as one paragraph above the player.
                                        textBuffer = textBuffer + splitBlock[0];

                                        // CREATE PREVIOUS TEXT
                                        try {
                                            final TextView textContent = new TextView(context);
                                            textContent.setLayoutParams(parameterLayoutText);
                                            textContent.setTextIsSelectable(true);
                                            textContent.setFocusable(true);
                                            textContent.isClickable();
                                            textContent.setLineSpacing(0, 1.5f);
                                            textContent.setId(Util.getContentViewId("contentText", textIndex));
                                            holder.articleContent.addView(textContent);

                                            //UPDATE ON TEXT ITEMS
                                            textContent.setTypeface(FontUtil.getRobotoLight(context));
                                            if (session.getNightMode()) {
                                                textContent.setTextColor(ContextCompat.getColor(context, R.color.article_content_night));
                                                textContent.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
                                            } else {
                                                textContent.setTextColor(ContextCompat.getColor(context, R.color.article_content));
                                                textContent.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
                                            }

                                            if (session.getContentSize() == 0f) {
                                                float defaultSize = context.getResources().getDimensionPixelSize(R.dimen.material_text_body) / context.getResources().getDisplayMetrics().density;
                                                textContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
                                            } else {
                                                textContent.setTextSize(session.getContentSize());
                                            }

                                            try {
                                                setLinkText(textContent, textBuffer);
                                                textContent.setOnLongClickListener(new View.OnLongClickListener() {
                                                    @Override
                                                    public boolean onLongClick(View view) {
                                                        return false;
                                                    }
                                                });
                                            } catch (Exception ex) {
                                                Logging.setLog(Logging.LOG_ERROR, "Detail Adapter", "Link move Method Exception", null);
                                            }
                                        } catch (Exception e) {
                                            Logging.setLog(Logging.LOG_INFO, "", "load text before video_in_article", e);
                                        }
                                        //END FIND PREVIOUS TEXT
                                        textIndex++;
                                        textBuffer = EMPTY;
                                    }


                                    //==CREATE VIDEO==
                                    try {
                                        // Set before the view is built, so stopVideos knows a
                                        // player exists. The catch clears it again on failure.
                                        hasVideo = true;
                                        // Each video is a full-width iframe 250 high pointing at
                                        // the block URL, wrapped in a minimal HTML page that the
                                        // activity's loadArticleContent loads into the web view.
                                        final String iframe = "<iframe width=\"100%\" height=\"250\" src=\"" + thumb + "\" frameborder=\"0\" allowfullscreen></iframe>";
                                        final String p = "<p>" + iframe + "</p>";
                                        final String head = "<html><head></head><body>" + p + "</body></html>";

                                        // With more than one video, each player goes into the
                                        // field matching its order number so stopVideos can blank
                                        // it later. A single video uses singleVideoView.
                                        if (array.size() > 1) {
                                            if (orderInt == 1) {
                                                videoView1 = new VideoEnabledWebView(context);
                                                videoView1.setLayoutParams(parameterLayoutVideo);
                                                videoView1.setFocusable(true);
                                                videoView1.setId(Util.getContentViewId("contentVid", orderInt));
                                                holder.articleContent.addView(videoView1);
                                                ((DetailPushActivity) context).loadArticleContent(videoView1, head);

                                            } else if (orderInt == 2) {
                                                videoView2 = new VideoEnabledWebView(context);
                                                videoView2.setLayoutParams(parameterLayoutVideo);
                                                videoView2.setFocusable(true);
                                                videoView2.setId(Util.getContentViewId("contentVid", orderInt));
                                                holder.articleContent.addView(videoView2);
                                                ((DetailPushActivity) context).loadArticleContent(videoView2, head);

                                            } else if (orderInt == 3) {
                                                videoView3 = new VideoEnabledWebView(context);
                                                videoView3.setLayoutParams(parameterLayoutVideo);
                                                videoView3.setFocusable(true);
                                                videoView3.setId(Util.getContentViewId("contentVid", orderInt));
                                                holder.articleContent.addView(videoView3);
                                                ((DetailPushActivity) context).loadArticleContent(videoView3, head);

                                            } else if (orderInt == 4) {
                                                videoView4 = new VideoEnabledWebView(context);
                                                videoView4.setLayoutParams(parameterLayoutVideo);
                                                videoView4.setFocusable(true);
                                                videoView4.setId(Util.getContentViewId("contentVid", orderInt));
                                                holder.articleContent.addView(videoView4);
                                                ((DetailPushActivity) context).loadArticleContent(videoView4, head);

                                            } else if (orderInt == 5) {
                                                videoView5 = new VideoEnabledWebView(context);
                                                videoView5.setLayoutParams(parameterLayoutVideo);
                                                videoView5.setFocusable(true);
                                                videoView5.setId(Util.getContentViewId("contentVid", orderInt));
                                                holder.articleContent.addView(videoView5);
                                                ((DetailPushActivity) context).loadArticleContent(videoView5, head);

                                            } else if (orderInt == 6) {
                                                videoView6 = new VideoEnabledWebView(context);
                                                videoView6.setLayoutParams(parameterLayoutVideo);
                                                videoView6.setFocusable(true);
                                                videoView6.setId(Util.getContentViewId("contentVid", orderInt));
                                                holder.articleContent.addView(videoView6);
                                                ((DetailPushActivity) context).loadArticleContent(videoView6, head);

                                            } else if (orderInt == 7) {
                                                videoView7 = new VideoEnabledWebView(context);
                                                videoView7.setLayoutParams(parameterLayoutVideo);
                                                videoView7.setFocusable(true);
                                                videoView7.setId(Util.getContentViewId("contentVid", orderInt));
                                                holder.articleContent.addView(videoView7);
                                                ((DetailPushActivity) context).loadArticleContent(videoView7, head);

                                            } else if (orderInt == 8) {
                                                videoView8 = new VideoEnabledWebView(context);
                                                videoView8.setLayoutParams(parameterLayoutVideo);
                                                videoView8.setFocusable(true);
                                                videoView8.setId(Util.getContentViewId("contentVid", orderInt));
                                                holder.articleContent.addView(videoView8);
                                                ((DetailPushActivity) context).loadArticleContent(videoView8, head);

                                            } else if (orderInt == 9) {
                                                videoView9 = new VideoEnabledWebView(context);
                                                videoView9.setLayoutParams(parameterLayoutVideo);
                                                videoView9.setFocusable(true);
                                                videoView9.setId(Util.getContentViewId("contentVid", orderInt));
                                                holder.articleContent.addView(videoView9);
                                                ((DetailPushActivity) context).loadArticleContent(videoView9, head);

                                            } else if (orderInt == 10) {
                                                videoView10 = new VideoEnabledWebView(context);
                                                videoView10.setLayoutParams(parameterLayoutVideo);
                                                videoView10.setFocusable(true);
                                                videoView10.setId(Util.getContentViewId("contentVid", orderInt));
                                                holder.articleContent.addView(videoView10);
                                                ((DetailPushActivity) context).loadArticleContent(videoView10, head);
                                            }
                                        } else {
                                            singleVideoView = new VideoEnabledWebView(context);
                                            singleVideoView.setLayoutParams(parameterLayoutVideo);
                                            singleVideoView.setFocusable(true);
                                            singleVideoView.setId(Util.getContentViewId("contentVid", orderInt));
                                            holder.articleContent.addView(singleVideoView);
                                            ((DetailPushActivity) context).loadArticleContent(singleVideoView, head);
                                        }
                                    } catch (Exception ex) {
                                        Logging.setLog(Logging.LOG_INFO, "", "load video_in_article", ex);
                                        hasVideo = false;
                                    }

                                    //==FIND REMAIN TEXT==
                                    if (splitBlock.length > 1) {
                                        // The text after the video goes back through this method,
                                        // which may contain further markers.
                                        addContentBlock(holder, splitBlock[1]);
                                    }
                                    //==END FIND REMAIN TEXT==

                                } else {
                                    // Mismatched order number: the marker is removed and the block
                                    // is reprocessed.
                                    addContentBlock(holder, content.replace(orderId, EMPTY));
                                }
                            }
                        }
                    }
                }
            } // END FIND VIDEO=============================
        } else if (content.contains("[embed.")) {
            // Only the marker numbered embedIndex is removed. The rest of the block, including any
            // embed HTML, stays in the buffer as ordinary content. Example: the first embed block
            // has "[embed.1]" stripped and the second "[embed.2]".
            String except = content.replace("[embed." + embedIndex + "]", EMPTY);
            embedIndex++;
            textBuffer = textBuffer + except;
        } else if (content.contains("<iframe")) {
            // ===== FIND IFRAME =========
            String framing = content.substring(content.indexOf("<iframe"), content.contains("</iframe>") ? content.indexOf("</iframe>") + 9 : content.length());
            // A limit of -1 keeps trailing empty parts, so splitBlock[1] exists even when the
            // iframe ends the block. The recursive call below relies on that.
            String[] splitBlock = content.replace(framing, "-split-").split("-split-", -1);
            // When the text before the iframe is exactly "<p>", it is not added to the buffer.
            if (!splitBlock[0].equalsIgnoreCase("<p>")) {
                textBuffer = textBuffer + splitBlock[0];
            }

            // This flush runs even when the buffer is empty, adding a paragraph view either way.
            try {
                TextView textContent = new TextView(context);
                textContent.setLayoutParams(parameterLayoutText);
                textContent.setTextIsSelectable(true);
                textContent.setFocusable(true);
                textContent.isClickable();
                textContent.setLineSpacing(0, 1.5f);
                textContent.setId(Util.getContentViewId("contentText", textIndex));
                holder.articleContent.addView(textContent);

                //UPDATE ON TEXT ITEMS
                textContent.setTypeface(FontUtil.getRobotoLight(context));
                if (session.getNightMode()) {
                    textContent.setTextColor(ContextCompat.getColor(context, R.color.article_content_night));
                    textContent.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link_nightmode));
                } else {
                    textContent.setTextColor(ContextCompat.getColor(context, R.color.article_content));
                    textContent.setLinkTextColor(ContextCompat.getColor(context, R.color.color_link));
                }

                if (session.getContentSize() == 0f) {
                    float defaultSize = context.getResources().getDimensionPixelSize(R.dimen.material_text_body) / context.getResources().getDisplayMetrics().density;
                    textContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultSize);
                } else {
                    textContent.setTextSize(session.getContentSize());
                }

                try {
                    setLinkText(textContent, textBuffer);
                    textContent.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            return false;
                        }
                    });
                } catch (Exception ex) {
                    Logging.setLog(Logging.LOG_ERROR, "Detail Adapter", "Link move Method Exception", null);
                }
            } catch (Exception e) {
                Logging.setLog(Logging.LOG_INFO, "", "load text before iframe_in_article", e);
            }

            //END FIND PREVIOUS TEXT
            textIndex++;
            textBuffer = EMPTY;


            try {
                // The view is attached before the iframe attributes are rewritten and loaded.
                iframeView = new VideoEnabledWebView(context);
                iframeView.setLayoutParams(parameterLayoutVideo);
                iframeView.setFocusable(true);
                iframeView.setId(Util.getContentViewId("contentIframe", iframeIndex));
                holder.articleContent.addView(iframeView);
                hasIframe = true;
                // Fixed-length slices are replaced: 9 characters from "width=" and 10 from
                // "height=" become width="100%" and height="250". An iframe lacking either
                // attribute makes indexOf return -1, substring throws, and hasIframe is set back
                // to false.
                String widthLink = "width=";
                String heightLink = "height=";
                String getWidth = framing.substring(framing.indexOf(widthLink), framing.indexOf(widthLink) + 9);
                String getHeight = framing.substring(framing.indexOf(heightLink), framing.indexOf(heightLink) + 10);
                // The rewritten iframe is wrapped in a paragraph and passed to the activity to
                // load as HTML.
                String iframepCont = "<p>" + framing.replace(getWidth, "width=" + "\"100%\"").replace(getHeight, "height=" + "\"250\"") + "</p>";
                ((DetailPushActivity) context).loadArticleContent(iframeView, iframepCont);
            } catch (Exception e) {
                Logging.setLog(Logging.LOG_INFO, "", "load iframe_in_article", e);
                hasIframe = false;
            }

            // Advanced even when loading failed, so each iframe gets a distinct view id.
            iframeIndex++;

            // The text after the iframe is processed recursively. An empty remainder reaches the
            // plain-text branch and adds nothing.
            addContentBlock(holder, splitBlock[1]);
            //=========END FIND IFRAME=============================
        } else {
            // A block without markers is buffered and later merged with the following text into
            // one paragraph view.
            textBuffer = textBuffer + content;
        }
    }

    //Text Linker
    public void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // Swaps one URLSpan for a ClickableSpan over the same range with the same flags. Links
        // containing the site's read path open the app's pager screen with the URL as intent data.
        // All other links go to ACTION_VIEW, so the system chooses the handling app.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                if (span.getURL().contains("portal.example/read")) {
                    Intent toDetail = new Intent(context, DetailPageActivityViewPager.class);
                    toDetail.setData(Uri.parse(span.getURL()));
                    context.startActivity(toDetail);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(span.getURL()));
                    context.startActivity(intent);
                }
            }
        };
        // The new span is set before the URLSpan is removed. The start, end and flags were read
        // while the old span was still attached.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    /**
     * Renders the HTML, then replaces every URLSpan so that taps go through makeLinkClickable.
     */
    public void setLinkText(TextView textContent, String text) {
        CharSequence string = Html.fromHtml(text);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(string);
        URLSpan[] urls = strBuilder.getSpans(0, string.length(), URLSpan.class);

        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        textContent.setText(strBuilder);
        // A link movement method is what delivers taps in the TextView to its ClickableSpans.
        textContent.setMovementMethod(CustomMovementMethod.getInstance());
    }

    /**
     * A LinkMovementMethod variant that allows arbitrary selection and, on initialize or when
     * taking focus, places the selection at the end of the text.
     */
    public static class CustomMovementMethod extends LinkMovementMethod {
        @Override
        public boolean canSelectArbitrarily() {
            // Returning true allows a selection range to be made anywhere in the text.
            return true;
        }

        @Override
        public void initialize(TextView widget, Spannable text) {
            // When text is attached, the cursor is placed at its end.
            Selection.setSelection(text, text.length());
        }

        @Override
        public void onTakeFocus(TextView widget, Spannable text, int direction) {
            // Forward or downward focus sets the selection only when the widget has no layout yet.
            // Other directions always set it.
            if ((direction & (View.FOCUS_FORWARD | View.FOCUS_DOWN)) != 0) {
                if (widget.getLayout() == null) {
                    Selection.setSelection(text, text.length());
                }
            } else {
                Selection.setSelection(text, text.length());
            }
        }
    }

    /**
     * Loads about:blank into each video web view created for this article and into the last iframe
     * view, which ends playback by replacing the page. Which video fields are checked follows the
     * same size test used when they were created: more than one video means the numbered views,
     * otherwise singleVideoView.
     */
    public void stopVideos() {
        if (hasVideo && detailData != null) {
            if (detailData.getRelatedArticles().size() > 1) {
                if (videoView1 != null) {
                    videoView1.loadUrl("about:blank");
                }
                if (videoView2 != null) {
                    videoView2.loadUrl("about:blank");
                }
                if (videoView3 != null) {
                    videoView3.loadUrl("about:blank");
                }
                if (videoView4 != null) {
                    videoView4.loadUrl("about:blank");
                }
                if (videoView5 != null) {
                    videoView5.loadUrl("about:blank");
                }
                if (videoView6 != null) {
                    videoView6.loadUrl("about:blank");
                }
                if (videoView7 != null) {
                    videoView7.loadUrl("about:blank");
                }
                if (videoView8 != null) {
                    videoView8.loadUrl("about:blank");
                }
                if (videoView9 != null) {
                    videoView9.loadUrl("about:blank");
                }
                if (videoView10 != null) {
                    videoView10.loadUrl("about:blank");
                }
            } else {
                if (singleVideoView != null) {
                    singleVideoView.loadUrl("about:blank");
                }
            }
        }
        // iframeView is always created before hasIframe is set to true, so it is non-null here.
        if (hasIframe) {
            iframeView.loadUrl("about:blank");
        }
    }

    /**
     * Holds the header layout: ad slots, label, header image with its info panel, title, slugline,
     * date, the articleContent container that receives the generated body views, published-by text
     * and the column author block. ButterKnife.inject fills the annotated fields from itemView by
     * id.
     */
    public static class DetailHeaderViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.issue)
        LinearLayout adsTopLayout;
        @InjectView(R.id.suptitle)
        TextView suptitle;
        @InjectView(R.id.image_header)
        ImageView imageHeader;
        @InjectView(R.id.header_progress)
        ProgressBar headerProgress;
        @InjectView(R.id.detail_article_image_link_icon)
        ImageView imageInfoIcon;
        @InjectView(R.id.layout_img_info)
        LinearLayout imgInfoLayout;
        @InjectView(R.id.info_author)
        TextView infoAuthor;
        @InjectView(R.id.info_media)
        TextView captionText;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.lay_slugline)
        LinearLayout sluglineLayout;
        @InjectView(R.id.slugline)
        TextView slugline;
        @InjectView(R.id.publish_date)
        TextView publishDate;
        @InjectView(R.id.detail_article_desc)
        LinearLayout articleContent;
        @InjectView(R.id.published_by)
        TextView publishedBy;
        @InjectView(R.id.kolom_img_profile)
        CircleImageView kolomImgProfile;
        @InjectView(R.id.text_kolom)
        TextView textKolom;
        @InjectView(R.id.kolom_author_name)
        TextView kolomAuthorName;
        @InjectView(R.id.kolom_author_job)
        TextView kolomAuthorJob;
        @InjectView(R.id.kolom_expand)
        ImageView kolomExpand;
        @InjectView(R.id.kolom_collapse)
        ImageView kolomCollapse;
        @InjectView(R.id.kolom_textview_newlines)
        TextView kolomDescription;
        @InjectView(R.id.adsSquare)
        LinearLayout adsSquare;
        TextView headerExtra;


        public DetailHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Shared by related, author and recommended rows. The tag on relatedGuid carries the id that
     * click handlers send.
     */
    public static class RelatedViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.related_desc)
        TextView relatedDesc;
        @InjectView(R.id.related_guid)
        TextView relatedGuid;
        @InjectView(R.id.divider_bottom)
        View dividerBottom;

        public RelatedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * A latest-news row: thumbnail, title, channel, relative time and a divider that is hidden on
     * the last item.
     */
    public static class LatestViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.latest_image)
        ImageView latestImage;
        @InjectView(R.id.latest_desc)
        TextView latestDesc;
        @InjectView(R.id.latest_kanal)
        TextView latestKanal;
        @InjectView(R.id.latest_time)
        TextView latestTime;
        @InjectView(R.id.latest_item)
        RelativeLayout latestItem;
        @InjectView(R.id.divider_bottom)
        View dividerBottom;

        public LatestViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    /**
     * The heading row above the latest-news items.
     */
    public static class LatestTitleViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.latest_title_detail)
        TextView latestTitle;
        @InjectView(R.id.divider_bottom)
        View dividerBottom;

        public LatestTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    /**
     * Holds only the button that opens the full comment screen.
     */
    public static class CommentLoadMoreViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.btn_load_comment)
        Button btnLoadComment;

        public CommentLoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    /**
     * One comment row, with avatar, name, time and text, plus an action table of like, dislike,
     * reply and report controls that is hidden for the local placeholder.
     */
    public static class CommentListViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.comment_layout)
        LinearLayout commentLayout;
        @InjectView(R.id.avatar)
        RoundedImageView avatar;
        @InjectView(R.id.username)
        TextView username;
        @InjectView(R.id.name)
        TextView name;
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.comment_message)
        TextView commentMessage;
        @InjectView(R.id.detail_article_map_btn_like_icon)
        ImageView likeIcon;
        @InjectView(R.id.detail_article_map_btn_like_text)
        TextView likeText;
        @InjectView(R.id.detail_article_map_btn_unlike_icon)
        ImageView dislikeIcon;
        @InjectView(R.id.detail_article_map_btn_unlike_text)
        TextView dislikeText;
        @InjectView(R.id.reply_icon)
        ImageView replyIcon;
        @InjectView(R.id.komennumber)
        TextView replyText;
        @InjectView(R.id.report_icon)
        ImageView reportIcon;
        @InjectView(R.id.report_text)
        TextView reportText;
        @InjectView(R.id.tables)
        TableLayout actionTable;

        public CommentListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    /**
     * The comment box: count line, input field and send button.
     */
    public static class CommentTitleViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.detail_article_map_title)
        TextView commentTitle;
        @InjectView(R.id.user_comment)
        EditText userComment;
        @InjectView(R.id.remainingtext)
        TextView remainingText;
        @InjectView(R.id.btn_comment)
        Button btnComment;

        public CommentTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    /**
     * The heading row at position 1 above the related or author list.
     */
    public static class AdsFooterViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.related)
        TextView relatedTitle;
        @InjectView(R.id.divider_bottom)
        View dividerBottom;

        public AdsFooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    /**
     * The heading row above the recommended items.
     */
    public static class RecommendedTitleViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.recommended)
        TextView recommendedTitle;
        @InjectView(R.id.divider_bottom)
        View dividerBottom;

        public RecommendedTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * A wrapper that lets a Task pass through AsyncTask's varargs parameter.
     */
    private static class TaskCommentParam {
        Task task;

        TaskCommentParam(Task task) {
            this.task = task;
        }
    }

    /**
     * Runs a Task's load() on the AsyncTask background thread and then refreshes the whole list on
     * the UI thread.
     */
    private class SendCommentTask extends AsyncTask<DetailPushAdapter.TaskCommentParam, Void, Void> {

        @Override
        protected Void doInBackground(DetailPushAdapter.TaskCommentParam... taskCommentParam) {
            // Only the first parameter is used.
            taskCommentParam[0].task.load();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            notifyDataSetChanged();
        }
    }

    /**
     * Rows to insert into local table 13, each holding type, comment_id, user_id, article_id and
     * created, plus val for votes.
     */
    private static class TaskSaveParams {
        JsonArray likeItems;

        TaskSaveParams(JsonArray likeItems) {
            this.likeItems = likeItems;
        }
    }

    /**
     * Inserts the rows off the UI thread. Insert failures are printed and ignored, and the list
     * refreshes either way, so rebound comment rows query the table again.
     */
    private class SaveLikeDislikeOperation extends AsyncTask<DetailPushAdapter.TaskSaveParams, Void, Void> {
        @Override
        protected Void doInBackground(DetailPushAdapter.TaskSaveParams... taskSaveParams) {
            JsonArray like_items = taskSaveParams[0].likeItems;
            try {
                DatabasePersistentData.insertRows(context, 13, like_items, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The refresh runs on the UI thread once the insert has finished, so rebound rows can
            // read the saved vote or report.
            notifyDataSetChanged();
        }
    }
}

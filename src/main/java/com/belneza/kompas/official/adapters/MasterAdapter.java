/*
 * Binds a RecyclerView list whose row layout and fill logic follow the base adapter's integer
 * mode: home rows with a looping headline pager and embedded video web views, plus general,
 * landing, topic, topic index and favorites rows. Item JSON arrives as a Gson JsonArray and is
 * re-parsed into an org.json array. Most bind methods map a row position to an item index by
 * skipping ad rows, which reuse three banner views made by loadAds. Title views carry a tag
 * holding a detail URL or raw path, which openItem parses on tap to start the matching activity.
 * loadAds and loadWebViews must run before binding, or ad and video slots stay hidden.
 */
package com.belneza.kompas.official.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.ButterKnife;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belneza.kompas.official.DetailPageActivityViewPager;
import com.belneza.kompas.official.MainTopicActivity;
import com.belneza.kompas.official.R;
import com.belneza.kompas.official.YoutubeActivity;
import com.belneza.kompas.official.components.DatabasePersistentData;
import com.belneza.kompas.official.components.FontUtil;
import com.belneza.kompas.official.components.Session;
import com.belneza.kompas.official.components.Util;
import com.belneza.kompas.official.components.task.Task;
import com.belneza.kompas.official.configs.Global;
import com.belneza.kompas.official.configs.Logging;
import com.belneza.kompas.official.models.HomeListSponsoredContent;
import com.belneza.kompas.official.views.CustomViewPager;
import com.belneza.kompas.official.views.VideoEnabledWebChromeClient;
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

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click and long-click listener for the rows it inflates, so one adapter instance
 * routes every tap to openItem. It also holds the shared ad views, web views, carousel timer and
 * tracking flags that the bind methods reuse across rows.
 */
public class MasterAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {


    private static final String TAG = MasterAdapter.class.getSimpleName();
    /**
     * Set to the same object as activity. Both constructors cast the given Context to Activity, so
     * passing any other kind of Context throws ClassCastException before the rest of construction
     * runs.
     */
    private Context context = null;
    private Activity activity = null;
    /**
     * Created lazily, either by the first debug ad bind or by loadAds, and then shared. Every ad
     * load in loadAds builds its request from this one builder, so test devices added during
     * binding apply to any request built afterwards.
     */
    private PublisherAdRequest.Builder adRequestBuilder = null;
    /**
     * Replaced on every setupVideoChrome call, so it only refers to the client of the web view
     * most recently attached.
     */
    private VideoEnabledWebChromeClient videoChromeClient;
    /**
     * Rebuilt each time home row 1 is bound, from the first pageSize items.
     */
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Created per adapter. It records the selected guid and kanal before an activity starts, and
     * it supplies the last kanal and the night mode flag while rows are bound.
     */
    private Session session;
    /**
     * Glide manager supplied by the caller. Every image load in this adapter goes through it, so
     * those loads follow the lifecycle it was created for.
     */
    private RequestManager glideRequestManager;
    /**
     * Inflated only when a mode 0 holder is created, and handed to each video chrome client as its
     * loading view. It stays null until a mode 0 holder exists, and each new mode 0 holder
     * replaces it.
     */
    private View loadingView;
    /**
     * Highest position that has played the entry animation. Starting at -1 lets position 0
     * animate; rows that come back into view at lower positions are not animated again.
     */
    private int lastAnimatedPosition = -1;
    private int initialIndex = -1;
    /**
     * The three ad views are single instances built in loadAds. Each is moved into whichever
     * holder's container is bound at a matching ad position. They are null until loadAds runs, and
     * until then the bind methods leave the ad containers hidden.
     */
    private PublisherAdView topAdView;
    private PublisherAdView middleAdView;
    private PublisherAdView bottomAdView;
    /**
     * Embedded video web views created by loadWebViews for the first three URLs in its list. They
     * are attached to the home rows whose item index is pageSize + 10, + 21 or + 32.
     */
    private VideoEnabledWebView webView1;
    private VideoEnabledWebView webView2;
    private VideoEnabledWebView webView3;
    /**
     * Containers passed to the first constructor. setupVideoChrome receives them, in this order,
     * as the full-screen player area, the view shown in full screen and the view hidden in full
     * screen.
     */
    private RelativeLayout webViewContainer1;
    private RelativeLayout webViewContainer2;
    private RelativeLayout webViewContainer3;
    /**
     * Header JSON of the tapped topic. openItem writes it when a tag carries a header= piece, and
     * setCurrentJson can also set it. It is read when a topic index row marked first is bound.
     */
    private JsonObject currentJson = new JsonObject();
    private Gson gson = new Gson();
    /**
     * One flag per scroll milestone. Each Tag Manager scroll event on the home list is pushed at
     * most once per adapter instance, however often its row is rebound.
     */
    private Boolean homeTracked10 = false;
    private Boolean homeTracked20 = false;
    private Boolean homeTracked30 = false;
    private Boolean homeTracked40 = false;
    /**
     * Fetched again from TagManager on every home bind that is not an ad row.
     */
    private DataLayer dataLayer = null;
    /**
     * The carousel timer task, replaced on each bind of home row 1. stopAutoScroll only removes
     * pending posts of the instance held here.
     */
    private Runnable autoScrollRunnable;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the adapter, so
     * the carousel runnable runs on that thread.
     */
    private Handler autoScrollHandler = new Handler();
    /**
     * Number of headline items at the start of items that feed the home carousel; the other home
     * rows are shifted past them. Only the first constructor sets it, so with the second
     * constructor it stays 0.
     */
    private int pageSize = 0;
    private String cachedTitle = "";
    private String cachedSubtitle = "";
    /**
     * List of URLs kept from the first constructor.
     */
    private ArrayList<String> urlList = new ArrayList<>();

    // Constructor
    public MasterAdapter(Context context, JsonArray items, int mode, RequestManager requestManager, int size, ArrayList<String> list, RelativeLayout view1, RelativeLayout view2, RelativeLayout view3) {
        // Only this constructor sets pageSize, urlList and the three video containers, which the
        // home mode needs for its carousel and full-screen video. The loading flag is left at
        // whatever value the base adapter starts with.
        this.context = context;
        this.activity = (Activity) context;
        this.setMode(mode);

        // A fresh Session per adapter, read and written by openItem and the bind methods.
        session = new Session(context);
        this.glideRequestManager = requestManager;
        this.pageSize = size;
        this.urlList = list;
        this.webViewContainer1 = view1;
        this.webViewContainer2 = view2;
        this.webViewContainer3 = view3;

        try {
            // Gson writes the JsonArray to text and org.json parses it back, because addItems
            // takes a JSONArray. A JSONException only prints its stack trace, and this call then
            // adds no items.
            this.addItems(new JSONArray(gson.toJson(items)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Variant without pageSize or video containers. The isLoading flag it sets picks the topic
     * index layout in mode 28, switches buildDetailUrl to its second template, and stops openItem
     * from collecting video and web links.
     */
    public MasterAdapter(Context context, JsonArray items, int mode, boolean isLoading, RequestManager requestManager) {
        this.context = context;
        this.activity = (Activity) context;
        this.setMode(mode);
        this.setLoading(isLoading);

        session = new Session(context);
        this.glideRequestManager = requestManager;

        try {
            // Same JsonArray to JSONArray round trip as the other constructor, with the same
            // handling of a parse failure.
            this.addItems(new JSONArray(gson.toJson(items)));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Read only by bindTopikPilihanItem, for the first row's title, description and photo.
     */
    private JsonObject getCurrentJson() {
        return currentJson;
    }

    /**
     * Lets a caller supply the header JSON that topic index rows marked first display, in place of
     * the one parsed by openItem.
     */
    public void setCurrentJson(JsonObject json) {
        this.currentJson = json;
    }

    // Get Item Detail
    private static String buildApiUrl(String kanal, String id, boolean isLipsus) {
        // Builds the API URL stored in main topic photo rows; openItem later reads its command
        // piece back. Each {name} placeholder is replaced only when its value is non-null, so a
        // null id keeps the {guid} text. For example, kanal news and id 123 give command=123 and
        // kanal=news.
        String apiUrl = "http://api.newsportal.example/external/?type=read&kanal={kanal}&command={guid}&format=json&BYPASSOAUTH";
        String apiUrl2 = "http://api.newsportal.example/external/?kanal=lipsus&APPSF0UNDRYBYPASS&format=json&type=getdetaillipsus&command={guid}&page={page}&limit={limit}";

        // With isLipsus set, the second template is used and kanal is not applied.
        if (isLipsus) {
            apiUrl = apiUrl2;
            if (id != null) {
                apiUrl = apiUrl2.replace("{guid}", id);
            }
        } else {
            if (id != null) {
                apiUrl = apiUrl.replace("{guid}", id);
            }

            if (kanal != null) {
                apiUrl = apiUrl.replace("{kanal}", kanal);
            }
        }

        return apiUrl;

    }

    /**
     * Builds the detail URL stored as a title tag. openItem splits it on '&', so the guid= and
     * kanal= pieces become separate entries it can read back. Example: kanal sport and guid 42
     * yield the pieces guid=42 and kanal=sport.
     */
    public static String buildDetailUrl(String kanal, String id, boolean isLipsus) {
        String apiUrl = "http://api.newsportal.example/2016/detail.php?type=read&guid={guid}&kanal={kanal}";
        String apiUrl2 = "http://api.newsportal.example/external/?kanal=lipsus&APPSF0UNDRYBYPASS&format=json&type=getdetaillipsus&command={guid}&page={page}&limit={limit}";

        // Every caller in this adapter passes isLoading() as isLipsus, so adapters in the loading
        // state get the second template.
        if (isLipsus) {
            apiUrl = apiUrl2;
            if (apiUrl2 != null && id != null) {
                apiUrl = apiUrl2.replace("{guid}", id);
            }
        } else {
            if (apiUrl != null && id != null) {
                apiUrl = apiUrl.replace("{guid}", id);
            }

            if (kanal != null) {
                apiUrl = apiUrl.replace("{kanal}", kanal);
            }
        }

        return apiUrl;

    }

    /**
     * Column variant of the detail URL. It fills guid and kanal as buildDetailUrl does, then
     * appends a profileId piece that openItem reads in mode 32. A null profileId is appended as
     * the text null, by Java string concatenation.
     */
    public static String buildDetailUrlWithProfile(String kanal, String id, String profileId) {
        String apiUrl = "http://api.newsportal.example/2016/detail.php?type=read&guid={guid}&kanal={kanal}";

        if (id != null) {
            apiUrl = apiUrl.replace("{guid}", id);
        }

        if (kanal != null) {
            apiUrl = apiUrl.replace("{kanal}", kanal);
        }

        apiUrl += "&profileId=" + profileId;

        return apiUrl;

    }

    /**
     * Returns the query string for a related-items request, starting at '?' and carrying the type,
     * format and bypass parameters.
     */
    public static String buildRelatedQuery(String kanal, String id) {
        String query = "?type=related&format=json&BYPASSOAUTH";
        if (id != null) {
            query = query.replace("{guid}", id);

            if (kanal != null) {
                query = query.replace("{kanal}", kanal);
            }
        }

        return query;
    }

    // Set Items
    public void setItems(JsonArray list) {
        // clear() runs first, then items and count are reset directly so that rows from the old
        // list cannot survive. The delete action in showBookmarkDialog relies on this to refresh
        // the favorites list after removing a row.
        clear();
        items = new JSONArray();
        count = 0;

        try {
            // A JSONException during conversion leaves the adapter empty rather than showing the
            // old rows.
            this.addItems(new JSONArray(gson.toJson(list)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Open Item
    public void openItem(View view) {

        // Every failure in this method, including a missing tag or a malformed path, falls through
        // to the catch at the end and is logged. A row that fails this way simply ignores the tap.
        try {

            JSONArray items = null;
            // The local items stays null when the adapter holds no rows.
            if (this.items.length()>0){
                items = this.items;
            }

            // Each row layout gives its title view its own id. If any of the general, topic index,
            // landing or favorites title ids is found, the row is treated as an article-style row.
            if (view.findViewById(R.id.general_page_title) != null || view.findViewById(R.id.topikpilihan_index_page_title) != null || view.findViewById(R.id.landing_page_item_header) != null || view.findViewById(R.id.favorites_page_title) != null) {

                TextView title = null;

                // The checks run in order and each id found overwrites title. If a view held
                // several of these ids, the favorites title would win, then landing, then topic
                // index.
                if (view.findViewById(R.id.general_page_title) != null) {
                    title = (TextView) view.findViewById(R.id.general_page_title);
                }

                if (view.findViewById(R.id.topikpilihan_index_page_title) != null) {
                    title = (TextView) view.findViewById(R.id.topikpilihan_index_page_title);
                }

                if (view.findViewById(R.id.landing_page_item_header) != null) {
                    title = (TextView) view.findViewById(R.id.landing_page_item_header);
                }

                if (view.findViewById(R.id.favorites_page_title) != null) {
                    title = (TextView) view.findViewById(R.id.favorites_page_title);
                }

                if (title != null) {
                    String[] split = new String[0];
                    String path = Global.EMPTY;

                    // A tag containing '&' is a URL built by the buildDetail methods and is split
                    // into key=value pieces. A tag without '&' is a raw path, which home rows
                    // store when their guid is empty; it is kept whole in path for the video and
                    // web list checks.
                    if (title.getTag().toString().contains("&")) {
                        split = title.getTag().toString().split("&");
                    } else {
                        path = title.getTag().toString();
                    }

                    String guid = Global.EMPTY;
                    String kanal = Global.EMPTY;
                    String profileId = Global.EMPTY;
                    String header = Global.EMPTY;
                    ArrayList<String> videoList = new ArrayList<>();
                    ArrayList<String> webList = new ArrayList<>();

                    // collect the links of external video and web channels
                    for (int i=0; i<items.length(); i++) {
                        // The paths of all items, not just the tapped one, are sorted into the
                        // video and web lists so the tapped path can be matched against them.
                        // Loading adapters and mode 32 skip this step, and both lists stay empty.
                        if (!isLoading() && getMode() != 32 && items.getJSONObject(i).has("path")) {
                            String itemPath = items.getJSONObject(i).getString("path");
                            // Paths on the video hosts go to videoList and paths on the sports
                            // host go to webList. Other paths are ignored.
                            if (itemPath.contains("tv.newsportal") || itemPath.contains("video.newsportal")) {
                                videoList.add(itemPath);
                            } else if (itemPath.contains("www.sportsportal.example")) {
                                webList.add(itemPath);
                            }
                        }
                    }

                    // For pieces such as the URL prefix, guid=42 and kanal=sport, guid becomes 42
                    // and kanal becomes sport. Mode 28 reads the id from command= instead of
                    // guid=.
                    for (int i = 0; i < split.length; i++) {
                        if (getMode() == 28) {
                            if (split[i].contains("command=")) {
                                guid = split[i].replace("command=", "");
                            }
                        } else {
                            if (split[i].contains("guid=")) {
                                guid = split[i].replace("guid=", "");
                            }
                        }

                        // kanal keeps its previous value unless the piece contains kanal=; it then
                        // takes everything after the first '='. So kanal=sport gives sport.
                        kanal = (split[i].contains("kanal=")) ? split[i].substring(split[i].indexOf("=")+1, split[i].length()) : kanal;

                        if (split[i].contains("profileId=")) {
                            profileId = split[i].substring(split[i].indexOf("=")+1, split[i].length());
                        }
                    }

                    // The session records the parsed guid, but stores the mode's category name as
                    // kanal. This holds even for modes 28 and 32, where the intent below carries
                    // the parsed kanal instead.
                    session.setSelectedGuid(guid);
                    session.setSelectedKanal(Util.getCategoryName(getMode()));

                    // Mode 30, which uses the favorites layout, opens the detail pager directly,
                    // without any video or web handling.
                    if (getMode() == 30) {

                        Intent openDetailPage = new Intent(context, DetailPageActivityViewPager.class);

                        openDetailPage.putExtra("link", title.getTag().toString());
                        openDetailPage.putExtra("guid", guid);

                        if (getMode() == 28 || getMode() == 32) {
                            openDetailPage.putExtra("kanal", kanal);
                        } else {
                            openDetailPage.putExtra("kanal", Util.getCategoryName(getMode()));
                        }

                        try {
                            // The whole item list is passed as JSON text. An OutOfMemoryError
                            // while building it is logged, and the activity still starts without
                            // the list extra.
                            openDetailPage.putExtra("list", items.toString());
                        } catch (OutOfMemoryError e) {
                            Log.e(TAG, "Out of Memory Error MasterAdapter");
                        }

                        context.startActivity(openDetailPage);

                    } else if (view.findViewById(R.id.video) != null) {
                        // Mode 0 handles the same three cases as the branch below, nested under a
                        // check for a missing video tag.
                        if (getMode() == 0) {
                            if (view.findViewById(R.id.video).getTag() == null) {
                                // No video tag and a path outside videoList means an article or a
                                // web link.
                                if (getMode() != 6 && getMode() != 7 && getMode() != 8 && !videoList.contains(path)) {

                                    Intent go2WebPage;

                                    // Paths from the sports host open in an external viewer
                                    // through ACTION_VIEW, and an openInWeb event carrying the
                                    // path is pushed to Tag Manager. Every other path opens the
                                    // detail pager.
                                    if (webList.contains(path)) {
                                        Uri uri = Uri.parse(path);
                                        go2WebPage = new Intent(Intent.ACTION_VIEW, uri);
                                        TagManager.getInstance(context).getDataLayer().pushEvent("openInWeb", DataLayer.mapOf("content_title", path));
                                    } else {
                                        go2WebPage = new Intent(context, DetailPageActivityViewPager.class);
                                        go2WebPage.putExtra("link", title.getTag().toString());
                                        go2WebPage.putExtra("guid", guid);

                                        // Modes 28 and 32 pass the kanal parsed from the tag, and
                                        // mode 32 also passes profileId. Other modes pass their
                                        // category name.
                                        if (getMode() == 28 || getMode() == 32) {
                                            go2WebPage.putExtra("kanal", kanal);
                                            if (getMode() == 32) {
                                                go2WebPage.putExtra("profileId", profileId);
                                            }
                                        } else {
                                            go2WebPage.putExtra("kanal", Util.getCategoryName(getMode()));
                                        }

                                        try {
                                            go2WebPage.putExtra("list", items.toString());
                                        } catch (OutOfMemoryError e) {
                                            Log.e(TAG, "Out of Memory Error MasterAdapter");
                                        }
                                    }

                                    context.startActivity(go2WebPage);

                                } else if (videoList.contains(path)) {

                                    String[] id = path.split("//")[1].split("/");

                                    if (id.length>6) {

                                        String videoId = id[5];
                                        // A Task of type 34 is asked for the video by its id. The
                                        // listener either opens the player or shows a toast once a
                                        // response arrives.
                                        Task videoTask = new Task(context, 34);
                                        HashMap<String, String> videoParams = new HashMap<>();

                                        videoParams.put("id", videoId);

                                        videoTask.setParams(videoParams);
                                        videoTask.setListener(new Task.TaskListener() {
                                            @Override
                                            public void onSuccess(JsonElement response) {
                                                // The player needs data.media.youtube.id, while
                                                // data.title is optional and defaults to empty. Each
                                                // level is checked for presence and for JSON null
                                                // before the code descends into it.
                                                if (response.isJsonObject()) {
                                                    JsonObject item = response.getAsJsonObject();
                                                    if (item.has("data")) {
                                                        if (!item.get("data").isJsonNull()) {
                                                            item = item.get("data").getAsJsonObject();
                                                            String title = "";
                                                            String youtubeId = "";
                                                            if (item.has("title")) {
                                                                if (!item.get("title").isJsonNull()) {
                                                                    title = item.get("title").getAsString();
                                                                }
                                                            }
                                                            if (item.has("media")) {
                                                                if (!item.get("media").isJsonNull()) {
                                                                    item = item.get("media").getAsJsonObject();
                                                                    if (item.has("youtube")) {
                                                                        if (!item.get("youtube").isJsonNull()) {
                                                                            item = item.get("youtube").getAsJsonObject();
                                                                            if (item.has("id")) {
                                                                                if (!item.get("id").isJsonNull()) {
                                                                                    youtubeId = item.get("id").getAsString();
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            // An id that was found opens YoutubeActivity with
                                                            // the title and id; otherwise the unavailable toast
                                                            // is shown.
                                                            if (!youtubeId.equalsIgnoreCase(Global.EMPTY)) {
                                                                Intent videoDetailPage = new Intent(context, YoutubeActivity.class);
                                                                videoDetailPage.putExtra("youtube_title", title);
                                                                videoDetailPage.putExtra("youtube_id", youtubeId);
                                                                context.startActivity(videoDetailPage);
                                                            } else {
                                                                Toast.makeText(context, "Sorry, this video is not available", Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            Toast.makeText(context, "Sorry, this video is not available", Toast.LENGTH_SHORT).show();
                                                        }
                                                    } else {
                                                        // A response without data shows the server's message
                                                        // if it has one, and otherwise does nothing.
                                                        if (item.has("message")) {
                                                            if (!item.get("message").isJsonNull()) {
                                                                Toast.makeText(context, item.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                                                            }
                                                        }
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(String error) {
                                                // Request failures are only logged, so the user sees
                                                // no feedback.
                                                Logging.setLog(Logging.LOG_INFO, TAG, "request fail", null);
                                            }
                                        });

                                        videoTask.load();

                                    }

                                } else {

                                    // A video view with a tag holds the video id in that tag and
                                    // the title in the video_title view's tag. This row opens the
                                    // player without a network request.
                                    String videoId = view.findViewById(R.id.video).getTag().toString();
                                    String videoTitle = view.findViewById(R.id.video_title).getTag().toString();

                                    // An id equal to Global.EMPTY shows the unavailable toast
                                    // instead of opening the player.
                                    if (!videoId.equalsIgnoreCase(Global.EMPTY)) {
                                        Intent videoDetailPage = new Intent(context, YoutubeActivity.class);
                                        videoDetailPage.putExtra("youtube_title", videoTitle);
                                        videoDetailPage.putExtra("youtube_id", videoId);
                                        context.startActivity(videoDetailPage);
                                    } else {
                                        Toast.makeText(context, "Sorry, this video is not available", Toast.LENGTH_SHORT).show();
                                    }

                                }

                            }
                        } else if (view.findViewById(R.id.video).getTag() == null && getMode() != 6 && getMode() != 7 && getMode() != 8 && !videoList.contains(path)) {

                            // Outside mode 0, a missing video tag, an allowed mode and a non-video
                            // path together open either a web link or the detail pager, exactly as
                            // in the mode 0 branch above.
                            Intent go2WebPage;

                            if (webList.contains(path)) {
                                Uri uri = Uri.parse(path);
                                go2WebPage = new Intent(Intent.ACTION_VIEW, uri);
                                TagManager.getInstance(context).getDataLayer().pushEvent("openInWeb", DataLayer.mapOf("content_title", path));
                            } else {
                                go2WebPage = new Intent(context, DetailPageActivityViewPager.class);
                                go2WebPage.putExtra("link", title.getTag().toString());
                                go2WebPage.putExtra("guid", guid);

                                if (getMode() == 28 || getMode() == 32) {
                                    go2WebPage.putExtra("kanal", kanal);
                                    if (getMode() == 32) {
                                        go2WebPage.putExtra("profileId", profileId);
                                    }
                                } else {
                                    go2WebPage.putExtra("kanal", Util.getCategoryName(getMode()));
                                }

                                try {
                                    go2WebPage.putExtra("list", items.toString());
                                } catch (OutOfMemoryError e) {
                                    Log.e(TAG, "Out of Memory Error MasterAdapter");
                                }
                            }

                            context.startActivity(go2WebPage);

                        } else if (videoList.contains(path)) {

                            // Same id extraction as in mode 0: the split needs more than six
                            // parts, and element 5 is sent as the id.
                            String[] id = path.split("//")[1].split("/");

                            if (id.length>6) {

                                String videoId = id[5];
                                // Task 34, with the same id parameter and response handling as the
                                // mode 0 video request.
                                Task videoTask = new Task(context, 34);
                                HashMap<String, String> videoParams = new HashMap<>();

                                videoParams.put("id", videoId);

                                videoTask.setParams(videoParams);
                                videoTask.setListener(new Task.TaskListener() {
                                    @Override
                                    public void onSuccess(JsonElement response) {
                                        // Walks data, then media, then youtube, then id, stopping
                                        // at the first missing or null level.
                                        if (response.isJsonObject()) {
                                            JsonObject item = response.getAsJsonObject();
                                            if (item.has("data")) {
                                                if (!item.get("data").isJsonNull()) {
                                                    item = item.get("data").getAsJsonObject();
                                                    String title = "";
                                                    String youtubeId = "";
                                                    if (item.has("title")) {
                                                        if (!item.get("title").isJsonNull()) {
                                                            title = item.get("title").getAsString();
                                                        }
                                                    }
                                                    if (item.has("media")) {
                                                        if (!item.get("media").isJsonNull()) {
                                                            item = item.get("media").getAsJsonObject();
                                                            if (item.has("youtube")) {
                                                                if (!item.get("youtube").isJsonNull()) {
                                                                    item = item.get("youtube").getAsJsonObject();
                                                                    if (item.has("id")) {
                                                                        if (!item.get("id").isJsonNull()) {
                                                                            youtubeId = item.get("id").getAsString();
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // The player opens only when an id was found; a null
                                                    // data value or a missing id gives the unavailable
                                                    // toast.
                                                    if (!youtubeId.equalsIgnoreCase(Global.EMPTY)) {
                                                        Intent videoDetailPage = new Intent(context, YoutubeActivity.class);
                                                        videoDetailPage.putExtra("youtube_title", title);
                                                        videoDetailPage.putExtra("youtube_id", youtubeId);
                                                        context.startActivity(videoDetailPage);
                                                    } else {
                                                        Toast.makeText(context, "Sorry, this video is not available", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Toast.makeText(context, "Sorry, this video is not available", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                // Without a data key, the response's message is
                                                // shown as a toast when present.
                                                if (item.has("message")) {
                                                    if (!item.get("message").isJsonNull()) {
                                                        Toast.makeText(context, item.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                        // Errors are logged at info level and are not shown to the
                                        // user.
                                        Logging.setLog(Logging.LOG_INFO, TAG, "request fail", null);
                                    }
                                });

                                videoTask.load();

                            }

                        } else {

                            // A tagged video view supplies the id directly, and the video_title
                            // tag supplies the title.
                            String videoId = view.findViewById(R.id.video).getTag().toString();
                            String videoTitle = view.findViewById(R.id.video_title).getTag().toString();

                            if (!videoId.equalsIgnoreCase(Global.EMPTY)) {
                                Intent videoDetailPage = new Intent(context, YoutubeActivity.class);
                                videoDetailPage.putExtra("youtube_title", videoTitle);
                                videoDetailPage.putExtra("youtube_id", videoId);
                                context.startActivity(videoDetailPage);
                            } else {
                                Toast.makeText(context, "Sorry, this video is not available", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else {

                        // Rows without a video view go straight to the external viewer or the
                        // detail pager. Unlike the branches above, no openInWeb event is pushed
                        // here.
                        Intent go2WebPage;

                        if (webList.contains(path)) {
                            Uri uri = Uri.parse(path);
                            go2WebPage = new Intent(Intent.ACTION_VIEW, uri);
                        } else {
                            // The detail pager receives the full tag as link, the parsed guid, a
                            // kanal chosen by mode, profileId in mode 32, and the whole list.
                            go2WebPage = new Intent(context, DetailPageActivityViewPager.class);
                            go2WebPage.putExtra("link", title.getTag().toString());
                            go2WebPage.putExtra("guid", guid);

                            if (getMode() == 28 || getMode() == 32) {
                                go2WebPage.putExtra("kanal", kanal);
                                if (getMode() == 32) {
                                    go2WebPage.putExtra("profileId", profileId);
                                }
                            } else {
                                go2WebPage.putExtra("kanal", Util.getCategoryName(getMode()));
                            }

                            try {
                                go2WebPage.putExtra("list", items.toString());
                            } catch (OutOfMemoryError e) {
                                Log.e(TAG, "Out of Memory Error MasterAdapter");
                            }
                        }

                        context.startActivity(go2WebPage);

                    }
                }
            } else if (view.findViewById(R.id.main_topic_page_content_view) != null) {

                // Main topic rows are recognised by their content view. bindMainTopicItem set
                // their title tag to one of two forms: an API URL with a command piece plus a
                // header, or a detail URL with a guid.
                TextView title = (TextView) view.findViewById(R.id.main_topic_page_item_header);

                String link = title.getTag().toString();
                // Split on '&' into key=value pieces, as for article rows.
                String[] split = link.split("&");
                String guid = Global.EMPTY;
                String kanal = Global.EMPTY;
                String profileId = Global.EMPTY;
                String header = Global.EMPTY;
                String hasHeader = Global.EMPTY;

                // Command links come from the photo rows and open MainTopicActivity.
                if (link.contains("command")) {
                    for (int i = 0; i < split.length; i++) {
                        if (split[i].contains("command=")) {
                            guid = split[i].replace("command=", "");
                        }
                        if (split[i].contains("header=")) {
                            header = split[i].replace("header=", "");
                            // header holds the item's own JSON text, appended by
                            // bindMainTopicItem. It is parsed into currentJson; a parse failure
                            // jumps to the outer catch, so nothing opens.
                            currentJson = new JsonParser().parse(header).getAsJsonObject();
                            hasHeader = "true";
                        }
                    }

                    // The command value is passed to setCategory before the activity starts.
                    setCategory(guid);

                    Intent go2WebPage = new Intent(context, MainTopicActivity.class);

                    go2WebPage.putExtra("link", link);
                    go2WebPage.putExtra("guid", guid);
                    go2WebPage.putExtra("kanal", Util.getCategoryName(getMode()));
                    // maintopic_header is true when a header piece was found and Global.EMPTY
                    // otherwise. Only in the first case is the raw header text passed on as well.
                    go2WebPage.putExtra("maintopic_header", hasHeader);

                    if (!hasHeader.equalsIgnoreCase(Global.EMPTY) && hasHeader.equalsIgnoreCase("true")) {
                        go2WebPage.putExtra("header", header);
                    }

                    // The list extra is added only when the adapter held rows.
                    if (items!=null) {
                        go2WebPage.putExtra("list", items.toString());
                    }

                    // The session records the command as the selected guid, together with the
                    // mode's category name.
                    session.setSelectedGuid(guid);
                    session.setSelectedKanal(Util.getCategoryName(getMode()));

                    context.startActivity(go2WebPage);
                } else if (link.contains("guid")) {

                    // Guid links come from text rows without a photo. guid, kanal and profileId
                    // are parsed the same way as in the article branch.
                    for (int i = 0; i < split.length; i++) {
                        if (split[i].contains("guid=")) {
                            guid = split[i].replace("guid=", "");
                        }

                        if (split[i].contains("kanal=")) {
                            kanal = split[i].substring(split[i].indexOf("=")+1, split[i].length());
                        }

                        if (split[i].contains("profileId=")) {
                            profileId = split[i].substring(split[i].indexOf("=")+1, split[i].length());
                        }
                    }

                    // This path passes no list extra. The detail pager only gets link, guid, kanal
                    // and, in mode 32, profileId.
                    Intent go2WebPage = new Intent(context, DetailPageActivityViewPager.class);

                    go2WebPage.putExtra("link", title.getTag().toString());
                    go2WebPage.putExtra("guid", guid);

                    if (getMode() == 28 || getMode() == 32) {
                        go2WebPage.putExtra("kanal", kanal);
                        if (getMode() == 32) {
                            go2WebPage.putExtra("profileId", profileId);
                        }
                    } else {
                        go2WebPage.putExtra("kanal", Util.getCategoryName(getMode()));
                    }

                    context.startActivity(go2WebPage);
                }
            }

        } catch (Exception e) {
            // Logged with an empty tag; the tap has no other effect.
            Logging.setLog(Logging.LOG_ERROR, "", "getApi detail", e);
        }
    }

    /**
     * Offers share and delete for a favorites row. The long-click listener set in
     * bindFavoritesItem calls it with the row layout, which holds the favorites title whose tag
     * supplies the guid.
     */
    public void showBookmarkDialog(View view) {
        AlertDialog.Builder alertDialog = null;
        // The themed Builder constructor needs API 11, so older devices use the plain one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            alertDialog = new AlertDialog.Builder(context);
        } else {
            alertDialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        }
        // The tag is the detail URL set in bindFavoritesItem. A missing title view or tag throws
        // here, before the dialog appears.
        TextView title = (TextView) view.findViewById(R.id.favorites_page_title);
        String image = title.getTag().toString();
        String[] replace = image.split("&");

        String guid = "";

        // The guid comes from the last piece that contains guid=.
        for (int j=0; j<replace.length; j++) {
            if (replace[j].contains("guid=")) {
                guid = replace[j].replace("guid=", "");
            }
        }

        // Copied to a final local so the nested dialog listeners can capture it.
        final String bookmarkGuid = guid;

        // The items come from the bookmark_dialog array resource, where index 0 shares and index 1
        // deletes. Reordering that array changes which action each entry runs.
        alertDialog.setItems(R.array.bookmark_dialog, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    try {

                        // Table 6 is queried for the guid, with single quotes in the guid doubled
                        // so the value stays inside the SQL string literal. The result's
                        // response.data is a JSON array serialised as a string.
                        JsonObject dataGuid = DatabasePersistentData.queryAsJson(context, 6, "guid = " + "'" + bookmarkGuid.replace("'", "''") + "'", "");
                        if (dataGuid.has("response")) {
                            JsonObject response = dataGuid.get("response").getAsJsonObject();
                            if (response.has("data")) {
                                if (response.get("data").isJsonPrimitive()) {
                                    String result = response.get("data").getAsString();
                                    JsonArray dataArray = new JsonParser().parse(result).getAsJsonArray();
                                    if (dataArray.size() > 0) {
                                        // Only the first matching row is shared: its title becomes
                                        // the subject and its shorten_link the text. A missing
                                        // field leaves that extra out.
                                        JsonObject data = dataArray.get(0).getAsJsonObject();
                                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                        if (data.has("title")) {
                                            if (!data.get("title").isJsonNull()) {
                                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, data.get("title").getAsString());
                                            }
                                        }
                                        if (data.has("shorten_link")) {
                                            if (!data.get("shorten_link").isJsonNull()) {
                                                shareIntent.putExtra(Intent.EXTRA_TEXT, data.get("shorten_link").getAsString());
                                            }
                                        }
                                        shareIntent.setType("text/plain");
                                        // The chooser lets the user pick which app receives the
                                        // plain-text share.
                                        context.startActivity(Intent.createChooser(shareIntent, "Share via"));
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        Logging.setLog(Logging.LOG_ERROR, "", "share news", e);
                    }

                    // The dialog is dismissed whether or not sharing succeeded.
                    dialog.dismiss();

                } else if (which == 1) {

                    // The list dialog closes before the confirmation dialog opens.
                    dialog.dismiss();

                    AlertDialog.Builder deleteDialog = new AlertDialog.Builder(context);
                    deleteDialog.setMessage(R.string.favorites_delete_confirmation)
                            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    try {

                                        // delete data from db
                                        DatabasePersistentData.deleteRows(context, 6, "guid = " + "'" + bookmarkGuid.replace("'", "''") + "'");
                                        // The toast shows after deleteRows returns and before the
                                        // list is reloaded.
                                        Toast.makeText(context, "Your bookmark has been deleted", Toast.LENGTH_SHORT).show();

                                        // get list data again, and update favorites page
                                        JsonObject result = DatabasePersistentData.queryAsJson(context, 6, "", "_id desc");
                                        if (result.has("response")) {
                                            JsonObject response = result.get("response").getAsJsonObject();
                                            if (response.has("data")) {
                                                if (response.get("data").isJsonPrimitive()) {
                                                    String data = response.get("data").getAsString();
                                                    JsonArray favorites = new JsonParser().parse(data).getAsJsonArray();
                                                    setItems(favorites);
                                                }
                                            }
                                        }

                                    } catch (Exception e) {
                                        // Failures while deleting or reloading only print their
                                        // stack trace.
                                        e.printStackTrace();
                                    }

                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                }
                            });
                    deleteDialog.show();

                }
            }
        });

        alertDialog.show();
    }

    /**
     * Returning true consumes the long press, so the click listener does not also fire. Favorites
     * rows get the dialog through their own listener, set in bindFavoritesItem.
     */
    @Override
    public boolean onLongClick(View view) {
        return true;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is the row root inflated in onCreateViewHolder, which openItem searches
        // for its title view.
        openItem(view);
    }

    /**
     * The viewType argument, named mode here, is not used: the layout follows getMode(), so every
     * holder of one adapter has the same type. An unknown mode returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int mode) {
        RecyclerView.ViewHolder holder = null;

        switch (this.getMode()) {
            case 0: {
                View view = LayoutInflater.from(context).inflate(R.layout.home_page_item, parent, false);
                // The home mode also inflates the loading view that is handed to the video chrome
                // clients.
                loadingView = LayoutInflater.from(context).inflate(R.layout.view_loading_video, parent, false);
                view.setOnClickListener(this);
                HomePageHolderViewHolder vh = new HomePageHolderViewHolder(view);
                holder = vh;
            }
            break;
            case 1:
            case 3:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 32: {
                // All of these modes share the general layout and are bound by bindGeneralItem.
                View view = LayoutInflater.from(context).inflate(R.layout.general_page_item, parent, false);
                view.setOnClickListener(this);
                GeneralPageHolderViewHolder vh = new GeneralPageHolderViewHolder(view);
                holder = vh;
            }
            break;
            case 2:
            case 6:
            case 7:
            case 8: {
                // Modes 2, 6, 7 and 8 use the landing layout.
                View view = LayoutInflater.from(context).inflate(R.layout.landing_page_item, parent, false);
                view.setOnClickListener(this);
                LandingPageHolderViewHolder vh = new LandingPageHolderViewHolder(view);
                holder = vh;
            }
            break;
            case 28: {
                // Mode 28 picks its layout from the loading flag: the main topic layout when not
                // loading, and the topic index layout when loading.
                if (!isLoading()) {
                    View view = LayoutInflater.from(context).inflate(R.layout.main_topic_page_item, parent, false);
                    view.setOnClickListener(this);
                    MainTopicPageHolderViewHolder vh = new MainTopicPageHolderViewHolder(view);
                    holder = vh;
                } else {
                    View view = LayoutInflater.from(context).inflate(R.layout.topikpilihan_index_page_item, parent, false);
                    view.setOnClickListener(this);
                    TopikPilihanIndexPageHolderViewHolder vh = new TopikPilihanIndexPageHolderViewHolder(view);
                    holder = vh;
                }
            }
            break;
            case 30: {
                View view = LayoutInflater.from(context).inflate(R.layout.favorites_page_item, parent, false);
                view.setOnClickListener(this);
                // Favorites rows also take long clicks, which onLongClick consumes.
                view.setOnLongClickListener(this);
                FavoritesPageHolderViewHolder vh = new FavoritesPageHolderViewHolder(view);
                holder = vh;
            }
            break;
            default:
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Uses the same switch as onCreateViewHolder, so each cast matches the holder created for
        // that mode. Changing the mode after holders exist would make these casts throw.
        switch (this.getMode()) {
            case 0:
                bindHomeItem((HomePageHolderViewHolder) holder, position);
                break;
            case 1:
            case 3:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 32:
                bindGeneralItem((GeneralPageHolderViewHolder) holder, position);
                break;
            case 2:
            case 6:
            case 7:
            case 8:
                bindLandingItem((LandingPageHolderViewHolder) holder, position);
                break;
            case 28:
                if (!isLoading()) {
                    bindMainTopicItem((MainTopicPageHolderViewHolder) holder, position);
                } else {
                    bindTopikPilihanItem((TopikPilihanIndexPageHolderViewHolder) holder, position);
                }
                break;
            case 30:
                bindFavoritesItem((FavoritesPageHolderViewHolder) holder, position);
                break;
            default:
                break;
        }

    }

    /**
     * Binds a main topic row without the ad offset: getItem(position) supplies both the ad check
     * and the content. A content row shows either a title with a divider, or a photo that leads to
     * MainTopicActivity.
     */
    private void bindMainTopicItem(MainTopicPageHolderViewHolder holder, final int position) {
        try {
            String imageUrl1;

            // Everything optional is hidden first because holders are recycled; only the branch
            // that applies turns its views back on.
            holder.mainTopicContainer.setVisibility(View.GONE);

            holder.mainTopicImage.setVisibility(View.GONE);
            holder.mainTopicImage.setTag(null);

            holder.topAdContainer.setVisibility(View.GONE);
            holder.middleAdContainer.setVisibility(View.GONE);
            holder.bottomAdContainer.setVisibility(View.GONE);

            // Any item with an ads key is an ad row and shows one of the shared ad views instead
            // of content.
            if (!getItem(position).has("ads")) {

                holder.mainTopicContainer.setVisibility(View.VISIBLE);
                imageUrl1 = "";

                // A photo equal to Global.EMPTY, or a missing photo key, leaves imageUrl without a
                // usable value, so no image loads.
                if (getItem(position).has("photo")) {
                    if (!getItem(position).getString("photo").equals(Global.EMPTY)) {
                        imageUrl1 = getItem(position).getString("photo");
                    }
                } else {
                    imageUrl1 = Global.EMPTY;
                }

                // Only URLs containing a jpg, png or gif extension, or the ad server host, are
                // loaded.
                if (imageUrl1.toLowerCase().contains(".jpg") || imageUrl1.toLowerCase().contains(".png") || imageUrl1.toLowerCase().contains(".gif") ||  imageUrl1.toLowerCase().contains("ads4.adserver.example")) {
                    if (!imageUrl1.equalsIgnoreCase("")) {

                        int width = Util.getScreenWidth(context);
                        // The image is sized to the full screen width and a third of the screen
                        // height, for example 1080 by 640 on a 1080x1920 screen, and Glide caches
                        // it on disk in all forms.
                        int height = Util.getScreenHeight(context) / 3;

                        glideRequestManager
                                .load(imageUrl1)
                                .placeholder(R.drawable.img_detail_default)
                                .override(width, height)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(holder.mainTopicImage);

                        holder.mainTopicImage.setVisibility(View.VISIBLE);
                    }
                }

                // Rows without a photo key are text rows. Photo rows hide the title and are opened
                // through their tag only.
                if (!getItem(position).has("photo")) {

                    holder.mainTopicTitle.setVisibility(View.VISIBLE);

                    if (getItem(position).has("title")) {
                        holder.mainTopicTitle.setText(Html.fromHtml(getItem(position).getString("title")));
                        holder.mainTopicTitle.setTypeface(FontUtil.getRobotoRegular(context));
                    }

                    // The divider is hidden on rows 2, 5, 8, 11 and 14, every third row starting
                    // at 2, and shown on all others.
                    if (position != 2 && position != 5 && position != 8 && position != 11 && position != 14) {
                        holder.dividerView.setVisibility(View.VISIBLE);
                    } else {
                        holder.dividerView.setVisibility(View.GONE);
                    }

                    if (getItem(position).has("guid")) {
                        // The tag is the detail URL that openItem's guid branch parses.
                        holder.mainTopicTitle.setTag(buildDetailUrl(Util.getCategoryName(getMode()), getItem(position).getString("guid"), isLoading()));
                    }
                } else {
                    if (getItem(position).has("path")) {
                        String path = getItem(position).getString("path");

                        String[] split = path.split("//")[1].split("/");
                        String command = split[3];

                        holder.mainTopicTitle.setVisibility(View.GONE);
                        holder.dividerView.setVisibility(View.GONE);
                        // The tag joins the API URL, &header= and the item's full JSON. openItem
                        // parses that JSON into currentJson and forwards it to MainTopicActivity.
                        holder.mainTopicTitle.setTag(buildApiUrl(Util.getCategoryName(getMode()), command, isLoading()) + "&header=" + getItem(position).toString());
                    }
                }
            } else {

                // In debug builds, two fixed test devices and the upper-case md5 of this device's
                // ANDROID_ID are added to the shared request builder on every ad bind.
                if (Global.DEBUG_MODE) {
                    if (adRequestBuilder == null) {
                        adRequestBuilder = new PublisherAdRequest.Builder();
                    }
                    adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                    String deviceId = Util.md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
                    adRequestBuilder.addTestDevice(deviceId);
                    adRequestBuilder.addTestDevice("281536D5BBF393F02B1DAF5F6F2085D4");
                }

                // Ad positions below 7 get the top banner, position 19 gets the bottom one, and
                // any other ad position gets the middle one.
                if (position < 7) {
                    if (getTopAdView() != null) {
                        holder.topAdContainer.setVisibility(View.VISIBLE);
                        // A view can have only one parent. The shared ad view is therefore
                        // detached from the holder it was last shown in before being added here;
                        // otherwise addView would throw.
                        if (getTopAdView().getParent() != null) {
                            ((ViewGroup) getTopAdView().getParent()).removeView(getTopAdView());
                        }
                        holder.topAdContainer.addView(getTopAdView());
                    }
                } else if (position == 19) {
                    if (getBottomAdView() != null) {
                        holder.bottomAdContainer.setVisibility(View.VISIBLE);
                        if (getBottomAdView().getParent() != null) {
                            ((ViewGroup) getBottomAdView().getParent()).removeView(getBottomAdView());
                        }
                        holder.bottomAdContainer.addView(getBottomAdView());
                    }
                } else {
                    if (getMiddleAdView() != null) {
                        holder.middleAdContainer.setVisibility(View.VISIBLE);
                        if (getMiddleAdView().getParent() != null) {
                            ((ViewGroup) getMiddleAdView().getParent()).removeView(getMiddleAdView());
                        }
                        holder.middleAdContainer.addView(getMiddleAdView());
                    }
                }
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_ERROR, "", "Exception binTopikPilihanPage MasterAdapter", e);
        } catch (Throwable e) {
            // Errors such as running out of memory while loading images are logged with their
            // message instead of crashing the list.
            Logging.setLog(Logging.LOG_ERROR, "", "Throwable binTopikPilihanPage MasterAdapter" + e.getMessage(), null);
        }
    }

    /**
     * Binds a landing row. The position maps to an item index past the ad rows, and the image
     * prefers thumb over photo. Video items get a play button and, in mode 8, a partner line.
     */
    private void bindLandingItem(LandingPageHolderViewHolder holder, final int position) {
        try {

            int offset = 0;

            // Hidden first so a recycled holder shows nothing from its previous item.
            holder.itemContainer.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);
            holder.imageView.setTag(null);

            holder.partnerLayout1.setVisibility(View.GONE);
            holder.partnerLayout2.setVisibility(View.GONE);

            holder.topAdContainer.setVisibility(View.GONE);
            holder.middleAdContainer.setVisibility(View.GONE);
            holder.bottomAdContainer.setVisibility(View.GONE);

            // skip the ad rows placed before this position
            if (position != 0) {
                // The offset counts the ad rows above this position. Position 3 reads item 2,
                // position 10 reads item 8, and position 25 reads item 22. Positions 7 and 19 map
                // to 6 and 16.
                if (position == 7) {
                    offset = 1;
                } else if (position > 0 && position < 7) {
                    offset = 1;
                } else if (position > 7 && position < 19) {
                    offset = 2;
                } else if (position == 19) {
                    offset = 3;
                } else if (position > 19) {
                    offset = 3;
                }
            }

            int position2 = position - offset;

            // The ads check reads the raw position, while the content below reads the shifted
            // index position2.
            if (!getItem(position).has("ads")) {

                holder.itemContainer.setVisibility(View.VISIBLE);
                String imageUrl = "";

                // A non-empty thumb wins. An empty or missing thumb falls back to a non-empty
                // photo.
                if (items.getJSONObject(position2).has("thumb")) {
                    if (!items.getJSONObject(position2).getString("thumb").equals(Global.EMPTY)) {
                        imageUrl = items.getJSONObject(position2).getString("thumb");
                    } else if (items.getJSONObject(position2).has("photo")) {
                        if (!items.getJSONObject(position2).getString("photo").equals(Global.EMPTY)) {
                            imageUrl = items.getJSONObject(position2).getString("photo");
                        }
                    }
                } else if (items.getJSONObject(position2).has("photo")) {
                    if (!items.getJSONObject(position2).getString("photo").equals(Global.EMPTY)) {
                        imageUrl = items.getJSONObject(position2).getString("photo");
                    }
                }

                if (!imageUrl.contains("http")) {
                    if (imageUrl.startsWith("//")) {
                        imageUrl = "https:" + imageUrl;
                    }
                }

                // Other URLs, including empty ones, leave the image hidden and also skip the video
                // handling below.
                if (imageUrl.toLowerCase().contains(".jpg") || imageUrl.toLowerCase().contains(".png") || imageUrl.toLowerCase().contains(".gif") ||  imageUrl.toLowerCase().contains("ads4.adserver.example")) {
                    if (!imageUrl.equalsIgnoreCase("")) {

                        glideRequestManager
                                .load(imageUrl)
                                .placeholder(R.drawable.img_detail_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(holder.imageView);

                        // The image view shows as soon as the load is requested, with the detail
                        // placeholder until the image arrives.
                        holder.imageView.setVisibility(View.VISIBLE);

                        // Video items store youtube_id, description, title and link in the hidden
                        // tag views and show the play button. A failure is logged without undoing
                        // what was already set.
                        if (items.getJSONObject(position2).has("video")) {
                            try {
                                if (items.getJSONObject(position2).has("youtube_id")) {
                                    String ytId = items.getJSONObject(position2).getString("youtube_id");
                                    holder.youtubeIdTag.setTag(ytId);
                                }
                                if (items.getJSONObject(position2).has("description")) {
                                    String str = items.getJSONObject(position2).getString("description");
                                    holder.descriptionTag.setTag(str);
                                }
                                if (items.getJSONObject(position2).has("title")) {
                                    String str = items.getJSONObject(position2).getString("title");
                                    holder.titleTag.setTag(str);
                                }
                                if (items.getJSONObject(position2).has("link")) {
                                    String str = items.getJSONObject(position2).getString("link");
                                    holder.linkTag.setTag(str);
                                }

                                // The play button is loaded from a drawable through Glide.
                                holder.playButtonImage.setVisibility(View.VISIBLE);

                                glideRequestManager
                                        .load(R.drawable.playbutton).into(holder.playButtonImage);

                                // In mode 8, a guid naming one partner shows the image partner
                                // line, and a guid naming the other shows the text partner line.
                                // Other modes hide both lines.
                                if (getMode() == 8) {
                                    if (items.getJSONObject(position2).has("guid")) {
                                        if (items.getJSONObject(position2).getString("guid").contains("ballball")) {
                                            holder.partnerLayout2.setVisibility(View.GONE);
                                            holder.partnerLayout1.setVisibility(View.VISIBLE);
                                            holder.partnerText1.setText("in partnership with ");
                                            holder.partnerText1.setTypeface(FontUtil.getRobotoLight(context));
                                            glideRequestManager
                                                    .load(R.drawable.ballball).into(holder.partnerImage);
                                        }
                                        if (items.getJSONObject(position2).getString("guid").contains("juaranet")) {
                                            holder.partnerLayout1.setVisibility(View.GONE);
                                            holder.partnerLayout2.setVisibility(View.VISIBLE);
                                            holder.partnerText2.setText("in partnership with sportsportal.example");
                                            holder.partnerText2.setTypeface(FontUtil.getRobotoLight(context));
                                        }
                                    }
                                } else {
                                    holder.partnerLayout1.setVisibility(View.GONE);
                                    holder.partnerLayout2.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                Logging.setLog(Logging.LOG_ERROR, "", "getApi video.", e);
                            }
                        } else {
                            // Non-video items hide the play button and both partner lines.
                            holder.playButtonImage.setVisibility(View.GONE);
                            holder.partnerLayout1.setVisibility(View.GONE);
                            holder.partnerLayout2.setVisibility(View.GONE);
                        }

                    }
                }

                if (items.getJSONObject(position2).has("link")) {
                    holder.linkText.setText(items.getJSONObject(position2).getString("link"));
                }

                if (items.getJSONObject(position2).has("title")) {
                    holder.titleText.setText(Html.fromHtml(items.getJSONObject(position2).getString("title")));
                    holder.titleText.setTypeface(FontUtil.getRobotoRegular(context));
                }

                if (items.getJSONObject(position2).has("description")) {
                    holder.descriptionText.setText(Html.fromHtml(items.getJSONObject(position2).getString("description")));
                    holder.descriptionText.setTypeface(FontUtil.getRobotoLight(context));
                }

                if (items.getJSONObject(position2).has("guid")) {
                    // The title tag is the detail URL that openItem reads when the row is tapped.
                    holder.titleText.setTag(buildDetailUrl(Util.getCategoryName(getMode()), items.getJSONObject(position2).getString("guid"), isLoading()));
                }

            } else {

                // Ad rows use the same debug test devices and slot choice as the other bind
                // methods.
                if (Global.DEBUG_MODE) {
                    if (adRequestBuilder == null) {
                        adRequestBuilder = new PublisherAdRequest.Builder();
                    }
                    adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                    String deviceId = Util.md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
                    adRequestBuilder.addTestDevice(deviceId);
                    adRequestBuilder.addTestDevice("281536D5BBF393F02B1DAF5F6F2085D4");
                }

                // The position decides which shared ad view this row takes: top below 7, bottom at
                // 19, and middle otherwise.
                if (position < 7) {
                    if (getTopAdView() != null) {
                        holder.topAdContainer.setVisibility(View.VISIBLE);
                        if (getTopAdView().getParent() != null) {
                            ((ViewGroup) getTopAdView().getParent()).removeView(getTopAdView());
                        }
                        holder.topAdContainer.addView(getTopAdView());
                    }
                } else if (position == 19) {
                    if (getBottomAdView() != null) {
                        holder.bottomAdContainer.setVisibility(View.VISIBLE);
                        if (getBottomAdView().getParent() != null) {
                            ((ViewGroup) getBottomAdView().getParent()).removeView(getBottomAdView());
                        }
                        holder.bottomAdContainer.addView(getBottomAdView());
                    }
                } else {
                    if (getMiddleAdView() != null) {
                        holder.middleAdContainer.setVisibility(View.VISIBLE);
                        if (getMiddleAdView().getParent() != null) {
                            ((ViewGroup) getMiddleAdView().getParent()).removeView(getMiddleAdView());
                        }
                        holder.middleAdContainer.addView(getMiddleAdView());
                    }
                }
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_ERROR, "", "Exception binLandingPage MasterAdapter", e);
        } catch (Throwable e) {
            Logging.setLog(Logging.LOG_ERROR, "", "Throwable binLandingPage MasterAdapter" + e.getMessage(), null);
        }
    }

    /**
     * Binds general and column rows. It maps the position past the ad rows and picks a video
     * thumbnail or a list image. The tag comes from the detail URL or, for the Kolom category, the
     * profile URL. Finally the row is labelled with its channel, its author or a sponsor value,
     * and its date.
     */
    private void bindGeneralItem(GeneralPageHolderViewHolder holder, final int position) {
        try {

            int offset = 0;

            holder.itemContainer.setVisibility(View.GONE);

            holder.imageFrame.setVisibility(View.GONE);
            // Removes the border drawable that an earlier bind may have set.
            holder.imageFrame.setBackgroundDrawable(null);
            holder.videoThumbnail.setTag(null);

            holder.imageContainer.setVisibility(View.GONE);
            holder.videoThumbnail.setVisibility(View.GONE);
            holder.imageView.setTag(null);
            holder.imageView.setVisibility(View.GONE);
            holder.overlayLayout.setVisibility(View.GONE);

            holder.teaserText.setVisibility(View.GONE);

            // The hidden tag views are cleared so no value from a previous item survives.
            holder.youtubeIdTag.setTag(null);
            holder.descriptionTag.setTag(null);
            holder.titleTag.setTag(null);
            holder.linkTag.setTag(null);

            holder.kanalLabel.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.GONE);

            holder.partnerLayout1.setVisibility(View.GONE);
            holder.partnerLayout2.setVisibility(View.GONE);

            holder.topAdContainer.setVisibility(View.GONE);
            holder.middleAdContainer.setVisibility(View.GONE);
            holder.bottomAdContainer.setVisibility(View.GONE);

            // skip the ad rows placed before this position
            if (position != 0) {
                // Same mapping as bindLandingItem, so position 12 has two ad rows above it and
                // reads item 10.
                if (position == 7) {
                    offset = 1;
                } else if (position > 0 && position < 7) {
                    offset = 1;
                } else if (position > 7 && position < 19) {
                    offset = 2;
                } else if (position == 19) {
                    offset = 3;
                } else if (position > 19) {
                    offset = 3;
                }
            }

            int position2 = position - offset;

            if (!getItem(position).has("ads")) {

                holder.itemContainer.setVisibility(View.VISIBLE);

                String imageUrl = Global.EMPTY;
                // The category comes from the session's last kanal, not from this adapter's mode.
                // Underscores are turned into spaces before the Kolom checks.
                String category = Util.getCategoryName(session.getLastKanal()).replace("_", " ");

                holder.imageContainer.setVisibility(View.VISIBLE);

                if (items.getJSONObject(position2).has("thumb")) {
                    if (!items.getJSONObject(position2).getString("thumb").equals(Global.EMPTY)) {
                        imageUrl = items.getJSONObject(position2).getString("thumb");
                    } else if (items.getJSONObject(position2).has("photo")) {
                        if (!items.getJSONObject(position2).getString("photo").equals(Global.EMPTY)) {
                            imageUrl = items.getJSONObject(position2).getString("photo");
                        }
                    }
                } else if (items.getJSONObject(position2).has("photo")) {
                    if (!items.getJSONObject(position2).getString("photo").equals(Global.EMPTY)) {
                        imageUrl = items.getJSONObject(position2).getString("photo");
                    }
                }

                // This list also accepts .jpeg. URLs with none of these extensions show no image.
                if (imageUrl.toLowerCase().contains(".jpg") || imageUrl.toLowerCase().contains(".jpeg") || imageUrl.toLowerCase().contains(".png") || imageUrl.toLowerCase().contains(".gif")) {
                    // Items marked first, or with a non-empty video value, get the large video
                    // thumbnail without a border. Other items get the list image with an overlay
                    // and a border.
                    if (items.getJSONObject(position2).has("first") || (items.getJSONObject(position2).has("video") && !items.getJSONObject(position2).getString("video").equalsIgnoreCase(Global.EMPTY))) {

                        ViewGroup.LayoutParams params = holder.imageFrame.getLayoutParams();

                        glideRequestManager
                                .load(imageUrl)
                                .placeholder(R.drawable.img_detail_default)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(holder.videoThumbnail);

                        holder.videoThumbnail.setVisibility(View.VISIBLE);
                        holder.imageFrame.setVisibility(View.VISIBLE);
                        holder.teaserText.setVisibility(View.GONE);

                    } else {
                        if (!imageUrl.equalsIgnoreCase("")) {

                            glideRequestManager
                                    .load(imageUrl)
                                    .placeholder(R.drawable.img_list_default)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(holder.imageView);

                            // The overlay sits over the list image; both show only when the URL is
                            // non-empty.
                            holder.imageView.setVisibility(View.VISIBLE);
                            holder.overlayLayout.setVisibility(View.VISIBLE);
                        }

                        holder.imageFrame.setBackgroundResource(R.drawable.image_view_border);
                    }
                }

                // Kolom items build their tag from @attributes: the host prefix of path becomes
                // kanal, xmlpath with slashes turned to dots becomes guid, and the author's
                // profile id is added.
                if (category.equalsIgnoreCase("Kolom")) {

                    String xmlPath = Global.EMPTY;
                    String link = Global.EMPTY;

                    if (items.getJSONObject(position2).getJSONObject("@attributes").has("path")) {
                        link = items.getJSONObject(position2).getJSONObject("@attributes").getString("path");
                        // hostStart is just past :// when present, or 0 otherwise. hostEnd is
                        // where the portal domain begins; if that domain is absent, link becomes
                        // Global.EMPTY. A host of abc followed by the portal domain gives abc.
                        int hostStart = link.indexOf("://") < 0 ? 0 : link.indexOf("://") + 3;
                        int hostEnd = link.indexOf(".newsportal.example", hostStart);
                        link = hostEnd < 0 ? Global.EMPTY : link.substring(hostStart, hostEnd);
                    }

                    if (items.getJSONObject(position2).getJSONObject("@attributes").has("xmlpath")) {
                        xmlPath = items.getJSONObject(position2).getJSONObject("@attributes").getString("xmlpath");
                        // An xmlpath of a/b/c becomes a.b.c.
                        xmlPath = xmlPath.replace("/", ".");
                    }

                    if (items.getJSONObject(position2).has("title")) {
                        holder.titleText.setText(Html.fromHtml(items.getJSONObject(position2).getString("title")));
                    }

                    // A missing authorprofile throws, and the outer catch logs it; the row keeps
                    // its title but gets no tag.
                    String profileId = items.getJSONObject(position2).getJSONObject("authorprofile").getString("id");

                    // The arguments go in as kanal, guid and profile id, so openItem later finds
                    // guid= and profileId= pieces.
                    holder.titleText.setTag(buildDetailUrlWithProfile(link, xmlPath, profileId));

                } else {

                    // Other items use the detail URL built from the item's guid. A missing guid
                    // throws to the outer catch before the title is set.
                    holder.titleText.setTag(buildDetailUrl(Util.getCategoryName(getMode()), items.getJSONObject(position2).getString("guid"), isLoading()));

                    if (items.getJSONObject(position2).has("title")) {
                        holder.titleText.setText(Html.fromHtml(items.getJSONObject(position2).getString("title")));
                    }

                }

                holder.titleText.setTypeface(FontUtil.getRobotoRegular(context));

                // Label failures are contained here: any exception shows an empty, visible channel
                // label while the rest of the row stays bound.
                try {
                    String path = Global.EMPTY;
                    String kanal = Global.EMPTY;
                    String header = Global.EMPTY;

                    String authorName = Global.EMPTY;
                    String jobTitle = Global.EMPTY;

                    if (category.equalsIgnoreCase("Kolom")) {
                        if (items.getJSONObject(position2).getJSONObject("@attributes").has("path")) {
                            path = items.getJSONObject(position2).getJSONObject("@attributes").getString("path");
                        }
                    } else {
                        if (items.getJSONObject(position2).has("link")) {
                            path = items.getJSONObject(position2).getString("link");
                        }
                    }

                    // The host of path is taken and cut before the portal domain marker, so a host
                    // of x followed by the portal domain gives x. A path without // throws into
                    // the catch below.
                    kanal = path.split("//")[1].split("/")[0];
                    kanal = kanal.split(".newsportal.")[0];

                    // getString throws when suptitle is missing, so rows without one fall through
                    // to the empty label.
                    header = items.getJSONObject(position2).getString("suptitle");

                    if (category.equalsIgnoreCase("Kolom")) {
                        if (items.getJSONObject(position2).getJSONObject("authorprofile").has("name")) {
                            authorName = items.getJSONObject(position2).getJSONObject("authorprofile").getString("name");
                        }

                        if (items.getJSONObject(position2).getJSONObject("authorprofile").has("jobtitle")) {
                            jobTitle = items.getJSONObject(position2).getJSONObject("authorprofile").getString("jobtitle");
                        }
                    }

                    // When the item's channel is the category being viewed, the label is blank and
                    // the date has no leading bar. The video and non-video branches do the same
                    // thing.
                    if (kanal.equalsIgnoreCase(category)) {
                        if (kanal.equalsIgnoreCase("video")) {

                            holder.kanalLabel.setVisibility(View.VISIBLE);
                            holder.kanalLabel.setText("");

                            if (items.getJSONObject(position2).has("pubDate")) {
                                holder.dateText.setVisibility(View.VISIBLE);
                                holder.dateText.setText(Util.formatTimeAgo(items.getJSONObject(position2).getString("pubDate")));
                            }

                        } else {

                            holder.kanalLabel.setVisibility(View.VISIBLE);
                            holder.kanalLabel.setText("");

                            if (items.getJSONObject(position2).has("pubDate")) {
                                holder.dateText.setVisibility(View.VISIBLE);
                                holder.dateText.setText(Util.formatTimeAgo(items.getJSONObject(position2).getString("pubDate")));
                            }

                        }

                        holder.dateText.setTypeface(FontUtil.getRobotoLight(context));

                    } else {
                        // For Kolom items whose channel differs, the author name and job title are
                        // shown. A job title of {} is shown as blank, and no date is set in this
                        // branch.
                        if (category.equalsIgnoreCase("kolom")) {
                            holder.authorNameText.setVisibility(View.VISIBLE);
                            holder.authorNameText.setText(authorName);

                            holder.jobTitleText.setVisibility(View.VISIBLE);
                            if (jobTitle.equalsIgnoreCase("{}")) {
                                holder.jobTitleText.setText(Global.EMPTY);
                            } else {
                                holder.jobTitleText.setText(jobTitle);
                            }

                        } else {

                            // Row 1 may also show the advertorial label box. Other rows hide that
                            // box and only recolour the channel label.
                            if (position == 1) {

                                if (!header.equals(Global.EMPTY)) {
                                    // A suptitle equal to advertorial or to the other sponsor
                                    // value is shown as label text in that value's colour. Any
                                    // other suptitle shows the capitalised channel.
                                    if (header.equalsIgnoreCase("advertorial") || header.equalsIgnoreCase("brandzview")) {
                                        holder.advertorialLabel.setVisibility(View.VISIBLE);
                                        holder.advertorialLabel.setText(header);

                                        holder.kanalLabel.setVisibility(View.VISIBLE);
                                        holder.kanalLabel.setText(Util.capitalize(header));

                                        if (header.equalsIgnoreCase("advertorial")) {
                                            holder.advertorialLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.advertorial_label));
                                            holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.advertorial_label));
                                        } else {
                                            if (header.equalsIgnoreCase("brandzview")) {
                                                holder.advertorialLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.brandzview_label));
                                                holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.brandzview_label));
                                            }
                                        }
                                    } else {
                                        holder.advertorialLabel.setVisibility(View.GONE);
                                        holder.kanalLabel.setVisibility(View.VISIBLE);
                                        holder.kanalLabel.setText(Util.capitalize(kanal));
                                        holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.kanal_label));
                                    }
                                } else {

                                    holder.kanalLabel.setVisibility(View.VISIBLE);

                                    // With no suptitle, a biz channel asks fetchKanal for the
                                    // item's section by guid. When a sponsor value comes back, the
                                    // row is labelled with it in upper case.
                                    if (kanal.equalsIgnoreCase("biz")) {
                                        if (items.getJSONObject(position2).has("guid")) {
                                            String biz = fetchKanal(items.getJSONObject(position2).getString("guid"));
                                            if (biz.equalsIgnoreCase("brandzview")) {
                                                holder.advertorialLabel.setVisibility(View.VISIBLE);
                                                holder.advertorialLabel.setText("brandzview".toUpperCase());
                                                holder.advertorialLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.brandzview_label));

                                                holder.kanalLabel.setText("brandzview".toUpperCase());
                                                holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.brandzview_label));
                                            } else if (biz.equalsIgnoreCase("advertorial")) {
                                                holder.advertorialLabel.setVisibility(View.VISIBLE);
                                                holder.advertorialLabel.setText("advertorial".toUpperCase());
                                                holder.advertorialLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.advertorial_label));

                                                holder.kanalLabel.setText("advertorial".toUpperCase());
                                                holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.advertorial_label));
                                            } else {
                                                holder.advertorialLabel.setVisibility(View.GONE);
                                                holder.kanalLabel.setText(Util.capitalize(kanal));
                                                holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.kanal_label));
                                            }
                                        }
                                    } else {
                                        holder.advertorialLabel.setVisibility(View.GONE);
                                        holder.kanalLabel.setText(Util.capitalize(kanal));
                                        holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.kanal_label));
                                    }

                                }

                                holder.kanalLabel.setTypeface(FontUtil.getRobotoLight(context));

                            } else {

                                // Rows other than row 1 never show the advertorial box.
                                holder.advertorialLabel.setVisibility(View.GONE);

                                if (!header.equals(Global.EMPTY)) {
                                    if (header.equalsIgnoreCase("advertorial") || header.equalsIgnoreCase("brandzview")) {
                                        holder.kanalLabel.setVisibility(View.VISIBLE);
                                        holder.kanalLabel.setText(Util.capitalize(header));

                                        if (header.equalsIgnoreCase("advertorial")) {
                                            holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.advertorial_label));
                                        } else {
                                            if (header.equalsIgnoreCase("brandzview")) {
                                                holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.brandzview_label));
                                            }
                                        }
                                    } else {
                                        holder.kanalLabel.setVisibility(View.VISIBLE);
                                        holder.kanalLabel.setText(Util.capitalize(kanal));
                                        holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.kanal_label));
                                    }
                                } else {

                                    holder.kanalLabel.setVisibility(View.VISIBLE);

                                    if (kanal.equalsIgnoreCase("biz")) {
                                        if (items.getJSONObject(position2).has("guid")) {
                                            String biz = fetchKanal(items.getJSONObject(position2).getString("guid"));
                                            if (biz.equalsIgnoreCase("brandzview")) {
                                                holder.kanalLabel.setText("brandzview".toUpperCase());
                                                holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.brandzview_label));
                                            } else if (biz.equalsIgnoreCase("advertorial")) {
                                                holder.kanalLabel.setText("advertorial".toUpperCase());
                                                holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.advertorial_label));
                                            } else {
                                                holder.kanalLabel.setText(Util.capitalize(kanal));
                                                holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.kanal_label));
                                            }
                                        }
                                    } else {
                                        holder.kanalLabel.setText(Util.capitalize(kanal));
                                        holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.kanal_label));
                                    }

                                }

                                holder.kanalLabel.setTypeface(FontUtil.getRobotoLight(context));

                            }

                            // The date follows the label after a bar and is formatted by
                            // Util.formatTimeAgo. A missing pubDate throws to the catch below.
                            holder.dateText.setVisibility(View.VISIBLE);
                            holder.dateText.setText("| " + Util.formatTimeAgo(items.getJSONObject(position2).getString("pubDate")));
                            holder.dateText.setTypeface(FontUtil.getRobotoLight(context));
                        }
                    }

                } catch (Exception e) {
                    // Any label failure leaves an empty but visible channel label.
                    holder.kanalLabel.setVisibility(View.VISIBLE);
                    holder.kanalLabel.setText("");
                }

                // Only content rows animate, and only on their first appearance.
                animateItemEntry(holder.itemContainer, position);

            } else {

                // Ad rows here follow the same debug and slot rules as bindLandingItem.
                if (Global.DEBUG_MODE) {
                    if (adRequestBuilder == null) {
                        adRequestBuilder = new PublisherAdRequest.Builder();
                    }
                    adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                    String deviceId = Util.md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
                    adRequestBuilder.addTestDevice(deviceId);
                    adRequestBuilder.addTestDevice("281536D5BBF393F02B1DAF5F6F2085D4");
                }

                if (position < 7) {
                    if (getTopAdView() != null) {
                        holder.topAdContainer.setVisibility(View.VISIBLE);
                        if (getTopAdView().getParent() != null) {
                            ((ViewGroup) getTopAdView().getParent()).removeView(getTopAdView());
                        }
                        holder.topAdContainer.addView(getTopAdView());
                    }
                } else if (position == 19) {
                    if (getBottomAdView() != null) {
                        holder.bottomAdContainer.setVisibility(View.VISIBLE);
                        if (getBottomAdView().getParent() != null) {
                            ((ViewGroup) getBottomAdView().getParent()).removeView(getBottomAdView());
                        }
                        holder.bottomAdContainer.addView(getBottomAdView());
                    }
                } else {
                    if (getMiddleAdView() != null) {
                        holder.middleAdContainer.setVisibility(View.VISIBLE);
                        if (getMiddleAdView().getParent() != null) {
                            ((ViewGroup) getMiddleAdView().getParent()).removeView(getMiddleAdView());
                        }
                        holder.middleAdContainer.addView(getMiddleAdView());
                    }
                }
            }
        } catch (Exception e) {
            // Errors are logged, and the row keeps whatever was set before the failure.
            Logging.setLog(Logging.LOG_ERROR, "", "Cannot load adapter item", e);
        }
    }

    /**
     * Looks up an item's section by guid through a Task of type 22, reading result.kanal from the
     * response.
     */
    private String fetchKanal(String guid) {
        // A one-element array lets the anonymous listener write the result, because captured
        // locals must be effectively final. The method returns section[0] as it stands once load()
        // returns.
        final String[] section = {""};

        Task postMobileTask = new Task(context, 22);
        HashMap<String, String> postMobileParams = new HashMap<>();

        postMobileParams.put("guid", guid);

        postMobileTask.setParams(postMobileParams);
        postMobileTask.setListener(new Task.TaskListener() {
            @Override
            public void onSuccess(JsonElement response) {
                if (response.isJsonObject()) {
                    JsonObject json = response.getAsJsonObject();
                    if (json.has("result")) {
                        if (json.get("result").isJsonObject()) {
                            JsonObject data = json.get("result").getAsJsonObject();
                            if (data.has("kanal")) {
                                if (!data.get("kanal").isJsonNull()) {
                                    section[0] = data.get("kanal").getAsString();
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(String error) {
                Logging.setLog(Logging.LOG_INFO, TAG, "request fail", null);
            }
        });

        postMobileTask.load();

        return section[0];
    }

    /**
     * Binds a home row. Position 1 becomes the looping headline carousel built from the first
     * pageSize items, and three fixed item indexes embed the shared video web views. Other rows
     * show an image, a channel label, a date and a title from the items past the carousel.
     */
    private void bindHomeItem(HomePageHolderViewHolder holder, final int position) {
        try {

            // Every optional view is reset because holders are recycled between carousel, video
            // and plain rows.
            holder.itemContainer.setVisibility(View.GONE);

            holder.imageFrame.setVisibility(View.GONE);
            holder.imageFrame.setBackgroundDrawable(null);
            holder.videoThumbnail.setTag(null);

            holder.imageContainer.setVisibility(View.GONE);
            holder.videoThumbnail.setVisibility(View.GONE);
            holder.imageView.setTag(null);
            holder.imageView.setVisibility(View.GONE);
            holder.overlayLayout.setVisibility(View.GONE);

            holder.teaserText.setVisibility(View.GONE);

            holder.subtitleText.setVisibility(View.GONE);

            holder.youtubeIdTag.setTag(null);
            holder.descriptionTag.setTag(null);
            holder.titleTag.setTag(null);
            holder.linkTag.setTag(null);

            holder.kanalLabel.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.GONE);

            holder.partnerLayout1.setVisibility(View.GONE);
            holder.partnerLayout2.setVisibility(View.GONE);

            holder.pagerContainer.setVisibility(View.GONE);

            holder.titleText.setVisibility(View.GONE);
            holder.titleText.setTag(null);

            holder.sponsoredHeaderText.setVisibility(View.GONE);
            holder.sponsoredHeaderText.setTag(null);

            holder.topAdContainer.setVisibility(View.GONE);
            holder.middleAdContainer.setVisibility(View.GONE);
            holder.bottomAdContainer.setVisibility(View.GONE);

            int offset = 0;

            // skip the ad rows placed before this position
            if (position == 0) {
                // Same ad-row mapping as the other bind methods, with position 0 spelled out.
                offset = 0;
            } else if (position == 7) {
                offset = 1;
            } else if (position > 0 && position < 7) {
                offset = 1;
            } else if (position > 7 && position < 19) {
                offset = 2;
            } else if (position == 19) {
                offset = 3;
            } else if (position > 19) {
                offset = 3;
            }

            int position2 = position - offset;

            if (!getItem(position).has("ads")) {

                String imageUrl = Global.EMPTY;

                // Per-field arrays sized to pageSize; with pageSize 0 the carousel gets no items.
                String[] imageUrls = new String[pageSize];
                String[] categories = new String[pageSize];
                String[] teasers = new String[pageSize];
                String[] titles = new String[pageSize];
                String[] titleLinks = new String[pageSize];
                String[] guids = new String[pageSize];
                String[] statuses = new String[pageSize];
                String[] paths = new String[pageSize];
                String[] adsFlags = new String[pageSize];

                dataLayer = TagManager.getInstance(context).getDataLayer();

                // Scroll milestones are pushed when rows 11, 22, 32 and 42 are bound, each once
                // thanks to the flags.
                if (position == 11) {
                    if (!homeTracked10) {
                        dataLayer.pushEvent("scrollListKanal",  DataLayer.mapOf("kanal_name", "Home"));
                        dataLayer.pushEvent("scrollListKanal",  DataLayer.mapOf("scroll_listKanal", "Home 10 articles"));
                        homeTracked10 = true;
                    }
                } else if (position == 22) {
                    if (!homeTracked20) {
                        dataLayer.pushEvent("scrollListKanal",  DataLayer.mapOf("kanal_name", "Home"));
                        dataLayer.pushEvent("scrollListKanal",  DataLayer.mapOf("scroll_listKanal", "Home 20 articles"));
                        homeTracked20 = true;
                    }
                } else if (position == 32) {
                    if (!homeTracked30) {
                        dataLayer.pushEvent("scrollListKanal",  DataLayer.mapOf("kanal_name", "Home"));
                        dataLayer.pushEvent("scrollListKanal",  DataLayer.mapOf("scroll_listKanal", "Home 30 articles"));
                        homeTracked30 = true;
                    }
                } else if (position == 42) {
                    if (!homeTracked40) {
                        dataLayer.pushEvent("scrollListKanal",  DataLayer.mapOf("kanal_name", "Home"));
                        dataLayer.pushEvent("scrollListKanal",  DataLayer.mapOf("scroll_listKanal", "Home 40 articles"));
                        homeTracked40 = true;
                    }
                }

                // Row 1 hides the normal item and shows the headline pager instead.
                if (position == 1) {
                    holder.pagerContainer.setVisibility(View.VISIBLE);
                    holder.itemContainer.setVisibility(View.GONE);


                    // data holds the pageSize items in order, for the detail list. data2 is the
                    // pager's copy, with fake pages at both ends.
                    ArrayList<HomeListSponsoredContent> data = new ArrayList<HomeListSponsoredContent>();
                    ArrayList<HomeListSponsoredContent> data2 = new ArrayList<HomeListSponsoredContent>();

                    HomeListSponsoredContent firstContent = new HomeListSponsoredContent();
                    HomeListSponsoredContent secondContent = new HomeListSponsoredContent();
                    HomeListSponsoredContent lastContent = new HomeListSponsoredContent();

                    // Reads items 0 to pageSize - 1. Fewer items than pageSize throws
                    // JSONException, and the outer catch logs the bind without building a pager.
                    for (int j=0; j<pageSize; j++) {
                        HomeListSponsoredContent data2Content = new HomeListSponsoredContent();

                        JSONObject item = items.getJSONObject(j);
                        // Keys are stored through setters whose names differ from the keys: link
                        // in imageUrl, photo in section, thumb in channel, pubDate in time and
                        // guid in url. The rebuild into dataArray below reads them back with the
                        // matching getters, so each key keeps its value.
                        if (item.has("title")) {
                            if (!item.getString("title").isEmpty() && !item.getString("title").equals("")) {
                                titles[j] = item.getString("title");
                            }
                            data2Content.setTitle(titles[j]);
                        }

                        if (item.has("link")) {
                            if (!item.getString("link").isEmpty() && !item.getString("link").equals("")) {
                                titleLinks[j] = item.getString("link");
                            }
                            data2Content.setImageUrl(titleLinks[j]);
                        }

                        if (item.has("photo")) {
                            if (!item.getString("photo").isEmpty() && !item.getString("photo").equals("")) {
                                imageUrls[j] = item.getString("photo");
                            }
                            data2Content.setSection(imageUrls[j]);
                        }

                        if (item.has("thumb")) {
                            if (!item.getString("thumb").isEmpty() && !item.getString("thumb").equals("")) {
                                statuses[j] = item.getString("thumb");
                            }
                            data2Content.setChannel(statuses[j]);
                        }

                        // An empty description falls back to short_content when present, and
                        // otherwise to Global.EMPTY.
                        if (item.has("description")) {
                            if (!item.getString("description").isEmpty() && !item.getString("description").equals("")) {
                                teasers[j] = item.getString("description");
                            } else if (item.has("short_content")) {
                                teasers[j] = item.getString("short_content");
                            } else {
                                teasers[j] = Global.EMPTY;
                            }
                            data2Content.setDescription(teasers[j]);
                        }

                        if (item.has("suptitle")) {
                            if (!item.getString("suptitle").isEmpty() && !item.getString("suptitle").equals("")) {
                                categories[j] = item.getString("suptitle");
                            }
                            data2Content.setCategory(categories[j]);
                        }

                        if (item.has("pubDate")) {
                            if (!item.getString("pubDate").isEmpty() && !item.getString("pubDate").equals("")) {
                                paths[j] = item.getString("pubDate");
                            }
                            data2Content.setTime(paths[j]);
                        }

                        if (item.has("guid")) {
                            if (!item.getString("guid").isEmpty() && !item.getString("guid").equals("")) {
                                guids[j] = item.getString("guid");
                            }
                            data2Content.setUrl(guids[j]);
                        }

                        // Only the exact text true marks an item as sponsored. A missing is_ads
                        // key means not sponsored.
                        if (item.has("is_ads")) {
                            if (!item.getString("is_ads").isEmpty() && !item.getString("is_ads").equals("")) {
                                adsFlags[j] = item.getString("is_ads");
                                if ("true".equals(adsFlags[j])) {
                                    data2Content.setSponsored(true);
                                } else {
                                    data2Content.setSponsored(false);
                                }
                            }
                        } else {
                            data2Content.setSponsored(false);
                        }

                        // The first, second and last items are kept for the fake pages that make
                        // the pager loop.
                        if (j == 0) {
                            firstContent = data2Content; // keep first item to re-add into fake page
                        } else if (j ==1) {
                            secondContent = data2Content; // keep second item to re-add into fake page
                        } else if (j == pageSize-1) {
                            lastContent = data2Content;  // keep last item to re-add into fake page
                        }

                        data2.add(data2Content);
                        data.add(data2Content);
                    }

                    // With pageSize 5 the pager holds 8 pages: the last item, items 0 to 4, then
                    // items 0 and 1 again. Page 1 is the first real item.
                    data2.add(firstContent); //re-add first page content as a fake item
                    data2.add(secondContent); //re-add second page content as a fake item
                    data2.add(0, lastContent); // add last page content on first as a fake item

                    // set padding manually, the more you set the padding the more you see of prev & next page
                    float metrics = context.getResources().getDisplayMetrics().density;
                    // 75 dp of right padding lets the next page show at the edge. At a density of
                    // 2.0 this is 150 px, and the 12 dp page margin below is 24 px.
                    int padding = Math.round(75 * metrics);
                    float marginMetrics = context.getResources().getDisplayMetrics().density;
                    int margin = Math.round(12 * marginMetrics);
                    // A one-element array so the timer and the page listener can share and update
                    // the current page.
                    final int[] initialSlide = {1};

                    // The real items are written back into JSON for the ViewPagerAdapter, with
                    // is_ads renamed to isAds and stored as a boolean.
                    JSONArray dataArray = new JSONArray();
                    for (HomeListSponsoredContent item : data) {
                        JSONObject dataItem = new JSONObject();

                        dataItem.put("title", item.getTitle());
                        dataItem.put("link", item.getImageUrl());
                        dataItem.put("photo", item.getSection());
                        dataItem.put("thumb", item.getChannel());
                        dataItem.put("description", item.getDescription());
                        dataItem.put("suptitle", item.getCategory());
                        dataItem.put("pubDate", item.getTime());
                        dataItem.put("guid", item.getUrl());
                        dataItem.put("isAds", item.isSponsored());

                        dataArray.put(dataItem);
                    }

                    // This local items text shadows the field for the rest of the block.
                    String items = dataArray.toString();

                    viewPagerAdapter = new ViewPagerAdapter(context, data2, data2.size(), glideRequestManager, items);

                    // The old runnable is removed before it is replaced. removeCallbacks only
                    // matches the instance held in the field, so a later stop could not reach the
                    // old one.
                    stopAutoScroll();
                    autoScrollRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Each tick advances one page with animation and schedules itself
                            // again 5 seconds later.
                            initialSlide[0]++;
                            holder.headlinePager.setCurrentItem(initialSlide[0], true);
                            autoScrollHandler.postDelayed(this, 5000);
                        }
                    };

                    // The first tick runs 5 seconds after binding.
                    startAutoScroll(5000);

                    // With clip-to-padding off, pages draw into the right padding, so part of the
                    // next page stays visible.
                    holder.headlinePager.setClipToPadding(false);
                    holder.headlinePager.setPadding(0, 0, padding, 0);
                    holder.headlinePager.setPageMargin(margin);
                    holder.headlinePager.setAdapter(viewPagerAdapter);
                    // Starts on page 1, the first real item, without animation, so the fake copy
                    // of the last item is never shown first.
                    holder.headlinePager.setCurrentItem(1, false);
                    holder.headlinePager.setScrollDurationFactor(5.0);
                    // Any touch restarts the 5 second wait. Returning false lets the pager still
                    // handle the touch.
                    holder.headlinePager.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            stopAutoScroll();
                            startAutoScroll(5000);
                            return false;
                        }
                    });

                    // Old listeners are cleared so a recycled pager does not keep one that holds a
                    // previous initialSlide.
                    holder.headlinePager.clearOnPageChangeListeners();
                    holder.headlinePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int page, float pageOffset, int pageOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int page) {
                            // The current page is recorded so the timer continues from where a
                            // swipe left it.
                            initialSlide[0] = page;
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                            // Dragging restarts the timer, and both the dragging and idle states
                            // check for the fake edge pages.
                            if (state == ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_IDLE) {
                                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                                    stopAutoScroll();
                                    startAutoScroll(5000);
                                }

                                // jump between the fake edge pages and the real ones for an endless loop
                                int count = holder.headlinePager.getAdapter().getCount() - 2;
                                // With pageSize 5, count is 6. Reaching page 6, the copy of item
                                // 0, jumps to page 1; reaching page 0, the copy of the last item,
                                // jumps to page 5, the real last item. The jumps are not animated,
                                // so the loop looks continuous.
                                if (initialSlide[0] == count) {
                                    holder.headlinePager.setCurrentItem(1, false);
                                } else if (initialSlide[0] == 0) {
                                    holder.headlinePager.setCurrentItem(count - 1, false);
                                }
                            }
                        }
                    });
                } else {

                    try {
                        // Ordinary home rows show their item container and hide the pager.
                        holder.itemContainer.setVisibility(View.VISIBLE);
                        holder.pagerContainer.setVisibility(View.GONE);

                        // Home rows read past the carousel items. With pageSize 5, position 2 maps
                        // to position2 1 and index2 5, and position 10 maps to position2 8 and
                        // index2 12.
                        int index2 = (pageSize - 1) + position2;

                        // An index2 of pageSize + 10, + 21 or + 32 marks a video row; with
                        // pageSize 5, index 15 is position 13. Such a row shows the teaser and an
                        // embedded web view instead of an image.
                        if (index2 == pageSize + 10 || index2 == pageSize + 21 || index2 == pageSize + 32) {
                            holder.itemContainer.setVisibility(View.VISIBLE);
                            holder.imageContainer.setVisibility(View.VISIBLE);
                            holder.videoWebView.setVisibility(View.VISIBLE);
                            holder.imageFrame.setVisibility(View.VISIBLE);
                            holder.subtitleText.setVisibility(View.GONE);

                            if (items.getJSONObject(index2).has("teaser")) {
                                holder.teaserText.setText(Html.fromHtml(items.getJSONObject(index2).getString("teaser")));
                            }

                            // Video rows show the teaser in place of the subtitle.
                            holder.teaserText.setVisibility(View.VISIBLE);
                            holder.teaserText.setTypeface(FontUtil.getRobotoLight(context));

                            try {
                                if (items.getJSONObject(index2).has("video")) {

                                    // Each video row takes its own web view: +10 the first, +21
                                    // the second and +32 the third, each only once loadWebViews
                                    // has created it.
                                    if (index2 == pageSize + 10) {
                                        if (getWebView1() != null) {
                                            holder.videoAdContainer1.setVisibility(View.VISIBLE);
                                            if (getWebView1().getParent() != null) {
                                                ((ViewGroup) getWebView1().getParent()).removeView(getWebView1());
                                            }
                                            //initialize the video embedded webview
                                            setupVideoChrome(getWebView1(), webViewContainer1, webViewContainer2, webViewContainer3);
                                            // setupVideoChrome runs before the view is added, so
                                            // the full-screen client is installed each time the
                                            // row binds. The detach above avoids adding a view
                                            // that still has a parent.
                                            holder.videoAdContainer1.addView(getWebView1());
                                        }
                                    } else if (index2 == pageSize + 21){
                                        if (getWebView2() != null) {
                                            holder.videoAdContainer2.setVisibility(View.VISIBLE);
                                            if (getWebView2().getParent() != null) {
                                                ((ViewGroup) getWebView2().getParent()).removeView(getWebView2());
                                            }
                                            //initialize the video embedded webview
                                            setupVideoChrome(getWebView2(), webViewContainer1, webViewContainer2, webViewContainer3);
                                            holder.videoAdContainer2.addView(getWebView2());
                                        }
                                    } else if (index2 == pageSize + 32) {
                                        if (getWebView3() != null) {
                                            holder.videoAdContainer3.setVisibility(View.VISIBLE);
                                            if (getWebView3().getParent() != null) {
                                                ((ViewGroup) getWebView3().getParent()).removeView(getWebView3());
                                            }
                                            //initialize the video embedded webview
                                            setupVideoChrome(getWebView3(), webViewContainer1, webViewContainer2, webViewContainer3);
                                            holder.videoAdContainer3.addView(getWebView3());
                                        }
                                    }
                                }

                                // description and title are stored in hidden tag views; title is
                                // stored as the raw JSON value.
                                if (items.getJSONObject(index2).has("description")) {
                                    String str = items.getJSONObject(index2).getString("description");
                                    holder.descriptionTag.setTag(str);
                                }
                                if (items.getJSONObject(index2).has("title")) {
                                    Object str = items.getJSONObject(index2).get("title");
                                    holder.titleTag.setTag(str);
                                }
                            } catch (Exception e) {
                                // On failure the video image and every hidden tag are cleared and
                                // the error is logged. The rest of the row keeps its settings.
                                holder.videoImage.setVisibility(View.GONE);
                                holder.youtubeIdTag.setTag(null);
                                holder.descriptionTag.setTag(null);
                                holder.titleTag.setTag(null);
                                holder.linkTag.setTag(null);
                                Logging.setLog(Logging.LOG_ERROR, "", "getApi video.", e);
                            }

                            // Video rows show no channel label and no date.
                            holder.kanalLabel.setVisibility(View.GONE);
                            holder.dateText.setVisibility(View.GONE);
                        } else {

                            holder.itemContainer.setVisibility(View.VISIBLE);

                            holder.imageContainer.setVisibility(View.VISIBLE);

                            // Here a non-empty photo wins and thumb is used only when photo is
                            // missing, the reverse of the general and landing rows.
                            if (items.getJSONObject(index2).has("photo")) {
                                if (!items.getJSONObject(index2).getString("photo").equals(Global.EMPTY)) {
                                    imageUrl = items.getJSONObject(index2).getString("photo");
                                }
                            } else {
                                if (items.getJSONObject(index2).has("thumb")) {
                                    imageUrl = items.getJSONObject(index2).getString("thumb");
                                }
                            }

                            // An empty URL leaves the image and overlay hidden, while the border
                            // is still applied below.
                            if (!imageUrl.equalsIgnoreCase("")) {

                                glideRequestManager
                                        .load(imageUrl)
                                        .placeholder(R.drawable.img_list_default)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(holder.imageView);

                                holder.imageView.setVisibility(View.VISIBLE);
                                holder.overlayLayout.setVisibility(View.VISIBLE);
                            }

                            holder.imageFrame.setBackgroundResource(R.drawable.image_view_border);



                            holder.videoImage.setVisibility(View.GONE);
                            holder.youtubeIdTag.setTag(null);
                            holder.descriptionTag.setTag(null);
                            holder.titleTag.setTag(null);
                            holder.linkTag.setTag(null);

                            // Rows with a date key take their channel from the path host, cut
                            // before the portal marker. Rows without one show no label or date.
                            if (items.getJSONObject(index2).has("date")) {
                                String kanal = items.getJSONObject(index2).getString("path").split("//")[1].split("/")[0].split(".newsportal.")[0];

                                String header = Global.EMPTY;
                                if (items.getJSONObject(index2).has("suptitle")) {
                                    header = items.getJSONObject(index2).getString("suptitle");
                                }

                                // strip the www. prefix from the channel name
                                if (kanal.toLowerCase().contains("www.")) {
                                    kanal = kanal.toLowerCase().replace("www.", "");
                                }

                                holder.kanalLabel.setVisibility(View.VISIBLE);

                                // The label rules match the favorites rows: a sponsor suptitle in
                                // its own colour, otherwise the channel, with biz channels checked
                                // through fetchKanal.
                                if (!header.equals(Global.EMPTY)) {
                                    if (header.equalsIgnoreCase("advertorial") || header.equalsIgnoreCase("brandzview")) {
                                        holder.kanalLabel.setText(Util.capitalize(header));

                                        if (header.equalsIgnoreCase("advertorial")) {
                                            holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.advertorial_label));
                                        } else if (header.equalsIgnoreCase("brandzview")) {
                                            holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.brandzview_label));
                                        }
                                    } else {
                                        holder.kanalLabel.setText(Util.capitalize(kanal));
                                        holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.kanal_label));
                                    }
                                } else {
                                    if (kanal.equalsIgnoreCase("biz")) {
                                        if (items.getJSONObject(index2).has("guid")) {
                                            String biz = fetchKanal(items.getJSONObject(index2).getString("guid"));
                                            if (biz.equalsIgnoreCase("brandzview")) {
                                                holder.kanalLabel.setText("brandzview".toUpperCase());
                                                holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.brandzview_label));
                                            } else if (biz.equalsIgnoreCase("advertorial")) {
                                                holder.kanalLabel.setText("advertorial".toUpperCase());
                                                holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.advertorial_label));
                                            } else {
                                                holder.kanalLabel.setText(Util.capitalize(kanal));
                                                holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.kanal_label));
                                            }
                                        }

                                    } else {
                                        holder.kanalLabel.setText(Util.capitalize(kanal));
                                        holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.kanal_label));
                                    }
                                }

                                holder.kanalLabel.setTypeface(FontUtil.getRobotoLight(context));

                                holder.dateText.setVisibility(View.VISIBLE);
                                // The date here comes from the date key, not from pubDate.
                                holder.dateText.setText("| " + Util.formatTimeAgo(items.getJSONObject(index2).getString("date")));
                                holder.dateText.setTypeface(FontUtil.getRobotoLight(context));
                            }

                            holder.dividerView.setVisibility(View.VISIBLE);

                        }

                        // The title is shown only when the item has one, since the reset hid it.
                        if (items.getJSONObject(index2).has("title")) {
                            holder.titleText.setVisibility(View.VISIBLE);
                            holder.titleText.setText(Html.fromHtml(items.getJSONObject(index2).getString("title")));
                            holder.titleText.setTypeface(FontUtil.getRobotoRegular(context));
                        }

                        // An empty guid with a path on a video or sports host stores the raw path
                        // as the tag. openItem finds no '&' in it and matches it against its video
                        // and web lists. Other empty-guid rows get no tag.
                        if (items.getJSONObject(index2).has("guid")) {
                            if (items.getJSONObject(index2).getString("guid").equalsIgnoreCase(Global.EMPTY)) {
                                if (items.getJSONObject(index2).has("path")) {
                                    String path = items.getJSONObject(index2).getString("path");
                                    // keep the raw url for external video and web channels
                                    if (path.contains("tv.newsportal") || path.contains("video.newsportal") || path.contains("www.sportsportal.example")) {
                                        holder.titleText.setTag(path);
                                    }
                                }
                            } else {
                                // A non-empty guid gets the usual detail URL.
                                holder.titleText.setTag(buildDetailUrl(Util.getCategoryName(getMode()), items.getJSONObject(index2).getString("guid"), isLoading()));
                            }
                        }

                        animateItemEntry(holder.itemContainer, position);

                    } catch (Exception e) {
                        // A failure while filling the row leaves an empty, visible label and hides
                        // the divider.
                        holder.kanalLabel.setVisibility(View.VISIBLE);
                        holder.kanalLabel.setText("");
                        holder.dividerView.setVisibility(View.GONE);
                    }

                }

            } else {

                // Ad rows follow the same debug and slot rules as the other bind methods.
                if (Global.DEBUG_MODE) {
                    if (adRequestBuilder == null) {
                        adRequestBuilder = new PublisherAdRequest.Builder();
                    }
                    adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                    String deviceId = Util.md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
                    adRequestBuilder.addTestDevice(deviceId);
                    adRequestBuilder.addTestDevice("281536D5BBF393F02B1DAF5F6F2085D4");
                }

                if (position < 7) {
                    if (getTopAdView() != null) {
                        holder.topAdContainer.setVisibility(View.VISIBLE);
                        if (getTopAdView().getParent() != null) {
                            ((ViewGroup) getTopAdView().getParent()).removeView(getTopAdView());
                        }
                        holder.topAdContainer.addView(getTopAdView());
                    }
                } else if (position == 19) {
                    if (getBottomAdView() != null) {
                        holder.bottomAdContainer.setVisibility(View.VISIBLE);
                        if (getBottomAdView().getParent() != null) {
                            ((ViewGroup) getBottomAdView().getParent()).removeView(getBottomAdView());
                        }
                        holder.bottomAdContainer.addView(getBottomAdView());
                    }
                } else {
                    if (getMiddleAdView() != null) {
                        holder.middleAdContainer.setVisibility(View.VISIBLE);
                        if (getMiddleAdView().getParent() != null) {
                            ((ViewGroup) getMiddleAdView().getParent()).removeView(getMiddleAdView());
                        }
                        holder.middleAdContainer.addView(getMiddleAdView());
                    }
                }
            }
        } catch (Exception e) {
            // Errors here are logged through android.util.Log rather than Logging.
            Log.e("Error binHomePage", "Exception binHomePage MasterAdapter", e);
        }
    }

    /**
     * Posts the runnable currently held in the field, so in bindHomeItem it must follow the
     * assignment to schedule the new one.
     */
    public void startAutoScroll(long duration) {
        autoScrollHandler.postDelayed(autoScrollRunnable, duration);
    }

    /**
     * Removes only the pending posts of the runnable now held in the field.
     */
    public void stopAutoScroll() {
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
    }

    /**
     * Binds a saved favorite. It maps the position past the ad rows and loads the image from
     * thumb, which may be a JSON array of images. The row is labelled with its channel or a
     * sponsor value and its date.
     */
    private void bindFavoritesItem(FavoritesPageHolderViewHolder holder, int position) {
        try {

            int offset = 0;

            holder.itemLayout.setVisibility(View.GONE);


            holder.imageView.setTag(null);
            holder.imageView.setVisibility(View.GONE);
            holder.imageFrame.setVisibility(View.GONE);

            holder.topAdContainer.setVisibility(View.GONE);
            holder.middleAdContainer.setVisibility(View.GONE);
            holder.bottomAdContainer.setVisibility(View.GONE);

            // Click and long-click listeners are set on the inner layout on every bind: a tap
            // opens the item through openItem, and a long press opens the share and delete dialog.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // openItem and showBookmarkDialog both look for the favorites title inside the
                    // view they receive.
                    openItem(view);
                }
            });

            holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showBookmarkDialog(v);
                    return true;
                }
            });

            // skip the ad rows placed before this position
            if (position != 0) {
                // Same ad-row mapping as the other bind methods, so position 20 reads item 17.
                if (position == 7) {
                    offset = 1;
                } else if (position > 0 && position < 7) {
                    offset = 1;
                } else if (position > 7 && position < 19) {
                    offset = 2;
                } else if (position == 19) {
                    offset = 3;
                } else if (position > 19) {
                    offset = 3;
                }
            }

            int position2 = position - offset;

            if (!getItem(position).has("ads")) {

                holder.itemLayout.setVisibility(View.VISIBLE);

                try {

                    holder.itemLayout.setVisibility(View.VISIBLE);

                    if (items.getJSONObject(position2).has("thumb")) {
                        String image = items.getJSONObject(position2).getString("thumb");

                        // A thumb containing [ is parsed as a JSON array, and the block URL of its
                        // first element is loaded. An empty array falls back to the extension
                        // check on the raw text.
                        if (image.contains("[")) {
                            JSONArray imageArray = new JSONArray(image);

                            if (imageArray.length() > 0) {
                                glideRequestManager
                                        .load(imageArray.getJSONObject(0).getString("block"))
                                        .placeholder(R.drawable.img_list_default)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(holder.imageView);
                                holder.imageView.setVisibility(View.VISIBLE);
                                holder.imageFrame.setVisibility(View.VISIBLE);
                            } else {
                                if (image.toLowerCase().contains(".jpg") || image.toLowerCase().contains(".png") || image.toLowerCase().contains(".gif")) {
                                    if (!image.equalsIgnoreCase("")) {
                                        glideRequestManager
                                                .load(image)
                                                .placeholder(R.drawable.img_list_default)
                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                .into(holder.imageView);
                                        holder.imageView.setVisibility(View.VISIBLE);
                                    }
                                    holder.imageFrame.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // A plain thumb is loaded only when it has a jpg, png or gif
                            // extension.
                            if (image.toLowerCase().contains(".jpg") || image.toLowerCase().contains(".png") || image.toLowerCase().contains(".gif")) {
                                if (!image.equalsIgnoreCase("")) {
                                    glideRequestManager
                                            .load(image)
                                            .placeholder(R.drawable.img_list_default)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(holder.imageView);
                                    holder.imageView.setVisibility(View.VISIBLE);
                                }
                                holder.imageFrame.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // A missing guid throws here, and the catch below logs it, skipping the title,
                    // label and date.
                    holder.titleText.setTag(buildDetailUrl(Util.getCategoryName(getMode()), items.getJSONObject(position2).getString("guid"), isLoading()));

                    if (items.getJSONObject(position2).has("title")) {

                        String title = items.getJSONObject(position2).getString("title");

                        holder.titleText.setText(Html.fromHtml(title));
                        holder.titleText.setTypeface(FontUtil.getRobotoRegular(context));

                    }

                    try {

                        // The channel comes from the link host, cut before the portal marker. A
                        // missing link or pubDate drops to the empty label.
                        String path = items.getJSONObject(position2).getString("link");
                        String kanal = path.split("//")[1].split("/")[0];
                        kanal = kanal.split(".newsportal.")[0];

                        String header = Global.EMPTY;
                        if (items.getJSONObject(position2).has("suptitle")) {
                            header = items.getJSONObject(position2).getString("suptitle");
                        }

                        if (!header.equals(Global.EMPTY)) {
                            if (header.equalsIgnoreCase("advertorial") || header.equalsIgnoreCase("brandzview")) {
                                holder.kanalLabel.setVisibility(View.VISIBLE);
                                holder.kanalLabel.setText(Util.capitalize(header));

                                if (header.equalsIgnoreCase("advertorial")) {
                                    holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.advertorial_label));
                                } else if (header.equalsIgnoreCase("brandzview")) {
                                    holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.brandzview_label));
                                }
                            } else {
                                holder.kanalLabel.setVisibility(View.VISIBLE);
                                holder.kanalLabel.setText(Util.capitalize(kanal));
                                holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.kanal_label));
                            }
                        } else {
                            holder.kanalLabel.setVisibility(View.VISIBLE);

                            if (kanal.equalsIgnoreCase("biz")) {
                                if (items.getJSONObject(position2).has("guid")) {
                                    String biz = fetchKanal(items.getJSONObject(position2).getString("guid"));
                                    if (biz.equalsIgnoreCase("brandzview")) {
                                        holder.kanalLabel.setText("brandzview".toUpperCase());
                                        holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.brandzview_label));
                                    } else if (biz.equalsIgnoreCase("advertorial")) {
                                        holder.kanalLabel.setText("advertorial".toUpperCase());
                                        holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.advertorial_label));
                                    } else {
                                        holder.kanalLabel.setText(Util.capitalize(kanal));
                                        holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.kanal_label));
                                    }
                                }
                            } else {
                                holder.kanalLabel.setText(Util.capitalize(kanal));
                                holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.kanal_label));
                            }
                        }

                        holder.kanalLabel.setTypeface(FontUtil.getRobotoLight(context));

                        holder.dateText.setVisibility(View.VISIBLE);
                        holder.dateText.setText("| " + Util.formatTimeAgo(items.getJSONObject(position2).getString("pubDate")));
                        holder.dateText.setTypeface(FontUtil.getRobotoLight(context));

                    } catch (Exception e) {
                        holder.kanalLabel.setVisibility(View.VISIBLE);
                        holder.kanalLabel.setText("");
                    }

                } catch (JSONException e) {
                    // JSON errors for the row are logged while the layout stays visible.
                    Logging.setLog(Logging.LOG_ERROR, "", "Get Favorites Page Item.", e);
                }

            } else {

                // Ad rows take the shared ad views by position.
                if (Global.DEBUG_MODE) {
                    if (adRequestBuilder == null) {
                        adRequestBuilder = new PublisherAdRequest.Builder();
                    }
                    adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                    String deviceId = Util.md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
                    adRequestBuilder.addTestDevice(deviceId);
                    adRequestBuilder.addTestDevice("281536D5BBF393F02B1DAF5F6F2085D4");
                }

                if (position < 7) {
                    if (getTopAdView() != null) {
                        holder.topAdContainer.setVisibility(View.VISIBLE);
                        if (getTopAdView().getParent() != null) {
                            ((ViewGroup) getTopAdView().getParent()).removeView(getTopAdView());
                        }
                        holder.topAdContainer.addView(getTopAdView());
                    }
                } else if (position == 19) {
                    if (getBottomAdView() != null) {
                        holder.bottomAdContainer.setVisibility(View.VISIBLE);
                        if (getBottomAdView().getParent() != null) {
                            ((ViewGroup) getBottomAdView().getParent()).removeView(getBottomAdView());
                        }
                        holder.bottomAdContainer.addView(getBottomAdView());
                    }
                } else {
                    if (getMiddleAdView() != null) {
                        holder.middleAdContainer.setVisibility(View.VISIBLE);
                        if (getMiddleAdView().getParent() != null) {
                            ((ViewGroup) getMiddleAdView().getParent()).removeView(getMiddleAdView());
                        }
                        holder.middleAdContainer.addView(getMiddleAdView());
                    }
                }
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_ERROR, "", "Cannot load adapter item", e);
        }
    }

    /**
     * Binds a topic index row, used in mode 28 while loading. It maps the position past the ad
     * rows and shows the topic header block on the item marked first. Video items get a large
     * thumbnail and other items a list image, followed by the title, label and date.
     */
    private void bindTopikPilihanItem(TopikPilihanIndexPageHolderViewHolder holder, final int position) {
        try {

            int offset = 0;

            holder.itemContainer.setVisibility(View.GONE);

            holder.imageFrame.setVisibility(View.GONE);
            holder.imageFrame.setBackgroundDrawable(null);
            holder.videoThumbnail.setTag(null);

            holder.imageContainer.setVisibility(View.GONE);
            holder.videoThumbnail.setVisibility(View.GONE);
            holder.imageView.setTag(null);
            holder.imageView.setVisibility(View.GONE);
            holder.overlayLayout.setVisibility(View.GONE);

            holder.teaserText.setVisibility(View.GONE);

            holder.youtubeIdTag.setTag(null);
            holder.descriptionTag.setTag(null);
            holder.titleTag.setTag(null);
            holder.linkTag.setTag(null);

            holder.kanalLabel.setVisibility(View.GONE);
            holder.dateText.setVisibility(View.GONE);

            holder.partnerLayout1.setVisibility(View.GONE);
            holder.partnerLayout2.setVisibility(View.GONE);

            holder.topAdContainer.setVisibility(View.GONE);
            holder.middleAdContainer.setVisibility(View.GONE);
            holder.bottomAdContainer.setVisibility(View.GONE);

            // skip the ad rows placed before this position
            if (position != 0) {
                if (position == 7) {
                    offset = 1;
                } else if (position > 0 && position < 7) {
                    offset = 1;
                } else if (position > 7 && position < 19) {
                    offset = 2;
                } else if (position == 19) {
                    offset = 3;
                } else if (position > 19) {
                    offset = 3;
                }
            }

            int position2 = position - offset;

            // isNull is true both for a missing ads key and for a JSON null value, so either case
            // counts as a content row.
            if (getItem(position).isNull("ads")) {

                holder.itemContainer.setVisibility(View.VISIBLE);


                try {

                    holder.imageContainer.setVisibility(View.VISIBLE);



                    String imageUrl;
                    // A non-null, non-empty photo wins. Otherwise thumb is required; if it is
                    // absent, the throw goes to the catch below and the rest of the row is
                    // skipped.
                    if ((!items.getJSONObject(position2).isNull("photo")) && (!items.getJSONObject(position2).getString("photo").equals(""))) {
                        imageUrl = items.getJSONObject(position2).getString("photo");
                    } else {
                        imageUrl = items.getJSONObject(position2).getString("thumb");
                    }

                    // Images without a jpg, png or gif extension leave every image view hidden,
                    // including the header block.
                    if (imageUrl.toLowerCase().contains(".jpg") || imageUrl.toLowerCase().contains(".png") || imageUrl.toLowerCase().contains(".gif")) {

                        // The item marked first shows the header block filled from currentJson, so
                        // its title, description and photo depend on what openItem or
                        // setCurrentJson stored.
                        if ((!items.getJSONObject(position2).isNull("first"))) {

                            holder.firstItemLayout.setVisibility(View.VISIBLE);

                            String firstTitle = "";
                            String firstDescription = "";
                            String firstPhoto = "";

                            JsonObject json = getCurrentJson();

                            if (json.has("title")) {
                                if (!json.get("title").isJsonNull()) {
                                    firstTitle = json.get("title").getAsString();
                                }
                            }

                            holder.firstTitle.setText(firstTitle);

                            if (json.has("description")) {
                                if (!json.get("description").isJsonNull()) {
                                    firstDescription = json.get("description").getAsString();
                                }
                            }

                            holder.firstDescription.setText(firstDescription);

                            // Without a photo key the header image is not touched. With one, the
                            // frame is resized to the screen width and a third of the screen
                            // height, and an empty photo loads the default drawable.
                            if (json.has("photo")) {
                                if (!json.get("photo").isJsonNull()) {
                                    firstPhoto = json.get("photo").getAsString();
                                }

                                int width = Util.getScreenWidth(context);
                                int height = Util.getScreenHeight(context) / 3;

                                // The frame's layout params object is changed in place.
                                ViewGroup.LayoutParams params = holder.imageFrame.getLayoutParams();
                                params.width = width;
                                params.height = height;

                                if (!firstPhoto.equalsIgnoreCase(Global.EMPTY)) {
                                    glideRequestManager
                                            .load(firstPhoto)
                                            .override(width, height)
                                            .placeholder(R.drawable.img_list_default)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(holder.firstImage);
                                } else {
                                    glideRequestManager
                                            .load(R.drawable.img_list_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.firstImage);
                                }
                            }

                            // The first item also shows its own list image, with an overlay and a
                            // border.
                            holder.imageView.setVisibility(View.VISIBLE);

                            if (!imageUrl.equalsIgnoreCase(Global.EMPTY)) {
                                glideRequestManager
                                        .load(imageUrl)
                                        .placeholder(R.drawable.img_list_default)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(holder.imageView);
                            } else {
                                glideRequestManager
                                        .load(R.drawable.img_list_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
                            }

                            holder.overlayLayout.setVisibility(View.VISIBLE);

                            holder.imageFrame.setBackgroundResource(R.drawable.image_view_border);

                        } else {

                            // Video items hide the header block and show a full-width thumbnail a
                            // third of the screen high.
                            if ((!items.getJSONObject(position2).isNull("video"))) {

                                holder.firstItemLayout.setVisibility(View.GONE);

                                int width = Util.getScreenWidth(context);
                                int height = Util.getScreenHeight(context) / 3;

                                ViewGroup.LayoutParams params3 = holder.imageFrame.getLayoutParams();
                                params3.width = width;
                                params3.height = height;

                                if (!imageUrl.equalsIgnoreCase("")) {
                                    glideRequestManager
                                            .load(imageUrl)
                                            .override(width, height)
                                            .placeholder(R.drawable.img_detail_default)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(holder.videoThumbnail);

                                    holder.videoThumbnail.setVisibility(View.VISIBLE);
                                }

                                holder.imageFrame.setVisibility(View.VISIBLE);
                                holder.teaserText.setVisibility(View.GONE);

                            } else {

                                // Other items show the list image with an overlay and a border.
                                holder.firstItemLayout.setVisibility(View.GONE);

                                if (!imageUrl.equalsIgnoreCase("")) {
                                    glideRequestManager
                                            .load(imageUrl)
                                            .placeholder(R.drawable.img_list_default)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(holder.imageView);
                                    holder.imageView.setVisibility(View.VISIBLE);
                                }

                                holder.overlayLayout.setVisibility(View.VISIBLE);

                                holder.imageFrame.setBackgroundResource(R.drawable.image_view_border);

                            }
                        }

                    }

                    // The tag, title and font are set for every content row. A missing guid or
                    // title throws to the JSONException catch.
                    holder.titleText.setTag(buildDetailUrl(Util.getCategoryName(getMode()), items.getJSONObject(position2).getString("guid"), isLoading()));
                    holder.titleText.setText(Html.fromHtml(items.getJSONObject(position2).getString("title")));
                    holder.titleText.setTypeface(FontUtil.getRobotoRegular(context));

                    try {

                        String path = items.getJSONObject(position2).getString("link");
                        String kanal = path.split("//")[1].split("/")[0];
                        kanal = kanal.split(".newsportal.")[0];

                        // A missing suptitle throws here and leaves an empty, visible label.
                        String header = items.getJSONObject(position2).getString("suptitle");

                        holder.advertorialLabel.setVisibility(View.GONE);

                        if (!header.equals(Global.EMPTY)) {
                            if (header.equalsIgnoreCase("advertorial") || header.equalsIgnoreCase("brandzview")) {
                                holder.kanalLabel.setVisibility(View.VISIBLE);
                                holder.kanalLabel.setText(Util.capitalize(header));

                                if (header.equalsIgnoreCase("advertorial")) {
                                    holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.advertorial_label));
                                } else if (header.equalsIgnoreCase("brandzview")) {
                                    holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.brandzview_label));
                                }
                            } else {
                                holder.kanalLabel.setVisibility(View.VISIBLE);
                                holder.kanalLabel.setText(Util.capitalize(kanal));
                                holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.kanal_label));
                            }
                        } else {
                            holder.kanalLabel.setVisibility(View.VISIBLE);

                            if (kanal.equalsIgnoreCase("biz")) {
                                if (items.getJSONObject(position2).has("guid")) {
                                    String biz = fetchKanal(items.getJSONObject(position2).getString("guid"));
                                    if (biz.equalsIgnoreCase("brandzview")) {
                                        holder.kanalLabel.setText("brandzview".toUpperCase());
                                        holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.brandzview_label));
                                    } else if (biz.equalsIgnoreCase("advertorial")) {
                                        holder.kanalLabel.setText("advertorial".toUpperCase());
                                        holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.advertorial_label));
                                    } else {
                                        holder.kanalLabel.setText(Util.capitalize(kanal));
                                        holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.kanal_label));
                                    }
                                }
                            } else {
                                holder.kanalLabel.setVisibility(View.VISIBLE);
                                holder.kanalLabel.setText(Util.capitalize(kanal));
                                holder.kanalLabel.setTextColor(ContextCompat.getColor(context, R.color.kanal_label));
                            }
                        }

                        holder.kanalLabel.setTypeface(FontUtil.getRobotoLight(context));

                        holder.dateText.setVisibility(View.VISIBLE);
                        holder.dateText.setText("| " + Util.formatTimeAgo(items.getJSONObject(position2).getString("pubDate")));
                        holder.dateText.setTypeface(FontUtil.getRobotoLight(context));

                    } catch (Exception e) {
                        holder.kanalLabel.setVisibility(View.VISIBLE);
                        holder.kanalLabel.setText("");
                    }

                } catch (JSONException e) {
                    Logging.setLog(Logging.LOG_ERROR, "", "Get General Page Item.", e);
                }

                // The entry animation runs even when filling the row failed.
                animateItemEntry(holder.itemContainer, position);

            } else {

                // Ad rows here reuse the shared ad views by position, as in the other bind
                // methods.
                if (Global.DEBUG_MODE) {
                    if (adRequestBuilder == null) {
                        adRequestBuilder = new PublisherAdRequest.Builder();
                    }
                    adRequestBuilder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
                    String deviceId = Util.md5(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)).toUpperCase();
                    adRequestBuilder.addTestDevice(deviceId);
                    adRequestBuilder.addTestDevice("281536D5BBF393F02B1DAF5F6F2085D4");
                }

                if (position < 7) {
                    if (getTopAdView() != null) {
                        holder.topAdContainer.setVisibility(View.VISIBLE);
                        if (getTopAdView().getParent() != null) {
                            ((ViewGroup) getTopAdView().getParent()).removeView(getTopAdView());
                        }
                        holder.topAdContainer.addView(getTopAdView());
                    }
                } else if (position == 19) {
                    if (getBottomAdView() != null) {
                        holder.bottomAdContainer.setVisibility(View.VISIBLE);
                        if (getBottomAdView().getParent() != null) {
                            ((ViewGroup) getBottomAdView().getParent()).removeView(getBottomAdView());
                        }
                        holder.bottomAdContainer.addView(getBottomAdView());
                    }
                } else {
                    if (getMiddleAdView() != null) {
                        holder.middleAdContainer.setVisibility(View.VISIBLE);
                        if (getMiddleAdView().getParent() != null) {
                            ((ViewGroup) getMiddleAdView().getParent()).removeView(getMiddleAdView());
                        }
                        holder.middleAdContainer.addView(getMiddleAdView());
                    }
                }
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_ERROR, "", "Cannot load adapter item", e);
        }
    }

    /**
     * Scrolling down animates each new row once. Rows at or above the highest animated position,
     * such as rows reached by scrolling back up or rebound in place, are not animated. Example:
     * after rows 0 to 5 have animated, rebinding row 3 does nothing and row 6 animates.
     */
    private void animateItemEntry(View view, int position) {
        if (position > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up));

            lastAnimatedPosition = position;
        }
    }


    /**
     * Creates the three shared ad views and starts their loads. Call it before the list binds ad
     * rows: until then the getters return null and the ad containers stay hidden.
     */
    public void loadAds() {

        // The builder may already exist from a debug bind, in which case its test devices apply to
        // these requests.
        if (adRequestBuilder == null) {
            adRequestBuilder = new PublisherAdRequest.Builder();
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final PublisherAdView adView1 = new PublisherAdView(context);
        adView1.setLayoutParams(params);
        adView1.setId(R.id.ad_view);
        // The top view accepts banner or large banner sizes on the first ad unit. The middle and
        // bottom views use medium rectangles on the second unit.
        adView1.setAdSizes(AdSize.BANNER, AdSize.LARGE_BANNER);
        adView1.setAdUnitId(Global.GOOGLE_ADS_ID);
        adView1.setVisibility(View.VISIBLE);

        this.topAdView = adView1;

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final PublisherAdView adView2 = new PublisherAdView(context);
        adView2.setLayoutParams(params2);
        adView2.setId(R.id.ad_view2);
        adView2.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adView2.setAdUnitId(Global.GOOGLE_ADS_ID_2);
        adView2.setVisibility(View.VISIBLE);

        this.middleAdView = adView2;

        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final PublisherAdView adView3 = new PublisherAdView(context);
        adView3.setLayoutParams(params3);
        adView3.setId(R.id.ad_view3);
        adView3.setAdSizes(AdSize.MEDIUM_RECTANGLE);
        adView3.setAdUnitId(Global.GOOGLE_ADS_ID_2);
        adView3.setVisibility(View.VISIBLE);

        this.bottomAdView = adView3;

        // The loads are posted to the UI thread, each with a fresh request built from the shared
        // builder.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adView1.loadAd(adRequestBuilder.build());
                adView2.loadAd(adRequestBuilder.build());
                adView3.loadAd(adRequestBuilder.build());
            }
        });
    }

    public PublisherAdView getTopAdView() {
        return this.topAdView;
    }

    public PublisherAdView getMiddleAdView() {
        return this.middleAdView;
    }

    public PublisherAdView getBottomAdView() {
        return this.bottomAdView;
    }

    /**
     * Wraps each URL in an HTML page with one iframe and loads it into a new web view on the UI
     * thread. Only the first three URLs get web views, and each call replaces the previous ones.
     */
    public void loadWebViews(ArrayList<String> list) {
        for (int i=0; i<list.size(); i++) {
            // The iframe fills the width at 250 px high with fullscreen allowed. The URL is
            // inserted into the HTML unchanged.
            String iframeString = "<iframe width=\"100%\" height=\"250\" src=\"" + list.get(i) +"\" frameborder=\"0\" allowfullscreen></iframe>";
            String paragraph = "<p>" + iframeString + "</p>";
            final String htmlString = "<html><head></head><body>" + paragraph + "</body></html>";
            // index copies the loop index because the runnable can only capture effectively final
            // locals.
            final int index = i;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Indexes 0, 1 and 2 fill webView1, webView2 and webView3; higher indexes are
                    // ignored.
                    if (index == 0) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        VideoEnabledWebView webView = new VideoEnabledWebView(context);
                        webView.setLayoutParams(params);
                        webView.setId(R.id.webview_1);
                        webView.setVisibility(View.VISIBLE);
                        webView1 = webView;
                        loadHtmlIntoWebView(webView1, htmlString);
                    } else if (index == 1) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        VideoEnabledWebView webView = new VideoEnabledWebView(context);
                        webView.setLayoutParams(params);
                        webView.setId(R.id.webview_2);
                        webView.setVisibility(View.VISIBLE);
                        webView2 = webView;
                        loadHtmlIntoWebView(webView2, htmlString);
                    } else if (index == 2) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        VideoEnabledWebView webView = new VideoEnabledWebView(context);
                        webView.setLayoutParams(params);
                        webView.setId(R.id.webview_3);
                        webView.setVisibility(View.VISIBLE);
                        webView3 = webView;
                        loadHtmlIntoWebView(webView3, htmlString);
                    }
                }
            });
        }
    }

    /**
     * Installs a full-screen-aware chrome client on a web view. The three containers arrive as the
     * full-screen player area, the view made visible in full screen and the view hidden in full
     * screen. bindHomeItem passes webViewContainer1, 2 and 3 in that order.
     */
    public void setupVideoChrome(VideoEnabledWebView webView, final RelativeLayout playerContainer, final RelativeLayout homePageContainer, final RelativeLayout mainTopicContainer) {

        // The loading view from the mode 0 holder is passed in, and progress updates are ignored.
        videoChromeClient = new VideoEnabledWebChromeClient(playerContainer, homePageContainer, loadingView, webView) {
            @Override
            public void onProgressChanged(WebView view, int progress) {
            }
        };

        videoChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullScreen) {
                // Entering full screen swaps the two containers and sets FLAG_FULLSCREEN and
                // FLAG_KEEP_SCREEN_ON. On API 14 and up it also dims the system bars with low
                // profile.
                if (fullScreen) {

                    homePageContainer.setVisibility(View.VISIBLE);
                    mainTopicContainer.setVisibility(View.GONE);
                    // add FULLSCREEN and KEEP_SCREEN_ON
                    WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    activity.getWindow().setAttributes(attrs);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }

                } else {

                    // Leaving full screen reverses the swap, clears both flags with a bitwise
                    // and-not, and restores visible system UI.
                    homePageContainer.setVisibility(View.GONE);
                    mainTopicContainer.setVisibility(View.VISIBLE);
                    // remove FULLSCREEN and KEEP_SCREEN_ON
                    WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    activity.getWindow().setAttributes(attrs);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            }
        });

        webView.setWebChromeClient(videoChromeClient);
    }

    /**
     * Prepares a web view for the embedded player and loads the HTML page built by loadWebViews.
     */
    public void loadHtmlIntoWebView(VideoEnabledWebView webView, String htmlString) {
        webView.requestFocus();
        //enable javascript for the embedded player
        webView.getSettings().setJavaScriptEnabled(true);
        // Night mode from the session picks a black background; otherwise a light grey one is
        // used.
        if (session.getNightMode()) {
            webView.setBackgroundColor(Color.parseColor("#000000"));
        } else {
            webView.setBackgroundColor(Color.parseColor("#fff2f2f2"));
        }
        // never use the cache
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // App cache, geolocation and form saving are turned off, and images load automatically.
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setGeolocationEnabled(false);
        webView.getSettings().setNeedInitialFocus(false);
        webView.getSettings().setSaveFormData(false);
        // A null base URL loads the page with no origin; the trailing empty string is the history
        // URL.
        webView.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", "");
    }

    public VideoEnabledWebView getWebView1() {
        return this.webView1;
    }

    public VideoEnabledWebView getWebView2() {
        return this.webView2;
    }

    public VideoEnabledWebView getWebView3() {
        return this.webView3;
    }

    // blank out the embedded video web views
    public void clearWebViews() {
        // Loading about:blank replaces each created web view's page with a blank one. Web views
        // not yet created are skipped.
        if (this.webView1 != null) {
            this.webView1.loadUrl("about:blank");
        }
        if (this.webView2 != null) {
            this.webView2.loadUrl("about:blank");
        }
        if (this.webView3 != null) {
            this.webView3.loadUrl("about:blank");
        }
    }

    /**
     * Holder for home rows. ButterKnife fills each annotated field from the item view by id when
     * the constructor runs.
     */
    public static class HomePageHolderViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.home_page_item_header)
        RelativeLayout headerLayout;

        @InjectView(R.id.home_page_headline_container)
        RelativeLayout pagerContainer;

        /**
         * Pager subclass that provides setScrollDurationFactor; bindHomeItem uses it for the
         * headline carousel.
         */
        @InjectView(R.id.home_page_headline_pager)
        CustomViewPager headlinePager;

        @InjectView(R.id.home_page_item)
        LinearLayout itemContainer;

        @InjectView(R.id.home_page_item_image_container)
        RelativeLayout imageContainer;

        @InjectView(R.id.home_page_item_image_frame2)
        LinearLayout imageFrame;

        @InjectView(R.id.home_page_item_overlay_layout)
        LinearLayout overlayLayout;

        @InjectView(R.id.home_page_item_image)
        ImageView imageView;

        /**
         * Made visible on video rows, while the embedded players themselves go into the
         * videoAdContainer views.
         */
        @InjectView(R.id.home_page_first_video)
        VideoEnabledWebView videoWebView;

        @InjectView(R.id.home_page_item_video_thumbnail)
        ImageView videoThumbnail;

        @InjectView(R.id.home_page_item_video_image)
        ImageView videoImage;

        @InjectView(R.id.home_page_item_title)
        TextView titleText;

        @InjectView(R.id.home_page_item_teaser)
        TextView teaserText;

        @InjectView(R.id.home_page_facebook_count)
        TextView subtitleText;

        @InjectView(R.id.home_page_item_kanal)
        TextView kanalLabel;

        @InjectView(R.id.home_page_item_advertorial_label)
        TextView advertorialLabel;

        @InjectView(R.id.home_page_item_date)
        TextView dateText;

        @InjectView(R.id.home_page_sponsored_header_container)
        LinearLayout sponsoredContainer;

        @InjectView(R.id.home_page_sponsored_header)
        TextView sponsoredHeaderText;

        /**
         * These four text views are used only through their tags, as storage for per-row values.
         */
        @InjectView(R.id.home_page_item_youtube_id)
        TextView youtubeIdTag;

        @InjectView(R.id.home_page_item_description)
        TextView descriptionTag;

        @InjectView(R.id.home_page_item_title_hidden)
        TextView titleTag;

        @InjectView(R.id.home_page_item_link)
        TextView linkTag;

        @InjectView(R.id.home_page_item_partnership_layout)
        RelativeLayout partnerLayout1;

        @InjectView(R.id.home_page_item_partnership_image)
        ImageView partnerImage;

        @InjectView(R.id.home_page_item_partnership)
        TextView partnerText1;

        @InjectView(R.id.home_page_item_partnership_juaranet_layout)
        RelativeLayout partnerLayout2;

        @InjectView(R.id.home_page_item_partnership_juaranet)
        TextView partnerText2;

        /**
         * Targets for the three shared video web views.
         */
        @InjectView(R.id.home_page_video_ad_container_1)
        LinearLayout videoAdContainer1;

        @InjectView(R.id.home_page_video_ad_container_2)
        LinearLayout videoAdContainer2;

        @InjectView(R.id.home_page_video_ad_container_3)
        LinearLayout videoAdContainer3;

        /**
         * Targets for the shared top, middle and bottom ad views.
         */
        @InjectView(R.id.home_page_item_top_ads_layout2)
        LinearLayout topAdContainer;

        @InjectView(R.id.home_page_item_middle_ad_layout2)
        LinearLayout middleAdContainer;

        @InjectView(R.id.home_page_item_bottom_ad_layout2)
        LinearLayout bottomAdContainer;

        @InjectView(R.id.home_page_item_divider)
        View dividerView;


        public HomePageHolderViewHolder(View itemView) {
            super(itemView);

            // inject runs after super and binds every annotated field by its id.
            ButterKnife.inject(this, itemView);

        }
    }

    /**
     * Holder for main topic rows: a photo, the title whose tag openItem reads, a divider and three
     * ad slots.
     */
    public static class MainTopicPageHolderViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.main_topic_page_item)
        LinearLayout mainTopicContainer;

        @InjectView(R.id.main_topic_page_item_image)
        ImageView mainTopicImage;

        @InjectView(R.id.main_topic_page_item_header)
        TextView mainTopicTitle;

        @InjectView(R.id.main_topic_page_item_top_ads_layout2)
        LinearLayout topAdContainer;

        @InjectView(R.id.main_topic_page_item_middle_ad_layout2)
        LinearLayout middleAdContainer;

        @InjectView(R.id.main_topic_page_item_bottom_ad_layout2)
        LinearLayout bottomAdContainer;

        @InjectView(R.id.main_topic_page_item_divider)
        View dividerView;

        public MainTopicPageHolderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.inject(this, itemView);

        }

    }

    /**
     * Holder for landing rows, with a play button, hidden tag views and two partner lines.
     */
    public static class LandingPageHolderViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.landing_page_item)
        LinearLayout itemContainer;

        @InjectView(R.id.landing_page_item_image)
        ImageView imageView;

        @InjectView(R.id.landing_page_item_playbutton)
        ImageView playButtonImage;

        @InjectView(R.id.landing_page_item_header)
        TextView titleText;

        @InjectView(R.id.landing_page_item_link)
        TextView linkText;

        @InjectView(R.id.landing_page_item_description)
        TextView descriptionText;

        @InjectView(R.id.landing_page_item_top_ads_layout2)
        LinearLayout topAdContainer;

        @InjectView(R.id.landing_page_item_middle_ad_layout2)
        LinearLayout middleAdContainer;

        @InjectView(R.id.landing_page_item_bottom_ad_layout2)
        LinearLayout bottomAdContainer;

        @InjectView(R.id.landing_page_item_youtube_id_hidden)
        TextView youtubeIdTag;

        @InjectView(R.id.landing_page_item_description_hidden)
        TextView descriptionTag;

        @InjectView(R.id.landing_page_item_title_hidden)
        TextView titleTag;

        @InjectView(R.id.landing_page_item_link_hidden)
        TextView linkTag;

        @InjectView(R.id.landing_page_item_partnership_layout)
        RelativeLayout partnerLayout1;

        @InjectView(R.id.landing_page_item_partnership_image)
        ImageView partnerImage;

        @InjectView(R.id.landing_page_item_partnership)
        TextView partnerText1;

        @InjectView(R.id.landing_page_item_partnership_juaranet_layout)
        RelativeLayout partnerLayout2;

        @InjectView(R.id.landing_page_item_partnership_juaranet)
        TextView partnerText2;


        public LandingPageHolderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.inject(this, itemView);

        }
    }

    /**
     * Holder for topic index rows; its first block shows the topic header taken from currentJson.
     */
    public static class TopikPilihanIndexPageHolderViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.topikpilihan_index_page_item_liputan6_header_layout)
        LinearLayout firstItemLayout;

        @InjectView(R.id.topikpilihan_index_page_item_liputan6_header_image)
        ImageView firstImage;

        @InjectView(R.id.topikpilihan_index_page_item_liputan6_header_title)
        TextView firstTitle;

        @InjectView(R.id.topikpilihan_index_page_item_liputan6_header_description)
        TextView firstDescription;

        @InjectView(R.id.topikpilihan_index_page_item)
        LinearLayout itemContainer;

        @InjectView(R.id.topikpilihan_index_page_item_image_frame)
        LinearLayout imageFrame;

        @InjectView(R.id.topikpilihan_index_page_item_image_container)
        RelativeLayout imageContainer;

        @InjectView(R.id.topikpilihan_index_page_item_overlay_layout)
        LinearLayout overlayLayout;

        @InjectView(R.id.topikpilihan_index_page_item_image)
        ImageView imageView;

        @InjectView(R.id.topikpilihan_index_page_item_video_thumbnail)
        ImageView videoThumbnail;

        @InjectView(R.id.topikpilihan_index_page_item_image_hidden)
        ImageView videoImage;

        @InjectView(R.id.topikpilihan_index_page_item_title)
        TextView titleText;

        @InjectView(R.id.topikpilihan_index_page_item_teaser)
        TextView teaserText;

        @InjectView(R.id.topikpilihan_index_page_item_kanal)
        TextView kanalLabel;

        @InjectView(R.id.topikpilihan_index_page_item_author_name)
        TextView authorNameText;

        @InjectView(R.id.topikpilihan_index_page_item_job_title)
        TextView jobTitleText;

        @InjectView(R.id.topikpilihan_index_page_item_advertorial_label)
        TextView advertorialLabel;

        @InjectView(R.id.topikpilihan_index_page_item_date)
        TextView dateText;

        @InjectView(R.id.topikpilihan_index_page_item_youtube_id_hidden)
        TextView youtubeIdTag;

        @InjectView(R.id.topikpilihan_index_page_item_description_hidden)
        TextView descriptionTag;

        @InjectView(R.id.topikpilihan_index_page_item_title_hidden)
        TextView titleTag;

        @InjectView(R.id.topikpilihan_index_page_item_link_hidden)
        TextView linkTag;

        @InjectView(R.id.topikpilihan_index_page_item_partnership_layout)
        RelativeLayout partnerLayout1;

        @InjectView(R.id.topikpilihan_index_page_item_partnership_image)
        ImageView partnerImage;

        @InjectView(R.id.topikpilihan_index_page_item_partnership)
        TextView partnerText1;

        @InjectView(R.id.topikpilihan_index_page_item_partnership_juaranet_layout)
        RelativeLayout partnerLayout2;

        @InjectView(R.id.topikpilihan_index_page_item_partnership_juaranet)
        TextView partnerText2;

        @InjectView(R.id.topikpilihan_index_page_item_top_ads_layout2)
        LinearLayout topAdContainer;

        @InjectView(R.id.topikpilihan_index_page_item_middle_ad_layout2)
        LinearLayout middleAdContainer;

        @InjectView(R.id.topikpilihan_index_page_item_bottom_ad_layout2)
        LinearLayout bottomAdContainer;

        public TopikPilihanIndexPageHolderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.inject(this, itemView);

        }
    }

    /**
     * Holder for general and column rows, with author and job title views for column items.
     */
    public static class GeneralPageHolderViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.general_page_item)
        LinearLayout itemContainer;

        @InjectView(R.id.general_page_item_image_frame)
        LinearLayout imageFrame;

        @InjectView(R.id.general_page_item_image_container)
        RelativeLayout imageContainer;

        @InjectView(R.id.general_page_item_overlay_layout)
        LinearLayout overlayLayout;

        @InjectView(R.id.general_page_item_image)
        ImageView imageView;

        @InjectView(R.id.general_page_item_video_thumbnail)
        ImageView videoThumbnail;

        @InjectView(R.id.general_page_item_image_hidden)
        ImageView videoImage;

        @InjectView(R.id.general_page_item_title)
        TextView titleText;

        @InjectView(R.id.general_page_item_teaser)
        TextView teaserText;

        @InjectView(R.id.general_page_item_kanal)
        TextView kanalLabel;

        @InjectView(R.id.general_page_item_author_name)
        TextView authorNameText;

        @InjectView(R.id.general_page_item_job_title)
        TextView jobTitleText;

        @InjectView(R.id.general_page_item_advertorial_label)
        TextView advertorialLabel;

        @InjectView(R.id.general_page_item_date)
        TextView dateText;

        @InjectView(R.id.general_page_item_youtube_id_hidden)
        TextView youtubeIdTag;

        @InjectView(R.id.general_page_item_description_hidden)
        TextView descriptionTag;

        @InjectView(R.id.general_page_item_title_hidden)
        TextView titleTag;

        @InjectView(R.id.general_page_item_link_hidden)
        TextView linkTag;

        @InjectView(R.id.general_page_item_partnership_layout)
        RelativeLayout partnerLayout1;

        @InjectView(R.id.general_page_item_partnership_image)
        ImageView partnerImage;

        @InjectView(R.id.general_page_item_partnership)
        TextView partnerText1;

        @InjectView(R.id.general_page_item_partnership_juaranet_layout)
        RelativeLayout partnerLayout2;

        @InjectView(R.id.general_page_item_partnership_juaranet)
        TextView partnerText2;

        @InjectView(R.id.general_page_item_top_ads_layout2)
        LinearLayout topAdContainer;

        @InjectView(R.id.general_page_item_middle_ad_layout2)
        LinearLayout middleAdContainer;

        @InjectView(R.id.general_page_item_bottom_ad_layout2)
        LinearLayout bottomAdContainer;

        public GeneralPageHolderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.inject(this, itemView);

        }

    }

    /**
     * Holder for favorites rows; itemLayout receives the click and long-click listeners set in
     * bindFavoritesItem.
     */
    public static class FavoritesPageHolderViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.favorites_page_item)
        RelativeLayout itemLayout;

        @InjectView(R.id.favorites_page_item_image_frame)
        LinearLayout imageFrame;

        @InjectView(R.id.favorites_page_item_image)
        ImageView imageView;

        @InjectView(R.id.favorites_page_title)
        TextView titleText;

        @InjectView(R.id.favorites_page_kanal)
        TextView kanalLabel;

        @InjectView(R.id.favorites_page_date)
        TextView dateText;

        @InjectView(R.id.favorites_page_top_ads_layout2)
        LinearLayout topAdContainer;

        @InjectView(R.id.favorites_page_middle_ad_layout2)
        LinearLayout middleAdContainer;

        @InjectView(R.id.favorites_page_bottom_ad_layout)
        LinearLayout bottomAdContainer;

        public FavoritesPageHolderViewHolder(View itemView) {
            super(itemView);

            ButterKnife.inject(this, itemView);

        }

    }
}

/*
 * Shows one news article inside a pager page. It first works out which article to load, from the
 * launching link or from the fragment arguments, then fetches it with a Task on a background
 * AsyncTask, parses the JSON into a DetailData and binds that to a new DetailAdapter on the
 * RecyclerView. After binding, the fragment supplies related news from the response, or author
 * news for column pieces, and starts requests for recommended news, comments and latest news; each
 * result is pushed into the adapter as it arrives, and analytics are sent in the background. The
 * guid, kanal and pageUrl fields carry the current article between these steps, and the set...
 * methods replace them when the user opens a linked article in the same page. Bookmarking, opening
 * in a browser and sharing all read the last parsed DetailData.
 */
package com.belneza.kompas.official.views.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belneza.kompas.official.DetailPageActivityViewPager;
import com.belneza.kompas.official.R;
import com.belneza.kompas.official.adapters.DetailAdapter;
import com.belneza.kompas.official.adapters.MasterAdapter;
import com.belneza.kompas.official.components.DatabasePersistentData;
import com.belneza.kompas.official.components.Session;
import com.belneza.kompas.official.components.TimeUtility;
import com.belneza.kompas.official.components.TimeUtils;
import com.belneza.kompas.official.components.Util;
import com.belneza.kompas.official.components.task.Task;
import com.belneza.kompas.official.configs.Global;
import com.belneza.kompas.official.configs.Logging;
import com.belneza.kompas.official.views.VideoEnabledWebChromeClient;
import com.belneza.kompas.official.views.VideoEnabledWebView;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Meant to be hosted by DetailPageActivityViewPager. loadDetail and bindDetail cast getActivity()
 * to that class, so under any other host those calls throw inside their try blocks; the exception
 * is logged and nothing is shown.
 */
public class DetailFragment extends Fragment {

    // injected by DetailFragment$$ViewInjector
    RecyclerView detailView;

    /**
     * Its spinner turns on when a load starts. It turns off on success, error, timeout, missing
     * network or a bind failure. Every change is posted to the view's message queue rather than
     * applied directly.
     */
    SwipeRefreshLayout swipeContainer;

    /**
     * nonVideoLayout holds the normal content and videoLayout receives a video that goes
     * fullscreen. Both are handed to the VideoEnabledWebChromeClient built in loadContent.
     */
    RelativeLayout nonVideoLayout;

    RelativeLayout videoLayout;

    /**
     * Filled on a background thread by FirebaseInitializeTask started in onCreate. sendAnalytics
     * skips its Firebase events while this is still null.
     */
    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Holds one parsed article. parseDetail creates a new instance for each response and fills
     * only the fields that are present and non-null in the JSON, so a missing field keeps its
     * empty-string or empty-array default. Bookmarking, sharing and analytics read it afterwards.
     */
    public class DetailData {
        private String id = "";
        private String photoCaption = "";
        private String suptitle = "";
        private String title = "";
        private String urlShort = "";
        private String description = "";
        private String urlPage = "";
        private String photo = "";
        private String video = "";
        private String contentAuthor = "";
        private String editor = "";
        private String newsSource = "";
        private String newsSourceUrl = "";
        private String publishedBy = "";
        private String guid = "";
        private String siteno = "";
        private String authorId = "";
        private String authorName = "";
        private String authorEmail = "";
        private String authorThumb = "";
        private String authorTeaser = "";
        private String authorJobTitle = "";
        private String authorProfile = "";
        private String date = "";
        private String pubDate = "";

        /**
         * The defaults are empty arrays rather than null, so addBookmark's size check on video
         * blocks works even when the response had no blocks.
         */
        private JsonArray photoBlocks = new JsonArray();
        private JsonArray videoBlocks = new JsonArray();
        private JSONArray extras = new JSONArray();
        private JsonArray content = new JsonArray();
        private String allowComment = "";
        private String kanal = "";
        private String parentKanal = "";
        private String lipsus = "";

        public JsonArray getPhotoBlocks() {
            return photoBlocks;
        }

        public void setPhotoBlocks(JsonArray photoBlocks) {
            this.photoBlocks = photoBlocks;
        }

        public JsonArray getVideoBlocks() {
            return videoBlocks;
        }

        public void setVideoBlocks(JsonArray videoBlocks) {
            this.videoBlocks = videoBlocks;
        }

        public String getPhotoCaption() {
            return photoCaption;
        }

        public void setPhotoCaption(String photoCaption) {
            this.photoCaption = photoCaption;
        }

        public void setSuptitle(String suptitle) {
            this.suptitle = suptitle;
        }

        public String getSuptitle() {
            return suptitle;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getGuid() {
            return guid;
        }

        public void setUrlShort(String urlShort) {
            this.urlShort = urlShort;
        }

        public String getUrlShort() {
            return urlShort;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setUrlPage(String urlPage) {
            this.urlPage = urlPage;
        }

        public String getUrlPage() {
            return urlPage;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getPhoto() {
            return photo;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideo() {
            return video;
        }

        public void setDate(String date) {
            this.date = date;
        }

        /**
         * Turns the server timestamp "yyyy-MM-dd HH:mm:ss" into "<day>, dd <month> yyyy | HH:mm
         * WIB", taking the day and month words from TimeUtils. When date equals Global.EMPTY, or
         * parsing fails, the result is an empty string, because nothing is appended before the
         * parse succeeds.
         */
        public String getFormattedDate() {
            StringBuilder createdBuilder = new StringBuilder();
            SimpleDateFormat fromServer = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
            SimpleDateFormat formatterHour = new SimpleDateFormat("HH:mm");
            try {
                if (!date.equalsIgnoreCase(Global.EMPTY)) {
                    Date parsedDate = fromServer.parse(date);
                    Calendar cal = Calendar.getInstance();

                    cal.setTime(parsedDate);

                    // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting one
                    // gives the 0 to 6 index passed to getDayName; for example, a Monday gives 2
                    // and getDayName(1).
                    int weekday = cal.get(Calendar.DAY_OF_WEEK);

                    createdBuilder.append(TimeUtils.getDayName(weekday - 1));
                    createdBuilder.append(", ");

                    String formatted = dateFormat.format(parsedDate.getTime());
                    // Of "dd MMM yyyy" only the day (index 0) and year (index 2) are kept. Index
                    // 1, the device-locale month abbreviation, is replaced by
                    // TimeUtils.getShortMonthName.
                    String[] datetimeSplit = formatted.split(" ");

                    // Calendar.MONTH is zero-based, with January as 0, and is passed to
                    // getShortMonthName unchanged.
                    String month = TimeUtils.getShortMonthName(cal.get(Calendar.MONTH));

                    createdBuilder.append(datetimeSplit[0] + " " + month + " " + datetimeSplit[2]);
                    createdBuilder.append(" | ");

                    createdBuilder.append(formatterHour.format(parsedDate.getTime()));
                    createdBuilder.append(" WIB");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return createdBuilder.toString();
        }

        public String getDate() {
            return date;
        }

        public void setContentAuthor(String contentAuthor) {
            this.contentAuthor = contentAuthor;
        }

        public String getEditor() {
            return editor;
        }

        public void setEditor(String editor) {
            this.editor = editor;
        }

        public void setNewsSource(String newsSource) {
            this.newsSource = newsSource;
        }

        public void setNewsSourceUrl(String newsSourceUrl) {
            this.newsSourceUrl = newsSourceUrl;
        }

        public void setPublishedBy(String publishedBy) {
            this.publishedBy = publishedBy;
        }

        public String getPublishedBy() {
            return publishedBy;
        }

        public void setKanal(String kanal) {
            this.kanal = kanal;
        }

        /**
         * Every read writes a log entry through Logging. loadRecommended, loadComments, bindDetail
         * and each analytics block therefore add log lines.
         */
        public String getKanal() {
            Logging.setLog(1, "kanal master detail", kanal, null);
            return kanal;
        }

        public String getSiteno() {
            return siteno;
        }

        public void setSiteno(String siteno) {
            this.siteno = siteno;
        }

        public String getAuthorId() {
            return authorId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public void setAuthorEmail(String authorEmail) {
            this.authorEmail = authorEmail;
        }

        public String getAuthorThumb() {
            return authorThumb;
        }

        public void setAuthorThumb(String authorThumb) {
            this.authorThumb = authorThumb;
        }

        public void setAuthorTeaser(String authorTeaser) {
            this.authorTeaser = authorTeaser;
        }

        public String getAuthorJobTitle() {
            return authorJobTitle;
        }

        public void setAuthorJobTitle(String authorJobTitle) {
            this.authorJobTitle = authorJobTitle;
        }

        public String getAuthorProfile() {
            return authorProfile;
        }

        public void setAuthorProfile(String authorProfile) {
            this.authorProfile = authorProfile;
        }

        public String getPubDate() {
            return pubDate;
        }

        public void setPubDate(String pubDate) {
            this.pubDate = pubDate;
        }

        public JsonArray getContent() {
            return content;
        }

        public void setContent(JsonArray content) {
            this.content = content;
        }

        public String getAllowComment() {
            return allowComment;
        }

        public void setAllowComment(String allowComment) {
            this.allowComment = allowComment;
        }

        public String getParentKanal() {
            return parentKanal;
        }

        public void setParentKanal(String parentKanal) {
            this.parentKanal = parentKanal;
        }

        public String getLipsus() {
            return lipsus;
        }

        public void setLipsus(String lipsus) {
            this.lipsus = lipsus;
        }
    }

    /**
     * The Session is created only when a context is attached. Later methods check session for null
     * and fall back, for example to an article count of 0. Firebase is fetched on a background
     * thread so onCreate does not wait for it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getContext() != null) {
            session = new Session(getContext());
        }

        new FirebaseInitializeTask().execute();
    }

    /**
     * onPause, onStop and onDestroy all call stopAdapter, so videos stop at whichever of these
     * callbacks comes first.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopAdapter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopAdapter();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopAdapter();
    }

    /**
     * Does nothing before bindDetail has created an adapter.
     */
    public void stopAdapter() {
        if (adapter != null) {
            adapter.stopVideos();
        }
    }

    /**
     * Stays null until the first parse. addBookmark, openInBrowser and share check it before
     * acting.
     */
    private DetailData detailData;
    /**
     * Replaced by every bindDetail. The view... methods use whichever adapter is current when
     * their response arrives.
     */
    private DetailAdapter adapter;

    private String TAG = DetailFragment.class.getSimpleName();
    private View rootView;
    private Session session;

    /**
     * Replaced on each loadContent call.
     */
    private VideoEnabledWebChromeClient webChromeClient;

    private JsonParser jsonParser = new JsonParser();

    /**
     * The article JSON from the "detail_view_pager" argument, parsed in onCreateView to find the
     * channel, guid and page URL.
     */
    private JsonObject detailJson = new JsonObject();
    /**
     * The last detail response. loadDetail's success callback sets it and parseDetail reads it.
     */
    private JsonObject responseJson = new JsonObject();
    private JsonObject extraJson = new JsonObject();
    private JsonObject recommendedJson = new JsonObject();
    /**
     * authorNewsJson, recommendedJson and latestJson are each set by their loader's callback and
     * then read by the matching view... method.
     */
    private JsonObject authorNewsJson = new JsonObject();
    /**
     * Becomes null when a latest response has no "latest" object. viewLatestNews checks for that.
     */
    private JsonObject latestJson = new JsonObject();

    /**
     * Emptied for each parsed article and filled when a response carries "related".
     * viewRelatedNews passes it on only when it has items.
     */
    private JsonArray relatedArray = new JsonArray();
    /**
     * kanal is the channel name used to build request keys. guid identifies the article sent to
     * the detail request. pageUrl is the article's web address, which loadLatestNews splits to
     * find the channel.
     */
    private String kanal = "";
    private String guid = "";
    private String pageUrl = "";

    /**
     * contentKey and adUnitId hold the results of MasterAdapter.buildDetailUrl and
     * buildRelatedQuery, rebuilt whenever the article changes.
     */
    private String adUnitId = null;
    private String contentKey = null;
    private String siteNo = null;
    private String pendingKey = null;
    /**
     * Comment count text from the last comments response, passed to the adapter with the comment
     * lists. It keeps its previous value when a response has no "total".
     */
    private String commentTotal = Global.EMPTY;

    /**
     * Set from the "notif" argument. It chooses between the push-notification analytics events and
     * the normal reading events.
     */
    private Boolean fromNotification = false;

    /**
     * Set by Util.getCategoryId except for the bisnis, bisniskeuangan and vod channels. For those
     * it keeps its previous value, which is 0 on a new fragment.
     */
    int kanalCode;

    /**
     * The Task that LoadTaskAPI runs. loadDetail must assign it before starting that AsyncTask.
     */
    private Task task = null;
    /**
     * Created with the fragment on the constructing thread. It is used only to post the load
     * timeout.
     */
    private Handler handler = new Handler();
    /**
     * Holds only the latest timeout. A timeout posted by an earlier loadDetail still runs on its
     * own schedule.
     */
    private TaskDetailCanceler taskCanceler;

    /**
     * Builds a pager page. message is either the article JSON as text, recognised by a '{', or a
     * bare guid containing ".xml.". kanal is stored, but onCreateView reads the channel from the
     * JSON or the session instead. fromNotif marks a launch from a push notification.
     */
    public static final DetailFragment newInstance(String message, String kanal, Boolean fromNotif) {
        DetailFragment f = new DetailFragment();
        Bundle bdl = new Bundle(1);
        bdl.putString("detail_view_pager", message);
        bdl.putString("kanal", kanal);
        bdl.putBoolean("notif", fromNotif);
        f.setArguments(bdl);
        return f;
    }

    /**
     * Spinner view that loadContent hands to the web chrome client for use while a video loads.
     */
    private View loadingVideoView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null intent data URI means the activity was opened from a link. That link takes
        // priority over the fragment arguments.
        Intent intent = getActivity().getIntent();
        Uri data = intent.getData();
        if (data == null) {
            if (getArguments() != null) {
                if (getArguments().getString("detail_view_pager") != null) {
                    // A '{' marks JSON text. Any other argument is kept as the guid only when it
                    // contains ".xml.".
                    if (getArguments().getString("detail_view_pager").contains("{")) {
                        detailJson = jsonParser.parse(getArguments().getString("detail_view_pager")).getAsJsonObject();
                        // The channel comes from the JSON's "kanal" when that key exists. Only
                        // when the key is missing does the session's last channel name apply. A
                        // JSON null kanal leaves the field unchanged.
                        if (detailJson.has("kanal")) {
                            if (!detailJson.get("kanal").isJsonNull()) {
                                kanal = detailJson.get("kanal").getAsString();
                            }
                        } else if (session != null) {
                            kanal = Util.getCategoryName(session.getLastKanal());
                        }

                        if (session != null) {
                            // When the session's last channel code is 32, the channel and guid
                            // come from "@attributes" (its path and xmlpath). For any other code
                            // the JSON's own "guid" is used with the session's channel name.
                            if (session.getLastKanal() == 32) {
                                String xmlPath = Global.EMPTY;
                                String path = Global.EMPTY;
                                if (detailJson.has("@attributes")) {
                                    if (!detailJson.get("@attributes").isJsonNull()) {
                                        JsonObject atAttr = detailJson.get("@attributes").getAsJsonObject();
                                        if (atAttr.has("xmlpath")) {
                                            if (!atAttr.get("xmlpath").isJsonNull()) {
                                                xmlPath = atAttr.get("xmlpath").getAsString();
                                            }
                                        }
                                        if (atAttr.has("path")) {
                                            if (!atAttr.get("path").isJsonNull()) {
                                                String fullPath = atAttr.get("path").getAsString();
                                                int schemeEnd = fullPath.indexOf("://");
                                                int hostStart = schemeEnd < 0 ? 0 : schemeEnd + 3;
                                                int hostEnd = fullPath.indexOf(".kompas.com", hostStart);
                                                if (hostEnd >= hostStart) {
                                                    path = fullPath.substring(hostStart, hostEnd);
                                                }
                                            }
                                        }
                                    }
                                }
                                kanal = path;
                                // Turns the xml path into the dotted guid form; for example
                                // "/xml/a/b" becomes ".xml.a.b".
                                guid = xmlPath.replace("/", ".");
                                contentKey = MasterAdapter.buildDetailUrl(path, guid, false);
                                adUnitId = MasterAdapter.buildRelatedQuery(path, guid);
                            } else {
                                if (detailJson.has("guid")) {
                                    if (!detailJson.get("guid").isJsonNull()) {
                                        guid = detailJson.get("guid").getAsString();

                                        if (session != null) {
                                            contentKey = MasterAdapter.buildDetailUrl(Util.getCategoryName(session.getLastKanal()), guid, false);
                                            adUnitId = MasterAdapter.buildRelatedQuery(Util.getCategoryName(session.getLastKanal()), guid);
                                        }
                                    }
                                }
                            }
                        }

                        if (kanal != null) {
                            // bisnis, bisniskeuangan and vod skip the category id lookup. Every
                            // other name is mapped by Util.getCategoryId.
                            if (!kanal.equalsIgnoreCase("bisnis") && !kanal.equalsIgnoreCase("bisniskeuangan") && !kanal.equalsIgnoreCase("vod")) {
                                kanalCode = Util.getCategoryId(kanal);
                            }
                        }

                        // Picks the web address: "@attributes.path" for channel code 32, and the
                        // JSON "link" for other codes. Any exception here leaves pageUrl as
                        // Global.EMPTY, which lets parseDetail fill it later from the response's
                        // "urlpage".
                        try {
                            if (session != null) {
                                if (session.getLastKanal() == 32) {
                                    if (detailJson.has("@attributes")) {
                                        if (!detailJson.get("@attributes").isJsonNull()) {
                                            JsonObject atAttr = detailJson.get("@attributes").getAsJsonObject();
                                            String link = "";
                                            if (!atAttr.get("path").isJsonNull()) {
                                                link = atAttr.get("path").getAsString();
                                                pageUrl = link;
                                            }
                                        }
                                    }
                                } else {
                                    if (detailJson.has("link")) {
                                        if (!detailJson.get("link").isJsonNull()) {
                                            String link = "";
                                            link = detailJson.get("link").getAsString();
                                            pageUrl = link;
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            pageUrl = Global.EMPTY;
                        }
                    } else {
                        if (getArguments().getString("detail_view_pager").contains(".xml.")) {
                            guid = getArguments().getString("detail_view_pager");
                        }
                    }
                }

                // Read whether or not the message argument could be used.
                if (getArguments().getBoolean("notif")) {
                    fromNotification = true;
                }
            }
        } else {
            String fullURL = data.toString().replace("/xml", "");
            String[] splittedUrl = fullURL.split("//");
            String base = splittedUrl[1];
            String[] splitted = base.split("/");
            String mobile = splitted[0];

            String year = splitted[2];
            String month = splitted[3];
            String day = splitted[4];
            String articleId = splitted[5];

            // split takes a regular expression. The host text before its first match is the
            // channel, for example "news" from "news.<site>".
            String[] kanalSplit = mobile.split(".kompas.");
            String thisKanal = kanalSplit[0];

            kanal = thisKanal;

            if (!kanal.equalsIgnoreCase("bisnis") && !kanal.equalsIgnoreCase("bisniskeuangan") && !kanal.equalsIgnoreCase("vod")) {
                kanalCode = Util.getCategoryId(kanal);
            }

            guid = ".xml." + year + "." + month + "." + day + "." + articleId;

            if (kanal != null) {
                // bisnis, bisniskeuangan and vod all build their keys under the "bisnis" channel.
                // Other channels are mapped to an id and back to a name through Util before the
                // keys are built.
                if (kanal.equalsIgnoreCase("bisnis") || kanal.equalsIgnoreCase("bisniskeuangan") || kanal.equalsIgnoreCase("vod")) {
                    contentKey = MasterAdapter.buildDetailUrl("bisnis", guid, false);
                    adUnitId = MasterAdapter.buildRelatedQuery("bisnis", guid);
                } else {
                    kanalCode = Util.getCategoryId(kanal);
                    contentKey = MasterAdapter.buildDetailUrl(Util.getCategoryName(kanalCode), guid, false);
                    adUnitId = MasterAdapter.buildRelatedQuery(Util.getCategoryName(kanalCode), guid);
                }
            }

            // The full link, with "/xml" removed, becomes the page URL. parseDetail therefore
            // keeps it rather than taking "urlpage".
            pageUrl = fullURL;
        }

        // Inflation and injection must happen before setupRecyclerView, which uses detailView and
        // swipeContainer.
        rootView = inflater.inflate(R.layout.detail_fragment, container, false);

        ButterKnife.inject(this, rootView);

        // Created once per view and reused by every loadContent call.
        loadingVideoView = inflater.inflate(R.layout.view_loading_video, container, false);

        setupRecyclerView();

        return rootView;
    }

    /**
     * When the pager shows this page after it has already resumed, onResume runs again so the
     * article reloads. onResume itself loads only while the hint is true, so hidden pages do not
     * fetch.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    /**
     * Sets up a vertical list whose size does not depend on its content, with nested scrolling
     * off, and a pull-to-refresh that reloads the current guid.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        detailView.setLayoutManager(layoutManager);
        detailView.setHasFixedSize(true);
        detailView.setItemAnimator(new DefaultItemAnimator());

        detailView.setNestedScrollingEnabled(false);
        detailView.setFocusableInTouchMode(true);

        swipeContainer.setColorSchemeResources(R.color.kompas_blue,
                R.color.kompas_blue_dark,
                R.color.kompas_green,
                R.color.kompas_green_dark,
                R.color.kompas_orange,
                R.color.kompas_yellow
        );

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (session != null) {
                    // When the session's related channel is "Favorites" (any case), a pull only
                    // hides the spinner. Any other value reloads the current article.
                    if (!session.getRelatedKanal().equalsIgnoreCase("Favorites")) {
                        if (swipeContainer != null) {
                            swipeContainer.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeContainer.setRefreshing(true);
                                }
                            });
                        }
                        loadDetail(guid);
                    } else {
                        if (swipeContainer != null) {
                            swipeContainer.post(new Runnable() {
                                @Override
                                public void run() {
                                    swipeContainer.setRefreshing(false);
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches one article by guid. It clears the activity menu, shows the spinner, builds a Task
     * with code 22 and the guid parameter, and runs it through LoadTaskAPI under a five-second
     * timeout. A JSON object response goes to parseDetail. Without network the spinner stops and a
     * toast appears; without an activity only the spinner stops.
     */
    private void loadDetail(final String getGuidNew) {
        try {
            Task mTaskDetail = null;

            ((DetailPageActivityViewPager) getActivity()).clearMenu();

            if (swipeContainer != null) {
                swipeContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeContainer.setRefreshing(true);
                    }
                });
            }

            mTaskDetail = new Task(getActivity(), 22);

            HashMap<String, String> mMapData = new HashMap<>();
            mMapData.put("guid", getGuidNew);

            mTaskDetail.setParams(mMapData);
            mTaskDetail.setListener(new Task.TaskListener() {
                @Override
                public void onSuccess(JsonElement jsonElement) {
                    if (swipeContainer != null) {
                        swipeContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeContainer.setRefreshing(false);
                            }
                        });
                    }

                    // Non-object responses are dropped after the spinner stops, so the previous
                    // article stays on screen.
                    if (jsonElement.isJsonObject()) {
                        responseJson = jsonElement.getAsJsonObject();
                        parseDetail();
                    }
                }

                @Override
                public void onError(String message) {
                    if (swipeContainer != null) {
                        swipeContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeContainer.setRefreshing(false);
                            }
                        });
                    }
                }
            });

            // LoadTaskAPI reads this field, not a local variable, so it must be set before execute
            // below.
            task = mTaskDetail;

            if (getActivity() != null) {
                if (Util.isInternetConnected(getActivity())) {
                    // This local shadows the task field. It is the AsyncTask, while the field
                    // holds the Task that the AsyncTask runs.
                    LoadTaskAPI task = new LoadTaskAPI();
                    // cancel the request if it is still running after 5 seconds
                    taskCanceler = new TaskDetailCanceler(task);
                    // The delay is in milliseconds. The canceler acts only if the AsyncTask is
                    // still RUNNING at that point, so a load that has already finished is left
                    // alone.
                    handler.postDelayed(taskCanceler, 5000);
                    task.execute();
                } else {
                    if (swipeContainer != null) {
                        swipeContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeContainer.setRefreshing(false);
                            }
                        });
                    }
                    Toast.makeText(getActivity(), R.string.no_connectivity, Toast.LENGTH_SHORT).show();
                }
            } else {
                if (swipeContainer != null) {
                    swipeContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeContainer.setRefreshing(false);
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Exceptions from this method are logged and nothing else happens, for example a
            // failed cast of a host activity of another type.
            Logging.setLog(1, TAG, "load2016 ", e);
        }
    }

    /**
     * Timeout for one detail load. If its AsyncTask is still running, it cancels the task, removes
     * the currently stored canceler from the handler, hides the spinner and shows the
     * no-connectivity toast.
     */
    public class TaskDetailCanceler implements Runnable {

        private AsyncTask at;

        public TaskDetailCanceler(AsyncTask at) {
            this.at = at;
        }

        @Override
        public void run() {
            // A task that is PENDING or FINISHED is left untouched.
            if (at.getStatus() == AsyncTask.Status.RUNNING) {
                // Passing true lets the framework interrupt the thread that runs doInBackground.
                at.cancel(true);

                if (taskCanceler != null && handler != null) {
                    // Removes whatever canceler the field holds now. That is this one unless a
                    // newer loadDetail has replaced it.
                    handler.removeCallbacks(taskCanceler);
                }

                if (swipeContainer != null) {
                    swipeContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeContainer.setRefreshing(false);
                        }
                    });
                }

                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.no_connectivity, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Runs the Task held in the fragment's task field on the AsyncTask background thread. The
     * Task's listener reports the outcome.
     */
    private class LoadTaskAPI extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            task.load();
            return null;
        }
    }

    /**
     * Builds a new DetailData from responseJson's "result" object. Each field has its own try, so
     * a bad value loses only that field. After filling, it binds the adapter, supplies related or
     * author news, starts the recommended, comments and latest requests, and sends analytics in
     * the background. A response without an object "result" leaves detailData as the new empty
     * instance and binds nothing.
     */
    private void parseDetail() {
        detailData = new DetailData();

        try {
            // The guid comes from the fragment field, meaning the one requested, not from the
            // response.
            detailData.setGuid(guid);
        } catch (Exception e) {
            Logging.setLog(2, TAG, "getGuid", e);
        }

        if (responseJson.has("result")) {
            if (!responseJson.get("result").isJsonNull()) {
                if (responseJson.get("result").isJsonObject()) {
                    JsonObject result = responseJson.get("result").getAsJsonObject();

                    try {
                        if (result.has("parent_name")) {
                            if (!result.get("parent_name").isJsonNull()) {
                                detailData.setParentKanal(result.get("parent_name").getAsString());
                            }
                        }
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getParentKanal", e);
                    }

                    try {
                        if (result.has("lipsus")) {
                            if (!result.get("lipsus").isJsonNull()) {
                                detailData.setLipsus(result.get("lipsus").getAsString());
                            }
                        }
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getLipsus", e);
                    }

                    try {
                        if (result.has("kanal")) {
                            if (!result.get("kanal").isJsonNull()) {
                                detailData.setKanal(result.get("kanal").getAsString());
                            }
                        }
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getKanal", e);
                    }

                    try {
                        if (result.has("siteno")) {
                            if (!result.get("siteno").isJsonNull()) {
                                siteNo = result.get("siteno").getAsString();
                                detailData.setSiteno(result.get("siteno").getAsString());
                            }
                        }
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getSiteno", e);
                    }

                    // Kept aside to choose between column author news and related news below.
                    String suptitle = Global.EMPTY;

                    try {
                        if (result.has("suptitle")) {
                            if (!result.get("suptitle").isJsonNull()) {
                                detailData.setSuptitle(result.get("suptitle").getAsString());
                                suptitle = result.get("suptitle").getAsString();
                            }
                        }
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getSuptitle", e);
                    }

                    try {
                        if (result.has("title")) {
                            if (!result.get("title").isJsonNull()) {
                                detailData.setTitle(result.get("title").getAsString());
                            }
                        }
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getTitle", e);
                    }

                    try {
                        if (result.has("description")) {
                            if (!result.get("description").isJsonNull()) {
                                detailData.setDescription(result.get("description").getAsString());
                            }
                        }
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getDescription", e);
                    }

                    try {
                        if (result.has("urlpage")) {
                            if (!result.get("urlpage").isJsonNull()) {
                                detailData.setUrlPage(result.get("urlpage").getAsString());

                                // A page URL already known from the link or the arguments wins.
                                // The response fills it only when pageUrl equals Global.EMPTY.
                                if (pageUrl.equalsIgnoreCase(Global.EMPTY)) {
                                    pageUrl = result.get("urlpage").getAsString();
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getUrlPage", e);
                    }

                    try {
                        if (result.has("urlshort")) {
                            if (!result.get("urlshort").isJsonNull()) {
                                detailData.setUrlShort(result.get("urlshort").getAsString());
                            }
                        }
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getUrlShort", e);
                    }

                    try {
                        if (result.has("date")) {
                            if (!result.get("date").isJsonNull()) {
                                // The same value feeds date, used for display and analytics, and
                                // pubDate, which addBookmark stores.
                                detailData.setDate(result.get("date").getAsString());
                                detailData.setPubDate(result.get("date").getAsString());
                            }
                        }
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getDate", e);
                    }

                    try {
                        // The whole photo block array goes into DetailData. Only the first
                        // object's "block" and "caption" become the header photo and caption.
                        if (result.has("photoblock")) {
                            if (!result.get("photoblock").isJsonNull()) {
                                if (result.get("photoblock").isJsonArray()) {
                                    JsonArray jsonArray = result.get("photoblock").getAsJsonArray();
                                    detailData.setPhotoBlocks(jsonArray);
                                    if (jsonArray.size() > 0 && !jsonArray.get(0).isJsonNull() && jsonArray.get(0).isJsonObject()) {
                                        JsonObject firstJsonOnly = jsonArray.get(0).getAsJsonObject();
                                        String photo = "";
                                        String description = "";
                                        if (firstJsonOnly.has("block") && !firstJsonOnly.get("block").isJsonNull()) {
                                            photo = firstJsonOnly.get("block").getAsString();
                                            detailData.setPhoto(photo);
                                        }

                                        if (firstJsonOnly.has("caption") && !firstJsonOnly.get("caption").isJsonNull()) {
                                            description = firstJsonOnly.get("caption").getAsString();
                                            detailData.setPhotoCaption(description);
                                        }
                                    }
                                }
                                detailData.setDescription(result.get("description").getAsString());
                            }
                        }
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getImageHeader", e);
                    }

                    try {
                        // Handled like photos: the full array is kept and the first object's
                        // "block" becomes the header video.
                        if (result.has("videoblock")) {
                            if (!result.get("videoblock").isJsonNull()) {
                                if (result.get("videoblock").isJsonArray()) {
                                    JsonArray jsonArrayVideoBlock = result.get("videoblock").getAsJsonArray();
                                    detailData.setVideoBlocks(jsonArrayVideoBlock);
                                    if (jsonArrayVideoBlock.size() > 0 && !jsonArrayVideoBlock.get(0).isJsonNull() && jsonArrayVideoBlock.get(0).isJsonObject()) {
                                        JsonObject videoFirstJsonOnly = jsonArrayVideoBlock.get(0).getAsJsonObject();
                                        String videoBlock = "";
                                        if (videoFirstJsonOnly.has("block") && !videoFirstJsonOnly.get("block").isJsonNull()) {
                                            videoBlock = videoFirstJsonOnly.get("block").getAsString();
                                            detailData.setVideo(videoBlock);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getHeaderVideo", e);
                    }

                    try {
                        if (result.has("content")) {
                            if (!result.get("content").isJsonNull()) {
                                if (result.get("content").isJsonArray()) {
                                    detailData.setContent(result.get("content").getAsJsonArray());
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getContent", e);
                    }

                    // editor, newsSourceText, newsSourceLink and authorName are kept for the
                    // credit line built after the author block.
                    String editor = Global.EMPTY;

                    try {
                        if (result.has("publishedby")) {
                            if (!result.get("publishedby").isJsonNull()) {
                                editor = result.get("publishedby").getAsString();
                                detailData.setEditor(editor);
                            }
                        }
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getEditor", e);
                    }

                    String newsSourceText = Global.EMPTY;
                    String newsSourceLink = Global.EMPTY;

                    try {
                        if (result.has("source")) {
                            if (!result.get("source").isJsonNull() && result.get("source").isJsonObject()) {
                                JsonObject jsonObjectSource = result.get("source").getAsJsonObject();

                                if (jsonObjectSource.has("text")) {
                                    newsSourceText = jsonObjectSource.get("text").getAsString();
                                    detailData.setNewsSource(newsSourceText);
                                }

                                if (jsonObjectSource.has("website")) {
                                    newsSourceLink = jsonObjectSource.get("website").getAsString();
                                    detailData.setNewsSourceUrl(newsSourceLink);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getNewsSource", e);
                    }

                    String authorName = Global.EMPTY;

                    try {
                        if (result.has("author")) {
                            if (!result.get("author").isJsonNull() && result.get("author").isJsonObject()) {
                                JsonObject jsonObjectAuthor = result.get("author").getAsJsonObject();

                                if (jsonObjectAuthor.has("id")) {
                                    if (!jsonObjectAuthor.get("id").isJsonNull()) {
                                        detailData.setAuthorId(jsonObjectAuthor.get("id").getAsString());
                                    }
                                }

                                if (jsonObjectAuthor.has("name")) {
                                    if (!jsonObjectAuthor.get("name").isJsonNull()) {
                                        authorName = jsonObjectAuthor.get("name").getAsString();
                                        detailData.setAuthorName(authorName);
                                        // The author name also fills contentAuthor.
                                        detailData.setContentAuthor(authorName);
                                    }
                                }

                                if (jsonObjectAuthor.has("email")) {
                                    if (!jsonObjectAuthor.get("email").isJsonNull()) {
                                        detailData.setAuthorEmail(jsonObjectAuthor.get("email").getAsString());
                                    }
                                }

                                if (jsonObjectAuthor.has("thumb")) {
                                    if (!jsonObjectAuthor.get("thumb").isJsonNull()) {
                                        detailData.setAuthorThumb(jsonObjectAuthor.get("thumb").getAsString());
                                    }
                                }

                                if (jsonObjectAuthor.has("teaser")) {
                                    if (!jsonObjectAuthor.get("teaser").isJsonNull()) {
                                        detailData.setAuthorTeaser(jsonObjectAuthor.get("teaser").getAsString());
                                    }
                                }

                                if (jsonObjectAuthor.has("jobtitle")) {
                                    if (!jsonObjectAuthor.get("jobtitle").isJsonNull()) {
                                        detailData.setAuthorJobTitle(jsonObjectAuthor.get("jobtitle").getAsString());
                                    }
                                }

                                if (jsonObjectAuthor.has("profile")) {
                                    if (!jsonObjectAuthor.get("profile").isJsonNull()) {
                                        detailData.setAuthorProfile(jsonObjectAuthor.get("profile").getAsString());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getAuthor", e);
                    }

                    StringBuilder strBuilder = new StringBuilder();

                    if (!authorName.trim().equals("")) {
                        strBuilder.append("Penulis: " + authorName);
                    }

                    if (!editor.trim().equals("")) {
                        if (!strBuilder.toString().trim().equals("")) {
                            strBuilder.append("<br />");
                        }
                        strBuilder.append("Editor: " + editor);
                    }

                    if (!newsSourceText.trim().equals("")) {
                        if (!strBuilder.toString().trim().equals("")) {
                            strBuilder.append("<br />");
                        }

                        String link = Global.EMPTY;

                        if (!newsSourceLink.contains("http")) {
                            link += "Sumber: <a href='http://";
                        } else {
                            link += "Sumber: <a href='";
                        }

                        link += newsSourceLink + "'>" + newsSourceText + "</a>";

                        strBuilder.append(link);
                    }

                    try {
                        detailData.setPublishedBy(strBuilder.toString());
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getPublishedBy", e);
                    }

                    try {
                        if (result.has("allowcomment")) {
                            if (!result.get("allowcomment").isJsonNull()) {
                                detailData.setAllowComment(result.get("allowcomment").getAsString());
                            }
                        }
                    } catch (Exception e) {
                        Logging.setLog(2, TAG, "getApi allow_comment", e);
                    }

                    // bind data
                    bindDetail();

                    // related or author news need the adapter created by bindDetail
                    if (suptitle.equalsIgnoreCase("Kolom")) {
                        // A suptitle of "Kolom" (any case) shows the author's other articles
                        // instead of related news.
                        loadRelatedAuthorNews();
                    } else {
                        relatedArray = new JsonArray();
                        if (result.has("related") && !result.get("related").isJsonNull()) {
                            if (result.get("related").isJsonArray()) {
                                relatedArray = result.get("related").getAsJsonArray();
                            } else if (result.get("related").isJsonPrimitive() && !result.get("related").getAsJsonPrimitive().isJsonNull()) {
                                String fromString = result.get("related").getAsJsonPrimitive().getAsString();
                                relatedArray = new JsonParser().parse(fromString).getAsJsonArray();
                            }
                        }

                        viewRelatedNews();
                    }

                    // Only the pager activity gets its detail menu. Under any other host this step
                    // is skipped.
                    FragmentActivity fa = getActivity();
                    if (fa instanceof DetailPageActivityViewPager) {
                        DetailPageActivityViewPager dpa = (DetailPageActivityViewPager) fa;
                        dpa.inflateDetailMenu();
                    }

                    // load recommended news
                    loadRecommended();

                    // load comments
                    loadComments();

                    // load latest news
                    loadLatestNews();

                    // Runs after binding so that sendAnalytics reads the filled DetailData. The
                    // AsyncTask keeps the tag manager and Firebase calls off the main thread.
                    BackOperation bgOperation = new BackOperation();
                    bgOperation.execute();
                }
            }
        }
    }

    /**
     * Requests the author's articles with a Task of code 20, sending the parsed author_id and
     * pages "0", on its own LoadRelatedTask. An object response is stored in authorNewsJson and
     * shown by viewRelatedAuthorNews. Failures are only logged.
     */
    public void loadRelatedAuthorNews() {
        try {
            Task task = new Task(getActivity(), 20);

            HashMap<String, String> mMapData = new HashMap<>();
            mMapData.put("author_id", detailData.getAuthorId());
            mMapData.put("pages", "0");

            task.setParams(mMapData);
            task.setListener(new Task.TaskListener() {
                @Override
                public void onSuccess(JsonElement jsonElement) {
                    if (jsonElement.isJsonObject()) {
                        authorNewsJson = jsonElement.getAsJsonObject();
                        viewRelatedAuthorNews();
                    }
                }

                @Override
                public void onError(String message) {
                    Logging.setLog(1, TAG, "onRequestFailed getRelatedAuthorNews() : " + message, null);
                }
            });

            TaskParams taskParams = new TaskParams(task);
            LoadRelatedTask loadRelatedtask = new LoadRelatedTask();
            loadRelatedtask.execute(taskParams);
        } catch (Exception e) {
            Logging.setLog(2, TAG, "getRelatedAuthorNews ", e);
        }
    }

    /**
     * Requests recommended news with a Task of code 19, sending the article's site number, its
     * channel under "utm_source", and its page URL. An object response goes to recommendedJson and
     * then viewRecommendedNews.
     */
    public void loadRecommended() {
        try {
            Task task = new Task(getActivity(), 19);

            HashMap<String, String> mMapData = new HashMap<>();
            mMapData.put("siteno", detailData.getSiteno());
            mMapData.put("utm_source", detailData.getKanal());
            mMapData.put("url", detailData.getUrlPage());

            task.setParams(mMapData);
            task.setListener(new Task.TaskListener() {
                @Override
                public void onSuccess(JsonElement jsonElement) {
                    if (jsonElement.isJsonObject()) {
                        recommendedJson = jsonElement.getAsJsonObject();
                        viewRecommendedNews();
                    }
                }

                @Override
                public void onError(String message) {
                    Logging.setLog(1, TAG, "onRequestFailed getRecommended() : " + message, null);
                }
            });

            TaskParams taskParams = new TaskParams(task);
            LoadRelatedTask loadRelatedtask = new LoadRelatedTask();
            loadRelatedtask.execute(taskParams);
        } catch (Exception e) {
            Logging.setLog(2, TAG, "getRecommended ", e);
        }
    }

    public void loadComments() {
        try {
            Task task = new Task(getActivity(), 26);

            HashMap<String, String> mMapData = new HashMap<>();
            mMapData.put("article_url", detailData.getUrlPage().replace("http://", ""));
            mMapData.put("app_name", detailData.getKanal());
            mMapData.put("page", "0");

            task.setParams(mMapData);
            task.setListener(new Task.TaskListener() {
                @Override
                public void onSuccess(JsonElement jsonElement) {
                    if (!jsonElement.isJsonNull()) {
                        if (jsonElement.isJsonObject()) {
                            JsonObject jsonObject = jsonElement.getAsJsonObject();

                            if (jsonObject.has("total")) {
                                // A JSON null total counts as "0". A missing total keeps the
                                // previous value.
                                if (jsonObject.get("total").isJsonNull()) {
                                    commentTotal = "0";
                                } else {
                                    commentTotal = jsonObject.get("total").getAsString();
                                }
                            }

                            JsonArray fullComments = new JsonArray();
                            JsonArray limitedComments = new JsonArray();

                            if (jsonObject.has("results")) {
                                if (!jsonObject.get("results").isJsonNull()) {
                                    if (jsonObject.get("results").isJsonArray()) {
                                        JsonArray jsonArray = jsonObject.getAsJsonArray("results");

                                        // keep only comments that are not banned
                                        for (int i = 0; i < jsonArray.size(); i++) {
                                            if (!jsonArray.get(i).isJsonNull() && jsonArray.get(i).isJsonObject()) {
                                                JsonObject firstJsonOnly = jsonArray.get(i).getAsJsonObject();

                                                if (firstJsonOnly.has("_source")) {
                                                    if (!firstJsonOnly.get("_source").isJsonNull() && firstJsonOnly.get("_source").isJsonObject()) {
                                                        JsonObject jsonObjectSource = firstJsonOnly.get("_source").getAsJsonObject();

                                                        if (jsonObjectSource.has("is_banned")) {
                                                            // Only comments whose _source.is_banned reads "0"
                                                            // are kept. A comment without is_banned is dropped.
                                                            if (!jsonObjectSource.get("is_banned").isJsonNull() && jsonObjectSource.get("is_banned").getAsString().equalsIgnoreCase("0")) {
                                                                if (fullComments != null) {
                                                                    fullComments.add(jsonArray.get(i).getAsJsonObject());
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // limit is the smaller of the list size and five. Example:
                                        // 8 unbanned comments put 5 in limitedComments and 8 in
                                        // fullComments; 3 put 3 in each.
                                        int limit = 5;
                                        if (fullComments.size() > 5) {
                                            limit = 5;
                                        } else {
                                            limit = fullComments.size();
                                        }

                                        for (int i = 0; i < limit; i++) {
                                            if (!fullComments.get(i).isJsonNull() && fullComments.get(i).isJsonObject()) {
                                                limitedComments.add(fullComments.get(i).getAsJsonObject());
                                            }
                                        }
                                    }
                                }
                            }

                            // Also called when "results" is missing or not an array, in which case
                            // both arrays are empty.
                            viewCommentList(limitedComments, fullComments);
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    Logging.setLog(1, TAG, "onRequestFailed getComments() : " + message, null);
                }
            });

            TaskParams taskParams = new TaskParams(task);
            LoadRelatedTask loadRelatedtask = new LoadRelatedTask();
            loadRelatedtask.execute(taskParams);
        } catch (Exception e) {
            Logging.setLog(2, TAG, "getComments ", e);
        }
    }

    public void loadLatestNews() {
        try {
            // A pageUrl exactly equal to this host string is skipped, since it has no "//" to
            // split on.
            if (!pageUrl.equalsIgnoreCase("www.kompas.com")) {
                String fullURL = pageUrl;
                String[] splittedUrl = fullURL.split("//");
                String base = splittedUrl[1];
                String[] splitted = base.split("/");
                String mobile = splitted[0];
                String[] kanalSplit = mobile.split(".kompas.");
                String thisKanal = kanalSplit[0];

                Task task = new Task(getActivity(), 0);

                HashMap<String, String> mMapData = new HashMap<>();
                mMapData.put("type", "list");
                mMapData.put("command", "getlatest");
                mMapData.put("sub", "");
                String single_page_condition = "";
                if (thisKanal.equalsIgnoreCase("bisniskeuangan")) {
                    thisKanal = "bisnis";
                }
                single_page_condition = thisKanal;
                mMapData.put("kanal", single_page_condition);
                mMapData.put("page", "1");
                mMapData.put("limit", "10");

                task.setParams(mMapData);
                task.setListener(new Task.TaskListener() {
                    @Override
                    public void onSuccess(JsonElement jsonElement) {
                        if (jsonElement.isJsonObject()) {
                            JsonObject jsonObject = jsonElement.getAsJsonObject();
                            // Gson returns null when "latest" is absent, and viewLatestNews allows
                            // for that.
                            latestJson = jsonObject.getAsJsonObject("latest");
                            viewLatestNews();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        Logging.setLog(1, TAG, "onRequestFailed getLatestNews : " + message, null);
                    }
                });

                TaskParams taskParams = new TaskParams(task);
                LoadRelatedTask loadRelatedtask = new LoadRelatedTask();
                loadRelatedtask.execute(taskParams);
            }
        } catch (Exception e) {
            Logging.setLog(2, TAG, "getLatestNews ", e);
        }
    }

    /**
     * Runs one Task.load on a background thread. Recommended news, comments, latest news and
     * author news each get their own instance, and the detail timeout covers none of them.
     */
    private class LoadRelatedTask extends AsyncTask<TaskParams, Void, Void> {

        @Override
        protected Void doInBackground(TaskParams... params) {
            TaskParams taskParams = params[0];
            taskParams.task.load();
            return null;
        }
    }

    /**
     * Carries the Task into LoadRelatedTask through AsyncTask's varargs parameter.
     */
    private static class TaskParams {
        Task task;

        TaskParams(Task task) {
            this.task = task;
        }
    }

    /**
     * Creates a new DetailAdapter for detailData, starts ad creation in the background, attaches
     * the adapter, sets the activity title from the channel and stops the spinner. It also counts
     * opened articles in the session and, on the first one, stores today's date. Any exception is
     * logged and the spinner is stopped.
     */
    private void bindDetail() {
        try {
            if (detailData != null) {
                // The adapter receives this fragment and a Glide request manager tied to the
                // fragment's lifecycle.
                adapter = new DetailAdapter(getActivity(), detailData, this, Glide.with(this));

                // Started after the adapter exists. SetAdsAsyncTask refreshes the list again once
                // the ad views are built.
                new SetAdsAsyncTask().execute();

                if (detailView != null) {
                    detailView.setAdapter(adapter);
                }
                adapter.notifyDataSetChanged();

                String currentKanal = detailData.getKanal();

                // Maps channel codes to display titles: bisnis and bisniskeuangan show "ekonomi",
                // lipsus shows "topik Pilihan" and biz shows "brandzview". Any other name is shown
                // as it is, capitalised by Util.
                if (currentKanal != null) {
                    if (currentKanal.equalsIgnoreCase("bisniskeuangan") || currentKanal.equalsIgnoreCase("bisnis")) {
                        currentKanal = "ekonomi";
                    } else {
                        if (currentKanal.equalsIgnoreCase("lipsus")) {
                            currentKanal = "topik Pilihan";
                        } else {
                            if (currentKanal.equalsIgnoreCase("biz")) {
                                currentKanal = "brandzview";
                            }
                        }
                    }
                }

                ((DetailPageActivityViewPager) getActivity()).showTitle(Util.capitalize(currentKanal));

                if (swipeContainer != null) {
                    swipeContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeContainer.setRefreshing(false);
                        }
                    });
                }

                // Without a session the count is 0, so the first-article date is not stored and
                // nothing is saved.
                int countArticle;

                if (session != null) {
                    countArticle = session.getCountArticles() + 1;
                } else {
                    countArticle = 0;
                }

                // remember the date of the first article read
                if (countArticle == 1) {
                    // Builds "<day>, dd <month> yyyy" from the current time, using TimeUtils' full
                    // month name rather than the short name used in getFormattedDate. Example: a
                    // stored count of 0 becomes 1 above, which triggers this block once.
                    StringBuilder createdBuilder = new StringBuilder();
                    Locale locale = Locale.getDefault();

                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", locale);
                    Date currentTime = Calendar.getInstance().getTime();
                    Calendar cal = Calendar.getInstance();

                    cal.setTime(currentTime);

                    createdBuilder.append(TimeUtils.getDayName(cal.get(Calendar.DAY_OF_WEEK) - 1) + ", ");

                    String date = dateFormat.format(currentTime.getTime());
                    String[] datetimeSplit = date.split(" ");

                    String month = TimeUtils.getMonthName(cal.get(Calendar.MONTH));

                    createdBuilder.append(datetimeSplit[0] + " " + month + " " + datetimeSplit[2]);

                    if (session != null) {
                        session.setDateCountArticles(createdBuilder.toString());
                    }
                }

                if (session != null) {
                    session.setCountArticles(countArticle);
                }
            }
        } catch (Exception e) {
            Logging.setLog(2, TAG, "load detail data", null);
            if (swipeContainer != null) {
                swipeContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeContainer.setRefreshing(false);
                    }
                });
            }
        }
    }

    /**
     * Runs sendAnalytics on a background thread.
     */
    private class BackOperation extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            sendAnalytics();
            return null;
        }
    }

    /**
     * Builds the adapter's ad views off the main thread and swallows their errors. It then
     * notifies the adapter on the main thread in onPostExecute so the list redraws with the ads.
     */
    private class SetAdsAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Uses the adapter field as it stands when the task runs.
                adapter.createAdViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens a related article in this same page. It sets guid to val, rebuilds contentKey and
     * adUnitId from the session's last channel, and reloads. A val equal to Global.EMPTY is
     * ignored.
     */
    public void setRelatedArticle(String val) {
        try {
            if (!Global.EMPTY.equalsIgnoreCase(val)) {
                try {
                    if (swipeContainer != null) {
                        swipeContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeContainer.setRefreshing(true);
                            }
                        });
                    }
                    guid = val;
                    if (session != null) {
                        contentKey = MasterAdapter.buildDetailUrl(Util.getCategoryName(session.getLastKanal()), guid, false);
                        adUnitId = MasterAdapter.buildRelatedQuery(Util.getCategoryName(session.getLastKanal()), guid);
                    }

                    loadDetail(val);
                    detailView.setVerticalScrollbarPosition(0);
                } catch (Exception e) {
                    Logging.setLog(2, TAG, "load related data", null);
                }
            }
        } catch (Exception e) {
            Logging.setLog(2, TAG, "setRelated ", e);
        }
    }

    /**
     * Opens a recommended article. All three arguments must differ from Global.EMPTY. The guid's
     * slashes become dots, for example "/xml/a/b" becomes ".xml.a.b", before the guid replaces the
     * fragment's siteNo, kanal and guid and the detail is reloaded.
     */
    public void setRecommended(String siteno, String guid, String kanal) {
        try {
            if (!Global.EMPTY.equalsIgnoreCase(siteno) && !Global.EMPTY.equalsIgnoreCase(guid) && !Global.EMPTY.equalsIgnoreCase(kanal)) {
                try {
                    if (swipeContainer != null) {
                        swipeContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeContainer.setRefreshing(true);
                            }
                        });
                    }
                    // Here guid is the parameter, which shadows the field until this.guid is
                    // assigned below.
                    guid = guid.replace("/", ".");
                    this.siteNo = siteno;
                    this.kanal = kanal;
                    this.guid = guid;
                    contentKey = MasterAdapter.buildDetailUrl(this.kanal, this.guid, false);

                    loadDetail(guid);
                    detailView.setVerticalScrollbarPosition(0);
                } catch (Exception e) {
                    Logging.setLog(2, TAG, "load related data", null);
                }
            }
        } catch (Exception e) {
            Logging.setLog(2, TAG, "setRecommended ", e);
        }
    }

    /**
     * Opens another article by the same author and uses the given channel for contentKey. Only
     * guid is checked against Global.EMPTY.
     */
    public void setRelatedAuthorNews(String guid, String kanal) {
        try {
            if (!Global.EMPTY.equalsIgnoreCase(guid)) {
                try {
                    if (swipeContainer != null) {
                        swipeContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeContainer.setRefreshing(true);
                            }
                        });
                    }
                    this.kanal = kanal;
                    this.guid = guid;
                    contentKey = MasterAdapter.buildDetailUrl(this.kanal, this.guid, false);

                    loadDetail(guid);
                    detailView.setVerticalScrollbarPosition(0);
                } catch (Exception e) {
                    Logging.setLog(2, TAG, "load related data", null);
                }
            }
        } catch (Exception e) {
            Logging.setLog(2, TAG, "setRelatedAuthorNews ", e);
        }
    }

    /**
     * Opens an article from the latest list. contentKey uses the fragment's current kanal, while
     * adUnitId uses the session's last channel.
     */
    public void setLatestNews(String val) {
        try {
            if (!Global.EMPTY.equalsIgnoreCase(val)) {
                try {
                    if (swipeContainer != null) {
                        swipeContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeContainer.setRefreshing(true);
                            }
                        });
                    }
                    guid = val;
                    contentKey = MasterAdapter.buildDetailUrl(kanal, guid, false);

                    if (session != null) {
                        adUnitId = MasterAdapter.buildRelatedQuery(Util.getCategoryName(session.getLastKanal()), guid);
                    }
                    loadDetail(val);
                    detailView.setVerticalScrollbarPosition(0);
                } catch (Exception e) {
                    Logging.setLog(2, TAG, "load related data", null);
                }
            }
        } catch (Exception e) {
            Logging.setLog(2, TAG, "setLatestNews ", e);
        }
    }

    /**
     * Called right after bindDetail, so it targets the adapter just created. Adapter errors are
     * logged rather than thrown.
     */
    private void viewRelatedNews() {
        try {
            JsonArray jsonArray = new JsonArray();

            if (relatedArray.size() > 0) {
                try {
                    adapter.setRelated(relatedArray);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Logging.setLog(2, TAG, "no related item ", e);
                }
            }
        } catch (Exception e) {
            Logging.setLog(2, TAG, "viewRelatedNewsDataArray ", e);
        }
    }

    /**
     * Passes recommendedJson's "item" array to the adapter. Any other shape is ignored.
     */
    private void viewRecommendedNews() {
        try {
            JsonArray jsonArray = new JsonArray();

            if (recommendedJson != null) {
                try {
                    if (recommendedJson.has("item") && !recommendedJson.get("item").isJsonNull() && recommendedJson.get("item").isJsonArray()) {
                        jsonArray = recommendedJson.get("item").getAsJsonArray();
                        adapter.setRecommended(jsonArray);
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Logging.setLog(2, TAG, "no recommended item ", e);
                }
            }
        } catch (Exception e) {
            Logging.setLog(2, TAG, "viewRecommendedNewsData ", e);
        }
    }

    /**
     * Author news sit two levels deep, under hits.hits. Both levels must be non-null and of the
     * expected type before the array reaches the adapter.
     */
    private void viewRelatedAuthorNews() {
        JsonArray jsonArray = new JsonArray();

        if (authorNewsJson != null && authorNewsJson.has("hits") && !authorNewsJson.get("hits").isJsonNull() && authorNewsJson.get("hits").isJsonObject()) {
            JsonObject hitsObject = authorNewsJson.get("hits").getAsJsonObject();

            if (hitsObject.has("hits") && !hitsObject.get("hits").isJsonNull() && hitsObject.get("hits").isJsonArray()) {
                try {
                    jsonArray = hitsObject.get("hits").getAsJsonArray();
                    adapter.setAuthorNews(jsonArray);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Logging.setLog(2, TAG, "no related author item ", e);
                }
            }
        }
    }

    /**
     * Hands both comment lists and commentTotal to the adapter. Null lists skip the call;
     * loadComments always passes arrays it has just created.
     */
    private void viewCommentList(JsonArray limitedJsonArray, JsonArray fullJsonArray) {
        if (limitedJsonArray != null && fullJsonArray != null) {
            try {
                adapter.setComments(limitedJsonArray, fullJsonArray, commentTotal);
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                try {
                    Logging.setLog(2, TAG, "no latest item ", e);
                } catch (Exception ee) {
                    Logging.setLog(2, TAG, "viewCommentListData ", ee);
                }
            }
        }
    }

    /**
     * Shows latestJson's "item" array. A null latestJson, left by a response without "latest", is
     * skipped.
     */
    private void viewLatestNews() {
        JsonArray jsonArray = new JsonArray();

        if (latestJson != null) {
            try {
                if (latestJson.has("item") && !latestJson.get("item").isJsonNull() && latestJson.get("item").isJsonArray()) {
                    jsonArray = latestJson.get("item").getAsJsonArray();
                    adapter.setLatest(jsonArray);
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Logging.setLog(2, TAG, "no latest item ", e);
            }
        }
    }

    /**
     * Pushes the article's metadata to the tag manager data layer: as "pushNotification" events
     * when the page was opened from a notification, and as "readArticles" events otherwise, each
     * set followed by an "openScreen" event. It then logs VIEW_ITEM and SELECT_CONTENT to Firebase
     * once the instance exists. It needs detailData filled, so it runs only after parseDetail.
     */
    private void sendAnalytics() {
        try {
            if (fromNotification) {
                DataLayer dataLayer = TagManager.getInstance(getActivity()).getDataLayer();
                dataLayer.pushEvent("pushNotification", DataLayer.mapOf("content_title", detailData.getTitle()));
                dataLayer.pushEvent("pushNotification", DataLayer.mapOf("content_author", detailData.getAuthorName()));
                dataLayer.pushEvent("pushNotification", DataLayer.mapOf("content_category", detailData.getParentKanal()));
                dataLayer.pushEvent("pushNotification", DataLayer.mapOf("content_subcategory", detailData.getKanal()));
                dataLayer.pushEvent("pushNotification", DataLayer.mapOf("content_editor", detailData.getEditor()));
                dataLayer.pushEvent("pushNotification", DataLayer.mapOf("content_lipsus", detailData.getLipsus()));

                String suptitle = detailData.getSuptitle();
                // A suptitle equal to Global.EMPTY is reported as content type "Article". The
                // bookmark, browser and share events use the same rule.
                dataLayer.pushEvent("pushNotification", DataLayer.mapOf("content_type", suptitle.equalsIgnoreCase(Global.EMPTY) ? "Article" : suptitle));

                dataLayer.pushEvent("pushNotification", DataLayer.mapOf("content_publishedDate", detailData.getDate()));
                // The notification path names the screen with the quoted title and a notification
                // suffix. The normal path appends the page URL instead.
                dataLayer.pushEvent("openScreen", DataLayer.mapOf("screen_name", "Read Article \"" + detailData.getTitle() + "\" from Push Notification"));
            } else {
                DataLayer dataLayer = TagManager.getInstance(getActivity()).getDataLayer();
                dataLayer.pushEvent("readArticles", DataLayer.mapOf("kanal_name", Util.capitalize(detailData.getKanal())));
                dataLayer.pushEvent("readArticles", DataLayer.mapOf("content_title", detailData.getTitle()));
                dataLayer.pushEvent("readArticles", DataLayer.mapOf("content_author", detailData.getAuthorName()));
                dataLayer.pushEvent("readArticles", DataLayer.mapOf("content_category", detailData.getParentKanal()));
                dataLayer.pushEvent("readArticles", DataLayer.mapOf("content_subcategory", detailData.getKanal()));
                dataLayer.pushEvent("readArticles", DataLayer.mapOf("content_editor", detailData.getEditor()));
                dataLayer.pushEvent("readArticles", DataLayer.mapOf("content_lipsus", detailData.getLipsus()));

                String suptitle = detailData.getSuptitle();
                dataLayer.pushEvent("readArticles", DataLayer.mapOf("content_type", suptitle.equalsIgnoreCase(Global.EMPTY) ? "Article" : suptitle));

                dataLayer.pushEvent("readArticles", DataLayer.mapOf("content_publishedDate", detailData.getDate()));
                dataLayer.pushEvent("openScreen", DataLayer.mapOf("screen_name", "Read Article \"" + detailData.getTitle() + "\" - " + detailData.getUrlPage()));
            }

            Bundle params = new Bundle();

            if (session != null) {
                // The category comes from the session's last channel, not from the article.
                // Without a session the key is left out.
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, Util.getCategoryName(session.getLastKanal()));
            }

            params.putString(FirebaseAnalytics.Param.ITEM_NAME, detailData.getTitle());

            Bundle params_con = new Bundle();

            if (session != null) {
                params_con.putString(FirebaseAnalytics.Param.ITEM_ID, Util.getCategoryName(session.getLastKanal()));
            }

            // CONTENT_TYPE carries the title, and ITEM_ID carries the channel name.
            params_con.putString(FirebaseAnalytics.Param.CONTENT_TYPE, detailData.getTitle());

            if (firebaseAnalytics != null) {
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, params);

                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, params_con);
            }
        } catch (Exception e) {
            Logging.setLog(2, TAG, "sendAnalytics ", e);
        }
    }

    /**
     * Fetches the FirebaseAnalytics instance off the main thread and stores it for sendAnalytics.
     */
    private class FirebaseInitializeTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
            return null;
        }
    }

    /**
     * Saves the loaded article in table code 6 of DatabasePersistentData unless a row with the
     * same guid exists there. It first queries by guid. A "response.data" value equal to
     * Global.STRING_ARRAY_EMPTY means there is no match, so one row is built from detailData and
     * inserted, followed by a toast and "bookmarkArticle" events. An existing row gives the
     * "already" toast, and with no article loaded the user is asked to wait.
     */
    public void addBookmark() {
        try {
            if (detailData != null) {
                String guid = detailData.getGuid();

                if (guid != null && !guid.equalsIgnoreCase(Global.EMPTY)) {
                    try {
                        // Single quotes are doubled so the value stays inside the SQL string
                        // literal; for example guid a'b gives guid = 'a''b'.
                        String where = "guid = '" + guid.replace("'", "''") + "'";
                        JsonObject result = DatabasePersistentData.queryAsJson(getActivity(), 6, where, "");

                        if (result != null) {
                            if (result.has("response")) {
                                JsonObject jsonObject = result.getAsJsonObject("response");
                                JsonElement data = jsonObject.get("data");
                                if (data.isJsonPrimitive() && !data.getAsJsonPrimitive().isJsonNull()) {
                                    // an empty result means the article is not bookmarked yet
                                    if (data.getAsJsonPrimitive().getAsString().equalsIgnoreCase(Global.STRING_ARRAY_EMPTY)) {
                                        if (detailData != null) {
                                            JsonArray array = new JsonArray();

                                            JsonObject dataJson = new JsonObject();

                                            // The save time is stored as "yyyy-MM-dd HH:mm:ss".
                                            String created = TimeUtility.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
                                            dataJson.addProperty("created", created);

                                            String guidString = Global.EMPTY;

                                            if (detailData.getGuid() != null) {
                                                guidString = detailData.getGuid();
                                            }
                                            dataJson.addProperty("guid", guidString);

                                            String link = Global.EMPTY;

                                            if (detailData.getUrlPage() != null) {
                                                link = detailData.getUrlPage();
                                            }
                                            dataJson.addProperty("link", link);

                                            String pubdate = Global.EMPTY;

                                            if (detailData.getPubDate() != null) {
                                                pubdate = detailData.getPubDate();
                                            }
                                            dataJson.addProperty("pubDate", pubdate);

                                            String title = Global.EMPTY;

                                            if (detailData.getTitle() != null) {
                                                title = detailData.getTitle();
                                            }
                                            dataJson.addProperty("title", title);

                                            String supTitile = Global.EMPTY;

                                            if (detailData.getSuptitle() != null) {
                                                supTitile = detailData.getSuptitle();
                                            }
                                            dataJson.addProperty("suptitle", supTitile);

                                            String kanal = Global.EMPTY;

                                            if (detailData.getKanal() != null) {
                                                kanal = detailData.getKanal();
                                            }
                                            dataJson.addProperty("kanal", kanal);

                                            String urlshort = Global.EMPTY;

                                            if (detailData.getUrlShort() != null) {
                                                urlshort = detailData.getUrlShort();
                                            }
                                            dataJson.addProperty("shorten_link", urlshort);

                                            String thumb = Global.EMPTY;

                                            if (detailData.getPhoto() != null) {
                                                thumb = detailData.getPhoto();
                                            }

                                            // Only the part before the first "-splitImg-" becomes
                                            // the thumbnail; for example "p.jpg-splitImg-q.jpg"
                                            // stores "p.jpg".
                                            if (thumb.contains("-splitImg-")) {
                                                String[] split = thumb.split("-splitImg-");
                                                dataJson.addProperty("thumb", split[0]);
                                            } else {
                                                dataJson.addProperty("thumb", thumb);
                                            }

                                            // Without video blocks, the single header video string
                                            // is stored. With blocks, getVideoBlocks returns a
                                            // JsonArray, so the array's JSON text is stored under
                                            // "video".
                                            if (detailData.getVideoBlocks() == null || detailData.getVideoBlocks().size() == 0) {
                                                String video = Global.EMPTY;

                                                if (detailData.getVideo() != null) {
                                                    video = detailData.getVideo();
                                                }

                                                dataJson.addProperty("video", video);
                                            } else {
                                                if (!detailData.getVideoBlocks().isJsonNull()) {
                                                    if (detailData.getVideoBlocks().isJsonObject()) {
                                                        dataJson.addProperty("video", detailData.getVideoBlocks().getAsJsonObject().toString());
                                                    }

                                                    if (detailData.getVideoBlocks().isJsonArray()) {
                                                        dataJson.addProperty("video", detailData.getVideoBlocks().getAsJsonArray().toString());
                                                    }
                                                }
                                            }

                                            array.add(dataJson);

                                            try {
                                                // The insert and the events share one try. If the
                                                // insert fails, the failure toast shows and no event
                                                // is pushed.
                                                DatabasePersistentData.insertRows(getActivity(), 6, array, null);
                                                Toast.makeText(getActivity(), "This page has been added to your bookmark", Toast.LENGTH_SHORT).show();
                                                DataLayer dataLayer = TagManager.getInstance(getActivity()).getDataLayer();
                                                dataLayer.pushEvent("bookmarkArticle", DataLayer.mapOf("content_title", detailData.getTitle()));
                                                dataLayer.pushEvent("bookmarkArticle", DataLayer.mapOf("content_author", detailData.getAuthorName()));
                                                dataLayer.pushEvent("bookmarkArticle", DataLayer.mapOf("content_category", detailData.getParentKanal()));
                                                dataLayer.pushEvent("bookmarkArticle", DataLayer.mapOf("content_subcategory", detailData.getKanal()));
                                                dataLayer.pushEvent("bookmarkArticle", DataLayer.mapOf("content_editor", detailData.getEditor()));
                                                dataLayer.pushEvent("bookmarkArticle", DataLayer.mapOf("content_lipsus", detailData.getLipsus()));

                                                String suptitle = detailData.getSuptitle();
                                                dataLayer.pushEvent("bookmarkArticle", DataLayer.mapOf("content_type", suptitle.equalsIgnoreCase(Global.EMPTY) ? "Article" : suptitle));

                                                dataLayer.pushEvent("bookmarkArticle", DataLayer.mapOf("content_publishedDate", detailData.getDate()));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                Logging.setLog(2, TAG, "add to bookmark failed", e);
                                                Toast.makeText(getActivity(), "Failed to add bookmark", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), "This page is already on your bookmark", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Toast.makeText(getActivity(), "Please wait until article is loaded", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens urlPage in whichever app handles ACTION_VIEW, without a transition animation, and then
     * pushes "openInWeb" events. If no app can handle it, ActivityNotFoundException is caught and
     * logged and no event is sent.
     */
    public void openInBrowser(Activity activity) {
        try {
            if (detailData != null) {
                Uri uri = Uri.parse(detailData.getUrlPage());
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
                launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                activity.startActivity(launchBrowser);

                DataLayer dataLayer = TagManager.getInstance(getActivity()).getDataLayer();
                dataLayer.pushEvent("openInWeb", DataLayer.mapOf("content_title", detailData.getTitle()));
                dataLayer.pushEvent("openInWeb", DataLayer.mapOf("content_author", detailData.getAuthorName()));
                dataLayer.pushEvent("openInWeb", DataLayer.mapOf("content_category", detailData.getParentKanal()));
                dataLayer.pushEvent("openInWeb", DataLayer.mapOf("content_subcategory", detailData.getKanal()));
                dataLayer.pushEvent("openInWeb", DataLayer.mapOf("content_editor", detailData.getEditor()));
                dataLayer.pushEvent("openInWeb", DataLayer.mapOf("content_lipsus", detailData.getLipsus()));

                String suptitle = detailData.getSuptitle();
                dataLayer.pushEvent("openInWeb", DataLayer.mapOf("content_type", suptitle.equalsIgnoreCase(Global.EMPTY) ? "Article" : suptitle));

                dataLayer.pushEvent("openInWeb", DataLayer.mapOf("content_publishedDate", detailData.getDate()));
            }
        } catch (Exception e) {
            Logging.setLog(2, TAG, "open browser", e);
        }
    }

    /**
     * Dispatches on the menu title by comparing it with each share string resource. An unmatched
     * title does nothing, and nothing happens before an article has loaded.
     */
    public void share(Activity activity, String lastSelectedMenuItem) {
        try {
            if (detailData != null) {
                if (lastSelectedMenuItem.equals(activity.getString(R.string.share_with_facebook))) {
                    shareFacebook(activity);
                } else if (lastSelectedMenuItem.equals(activity.getString(R.string.share_with_twitter))) {
                    shareTwitter(activity);
                } else if (lastSelectedMenuItem.equals(activity.getString(R.string.share_with_whatsapp))) {
                    shareWhatsapp(activity);
                } else if (lastSelectedMenuItem.equals(activity.getString(R.string.share_with_bbm))) {
                    shareBbm(activity);
                } else if (lastSelectedMenuItem.equals(activity.getString(R.string.share_with_email))) {
                    shareEmail(activity);
                } else if (lastSelectedMenuItem.equals(activity.getString(R.string.share_with_copy_paster))) {
                    copyToClipboard(activity);
                } else if (lastSelectedMenuItem.equals(activity.getString(R.string.share_with_telegram))) {
                    shareTelegram(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the title as subject and the short URL as text and stream to one fixed package. If
     * that package is not installed, startActivity throws ActivityNotFoundException and a toast
     * appears instead; the "shareArticles" events are pushed only after a successful start.
     */
    private void shareFacebook(Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.setPackage("com.facebook.katana");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, detailData.getTitle());
        shareIntent.putExtra(Intent.EXTRA_TEXT, detailData.getUrlShort());
        shareIntent.putExtra(Intent.EXTRA_STREAM, detailData.getUrlShort());
        try {
            activity.startActivity(shareIntent);

            DataLayer dataLayer = TagManager.getInstance(activity).getDataLayer();
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("share_with", "Share with Facebook"));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_title", detailData.getTitle()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_author", detailData.getAuthorName()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_category", detailData.getParentKanal()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_subcategory", detailData.getKanal()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_editor", detailData.getEditor()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_lipsus", detailData.getLipsus()));

            String suptitle = detailData.getSuptitle();
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_type", suptitle.equalsIgnoreCase(Global.EMPTY) ? "Article" : suptitle));

            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_publishedDate", detailData.getDate()));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "Facebook have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareTwitter(Activity activity) {
        // Builds a web intent URL with the title and short URL form-encoded; for example a title
        // "A B" becomes "A+B".
        final String text = String.format("https://twitter.com/intent/tweet?text=%s&url=%s", encodeUrl(detailData.getTitle()), encodeUrl(detailData.getUrlShort()));
        final Intent tweetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(text));

        // prefer the Twitter app when it is installed
        final List<ResolveInfo> matches = activity.getPackageManager().queryIntentActivities(tweetIntent, 0);
        // Among the activities that can open the URL, any package starting with the prefix is
        // pinned on the intent, and the last match wins. With no match, the link opens in any
        // handler, such as a browser.
        for (final ResolveInfo info : matches) {
            if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
                tweetIntent.setPackage(info.activityInfo.packageName);
            }
        }

        try {
            // Started through the fragment rather than through the activity argument.
            startActivity(tweetIntent);

            DataLayer dataLayer = TagManager.getInstance(activity).getDataLayer();
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("share_with", "Share with Twitter"));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_title", detailData.getTitle()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_author", detailData.getAuthorName()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_category", detailData.getParentKanal()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_subcategory", detailData.getKanal()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_editor", detailData.getEditor()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_lipsus", detailData.getLipsus()));

            String suptitle = detailData.getSuptitle();
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_type", suptitle.equalsIgnoreCase(Global.EMPTY) ? "Article" : suptitle));

            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_publishedDate", detailData.getDate()));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "Twitter have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares "title shortUrl" as plain text to one fixed package. A missing app gives a toast and
     * no events.
     */
    private void shareWhatsapp(Activity activity) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, detailData.getTitle() + " " + detailData.getUrlShort());

        try {
            activity.startActivity(sendIntent);

            DataLayer dataLayer = TagManager.getInstance(activity).getDataLayer();
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("share_with", "Share with Whatsapp"));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_title", detailData.getTitle()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_author", detailData.getAuthorName()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_category", detailData.getParentKanal()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_subcategory", detailData.getKanal()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_editor", detailData.getEditor()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_lipsus", detailData.getLipsus()));

            String suptitle = detailData.getSuptitle();
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_type", suptitle.equalsIgnoreCase(Global.EMPTY) ? "Article" : suptitle));

            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_publishedDate", detailData.getDate()));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same pattern as shareWhatsapp, with its own package, toast and share_with label.
     */
    private void shareBbm(Activity activity) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.bbm");
        sendIntent.putExtra(Intent.EXTRA_TEXT, detailData.getTitle() + " " + detailData.getUrlShort());

        try {
            activity.startActivity(sendIntent);

            DataLayer dataLayer = TagManager.getInstance(activity).getDataLayer();
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("share_with", "Share with BBM"));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_title", detailData.getTitle()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_author", detailData.getAuthorName()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_category", detailData.getParentKanal()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_subcategory", detailData.getKanal()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_editor", detailData.getEditor()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_lipsus", detailData.getLipsus()));

            String suptitle = detailData.getSuptitle();
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_type", suptitle.equalsIgnoreCase(Global.EMPTY) ? "Article" : suptitle));

            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_publishedDate", detailData.getDate()));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "BBM have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolves every activity that accepts an rfc822 message and launches, directly and as a new
     * task, the first one whose class name contains "android.gm". If none matches, nothing starts
     * and no event is pushed.
     */
    private void shareEmail(Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("message/rfc822");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, detailData.getTitle());
        shareIntent.putExtra(Intent.EXTRA_TEXT, detailData.getUrlShort());
        shareIntent.putExtra(Intent.EXTRA_STREAM, detailData.getUrlShort());

        List<ResolveInfo> resInfos = activity.getPackageManager().queryIntentActivities(shareIntent, 0);

        // send through the first Gmail activity found
        for (ResolveInfo info : resInfos) {
            if (info.activityInfo.name.contains("android.gm")) {
                final ActivityInfo activityInfo = info.activityInfo;
                final ComponentName name = new ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name);
                shareIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                shareIntent.setComponent(name);
                activity.startActivity(shareIntent);

                DataLayer dataLayer = TagManager.getInstance(activity).getDataLayer();
                dataLayer.pushEvent("shareArticles", DataLayer.mapOf("share_with", "Share with Gmail"));
                dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_title", detailData.getTitle()));
                dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_author", detailData.getAuthorName()));
                dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_category", detailData.getParentKanal()));
                dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_subcategory", detailData.getKanal()));
                dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_editor", detailData.getEditor()));
                dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_lipsus", detailData.getLipsus()));

                String suptitle = detailData.getSuptitle();
                dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_type", suptitle.equalsIgnoreCase(Global.EMPTY) ? "Article" : suptitle));

                dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_publishedDate", detailData.getDate()));

                // Stops after the first match so the mail screen opens only once.
                break;
            }
        }
    }

    /**
     * Copies "title shortUrl" to the clipboard. Below API 11 it uses the older android.text
     * ClipboardManager; from 11 on it uses a ClipData labelled "link". Any error is only written
     * to the info log.
     */
    private void copyToClipboard(Activity activity) {
        try {
            if (Build.VERSION.SDK_INT < 11) {
                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(detailData.getTitle() + " " + detailData.getUrlShort());
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("link", detailData.getTitle() + " " + detailData.getUrlShort());
                clipboard.setPrimaryClip(clip);
            }

            DataLayer dataLayer = TagManager.getInstance(activity).getDataLayer();
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("share_with", "Share with Copy-Paste"));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_title", detailData.getTitle()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_author", detailData.getAuthorName()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_category", detailData.getParentKanal()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_subcategory", detailData.getKanal()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_editor", detailData.getEditor()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_lipsus", detailData.getLipsus()));

            String suptitle = detailData.getSuptitle();
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_type", suptitle.equalsIgnoreCase(Global.EMPTY) ? "Article" : suptitle));

            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_publishedDate", detailData.getDate()));
        } catch (Exception e) {
            Log.i("Share with Copy", "Share with copy - " + e.getMessage());
        }
    }

    /**
     * Same pattern as shareWhatsapp, with its own package, toast and share_with label.
     */
    private void shareTelegram(Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.setPackage("org.telegram.messenger");
        shareIntent.putExtra(Intent.EXTRA_TEXT, detailData.getTitle() + " " + detailData.getUrlShort());
        try {
            activity.startActivity(shareIntent);

            DataLayer dataLayer = TagManager.getInstance(activity).getDataLayer();
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("share_with", "Share with Telegram"));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_title", detailData.getTitle()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_author", detailData.getAuthorName()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_category", detailData.getParentKanal()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_subcategory", detailData.getKanal()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_editor", detailData.getEditor()));
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_lipsus", detailData.getLipsus()));

            String suptitle = detailData.getSuptitle();
            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_type", suptitle.equalsIgnoreCase(Global.EMPTY) ? "Article" : suptitle));

            dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_publishedDate", detailData.getDate()));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(activity, "Telegram have not been installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Form-encodes a value as UTF-8 for a query string. Every Java platform must support UTF-8, so
     * the checked exception is rethrown as an unchecked one rather than declared.
     */
    public static String encodeUrl(String url) {
        try {
            return URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("URLEncoder.encode() failed for " + url);
        }
    }

    /**
     * Prepares a VideoEnabledWebView to show one HTML string. It sets a new chrome client that
     * moves video between nonVideoLayout and videoLayout, toggles window flags for fullscreen,
     * turns on JavaScript, disables caching, picks a night or day background and loads the HTML.
     * It requires onCreateView to have run, because it uses the injected layouts and
     * loadingVideoView.
     */
    public void loadContent(VideoEnabledWebView webView, String htmlContent) {
        webChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingVideoView, webView) {
            // Progress updates are ignored.
            @Override
            public void onProgressChanged(WebView view, int progress) {

            }
        };
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean isFullscreen) {
                // Going fullscreen adds FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON and dims the
                // system bars. Leaving it clears exactly those two flags and shows the bars again.
                if (isFullscreen) {
                    WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                    attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getActivity().getWindow().setAttributes(attrs);

                    if (Build.VERSION.SDK_INT >= 14) {
                        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                    }
                } else {
                    WindowManager.LayoutParams attrs = getActivity().getWindow().getAttributes();
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                    attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
                    getActivity().getWindow().setAttributes(attrs);

                    if (Build.VERSION.SDK_INT >= 14) {
                        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                    }
                }
            }
        });

        webView.requestFocus();
        webView.setWebChromeClient(webChromeClient);
        webView.getSettings().setJavaScriptEnabled(true);
        // Requires the session created in onCreate.
        if (session.getNightMode()) {
            webView.setBackgroundColor(Color.parseColor("#000000"));
        } else {
            webView.setBackgroundColor(Color.parseColor("#fff2f2f2"));
        }
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setGeolocationEnabled(false);
        webView.getSettings().setNeedInitialFocus(false);
        webView.getSettings().setSaveFormData(false);
        // Loaded as UTF-8 HTML with no base URL, so relative links in the content have nothing to
        // resolve against.
        webView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", "");
    }

    /**
     * Refreshes the current list. Then, when this page is the visible one, it reloads the article:
     * the current guid if it differs from Global.EMPTY, otherwise the session's selected guid.
     * Every resume of the visible page therefore starts a new detail request.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (getUserVisibleHint() && session != null) {
            String newGuid = !guid.equalsIgnoreCase(Global.EMPTY) ? guid : session.getSelectedGuid();
            loadDetail(newGuid);
        }
    }

    /**
     * Requires the list injected in onCreateView.
     */
    public void scrollToPosition(int position) {
        detailView.scrollToPosition(position);
    }

    /**
     * Forwards results to the adapter when one exists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (adapter != null) {
            adapter.onActivityResult(requestCode, resultCode, data);
        }
    }
}

/*
 * Shows a splash screen, chooses what it displays from a remote config, and then moves on to
 * MainActivity after a delay. onCreate shows the default splash and starts a Tag Manager container
 * load. It then runs two background tasks: one fetches the splash config, and the other fetches
 * index data that is attached to the next intent. The config is applied through the show* methods,
 * which switch among the webview, image, default and event layouts. Navigation runs through one
 * Handler runnable that onResume posts, onPause cancels, and the container callback or a tap on
 * the webview popup can reschedule.
 */
package com.belneza.kompas.official;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belneza.kompas.official.components.ContainerHolderSingleton;
import com.belneza.kompas.official.components.ContainerLoadedCallback;
import com.belneza.kompas.official.components.Session;
import com.belneza.kompas.official.components.task.Task;
import com.belneza.kompas.official.configs.Global;
import com.belneza.kompas.official.configs.Logging;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class KompasSplashScreenActivity extends Activity implements View.OnTouchListener {
    private static final String TAG = KompasSplashScreenActivity.class.getName();

    /**
     * Created when the activity is instantiated on the main thread, so it posts to the main
     * looper. openMainRunnable therefore runs on the main thread even when a background task posts
     * it.
     */
    private final Handler mHandler = new Handler();

    /**
     * These views and the ones below are set by the ViewInjector during ButterKnife.inject in
     * onCreate and are null before that.
     */
    RelativeLayout layoutEvent;

    ImageView bgSplash;

    TextView thanksText;

    ImageView imgSplashEvent;

    ImageView imgSplashOriginal;

    WebView webview;

    /**
     * Supplies the read-article count and the date string used in the thank-you text.
     */
    private Session session;
    /**
     * Selects both the branch in LoadIndexAsyncTask and the request that loadPageApi builds. At 0
     * it requests Task 41 with no parameters.
     */
    private int pageType = 0;
    /**
     * JSON text of the index response. It stays empty until loadPageApi succeeds, and it is
     * forwarded as the index_api extra.
     */
    private String indexApi = Global.EMPTY;
    /**
     * Built once in onCreate; the index task adds its result to this same intent before
     * navigation.
     */
    private Intent nextIntent;

    private Boolean containerLoaded = false;
    /**
     * Set by onTouch when the popup opens, so the next onResume continues without the 2-second
     * wait.
     */
    private Boolean popupOpened = false;
    /**
     * True only between onResume and onPause; the container callback uses it to decide whether to
     * reschedule navigation.
     */
    private boolean resumed = false;

    /**
     * Last splash objects parsed from Task 40; the show* methods read these fields, so they must
     * be set before those methods run.
     */
    private JsonObject topSplash;
    private JsonObject bottomSplash;

    /**
     * Read once in onCreate; a value of 0 hides the thank-you text.
     */
    private int articleCount = 0;

    /**
     * Link taken from the script splash's anchor and passed to the popup as the url extra.
     */
    private String popupUrl = Global.EMPTY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new Session(KompasSplashScreenActivity.this);
        nextIntent = new Intent(KompasSplashScreenActivity.this, MainActivity.class);

        // The layout must be set and the views injected before showOriginalSplash, which touches
        // the injected views.
        setContentView(R.layout.kompas_splash_activity);
        ButterKnife.inject(this);

        // The count is read before any splash is shown because both bottom and event splashes
        // depend on it.
        if (session != null) articleCount = session.getCountArticles();
        showOriginalSplash();

        // first, start gtm
        final TagManager tagManager = TagManager.getInstance(this);
        // Set verbose logging to debug tag manager integration.
        tagManager.setVerboseLoggingEnabled(true);
        // Google Tag ID
        final String GTM_ID = "GTM-W2BS3V";
        // Raw-resource container that Tag Manager falls back to when no saved or network container
        // is available.
        final int resId = R.raw.gtm_ga;
        // Passed to setResultCallback, so onResult still fires after 2000 ms even if loading has
        // not finished.
        final long gtmTimeout = 2000; // milliseconds
        PendingResult<ContainerHolder> pending = tagManager.loadContainerPreferNonDefault(GTM_ID, resId);
        // onResult is called once a container is loaded or the timeout passes
        pending.setResultCallback(new ResultCallback<ContainerHolder>() {
            @Override
            public void onResult(ContainerHolder containerHolder) {
                // The holder is stored even on failure, so other code reaching it through the
                // singleton still gets a holder.
                ContainerHolderSingleton.setContainerHolder(containerHolder);
                Container container = containerHolder.getContainer();
                // On failure, containerLoaded stays false and the navigation timing is left alone.
                if(!containerHolder.getStatus().isSuccess()){
                    Log.e("AppKompascom", "failure loading container");
                }else{
                    // Registers the container's callbacks and a listener for later container
                    // refreshes.
                    ContainerLoadedCallback.registerCallbacks(container);
                    containerHolder.setContainerAvailableListener(new ContainerLoadedCallback());
                    containerLoaded = true;
                    // While the screen is in front, calls onResume again so the open-main step is
                    // posted once more after the container is ready, replacing the pending one.
                    if (resumed) {
                        mHandler.removeCallbacks(openMainRunnable);
                        onResume();
                    }
                }
            }
        }, gtmTimeout, TimeUnit.MILLISECONDS);

        // Fetches the splash config; its listener chooses and shows the splash.
        LoadSplashAsyncTask loadSplashAsyncTask = new LoadSplashAsyncTask();
        loadSplashAsyncTask.execute();

        // Fetches index data for MainActivity, or only schedules navigation, depending on
        // pageType.
        LoadIndexAsyncTask loadIndexAsyncTask = new LoadIndexAsyncTask();
        loadIndexAsyncTask.execute();

        // Pushed regardless of whether the container load has finished or succeeded.
        TagManager.getInstance(this).getDataLayer().pushEvent("openScreen", DataLayer.mapOf("screen_name", "Splash Screen"));
    }

    /**
     * Opens MainActivity with nextIntent and finishes the splash so Back does not return to it.
     * onResume, LoadIndexAsyncTask and the container callback all post this same instance, so
     * removeCallbacks clears any of them.
     */
    private final Runnable openMainRunnable = new Runnable() {
        @Override
        public void run() {
            startActivity(nextIntent);
            nextIntent.putExtra("index_api", indexApi);
            finish();
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here keeps navigation from firing while the splash is hidden, for example
        // behind the popup. onResume posts it again.
        resumed = false;
        mHandler.removeCallbacks(openMainRunnable);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // When coming back from the popup the wait is already over, so navigation is posted at
        // once; otherwise the splash stays for 2000 ms.
        if (popupOpened) {
            mHandler.post(openMainRunnable);
        } else {
            mHandler.postDelayed(openMainRunnable, 2000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the webview gets this listener, registered in showScriptSplash.
        switch(v.getId()){
            case R.id.webview:
                // Acting only on ACTION_UP opens one popup per tap instead of one for each down or
                // move event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Set before the popup starts, so that when this screen resumes it leaves
                    // immediately.
                    popupOpened = true;
                    Intent intent = new Intent(KompasSplashScreenActivity.this, PopupWebviewActivity.class);
                    intent.putExtra("url", popupUrl);
                    startActivity(intent);
                }
                break;
        }
        // Returning false lets the webview handle the touch as usual.
        return false;
    }

    /**
     * Chooses the page number and whether to request index data, based on pageType.
     */
    private class LoadIndexAsyncTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                int page = 1;
                // pageType 32 counts pages from 0; every other type starts at page 1.
                if (pageType == 32) {
                    page = 0;
                }

                // pageType 30 requests nothing and only schedules navigation after 4000 ms. This
                // post is not cancelled by any earlier onPause.
                if (pageType != 0) {
                    if (pageType != 30) {
                        loadPageApi(page);
                    } else {
                        mHandler.postDelayed(openMainRunnable, 4000);
                    }
                } else {
                    loadPageApi(page);
                }
            } catch (Exception e) {
                // A failure only prints its message; navigation still happens through the onResume
                // timer, with indexApi left empty.
                System.out.println("++ load API from background = " + e.getMessage());
            }
            return null;
        }
    }

    /**
     * Requests the splash config through Task 40 and, on success, decides what to show in the top
     * and bottom areas.
     */
    private class LoadSplashAsyncTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Task task = new Task(KompasSplashScreenActivity.this, 40);
                task.setListener(new Task.TaskListener() {
                    @Override
                    public void onSuccess(JsonElement jsonResult) {
                        // A non-object result is ignored, leaving the default splash in place.
                        if (jsonResult.isJsonObject()) {
                            JsonObject jobj = jsonResult.getAsJsonObject();

                            // Without a topsplash object nothing changes, and the bottom area is
                            // not examined.
                            if (jobj.has("topsplash") && !jobj.get("topsplash").isJsonNull() && jobj.get("topsplash").isJsonObject()) {
                                final String FORMAT_DATE = "yyyy-MM-dd HH:mm:ss";
                                // Dates must match this pattern exactly; an unparseable date is
                                // left null and leads to the default splash below.
                                SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATE);
                                Date now = new Date();

                                topSplash = jobj.get("topsplash").getAsJsonObject();
                                Date startDate = null;
                                if (topSplash.has("start_date") && !topSplash.get("start_date").isJsonNull()) {
                                    String nStartDate = topSplash.get("start_date").getAsString();
                                    try {
                                        startDate = sdf.parse(nStartDate);
                                    } catch (ParseException localParseException) {
                                        localParseException.printStackTrace();
                                    }
                                }
                                Date endDate = null;
                                if (topSplash.has("end_date") && !topSplash.get("end_date").isJsonNull()) {
                                    String nEndDate = topSplash.get("end_date").getAsString();
                                    try {
                                        endDate = sdf.parse(nEndDate);
                                    } catch (ParseException localParseException) {
                                        localParseException.printStackTrace();
                                    }
                                }

                                // A missing or unparseable date on either end shows the default
                                // splash.
                                if ((startDate != null) && (endDate != null)) {
                                    // The window starts strictly after start_date and includes
                                    // end_date. For example, with start one hour ago and end equal
                                    // to now, the splash shows; with start equal to now, the
                                    // default splash shows instead.
                                    if ( (startDate.compareTo(now) < 0) && ((endDate.compareTo(now) > 0) || (endDate.compareTo(now) == 0)) ) {

                                        // Type "1" shows the script splash and "2" the image
                                        // splash. Any other value or a missing type leaves the top
                                        // area unchanged.
                                        if (topSplash.has("type") && !topSplash.get("type").isJsonNull()) {
                                            String type = topSplash.get("type").getAsString();
                                            if (type.equalsIgnoreCase("1")) {
                                                showScriptSplash();
                                            } else if (type.equalsIgnoreCase("2")) {
                                                showImageSplash();
                                            }
                                        }

                                        // bottomsplash is read only once the top splash is inside
                                        // its window.
                                        bottomSplash = jobj.get("bottomsplash").getAsJsonObject();

                                        Date startDate2 = null;
                                        if (bottomSplash.has("start_date") && !bottomSplash.get("start_date").isJsonNull()) {
                                            String nBsd = bottomSplash.get("start_date").getAsString();
                                            try {
                                                startDate2 = sdf.parse(nBsd);
                                            } catch (ParseException localParseException) {
                                                localParseException.printStackTrace();
                                            }
                                        }
                                        Date endDate2 = null;
                                        if (bottomSplash.has("end_date") && !bottomSplash.get("end_date").isJsonNull()) {
                                            String nBed = bottomSplash.get("end_date").getAsString();
                                            try {
                                                endDate2 = sdf.parse(nBed);
                                            } catch (ParseException localParseException) {
                                                localParseException.printStackTrace();
                                            }
                                        }

                                        // A missing or unparseable bottom date, or a time outside
                                        // the bottom window, shows the event splash.
                                        if ((startDate2 != null) && (endDate2 != null)) {
                                            if ((startDate2.compareTo(now) < 0) && ((endDate2.compareTo(now) > 0) || (endDate2.compareTo(now) == 0))) {
                                                // A missing type key changes nothing; a null type
                                                // shows the event splash.
                                                if (bottomSplash.has("type")) {
                                                    if (!bottomSplash.get("type").isJsonNull()) {
                                                        String type2 = bottomSplash.get("type").getAsString();
                                                        if (type2.equalsIgnoreCase("1")) {
                                                            // type 1 shows nothing at the bottom
                                                        } else if (type2.equalsIgnoreCase("2")) {
                                                            showBottomSplash();
                                                        }
                                                    } else {
                                                        showEventSplash();
                                                    }
                                                }
                                            } else {
                                                showEventSplash();
                                            }
                                        } else {
                                            showEventSplash();
                                        }
                                    } else {
                                        showOriginalSplash();
                                    }
                                } else {
                                    showOriginalSplash();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String throwableMessage) {
                        // Failure is only logged, so the default splash shown in onCreate stays.
                        Logging.setLog(Logging.LOG_INFO, TAG, "request fail", null);
                    }
                });
                task.load();
            } catch (Exception e) {
                System.out.println("++ catch LoadSplashAsyncTask = " + e.getMessage());
            }

            return null;
        }
    }

    /**
     * Shows topSplash's script as HTML in the webview and captures its anchor link for the popup.
     * A missing or null script falls back to the default splash image.
     */
    private void showScriptSplash() {
        if (topSplash.has("script")) {
            bgSplash.setVisibility(View.GONE);
            imgSplashOriginal.setVisibility(View.GONE);
            webview.setVisibility(View.VISIBLE);
            if (!topSplash.get("script").isJsonNull()) {
                String scriptText = topSplash.get("script").getAsString();

                // Takes the text between "<a href=" (8 characters) and the first ">" after it,
                // then strips the quotes. For example, "<a href='page'>" gives start 8 and
                // end 14, the substring "'page'", and then "page". This assumes the next ">"
                // closes that anchor tag. Without an anchor, popupUrl is left as it is.
                int st = scriptText.indexOf("<a href=") + 8;
                int en = scriptText.indexOf(">", st);
                // indexOf returns -1 when there is no anchor, which makes st 7, so st >= 8 rejects
                // it. en >= st rejects a missing closing ">".
                if (st >= 8 && en >= st) {
                    String str = scriptText.substring(st, en);
                    str = str.replace("\"", "");
                    popupUrl = str.replace("'", "");
                }

                // Wraps the script in a paragraph inside a centred div of a complete HTML
                // document.
                String html = "<p>" + scriptText + "</p>";
                String styledText = "<html><head></head><body><div align=\"center\">"+ html +"</div></body></html>";
                webview.setBackgroundColor(Color.parseColor("#000000"));
                webview.setWebChromeClient(new WebChromeClient());
                webview.setWebViewClient(new WebViewClient());
                // Together these make the page load zoomed out to fit its content to the screen
                // width.
                webview.getSettings().setUseWideViewPort(true);
                webview.getSettings().setLoadWithOverviewMode(true);
                // Loads the HTML from a string with no base URL and an empty history URL.
                webview.loadDataWithBaseURL(null, styledText, "text/html", "utf-8", "");
                // Taps on the webview reach onTouch, which opens popupUrl.
                webview.setOnTouchListener(this);
            } else {
                // A null script falls back to the same default image as a missing one.
                webview.setVisibility(View.GONE);
                bgSplash.setVisibility(View.GONE);
                layoutEvent.setVisibility(View.GONE);
                imgSplashOriginal.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext()).load(R.drawable.splashscreen_kompascom_bgblack).into(imgSplashOriginal);
            }

        } else {
            webview.setVisibility(View.GONE);
            bgSplash.setVisibility(View.GONE);
            layoutEvent.setVisibility(View.GONE);
            imgSplashOriginal.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(R.drawable.splashscreen_kompascom_bgblack).into(imgSplashOriginal);
        }
    }

    /**
     * Shows topSplash's image URL, centre-cropped, full screen; a missing or null image falls back
     * to the default splash.
     */
    private void showImageSplash() {
        if (topSplash.has("image")) {
            if (!topSplash.get("image").isJsonNull()) {
                webview.setVisibility(View.GONE);
                imgSplashOriginal.setVisibility(View.GONE);
                bgSplash.setVisibility(View.VISIBLE);
                String url = topSplash.get("image").getAsString();
                // centerCrop fills bgSplash and trims whatever overflows.
                Glide.with(getApplicationContext()).load(url).centerCrop().into(bgSplash);
            } else {
                webview.setVisibility(View.GONE);
                bgSplash.setVisibility(View.GONE);
                layoutEvent.setVisibility(View.GONE);
                imgSplashOriginal.setVisibility(View.VISIBLE);
                Glide.with(getApplicationContext()).load(R.drawable.splashscreen_kompascom_bgblack).into(imgSplashOriginal);
            }
        } else {
            webview.setVisibility(View.GONE);
            bgSplash.setVisibility(View.GONE);
            layoutEvent.setVisibility(View.GONE);
            imgSplashOriginal.setVisibility(View.VISIBLE);
            Glide.with(getApplicationContext()).load(R.drawable.splashscreen_kompascom_bgblack).into(imgSplashOriginal);
        }
    }

    /**
     * Puts the bottom image into imgSplashEvent and, when any articles were counted, fills
     * placeholders in the bottom text. Missing or null keys leave the matching view as it is.
     */
    private void showBottomSplash() {
        if (bottomSplash.has("image") && !bottomSplash.get("image").isJsonNull()) {
            String urlBtm = bottomSplash.get("image").getAsString();
            Glide.with(getApplicationContext()).load(urlBtm).into(imgSplashEvent);
        }

        if (bottomSplash.has("text") && !bottomSplash.get("text").isJsonNull()) {
            // With a count of 0 the text is hidden, even when the config supplies one.
            if (articleCount > 0) {
                String text = bottomSplash.get("text").getAsString();
                // For example, with articleCount 5, "{total_artikel} read" becomes "5 read".
                // {session_total_artikel} is replaced by the session's date string, not by a
                // number.
                text = text.replace("{total_artikel}", "" + articleCount);
                text = text.replace("{session_total_artikel}", "" + session.getDateCountArticles());
                thanksText.setVisibility(View.VISIBLE);
                thanksText.setText(text);
            } else {
                thanksText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the event layout on a black background with the logo, plus a fixed thank-you line
     * built from the article count and the session date.
     */
    private void showEventSplash() {
        layoutEvent.setVisibility(View.VISIBLE);
        layoutEvent.setBackgroundColor(getResources().getColor(R.color.black_ori));
        Glide.with(getApplicationContext()).load(R.drawable.logo_kompascom).into(imgSplashEvent);
        if (articleCount > 0) {
            if (session != null) {
                // The text is only replaced here; its visibility is not changed, so it keeps the
                // visibility the layout gave it.
                String text = "Terima kasih, Anda telah membaca " + articleCount + " artikel kami sejak " + session.getDateCountArticles();
                thanksText.setText(text);
            }
        } else {
            thanksText.setVisibility(View.GONE);
        }
    }

    /**
     * The default splash: hides the webview, the image background and the event layout, and shows
     * the bundled image. It is used in onCreate and whenever the top splash dates fail.
     */
    private void showOriginalSplash() {
        webview.setVisibility(View.GONE);
        bgSplash.setVisibility(View.GONE);
        layoutEvent.setVisibility(View.GONE);
        imgSplashOriginal.setVisibility(View.VISIBLE);
        Picasso.get().load(R.drawable.splashscreen_kompascom_bgblack).into(imgSplashOriginal);
    }

    /**
     * Builds the index request for pageType and stores the response text for MainActivity. Values
     * with no case, such as 5 or 29, leave task null, so nothing is requested and indexApi stays
     * empty.
     */
    private void loadPageApi(int tmpPage) {
        HashMap<String, String> params = new HashMap<>();
        Task task = null;

        switch (pageType) {
            case 0:
                // Type 0 calls Task 41 with an empty parameter map.
                task = new Task(KompasSplashScreenActivity.this, 41);
                break;

            case 1: // top stories
                params.put("type", "list");
                params.put("command", "getother");
                params.put("sub", "topstories");
                params.put("kanal", "home");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                // List types share Task 0, a limit of 10 and a page from tmpPage; they differ only
                // in command, sub and kanal.
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 2: // headline
                params.put("type", "list");
                params.put("command", "getheadline");
                params.put("sub", "");
                params.put("kanal", "home");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 3: // Latest
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "home");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 4: // Foto
                params.put("type", "list");
                params.put("command", "getother");
                params.put("sub", "");
                params.put("kanal", "foto");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 6: // VOD
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "vod");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 7: // VOD News
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "vodnews");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 8: // VOD Sport
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "vodsport");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 9: // news
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "news");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 10: // news > nasional
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "nasional");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 11: // Regional
                params.put("type", "list");
                params.put("command", "getlatest");
                // Unlike the other list types, this one sends no sub key.
                params.put("kanal", "regional");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 12: // news > megapolitan
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "megapolitan");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 13: // news > internasional
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "internasional");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 14: // news > bisnis
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "bisnis");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 15: // news > bola
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "bola");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 16: // news > olahraga
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "olahraga");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 17: // news > entertainment
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "entertainment");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 18: // news > tekno
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "tekno");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 19: // news > otomotif
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "otomotif");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 20: // news > female
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "female");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 21: // news > travel
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "travel");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 22: // news > health
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "health");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 23: // news > properti
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "properti");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 24: // news > edukasi
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "edukasi");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 25: // news > sains
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", "sains");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 26: // News Terpopuler
                params.put("type", "list");
                params.put("command", "getsubrubrik");
                params.put("sub", "terpopuler");
                params.put("kanal", "home");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 27: // News Terkomentari
                params.put("type", "list");
                params.put("command", "getsubrubrik");
                params.put("sub", "");
                params.put("kanal", "terkomentari");
                params.put("page", "" + tmpPage);
                params.put("limit", "10");
                task = new Task(KompasSplashScreenActivity.this, 0);
                break;

            case 28:
                // Type 28 calls Task 25 with no parameters, so tmpPage is not used.
                task = new Task(KompasSplashScreenActivity.this, 25);
                break;

            case 32:
                // Type 32 sends the page under the key "pages" rather than "page", to Task 18.
                params.put("pages", "" + tmpPage);
                task = new Task(KompasSplashScreenActivity.this, 18);
                break;
        }

        if (task != null) {
            task.setParams(params);
            task.setListener(new Task.TaskListener() {
                @Override
                public void onSuccess(JsonElement jsonResult) {
                    // Stores the whole response as JSON text and adds it to nextIntent, so a later
                    // navigation carries it.
                    indexApi = jsonResult.toString();
                    nextIntent.putExtra("index_api", indexApi);
                }

                @Override
                public void onError(String throwableMessage) {
                    // On error indexApi stays as it was, empty unless an earlier call succeeded.
                    System.out.println("++ throwableMessage = " + throwableMessage);
                }
            });
            task.load();
        }
    }
}

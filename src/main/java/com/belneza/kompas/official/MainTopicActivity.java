/*
 * Shows the article list for one chosen topic, fed page by page by MasterModel and rendered by
 * MasterAdapter in a RecyclerView. onCreate applies the Session theme, inflates and injects the
 * views, and then runs setupContent. setupContent reads the channel and the intent extras,
 * schedules the first page load, wires endless scrolling and pull-to-refresh, and requests a
 * sticky bottom ad. Every page returns through onModelResponse, which merges results into items
 * and creates or updates the adapter. The isLoading flag and the model's last-page state decide
 * whether scrolling may request another page.
 */
package com.belneza.kompas.official;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belneza.kompas.official.adapters.MasterAdapter;
import com.belneza.kompas.official.components.FontUtil;
import com.belneza.kompas.official.components.Session;
import com.belneza.kompas.official.components.Util;
import com.belneza.kompas.official.components.task.Task;
import com.belneza.kompas.official.configs.Global;
import com.belneza.kompas.official.configs.Logging;
import com.belneza.kompas.official.interfaces.ModelResponseInterface;
import com.belneza.kompas.official.models.MasterModel;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;

public class MainTopicActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, Task.TaskListener, ModelResponseInterface {

    /**
     * These views are assigned by ButterKnife.inject through the generated injector, so they are
     * package-private and stay null until onCreate injects them.
     */
    RecyclerView topicList;
    SwipeRefreshLayout swipeRefreshLayout;
    ImageView logoView;
    ImageView kLogoView;
    TextView titleView;
    RelativeLayout adBottomLayout;

    private Session session;
    private MasterModel masterModel;
    /**
     * Set only on a fresh start (no saved state) and cleared when the options menu is first
     * created.
     */
    private boolean firstLaunch;
    /**
     * Parsed from the "header" extra only when maintopic_header is "true", and handed to the
     * adapter once, when the adapter is created.
     */
    private JsonObject headerObject;

    private LinearLayoutManager layoutManager;
    /**
     * Replaced in setupContent by the session's last channel before the model or adapter uses it.
     */
    private int channelId = 28;
    /**
     * Set when the first page is scheduled and cleared on every model response; the scroll
     * listener requests a new page only while it is false.
     */
    private boolean isLoading = false;
    /**
     * The list the adapter shows. A single response item is appended to it; an array response
     * replaces it on reload and is appended to it otherwise.
     */
    private JsonArray items = new JsonArray();
    private MasterAdapter adapter = null;

    /**
     * Sent to the model as both command and command text for the first page load.
     */
    private String guid = "";
    private String maintopicHeader = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        session = new Session(this);
        // The theme is applied before setContentView so that the layout inflates with the day or
        // night style.
        if (session.getNightMode()) {
            setTheme(R.style.ThemeNightMode);
        } else {
            setTheme(R.style.ThemeDayMode);
        }

        setContentView(R.layout.main_topic_activity);
        ButterKnife.inject(this);

        // Null saved state means a fresh launch rather than a recreation after a configuration
        // change.
        if (savedInstanceState == null) {
            firstLaunch = true;
        }

        setupContent();

        // Tapping the logo closes this screen.
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        kLogoView.setImageResource(R.drawable.k_logo);
        titleView.setText("Topik Pilihan");
        titleView.setTypeface(FontUtil.getRobotoMedium(this));
    }

    /**
     * Must run after ButterKnife.inject, because it configures topicList and swipeRefreshLayout,
     * and before any model response arrives, because the callbacks it installs read layoutManager
     * and masterModel.
     */
    private void setupContent() {
        // Setup Current Channel
        channelId = session.getLastKanal();

        // Setup LayoutManager
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.scrollToPosition(0);

        // Setup RecyclerView
        topicList.setHasFixedSize(true);
        topicList.setLayoutManager(layoutManager);

        // guid is read only when the bundle contains "link". maintopic_header is compared as the
        // text "true" ignoring case before the header extra is parsed.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("link")) {
                guid = bundle.getString("guid");
            }
            if (bundle.containsKey("maintopic_header")) {
                maintopicHeader = bundle.getString("maintopic_header");
            }

            if (maintopicHeader !=  null && !maintopicHeader.equalsIgnoreCase(Global.EMPTY)
                    && maintopicHeader.equalsIgnoreCase("true")) {
                if (bundle.containsKey("header")) {
                    // The "header" extra must be a JSON object string; Gson throws on malformed
                    // text or on a non-object value.
                    JsonParser jsonParser = new JsonParser();
                    headerObject = jsonParser.parse(bundle.getString("header")).
                            getAsJsonObject();
                }
            }
        }

        // Setup Model
        masterModel = new MasterModel(this, channelId);
        masterModel.setListener(this);
        masterModel.setLipsus(true);
        // The first page is requested 500 ms later on the main thread. isLoading is set right away
        // so the scroll listener cannot request a second page before the first has arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                masterModel.setCommand(guid);
                masterModel.setCommandText(guid);
                masterModel.loadPage(1);
            }
        }, 500L);
        isLoading = true;

        // Initialize scroll listener
        topicList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // More is loaded when the last adapter position is visible; for example, with 20
                // items, position 19 coming into view triggers loadNextPage unless a load is
                // pending or the model reports the last page. Without a network the spinner is
                // stopped instead.
                if (adapter != null
                        && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    if (masterModel != null && !isLoading && !masterModel.isLastPage()) {
                        if (Util.isNetworkAvailable(MainTopicActivity.this)) {
                            swipeRefreshLayout.setRefreshing(true);
                            masterModel.loadNextPage();
                        } else
                            swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });

        // Setup swipe refresh
        swipeRefreshLayout.setColorSchemeResources(R.color.kompas_blue,
                R.color.kompas_blue_dark,
                R.color.kompas_green,
                R.color.kompas_green_dark,
                R.color.kompas_orange,
                R.color.kompas_yellow);

        // Pull-to-refresh reloads page 1 after 500 ms. The response then arrives with reload set,
        // which replaces the list.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Util.isNetworkAvailable(MainTopicActivity.this)) {
                    swipeRefreshLayout.setRefreshing(true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (masterModel != null) {
                                masterModel.loadPage(1);
                            }
                        }
                    }, 500L);
                } else
                    swipeRefreshLayout.setRefreshing(false);
            }

        });

        // The ad request and the analytics screen event run once per setupContent call.
        loadBottomAd();

        TagManager tagManager = TagManager.getInstance(this);
        DataLayer dataLayer = tagManager.getDataLayer();
        dataLayer.pushEvent("openScreen", DataLayer.mapOf("screen_name", "Topik Pilihan Page"));
    }

    /**
     * Requests the sticky ad configuration and, on success, walks the "detail" array. Each entry's
     * StartDate and EndDate are parsed as yyyy-MM-dd; a parse failure only prints the stack trace.
     */
    private void loadBottomAd() {
        Task task = new Task(this, 33);
        task.setListener(new Task.TaskListener() {
            @Override
            public void onSuccess(JsonElement objResponse) {
                if (objResponse.isJsonObject()){
                    JsonObject adObject = objResponse.getAsJsonObject();
                    if (adObject.has("detail") && adObject.get("detail").isJsonArray()){
                        Date startDate = null;
                        Date endDate = null;
                        SimpleDateFormat targetDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        Date now = new Date();
                        JsonArray jsonArray = adObject.get("detail").getAsJsonArray();
                        for (int index = 0 ; index < jsonArray.size() ; index++){
                            JsonObject jsonObject = jsonArray.get(index).getAsJsonObject();
                            if (jsonObject.has("StartDate") && !jsonObject.get("StartDate").isJsonNull()){
                                String tmpDate = jsonObject.get("StartDate").getAsString();
                                try {
                                    startDate = targetDateFormat.parse(tmpDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (jsonObject.has("EndDate") && !jsonObject.get("EndDate").isJsonNull()){
                                String tmpDate = jsonObject.get("EndDate").getAsString();
                                try {
                                    endDate = targetDateFormat.parse(tmpDate);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }

                            // Show the sticky ad only while the current date lies in its start/end range
                            if (startDate != null && endDate != null
                                    && startDate.compareTo(Util.startOfDay(now)) <= 0
                                    && (endDate.compareTo(Util.startOfDay(now)) > 0
                                    || endDate.compareTo(Util.startOfDay(now)) == 0)){
                                // Both bounds are inclusive against the start of today: an entry
                                // whose end date is today still shows. Each entry in range with a
                                // Script adds its own banner (using Script as the ad unit id) and
                                // a right-aligned close icon to adBottomLayout.
                                if (jsonObject.has("Script") && !jsonObject.get("Script").isJsonNull()){
                                    String sticky = jsonObject.get("Script").getAsString();

                                    adBottomLayout.setVisibility(View.VISIBLE);
                                    PublisherAdRequest.Builder construct = new PublisherAdRequest.Builder();
                                    RelativeLayout.LayoutParams lpTop = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    PublisherAdView mPublisherAdView = new PublisherAdView(MainTopicActivity.this);
                                    mPublisherAdView.setLayoutParams(lpTop);
                                    mPublisherAdView.setId(R.id.ad_view_bottom);
                                    mPublisherAdView.setAdSizes(AdSize.BANNER);
                                    mPublisherAdView.setAdUnitId(sticky);
                                    mPublisherAdView.setVisibility(View.VISIBLE);
                                    mPublisherAdView.loadAd(construct.build());
                                    adBottomLayout.addView(mPublisherAdView);

                                    RelativeLayout.LayoutParams lpClose = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    lpClose.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    ImageView closeAds = new ImageView(MainTopicActivity.this);
                                    closeAds.setId(R.id.close_ads_bottom);
                                    closeAds.setImageResource(R.drawable.ic_cancel_black);
                                    closeAds.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Closing hides the whole bottom layout, including
                                            // every banner added to it.
                                            adBottomLayout.setVisibility(View.GONE);
                                        }
                                    });
                                    adBottomLayout.addView(closeAds, lpClose);
                                }
                            }
                        }
                    }
                }
            }

            // A failed ad request is only logged, and the bottom layout keeps its layout-defined
            // visibility.
            @Override
            public void onError(String s) {
                Logging.setLog(Logging.LOG_INFO, "MainTopicActivity", "request fail", null);
            }
        });
        // Starts the request; the listener above receives the result.
        task.load();
    }

    /**
     * Returning true keeps the menu shown; creating it ends the first-launch state.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (firstLaunch) {
            firstLaunch = false;
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Every response clears isLoading. A JsonObject holding "RESULT" marks the end of paging. Any
     * other JsonObject is read from xml.item and merged into items, and any non-JsonObject only
     * stops the spinner. data is dereferenced before the try block, so it must not be null.
     */
    @Override
    public void onModelResponse(Object data, int totalPage, boolean reload) {
        long start = System.currentTimeMillis();
        isLoading = false;
        if (data.getClass().equals(JsonObject.class)) {
            JsonObject dataObject = (JsonObject) data;
            if (dataObject.has("RESULT")) {
                if (masterModel != null) {
                    masterModel.setLastPage(true);
                    swipeRefreshLayout.setRefreshing(false);
                }
            } else {
                try {
                    JsonObject jsonXML = new JsonObject();
                    JsonArray newItems = new JsonArray();
                    // When "xml" or "item" is absent, nothing is added, but the adapter step below
                    // still runs.
                    if (dataObject.has("xml")) {
                        jsonXML = dataObject.getAsJsonObject("xml");
                    }
                    if (jsonXML.has("item")) {
                        JsonElement jsonItem = jsonXML.get("item");
                        if (jsonItem.isJsonObject()) {
                            // Duplicates are matched by guid ignoring case: with items holding
                            // guid "A1", an incoming single item with guid "a1" is dropped. Items
                            // missing a guid, or holding a null one, never match and are always
                            // appended.
                            if (items.size() > 0) {
                                // Append the single item only if no item with the same guid is present
                                boolean exists = false;
                                for (int index = 0; index < items.size(); index++) {
                                    if ((jsonItem.getAsJsonObject().has("guid") && items.get(index).getAsJsonObject().has("guid"))
                                            && (!jsonItem.getAsJsonObject().get("guid").isJsonNull() && !items.get(index).getAsJsonObject().get("guid").isJsonNull())) {
                                        if (jsonItem.getAsJsonObject().get("guid").getAsString()
                                                .equalsIgnoreCase(items.get(index).getAsJsonObject().get("guid").getAsString())) {
                                            exists = true;
                                            break;
                                        }
                                    }
                                }
                                if (!exists) {
                                    items.add(jsonItem);
                                    newItems.add(jsonItem);
                                }
                            } else {
                                items.add(jsonItem);
                                newItems.add(jsonItem);
                            }
                        } else if (jsonItem.isJsonArray()) {
                            // A reload replaces the list; other pages are appended to it. On a
                            // later non-reload response, only this page reaches addItems below.
                            newItems = jsonItem.getAsJsonArray();
                            if (reload) {
                                items = newItems;
                            } else {
                                JsonArray merged = new JsonArray();
                                merged.addAll(items);
                                merged.addAll(newItems);
                                items = merged;
                            }
                        }
                    }

                    Logging.setLog(Logging.LOG_ERROR, "", "cacheshow: startrender2: " + (System.currentTimeMillis() - start), null);
                    // The adapter is built once, from the first response, with the current items.
                    // Ads are then loaded in the background, and the header is applied only at
                    // this point.
                    if (topicList != null) {
                        if (adapter == null) {
                            adapter = new MasterAdapter(this, items, channelId, true, Glide.with(this));
                            new SetAdsAsyncTask().execute();

                            if (!maintopicHeader.equalsIgnoreCase(Global.EMPTY)
                                    && maintopicHeader.equalsIgnoreCase("true")) {
                                adapter.setCurrentJson(headerObject);
                            }

                            topicList.setAdapter(adapter);
                        } else {
                            adapter.setLoading(true);
                            // A reload swaps the adapter's data. Otherwise addItems receives an
                            // org.json copy of the newly received items, made through Gson.
                            if (reload) {
                                adapter.setItems(items);
                            } else {
                                Gson gson = new Gson();
                                JSONArray jsonArray = new JSONArray(gson.toJson(newItems));
                                adapter.addItems(jsonArray);
                            }
                        }

                        // Both paths end by refreshing the list and stopping the spinner.
                        adapter.notifyDataSetChanged();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {
                    // Any failure while parsing or updating the adapter is logged and the rest of
                    // the response is skipped.
                    Logging.setLog(Logging.LOG_ERROR, "", "Parsing headline data.", e);
                }
            }
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Runs adapter.loadAds off the main thread and refreshes the list on the main thread
     * afterwards. It is only started right after the adapter is created, so adapter is non-null
     * here.
     */
    private class SetAdsAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                adapter.loadAds();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty, because the ad Task uses its own listener instead.
     */
    @Override
    public void onSuccess(JsonElement objResponse) {

    }

    @Override
    public void onError(String error) {

    }

    /**
     * Stops the refresh spinner when the request finishes.
     */
    @Override
    public void onRequestDone() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The title view's tag holds a link whose '&'-separated fifth part carries the guid. For
     * example, "a&b&c&d&command=X&f" gives guid "X". With five or fewer parts, guid stays empty.
     * The full list is passed as a JSON string, and the selection is also stored in the session.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TextView tvTitle = (TextView) view.findViewById(R.id.general_page_title);
        String[] url = tvTitle.getTag().toString().split("&");
        String guid = "";
        if (url.length > 5) {
            guid = url[4].replace("command=", "");
        }

        Intent intent = new Intent(this, DetailPageActivityViewPager.class);
        intent.putExtra("link", tvTitle.getTag().toString());
        intent.putExtra("guid", guid);
        intent.putExtra("kanal", Util.getCategoryName(channelId));

        if (items != null) {
            intent.putExtra("list", items.toString());
        }

        session.setSelectedGuid(guid);
        session.setSelectedKanal(Util.getCategoryName(channelId));

        startActivity(intent);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result carrying Global.ACTIVITY_REQUEST_CODE closes this screen as well.
        if (requestCode == Global.ACTIVITY_REQUEST_CODE) {
            finish();
        }
    }
}

/*
 * Shows a swipeable series of article pages, one DetailFragment per article, built from what
 * launched the activity. A deep link is turned into a single article key and channel; otherwise a
 * JSON list from the extras becomes the pages, sometimes filtered first, and the pager jumps to
 * the entry whose id matches the selected guid kept in Session. Toolbar actions and the share
 * dialog callback act on the fragment at the current pager position, which updateCurrentFragment
 * resolves just before each use. Bottom banner ads are added once a schedule fetched by a Task has
 * entries whose date range covers today.
 */
package com.belneza.kompas.official;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belneza.kompas.official.adapters.DetailViewPagerAdapter;
import com.belneza.kompas.official.components.FontUtil;
import com.belneza.kompas.official.components.Session;
import com.belneza.kompas.official.components.Util;
import com.belneza.kompas.official.components.task.Task;
import com.belneza.kompas.official.configs.Global;
import com.belneza.kompas.official.configs.Logging;
import com.belneza.kompas.official.interfaces.IShareDialog;
import com.belneza.kompas.official.views.dialogs.ShareDialog;
import com.belneza.kompas.official.views.fragments.DetailFragment;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DetailPageActivityViewPager extends FragmentActivity implements IShareDialog {

    /**
     * Static, so all instances share it; onCreate sets it to the Session's selected guid, or to
     * the link's key when the activity was opened from a deep link.
     */
    public static String currentGuid = Global.EMPTY;

    /**
     * These six fields are filled by the generated ViewInjector during ButterKnife.inject.
     */
    ViewPager viewPager;
    Toolbar toolbar;
    TextView titleView;
    ImageView logoImage;
    ImageView kLogoImage;
    RelativeLayout adBottomLayout;

    private Uri dataUri;
    /**
     * Pager position last reported by onPageSelected; it stays 0 until the user changes page.
     */
    private int currentPage = 0;
    /**
     * Non-empty only after a deep link or when the extras list failed to parse, and a non-empty
     * value makes onCreate build one page from it instead of from a list.
     */
    private String guid = Global.EMPTY;
    private String channel = Global.EMPTY;

    /**
     * Fragment of the page in view, refreshed by updateCurrentFragment before each menu or share
     * action and on page selection.
     */
    protected Fragment currentFragment;

    private final int requestCode=123;

    private Session session;
    /**
     * Passed into every new DetailFragment; it turns true only when the extras carry notif equal
     * to true.
     */
    private Boolean fromNotif=false;
    /**
     * Extras flag text; the value true switches onCreate to the headline path, which drops ad
     * entries.
     */
    private String headline=Global.EMPTY;

    /**
     * Removes all toolbar menu items; onPageSelected calls it on every page change, and
     * inflateDetailMenu adds the detail items back.
     */
    public void clearMenu(){
        toolbar.getMenu().clear();
    }

    public void inflateDetailMenu(){
        toolbar.inflateMenu(R.menu.menu_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Session is read before super.onCreate because the theme has to be set before the layout
        // is inflated.
        session = new Session(this);

        if(session.getNightMode()){
            setTheme(R.style.ThemeNightMode);
        } else {
            setTheme(R.style.ThemeDayMode);
        }

        // An OutOfMemoryError while inflating closes the activity, and the early return keeps the
        // view lookups below from running.
        try{
            super.onCreate(savedInstanceState);
            setContentView(R.layout.master_detail_activity);
        }catch (OutOfMemoryError e){
            e.printStackTrace();
            finish();
            return;
        }

        // Must run after setContentView so the injector can find the ids in the inflated layout.
        ButterKnife.inject(this);

        String allNews = null;
        String kanal = null;
        String notif = null;
        String uriGuid = null;
        JSONArray jsonSource = new JSONArray();
        List<Fragment> fragments = null;
        JSONArray jHeadline = null;
        JSONArray filteredSource = null;

        dataUri = getIntent().getData();
        Bundle extras = getIntent().getExtras();

        // Two launch modes: with no data URI the pages come from the extras, otherwise the link
        // names one article.
        if(dataUri == null) {
            if(extras != null) {
                try {
                    allNews = extras.getString("list");
                    kanal = extras.getString("kanal");
                    // If list does not parse as a JSON array the constructor throws, the catch
                    // takes the guid extra instead, and notif, headline and channel keep their
                    // initial values.
                    jsonSource = new JSONArray(allNews);

                    notif = extras.getString("notif");

                    headline = extras.getString("headline");

                    // For notif
                    if(notif != null && notif.equalsIgnoreCase("true")) {
                        // The selected guid is what the pager jumps to once the fragments exist.
                        session.setSelectedGuid(extras.getString("guid"));
                        fromNotif = true;
                    }

                    if(headline != null && !headline.equalsIgnoreCase(Global.EMPTY) && headline.equalsIgnoreCase("true")){
                        session.setSelectedGuid(extras.getString("guid"));
                    }

                    channel = kanal;

                } catch (Exception e) {
                    Logging.setLog(Logging.LOG_INFO, "", "JsonArray cast", e);
                    guid = extras.getString("guid");
                }
            }
        } else {
            try{
                String fullPath = dataUri.toString();
                fullPath = fullPath.replace("/xml","");

                // The bare home page carries no article key, so the main screen opens instead.
                if(fullPath.equalsIgnoreCase("www.newsportal.example") || fullPath.equalsIgnoreCase("http://www.newsportal.example/")) {

                    startActivity(new Intent(this, MainActivity.class));
                    finish();
                    return;
                }

                String[] path = fullPath.split("//");
                String[] ap = path[1].split("/");

                // Article key built from the date and id segments of the link
                uriGuid = ".xml." + ap[2] + "." + ap[3] + "." + ap[4] + "." + ap[5];

                // The part of the host in front of the site domain becomes the channel; a host
                // that does not match yields the whole host as channel.
                String[] channelKanal = ap[0].split(".newsportal.");

                kanal = channelKanal[0];
                channel = kanal;

                guid = uriGuid;
            }catch (Exception e){
                e.printStackTrace();
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }

        // An empty guid means the pages come from the extras list, and which filter applies
        // depends on notif, headline and the last channel stored in Session.
        if(Global.EMPTY.equalsIgnoreCase(guid)) {

            if(notif != null) {

                if (notif.equalsIgnoreCase("true") || notif.equalsIgnoreCase("widget")) {
                    fragments = fragmentsFromList(jsonSource, kanal);

                } else {

                    if (session.getLastKanal() == 0) {

                        // The filtered array is kept in filteredSource so the start page can later
                        // be searched in the same array the pages were built from.
                        filteredSource = filterVideoFree(jsonSource);
                        fragments = fragmentsFromHome(filteredSource, kanal);
                    } else {
                        fragments = fragmentsFromList(jsonSource, kanal);
                    }
                }

            }
            else if(headline != null && headline.equalsIgnoreCase("true")){

                if(!headline.equalsIgnoreCase(Global.EMPTY) && headline.equalsIgnoreCase("true")) {

                    // jHeadline is kept for the same reason, so the start page index refers to the
                    // filtered positions.
                    jHeadline = filterHeadline(jsonSource);
                    fragments = fragmentsFromList(jHeadline, kanal);

                }
            }

            else if(session.getLastKanal() == 0){

                filteredSource = filterVideoFree(jsonSource);
                fragments = fragmentsFromHome(filteredSource, kanal);

            }else{

                fragments = fragmentsFromList(jsonSource, kanal);
            }

        } else {
            // A single page is built from the key itself, and that key becomes the selected guid.
            fragments = fragmentsFromGuid(guid, kanal);
            session.setSelectedGuid(guid);
        }

        // Link the fragments adapter to the view pager
        DetailViewPagerAdapter adapter = new DetailViewPagerAdapter(getSupportFragmentManager(), fragments);
        if( viewPager != null ) {
            viewPager.setAdapter(adapter);
            viewPager.setPageMargin(0);
            // Keeps one page on each side alive, so at most three article fragments are held at
            // once.
            viewPager.setOffscreenPageLimit(1);
            // The start page is searched in the array the fragments came from, or the index would
            // point at another article: the raw list for notifications, widgets and other
            // channels, filteredSource for channel 0, jHeadline for headlines, and xml paths for
            // channel 32. Each finder returns 0 when nothing matches, which opens the first page.
            if(notif != null ) {
                if(notif.equalsIgnoreCase("true") || notif.equalsIgnoreCase("widget")) {

                    viewPager.setCurrentItem(findIndexByGuid(jsonSource, session.getSelectedGuid()));

                } else {

                    if (session.getLastKanal() == 32) {

                        viewPager.setCurrentItem(findIndexByXmlPath(jsonSource, session.getSelectedGuid()));

                    } else if (session.getLastKanal() == 0) {

                        if (filteredSource != null) {

                            viewPager.setCurrentItem(findIndexOfGuid(filteredSource, session.getSelectedGuid()));

                        }

                    } else {

                        viewPager.setCurrentItem(findIndexByGuid(jsonSource, session.getSelectedGuid()));
                    }
                }
            }
            else {
                if (jHeadline != null) {

                    viewPager.setCurrentItem(findIndexOfGuid(jHeadline, session.getSelectedGuid()));

                } else if (session.getLastKanal() == 32) {

                    viewPager.setCurrentItem(findIndexByXmlPath(jsonSource, session.getSelectedGuid()));

                } else if (session.getLastKanal() == 0) {

                    if(headline != null){

                        if(!headline.equalsIgnoreCase(Global.EMPTY) && headline.equalsIgnoreCase("true")) {

                            if(jHeadline != null){
                                viewPager.setCurrentItem(findIndexOfGuid(jHeadline, session.getSelectedGuid()));
                            }
                        }
                    }

                    else if(filteredSource != null){

                        viewPager.setCurrentItem(findIndexOfGuid(filteredSource, session.getSelectedGuid()));
                    }

                } else {
                    viewPager.setCurrentItem(findIndexByGuid(jsonSource, session.getSelectedGuid()));
                }
            }

            if(dataUri == null) currentGuid = session.getSelectedGuid();
            else {
                currentGuid = uriGuid;
                session.setSelectedGuid(uriGuid);
            }

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    // Storing the position first lets updateCurrentFragment pick the fragment of
                    // the newly selected page.
                    currentPage = position;
                    updateCurrentFragment();
                    clearMenu();
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Until onPageSelected runs, currentFragment still holds the page being left,
                    // so scrolling stops that page's adapter.
                    if(currentFragment != null)
                        ((DetailFragment) currentFragment).stopAdapter();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if(currentFragment != null)
                        ((DetailFragment) currentFragment).stopAdapter();
                }
            });
        }

        // The left logo becomes a back arrow that acts like the system back button.
        logoImage.setImageResource(R.drawable.ic_arrow_back_white_24dp);
        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        kLogoImage.setImageResource(R.drawable.k_logo);

        // Runs after the views are bound, since its callback adds views to adBottomLayout.
        loadStickyAds();
    }

    /**
     * Fetches an ad schedule through a Task built with id 33 and, for each entry of its detail
     * array whose dates cover today, adds a banner using the entry's Script as ad unit id plus a
     * close button. Responses without a detail array are ignored, and a failed request is only
     * logged.
     */
    private void loadStickyAds() {

        Task task = new Task(DetailPageActivityViewPager.this, 33);
        task.setListener(new Task.TaskListener() {
            @Override
            public void onSuccess(JsonElement _result) {
                if (_result.isJsonObject()) {
                    JsonObject objectResult = _result.getAsJsonObject();
                    if (objectResult.has("detail")) {
                        if (objectResult.get("detail").isJsonArray()) {

                            // Dates are parsed as day-only values in the default time zone,
                            // matching the day-level comparison below.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            Date today = new Date();
                            JsonArray detail = objectResult.get("detail").getAsJsonArray();
                            for (int i = 0; i < detail.size(); i++) {

                                // Declared inside the loop, so each entry uses only its own
                                // StartDate and EndDate.
                                Date startTime = null, endTime = null;
                                String script;
                                JsonObject object = detail.get(i).getAsJsonObject();

                                if(object.has("StartDate") && !object.get("StartDate").isJsonNull()){
                                    String start = object.get("StartDate").getAsString();
                                    try {
                                        // An unparseable date leaves that bound null, which skips
                                        // the entry.
                                        startTime = format.parse(start);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }

                                if(object.has("EndDate") && !object.get("EndDate").isJsonNull()) {
                                    String end = object.get("EndDate").getAsString();
                                    try {
                                        endTime = format.parse(end);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // An entry is live when StartDate is not after and EndDate is not
                                // before Util.startOfDay(today), so both ends of the range count
                                // as included.
                                if((startTime != null && endTime != null) && ((startTime.compareTo(Util.startOfDay(today)) <= 0) && (endTime.compareTo(Util.startOfDay(today)) > 0 || endTime.compareTo(Util.startOfDay(today)) == 0))) {
                                    if (object.has("Script") && !object.get("Script").isJsonNull()) {
                                        script = object.get("Script").getAsString();

                                        // Each live entry appends its own banner and close button
                                        // to adBottomLayout.
                                        adBottomLayout.setVisibility(View.VISIBLE);
                                        PublisherAdRequest.Builder adRequest = new PublisherAdRequest.Builder();
                                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        PublisherAdView adView = new PublisherAdView(DetailPageActivityViewPager.this);
                                        adView.setLayoutParams(lp);
                                        adView.setId(R.id.ad_view_detail_bottom);
                                        adView.setAdSizes(AdSize.BANNER);
                                        adView.setAdUnitId(script);
                                        adView.setVisibility(View.VISIBLE);
                                        adView.loadAd(adRequest.build());
                                        adBottomLayout.addView(adView);

                                        RelativeLayout.LayoutParams lpImg = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        // Pins the close button to the right edge; added after the
                                        // banner, it is drawn over it.
                                        lpImg.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                        ImageView buttonClose = new ImageView(DetailPageActivityViewPager.this);
                                        buttonClose.setId(R.id.close_ads_detail_bottom);
                                        buttonClose.setImageResource(R.drawable.ic_cancel_black);
                                        buttonClose.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Closing only hides the whole bottom layout; the
                                                // banners stay attached to it.
                                                adBottomLayout.setVisibility(View.GONE);
                                            }
                                        });

                                        adBottomLayout.addView(buttonClose, lpImg);

                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String _error) {
                Logging.setLog(Logging.LOG_INFO, "loadStickyAds", "request fail", null);
            }
        });
        task.load();
    }

    public void showTitle(String title){

        titleView.setText(title);
        // Sets the title text in Roboto Medium taken from FontUtil.
        titleView.setTypeface(FontUtil.getRobotoMedium(this));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Menu click handler: share opens ShareDialog, which reports the chosen option through
     * onShareSelected, while bookmark and open-in-browser call the current page's DetailFragment
     * directly.
     */
    public void doThis(MenuItem item){

        switch (item.getItemId()) {

            case R.id.ic_share:
                ShareDialog shr = new ShareDialog(this);
                String str = getString(R.string.share_article_dialog_title);
                shr.setShareListener(this);
                shr.setShareText(str);
                shr.show();
                break;

            case R.id.ic_bookmark:
                // Refreshing first makes the action reach the visible page even before any page
                // change has set currentFragment.
                updateCurrentFragment();
                if(currentFragment != null)
                    ((DetailFragment) currentFragment).addBookmark();
                break;

            case R.id.ic_web:
                updateCurrentFragment();
                if(currentFragment != null)
                    ((DetailFragment) currentFragment).openInBrowser(this);
                break;

            default:
                break;
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    /**
     * Builds one DetailFragment per JSON object, passing the object as text with the channel and
     * fromNotif; entries that are not objects are logged and skipped, and a null or empty array
     * still yields one page built from an empty JSON object.
     */
    private List<Fragment> fragmentsFromList(JSONArray source, String kanal){

        List<Fragment> fragments = new ArrayList<>();

        if (source != null && source.length() > 0) {
            for (int i = 0; i < source.length(); i++) {
                try {
                    JSONObject data = source.getJSONObject(i);
                    fragments.add(DetailFragment.newInstance(data.toString(), kanal, fromNotif));
                } catch (Exception e) {
                    Logging.setLog(Logging.LOG_ERROR, "", "getApi data from list", e);
                }
            }
        } else {
            fragments.add(DetailFragment.newInstance("{}", kanal, fromNotif));
        }

        return  fragments;
    }

    /**
     * Same construction as fragmentsFromList, used for the filtered channel-0 list; only the log
     * tag differs.
     */
    private List<Fragment> fragmentsFromHome(JSONArray source, String kanal){

        List<Fragment> fragments = new ArrayList<>();

        if (source != null && source.length() > 0) {
            for (int i = 0; i < source.length(); i++) {
                try {
                    JSONObject data = source.getJSONObject(i);
                    fragments.add(DetailFragment.newInstance(data.toString(), kanal, fromNotif));
                } catch (Exception e) {
                    Logging.setLog(Logging.LOG_ERROR, "", "getFragmentsHome", e);
                }
            }
        } else {
            fragments.add(DetailFragment.newInstance("{}", kanal, fromNotif));
        }

        return  fragments;
    }

    /**
     * Keeps entries that have a path, no video value other than Global.EMPTY, and a path
     * containing neither of the two excluded hosts; for example, an entry without a path is
     * dropped even when it has no video. A null or empty input gives an empty array.
     */
    private JSONArray filterVideoFree(JSONArray source){

        JSONArray temp = new JSONArray();

        if (source != null && source.length() > 0) {

            for (int i = 0; i < source.length(); i++) {
                try {

                    JSONObject data = source.getJSONObject(i);
                    Boolean hasVideo = false;

                    if (data.has("video") && !data.getString("video").equalsIgnoreCase(Global.EMPTY)) {
                        hasVideo = true;
                    }

                    if (data.has("path") ){
                        String path = data.getString("path");

                        if(hasVideo == false && !path.contains("www.sportsnews.example") && !path.contains("tv.newsportal.example")){

                            temp.put(data);
                        }
                    }

                } catch (Exception e) {
                    Logging.setLog(Logging.LOG_ERROR, "", "filterListHome", e);
                }
            }
        }

        return  temp;
    }

    /**
     * Keeps only entries whose isAds value reads as the text false; entries without isAds are
     * dropped.
     */
    private JSONArray filterHeadline(JSONArray source){

        JSONArray temp = new JSONArray();

        if (source != null && source.length() > 0) {

            for (int i = 0; i < source.length(); i++) {
                try {

                    JSONObject data = source.getJSONObject(i);

                    if(data.has("isAds") && "false".equals(data.getString("isAds"))) {

                        temp.put(data);
                    }

                } catch (Exception e) {
                    Logging.setLog(Logging.LOG_ERROR, "", "filterHeadlineHome", e);
                }
            }
        }

        return  temp;
    }

    /**
     * Wraps the article key in one DetailFragment; if newInstance throws, the list comes back
     * empty.
     */
    private List<Fragment> fragmentsFromGuid(String guid, String kanal){

        List<Fragment> fragments = new ArrayList<>();

        try {

            fragments.add(DetailFragment.newInstance(guid, kanal, fromNotif));

        } catch (Exception e) {
            Logging.setLog(Logging.LOG_ERROR, "", "getApi data from list", e);
        }

        return  fragments;
    }

    /**
     * Resolves currentFragment from the pager's adapter; a currentPage of 0 is treated as not yet
     * set and replaced by the pager's current item, which covers the start page chosen by
     * setCurrentItem before any swipe.
     */
    private void updateCurrentFragment() {

        if(viewPager != null) {

            if(viewPager.getAdapter() instanceof DetailViewPagerAdapter){
                if(currentPage == 0)
                    currentPage = viewPager.getCurrentItem();
                currentFragment = ((DetailViewPagerAdapter)viewPager.getAdapter())
                        .getItem(currentPage);
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Linear search for the first entry whose guid equals currGuid; entries lacking a guid are
     * logged and skipped, a null currGuid never matches, and no match returns 0.
     */
    private int findIndexByGuid(JSONArray source, String currGuid) {

        int index = 0;

        if (source != null) {

            for (int i = 0; i < source.length(); i++) {

                try {

                    JSONObject item = source.getJSONObject(i);

                    String guid = item
                            .getString("guid");

                    if (guid.equals(currGuid)) {
                        return i;
                    }

                } catch (Exception e) {
                    Logging.setLog(Logging.LOG_ERROR, "", "getApi data from list", e);
                }
            }
        }

        return index;
    }

    /**
     * Same search as findIndexByGuid, used here for the filtered and headline arrays.
     */
    private int findIndexOfGuid(JSONArray source, String currGuid) {

        int index = 0;

        if (source != null) {

            for (int i = 0; i < source.length(); i++) {

                try {

                    JSONObject item = source.getJSONObject(i);

                    String guid = item
                            .getString("guid");

                    if (guid.equals(currGuid)) {

                        return i;
                    }

                } catch (Exception e) {
                    Logging.setLog(Logging.LOG_ERROR, "", "getApi data from list", e);
                }
            }
        }

        return index;
    }

    private int findIndexByXmlPath(JSONArray source, String currGuid) {

        int index = 0;

        for (int i = 0; i < source.length(); i++) {

            try {

                JSONObject item = source.getJSONObject(i);
                item = item.getJSONObject("@attributes");

                String xmlPath = item
                        .getString("xmlpath").replace("/",".");

                if (xmlPath.equals(currGuid)) {

                    return i;
                }

            } catch (Exception e) {
                Logging.setLog(Logging.LOG_ERROR, "", "get data from list", e);
            }
        }

        return index;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    ///////////////////////////
    // Checking network connection
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        if (ni == null) {
            // There are no active networks.
            return false;
        } else
            return ni.isConnected();
    }

    /**
     * The positive button opens Wi-Fi settings and leaves this screen open behind it; the negative
     * one only dismisses the dialog.
     */
    private AlertDialog createNoNetworkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(
                "This application requires internet connectivity.\n\nTurn WiFi on?")
                .setTitle("No internet access");
        builder.setPositiveButton("Go to settings",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startActivity(new Intent(
                                android.provider.Settings.ACTION_WIFI_SETTINGS));
                    }
                });
        builder.setNegativeButton("Exit",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                });
        return builder.create();
    }

    @Override
    public void onResume() {
        // Checked on every resume, so coming back from settings still offline shows the dialog
        // again.
        super.onResume();

        // Check network connection
        if (!isNetworkConnected()) {
            AlertDialog dialog = createNoNetworkDialog();
            dialog.show();
        }
    }

    @Override
    public void onShareSelected(String text) {
        updateCurrentFragment();
        if(currentFragment != null)
            ((DetailFragment) currentFragment).share(this, text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.out.println("++ Masuk ONDESTROY");
    }
}

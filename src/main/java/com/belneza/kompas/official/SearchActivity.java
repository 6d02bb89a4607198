/*
 * Runs a news search screen: the user types a query and submits it with Enter or the search icon,
 * and the matches appear in a vertical RecyclerView with pull-to-refresh. performSearch records
 * the query and calls loadSearchResults, which starts a Task asking for page 1 with up to 50
 * items; the Task reports back to onSuccess or onError. onSuccess digs the items out of an
 * xml/pencarian/item path, merges them into the results array and feeds that array to a
 * MasterAdapter created on the first response. Session is marked as searching while the screen is
 * open, and the swipe spinner is stopped on every outcome.
 */
package com.belneza.kompas.official;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belneza.kompas.official.adapters.MasterAdapter;
import com.belneza.kompas.official.components.Session;
import com.belneza.kompas.official.components.Util;
import com.belneza.kompas.official.components.task.Task;
import com.belneza.kompas.official.configs.Global;
import com.belneza.kompas.official.models.MasterFormHTML;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class SearchActivity extends AppCompatActivity implements Task.TaskListener {

    EditText searchInput;
    ImageView searchIcon;
    RecyclerView resultList;
    SwipeRefreshLayout swipeRefresh;

    //custom header
    ImageView logoView;
    ImageView kLogoView;
    private Session session;

    private LinearLayoutManager layoutManager;
    private MasterAdapter resultAdapter;

    private MasterFormHTML masterForm;
    /**
     * Holds the last submitted query. Pull-to-refresh reloads with this value, not with the
     * field's current text.
     */
    private String query = Global.EMPTY;
    /**
     * Kept for the life of the activity and handed to the adapter; onSuccess shows how each
     * response is merged into it.
     */
    private JsonArray results = new JsonArray();
    /**
     * Passed to MasterAdapter as its mode, and compared with getMode() before new items are
     * swapped in.
     */
    private int viewType = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be chosen before super.onCreate and setContentView, otherwise the
        // inflated views would use the default theme.
        session = new Session(this);
        if(session.getNightMode()) {
            setTheme(R.style.ThemeNightMode);
        } else {
            setTheme(R.style.ThemeDayMode);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        ButterKnife.inject(this);
        setupViews();
    }

    /**
     * Method to init views
     */
    void setupViews() {
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                session.setIsSearch(false);
                finish();
            }
        });
        kLogoView.setImageResource(R.drawable.logo_kompascom);
        searchIcon.setImageResource(R.drawable.ic_search_grey600_24dp);

        masterForm = new MasterFormHTML();
        layoutManager = new LinearLayoutManager(this);

        // setIsSearch(true) stays set until the header logo is tapped, which clears it before
        // finishing.
        session.setRelatedKanal("home");
        session.setIsSearch(true);

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Tells the RecyclerView that content changes never change its own size, so it can skip
        // relayout of itself when items change.
        resultList.setHasFixedSize(true);
        resultList.setLayoutManager(layoutManager);

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                boolean handled = false;

                return handled;
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.kompas_blue, R.color.kompas_blue_dark, R.color.kompas_green, R.color.kompas_green_dark, R.color.kompas_orange, R.color.kompas_yellow);
        swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Without a network the spinner is stopped at once. With one, the reload
                        // starts 500 ms later on the main thread and uses the stored query.
                        if (Util.isNetworkAvailable(SearchActivity.this)) {
                            swipeRefresh.setRefreshing(true);
                            (new Handler()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadSearchResults();
                                }
                            }, 500);
                        } else {
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }
        );

        bindSearchListeners();

        //tracker
        TagManager tagManager = TagManager.getInstance(this);

        /*
         * Send a data layer
         */
        DataLayer dataLayer = tagManager.getDataLayer();
        dataLayer.pushEvent("openScreen", DataLayer.mapOf("screen_name", "Search Page"));
    }

    private void bindSearchListeners() {
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // IME action buttons arrive with a null event and fall through to false, so only
                // an Enter key event starts a search.
                if (event != null) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        // Both the down and the up Enter events are consumed, but the search runs
                        // only on ACTION_DOWN, so one key press triggers one request.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            performSearch();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performSearch();
            }
        });
    }

    private void performSearch() {
        swipeRefresh.setRefreshing(true);

        // The keyboard is hidden before the query is read, so it does not cover the result list.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchInput.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        query = searchInput.getText().toString();

        // An empty query sends no request and hides the list instead. The spinner started above is
        // stopped here because no callback will arrive to stop it.
        if(query.length()>0) {
            loadSearchResults();
            resultList.setVisibility(View.VISIBLE);
        } else {
            swipeRefresh.setRefreshing(false);
            resultList.setVisibility(View.GONE);
        }

    }

    /**
     * Clearing the adapter first empties the visible list while the request is in flight. Every
     * call asks for page 1 only, with at most 50 items.
     */
    private void loadSearchResults() {
        if(resultAdapter!=null) {
            resultAdapter.clear();
        }

        Task task = new Task(this, 1);
        HashMap<String, String> params = new HashMap<>();
        params.put("command", query);
        params.put("page", "1");
        params.put("limit", "50");
        task.setParams(params);
        task.setListener(this);
        task.load();
    }

    @Override
    public void onSuccess(JsonElement result) {
        long time = System.currentTimeMillis();
        boolean isJsonObject = result.isJsonObject();

        try {

            if(isJsonObject) {
                JsonObject json = result.getAsJsonObject();
                // A response lacking "xml" throws here and ends in the catch block, which leaves
                // the list as it was.
                json = json.get("xml").getAsJsonObject();
                if(json.has("pencarian")) {
                    json = json.get("pencarian").getAsJsonObject();
                    if(json.has("item")) {
                        JsonElement element = json.get("item");
                        // A single item object is merged into results. It is appended only if no
                        // entry already in results has the same non-null guid, compared ignoring
                        // case. An array replaces results outright. For example, results holding
                        // guids A and B plus an object with guid "a" stays at two entries, while
                        // an object with guid C makes three.
                        if(element.isJsonObject()) {
                            if(results.size()>0) {
                                boolean found = false;
                                for(int i=0;i<results.size();i++) {
                                    if(results.get(i).isJsonObject()) {
                                        if(element.getAsJsonObject().has("guid") && results.get(i).getAsJsonObject().has("guid") &&
                                                !element.getAsJsonObject().get("guid").isJsonNull() && !results.get(i).getAsJsonObject().get("guid").isJsonNull()){
                                            if(element.getAsJsonObject().get("guid").getAsString().equalsIgnoreCase(results.get(i).getAsJsonObject().get("guid").getAsString())) {
                                                found = true;
                                            }
                                        }
                                    }
                                }
                                if(!found) {
                                    results.add(element);
                                }
                            } else {
                                results.add(element);
                            }
                        } else if(element.isJsonArray()) {
                            results = element.getAsJsonArray();
                        }
                    }

                    if(resultList !=null) {
                        // The adapter is built once, from the first results. Later responses swap
                        // items in only while its mode still equals viewType, and the list is
                        // refreshed either way.
                        if (resultAdapter == null) {
                            resultAdapter = new MasterAdapter(this, results, viewType, Glide.with(this), 0, null, null, null, null);
                            resultList.setAdapter(resultAdapter);
                        } else if (resultAdapter.getMode() == viewType) {
                            resultAdapter.setItems(results);
                        }

                        resultAdapter.notifyDataSetChanged();
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onError(String error) {
        swipeRefresh.setRefreshing(false);
    }
}

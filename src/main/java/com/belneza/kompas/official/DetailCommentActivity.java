/*
 * Shows the comment thread for one article, lets a signed-in user post a comment, and sends
 * readers who are not signed in to a login screen. onCreate applies the day or night theme, binds
 * views, wires the list and send button, and reads the article from the intent. onResume then
 * refreshes the login state and fetches page 0. fetchComments serves both pull-to-refresh and
 * scroll-to-bottom paging, sharing the page offset and the isRefreshing and isLoadingMore flags
 * that gate the scroll listener. A posted comment is built locally as JSON, shown at the top, and
 * returned to the caller on back press.
 */
package com.belneza.kompas.official;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belneza.kompas.official.adapters.CommentsAdapter;
import com.belneza.kompas.official.components.AuthLocal;
import com.belneza.kompas.official.components.FontUtil;
import com.belneza.kompas.official.components.Session;
import com.belneza.kompas.official.components.Util;
import com.belneza.kompas.official.components.task.Task;
import com.belneza.kompas.official.configs.Global;
import com.belneza.kompas.official.configs.Logging;
import com.belneza.kompas.official.views.SendCommentButton;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements SendCommentButton.OnSendClickListener so the send button reports its clicks to
 * onSendClickListener once setupSendButton registers this activity.
 */
public class DetailCommentActivity extends AppCompatActivity implements SendCommentButton.OnSendClickListener {
    private final String TAG = DetailCommentActivity.class.getSimpleName();

    /**
     * True from setup until a refresh's results are shown. While it is true the scroll listener
     * will not load more, and fetchComments re-inserts the pending local comments.
     */
    private boolean isRefreshing = false;
    /**
     * Set while a load-more request is in flight so scrolling does not start a second one. Every
     * success or error callback clears it.
     */
    private boolean isLoadingMore = false;

    private String commentText = "";
    private LinearLayoutManager layoutManager;
    private Session session;

    private String appName = "";
    private String articleUrl = "";
    private String articleTitle = "";
    private String guid = "";
    private String articleId = "";
    private String userId = "";
    private String username = "";
    private String email = "";
    private String photo = "";
    private CommentsAdapter commentsAdapter = null;
    /**
     * Offset sent as the page parameter: 0 for a refresh, raised by 10 for each load-more.
     */
    private int page = 0;
    /**
     * Collects the unbanned comments of the current response. It is handed to the adapter and then
     * replaced with a fresh array, so each response starts empty.
     */
    private JsonArray commentsJson = new JsonArray();
    private JsonArray resultsArray = new JsonArray();
    private ProgressDialog progressDialog;

    /**
     * JSON strings of comments posted on this screen, returned to the caller as the result extra
     * when back is pressed.
     */
    ArrayList<String> addedComments = new ArrayList<>();
    /**
     * Comments the caller passed in as JSON strings. They are re-inserted at the top after each
     * refresh until the server returns a matching comment.
     */
    ArrayList<String> newComments = new ArrayList<>();

    /**
     * Filled by the view injector in onCreate and null before ButterKnife.inject runs.
     */
    LinearLayout contentRoot;
    RecyclerView commentsList;
    EditText commentInput;
    SendCommentButton sendButton;
    Toolbar toolbar;
    SwipeRefreshLayout swipeRefresh;
    ImageView backLogo;
    ImageView kLogo;
    TextView titleText;
    RelativeLayout errorContainer;
    ImageView logoImage;
    LinearLayout signinLayout;
    LinearLayout addCommentLayout;
    Button signinButton;

    /**
     * Characters the InputFilter removes from every typed or pasted chunk, so "a{" is kept as "a".
     */
    private String forbiddenChars = "~`|{}[]<>";

    // Removes forbidden characters from typed input
    private InputFilter filter = new InputFilter() {
        // Returning null tells Android to accept the source text as typed. A returned string
        // replaces only the chunk between start and end. Pasting x<y> keeps xy, length 2 against
        // 4, so xy is returned.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if (source != null){
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    if (forbiddenChars.indexOf(source.charAt(i)) < 0) {
                        kept.append(source.charAt(i));
                    }
                }
                // A replacement is returned only when something was dropped, so ordinary typing
                // passes through untouched.
                if (kept.length() != end - start) {
                    return kept.toString();
                }
            }

            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The session is read before super.onCreate because the theme has to be set before the
        // activity creates its views.
        session = new Session(this);
        if (session.getNightMode()) {
            this.setTheme(R.style.ThemeNightMode);
        } else {
            this.setTheme(R.style.ThemeDayMode);
        }

        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_comments);
        // Injection must come before setupViews and loadExtras, because both use the bound fields.
        ButterKnife.inject(this);

        setupViews();
        setupSendButton();
        // loadExtras also creates the progress dialog that postComment shows.
        loadExtras();
    }

    private void loadExtras() {
        // With no extras the article fields stay empty and newComments stays an empty list.
        Bundle extras = getIntent().getExtras();
        progressDialog = new ProgressDialog(DetailCommentActivity.this);

        if (extras != null) {
            // A missing key sets the field to null instead of keeping the empty default.
            appName = extras.getString("kanal");
            articleTitle = extras.getString("title");
            guid = extras.getString("guid");
            if (guid != null) {
                // Strips the .xml. marker and then every remaining dot, so ab.xml.12.3 gives
                // ab12.3 and then ab123. The result is the article_id that the local comments
                // carry.
                articleId = guid.replace(".xml.", "").replace(".", "");
            }
            String url = extras.getString("link");
            if (url != null) {
                // The scheme is removed wherever it appears in the link. A link with neither
                // scheme leaves articleUrl empty, and the comments are then requested with that
                // empty value.
                if (url.contains("https://")) {
                    articleUrl = url.replace("https://", "");
                } else if (url.contains("http://")) {
                    articleUrl = url.replace("http://", "");
                }
            }
            // Replaces the empty default list with the caller's pending comments.
            newComments = extras.getStringArrayList("new_comments");
        }

        titleText.setText(Util.capitalize("komentar"));
        titleText.setTypeface(FontUtil.getRobotoMedium(this));
        // The back logo closes the screen directly, without the result that onBackPressed sets.
        backLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailCommentActivity.this.finish();
            }
        });
        kLogo.setImageResource(R.drawable.k_logo);
        // setFilters replaces any filters the layout gave this field with the forbidden-character
        // filter.
        commentInput.setFilters(new InputFilter[]{filter});

        TagManager tagManager = TagManager.getInstance(this);
        DataLayer dataLayer = tagManager.getDataLayer();
        // Reports a screen view to Tag Manager, with the article title in the screen name.
        dataLayer.pushEvent("openScreen",
                DataLayer.mapOf("screen_name",
                        "Load More Comments of Article \""+articleTitle+"\""));
    }

    private void setupViews() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        commentsList.setLayoutManager(layoutManager);
        commentsList.setHasFixedSize(true);
        commentsList.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Blocks load-more until the first fetch, started from onResume, has shown its results.
        isRefreshing = true;
        commentsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Load-more fires only when the last visible position equals the last
                // adapter index and no refresh is in progress.
                if (commentsAdapter != null && layoutManager.findLastVisibleItemPosition() == commentsAdapter.getItemCount() - 1 && !isRefreshing && !isLoadingMore) {
                    // Bottom of the list!
                    if (Util.isNetworkAvailable(DetailCommentActivity.this)){
                        // The spinner stays on during the load-more request until one of
                        // fetchComments' callbacks turns it off.
                        swipeRefresh.setRefreshing(true);
                        loadMoreComments();
                    }else{
                        swipeRefresh.setRefreshing(false);
                    }
                }
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.kompas_blue, R.color.kompas_blue_dark, R.color.kompas_green, R.color.kompas_green_dark, R.color.kompas_orange, R.color.kompas_yellow);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (Util.isNetworkAvailable(DetailCommentActivity.this)){
                    // The Handler is created on the main thread here, so refreshComments runs on
                    // the UI thread 500 ms after the pull.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshComments();
                        }
                    }, 500);
                }else{
                    // Without a network the pull gesture ends at once and nothing is fetched.
                    swipeRefresh.setRefreshing(false);
                }
            }
        });

        this.refreshLoginState();
    }

    /**
     * Shows either the compose bar or the sign-in prompt, based on AuthLocal's state. When signed
     * in, it copies the user's id, name, email and photo from the session for posting. When signed
     * out, those fields keep whatever they held before.
     */
    private void refreshLoginState() {
        AuthLocal authLocal = new AuthLocal(this);
        if (authLocal.isLoggedIn()) {
            addCommentLayout.setVisibility(View.VISIBLE);
            signinLayout.setVisibility(View.GONE);

            userId = session.getActiveUserId();
            username = session.getActiveUserName();
            email = session.getActiveUserEmail();
            photo = session.getActiveUserPhotoUrl();
        } else {
            addCommentLayout.setVisibility(View.GONE);
            signinLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.refreshLoginState();
        // This runs on first start as well as on return, for example from LoginActivity, so the
        // thread reloads each time the screen comes forward.
        this.refreshComments();
    }

    private void refreshComments(){
        if ( this.commentsAdapter != null ) {
            // Empties the shown list at once. A null adapter means no page has loaded yet.
            this.commentsAdapter.clear();
        }

        // Going back to page 0 replaces the adapter on success. isRefreshing blocks load-more
        // until results arrive and enables re-insertion of pending local comments.
        page = 0;
        isRefreshing = true;
        fetchComments();
    }

    private void loadMoreComments(){
        // The page value is an offset that steps by 10, giving 0, 10, 20 and so on. Clearing
        // isRefreshing skips re-inserting local comments.
        page = page + 10;
        isRefreshing = false;
        // Set before the request so the scroll listener cannot start another one until a callback
        // clears it.
        isLoadingMore = true;
        fetchComments();
    }

    private void fetchComments() {
        // Each call builds a new Task with the current page, so its callbacks act on whichever of
        // refresh or load-more last set page and the flags.
        Task task = new Task(this, 26);
        HashMap<String, String> params = new HashMap<>();
        params.put("article_url", articleUrl);
        params.put("app_name", appName);
        params.put("page", String.valueOf(page));
        task.setParams(params);

        task.setListener(new Task.TaskListener() {
            @Override
            public void onSuccess(JsonElement data) {
                // Cleared first so that every early return below still lets scrolling load more.
                isLoadingMore = false;
                if (data.isJsonObject()) {
                    JsonObject json = data.getAsJsonObject();

                    if (json.has("total")) {
                        if (json.get("total").isJsonNull()) {
                            // A null total ends the request and stops the spinner, in both
                            // refresh and load-more.
                            swipeRefresh.setRefreshing(false);
                            return;
                        }
                        if (json.has("results")) {
                            // These early returns leave isRefreshing as it was. A refresh that
                            // ends here therefore keeps the scroll listener from loading more
                            // until a later refresh shows results.
                            if (json.get("results").isJsonNull()) {
                                swipeRefresh.setRefreshing(false);
                                return;
                            }

                            // A results value whose JSON text equals Global.STRING_ARRAY_EMPTY,
                            // ignoring case, also ends the request without touching the list.
                            if ( json.get("results").toString().equalsIgnoreCase(Global.STRING_ARRAY_EMPTY) ) {
                                swipeRefresh.setRefreshing(false);
                                return;
                            }

                            if (json.get("results").isJsonArray()) {
                                resultsArray = json.get("results").getAsJsonArray();

                                for (int i = 0; i < resultsArray.size(); i++) {
                                    // Keeps only object entries whose _source has a non-null
                                    // is_banned reading "0". Entries with a missing or null
                                    // is_banned are dropped.
                                    if ( !resultsArray.get(i).isJsonNull() && resultsArray.get(i).isJsonObject() ) {
                                        JsonObject object = resultsArray.get(i).getAsJsonObject();
                                        if (object.has("_source") && !object.get("_source").isJsonNull() && object.get("_source").isJsonObject()) {
                                            JsonObject _source = object.get("_source").getAsJsonObject();

                                            if (_source.has("is_banned") && !_source.get("is_banned").isJsonNull()) {
                                                if (_source.get("is_banned").getAsString().equalsIgnoreCase("0")) {
                                                    if (commentsJson != null) {
                                                        commentsJson.add(resultsArray.get(i).getAsJsonObject());
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Drop locally added comments that the server already returns
                                if (commentsJson != null) {
                                    String strUserID = "";
                                    String strUserName = "";
                                    String strArticleID = "";
                                    String strIsi = "";

                                    String _strUserID = "";
                                    String _strUserName = "";
                                    String _strArticleID = "";
                                    String _strIsi = "";

                                    // For each kept comment, user_id, username, article_id and isi
                                    // are compared, ignoring case, with those of every pending
                                    // local comment. A full match removes that pending comment so
                                    // the refresh does not show it twice.
                                    for (int i = 0; i < commentsJson.size(); i++) {
                                        JsonObject object = commentsJson.get(i).getAsJsonObject();
                                        if (object.has("_source")) {
                                            JsonObject _source = object.get("_source").getAsJsonObject();

                                            if (_source.has("user_id") && !_source.get("user_id").isJsonNull()) {
                                                strUserID = _source.get("user_id").getAsString();
                                            }
                                            if (_source.has("username") && !_source.get("username").isJsonNull()) {
                                                strUserName = _source.get("username").getAsString();
                                            }
                                            if (_source.has("article_id") && !_source.get("article_id").isJsonNull()) {
                                                strArticleID = _source.get("article_id").getAsString();
                                            }
                                            if (_source.has("isi") && !_source.get("isi").isJsonNull()) {
                                                strIsi = _source.get("isi").getAsString();
                                            }

                                            for (int j = 0; j < newComments.size(); j++) {
                                                String comment = newComments.get(j);
                                                JsonParser _parser = new JsonParser();
                                                JsonReader reader = new JsonReader(new StringReader(comment));
                                                reader.setLenient(true);
                                                // Pending comments are parsed leniently, the same
                                                // way insertComment parses them.
                                                JsonObject _object = _parser.parse(reader).getAsJsonObject();

                                                if (_object.has("_source")) {
                                                    JsonObject __source = _object.get("_source").getAsJsonObject();

                                                    if (__source.has("user_id") && !__source.get("user_id").isJsonNull()) {
                                                        _strUserID = __source.get("user_id").getAsString();
                                                    }
                                                    if (__source.has("username") && !__source.get("username").isJsonNull()) {
                                                        _strUserName = __source.get("username").getAsString();
                                                    }
                                                    if (__source.has("article_id") && !__source.get("article_id").isJsonNull()) {
                                                        _strArticleID = __source.get("article_id").getAsString();
                                                    }
                                                    if (__source.has("isi") && !__source.get("isi").isJsonNull()) {
                                                        _strIsi = __source.get("isi").getAsString();
                                                    }

                                                    if (strUserID.equalsIgnoreCase(_strUserID) && strUserName.equalsIgnoreCase(_strUserName) && strArticleID.equalsIgnoreCase(_strArticleID) && strIsi.equalsIgnoreCase(_strIsi)) {
                                                        newComments.remove(j);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // A positive page means load-more, which only runs once an adapter
                                // exists, so the results are appended to it. Page 0 builds a new
                                // adapter over this response instead.
                                if (page > 0) {
                                    commentsAdapter.addComments(commentsJson);
                                    commentsAdapter.notifyDataSetChanged();
                                    commentsJson = new JsonArray();
                                } else {
                                    // The new adapter replaces the one refreshComments cleared and
                                    // receives the article URL and title along with the activity.
                                    commentsAdapter = new CommentsAdapter(DetailCommentActivity.this, DetailCommentActivity.this, commentsJson, articleUrl, articleTitle);
                                    commentsList.setAdapter(commentsAdapter);
                                    commentsAdapter.notifyDataSetChanged();
                                    commentsJson = new JsonArray();
                                }

                                // Only a refresh re-inserts pending comments. Each one goes to the
                                // top through insertComment, which also clears the input field.
                                if (isRefreshing) {
                                    for (int i = 0; i < newComments.size(); i++) {
                                        String comment = newComments.get(i);
                                        insertComment(comment);
                                    }
                                }

                                // Stops the spinner and hides the error view once the results are
                                // shown.
                                swipeRefresh.setRefreshing(false);
                                errorContainer.setVisibility(View.GONE);
                                // Clearing the flag here is what lets the scroll listener load the
                                // next page.
                                isRefreshing = false;
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(String error) {
                swipeRefresh.setRefreshing(false);
                // A request error ends this request. A failed load-more steps the page back so
                // the next load-more asks for the same page again.
                if (isLoadingMore) {
                    page = page - 10;
                }
                isLoadingMore = false;
            }
        });
        task.load();
    }

    private void setupSendButton() {
        sendButton.setOnSendClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Hands every comment posted here back to the caller under "result" as a list of JSON
        // strings, always with RESULT_OK.
        Intent data = new Intent();
        data.putStringArrayListExtra("result", addedComments);
        setResult(RESULT_OK, data);
        finish();
    }

    private boolean validateInput() {
        boolean valid = false;

        // TextUtils.isEmpty only checks length, so a comment of spaces passes. An empty comment
        // shakes the send button and is not sent.
        if (TextUtils.isEmpty(commentInput.getText())) {
            Animation animShake = AnimationUtils.loadAnimation(this, R.anim.shake_error);
            sendButton.startAnimation(animShake);
        } else {
            valid = true;
        }

        return valid;
    }

    @Override
    public void onSendClickListener(View v) {
        if (validateInput()) {
            if (commentsAdapter != null){
                commentsAdapter.setCollapsed(false);
                commentsAdapter.setExpanded(false);
            }
            // Kept in commentText because postComment sends it as isi.
            commentText = commentInput.getText().toString();
            postComment();
        }
    }

    private void postComment() {
        // The dialog created in loadExtras stays up until either callback dismisses it.
        progressDialog.setMessage("Write comment, Please Wait...");
        progressDialog.show();

        Task task = new Task(this, 39);
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "mobile_apps");
        params.put("app_name", appName);
        params.put("isi", commentText);
        params.put("article_title", articleTitle);
        params.put("article_url", articleUrl);
        params.put("email", email);
        // email and the login type come from the session values that refreshLoginState loaded.
        params.put("user_type", session.getLoginType());

        task.setParams(params);
        task.setListener(new Task.TaskListener() {
            @Override
            public void onSuccess(JsonElement data) {
                progressDialog.dismiss();
                if (data.isJsonObject()) {
                    String result = "";
                    // A status that is neither "true" nor "false" leaves the input and the list as
                    // they are.
                    if (!data.getAsJsonObject().get("status").isJsonNull()){
                        result = data.getAsJsonObject().get("status").getAsString();
                    }

                    if (result.equalsIgnoreCase("false")) {
                        // A false status without an error message shows nothing to the user.
                        if (data.getAsJsonObject().has("error") && !data.getAsJsonObject().get("error").isJsonNull()){
                            String error = data.getAsJsonObject().get("error").getAsString();

                            Util.hideKeyboard(DetailCommentActivity.this, commentInput);
                            Util.showErrorDialog(DetailCommentActivity.this, error);
                        }
                    } else if (result.equalsIgnoreCase("true")) {
                        Util.hideKeyboard(DetailCommentActivity.this, commentInput);
                        Util.showSuccessDialog(DetailCommentActivity.this);
                        
                        // update comment list realtime
                        String timestamp = Long.valueOf(System.currentTimeMillis()/1000l).toString();
                        // Builds a comment in the same shape the server returns, with is_banned 0
                        // and the user_id, username, article_id and isi fields that the refresh
                        // matching reads. Backslashes are escaped before quotes so the backslash
                        // added for a quote is not doubled. A typed a"b becomes a\"b, whereas
                        // escaping quotes first would give a\\"b and end the string early.
                        String comment =
                                "{\"sort\":[" +
                                        timestamp +
                                        "],\n" +
                                        "  \"_type\":\"new_komentar_virtual\",\n" +
                                        "  \"_source\":\n" +
                                        "        {\"article_title\":\"" + articleTitle.replace("\\", "\\\\").replace("\"", "\\\"") + "\",\n" +
                                        "         \"username\":\"" + String.valueOf(username).replace("\\", "\\\\").replace("\"", "\\\"") + "\",\n" +
                                        "         \"user_id\":\"" + userId + "\",\n" +
                                        "         \"app_name\":\"" + appName + "\",\n" +
                                        "         \"photo\":\"" + String.valueOf(photo).replace("\\", "\\\\").replace("\"", "\\\"") + "\",\n" +
                                        "         \"laporkan\":{\"status\":0},\n" +
                                        "         \"isi\":\"" + commentInput.getText().toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\",\n" +
                                        "         \"article_id\":\"" + articleId + "\",\n" +
                                        "         \"timestamp\":" + timestamp + ",\n" +
                                        "         \"from\":\"desktop\",\n" +
                                        "         \"dislike\":0,\n" +
                                        "         \"ip_address\":\"\",\n" +
                                        "         \"is_banned\":0,\"like\":0},\n" +
                                        "    \"_score\":null,\n" +
                                        "    \"_index\":\"jixie\",\n" +
                                        "    \"_id\":\"\",\n" +
                                        "    \"tags\":\"\"}";

                        // Recorded for the caller before it is shown, so it is returned even if
                        // insertComment fails to parse it.
                        addedComments.add(comment);

                        insertComment(comment);
                    }

                }

                // Runs for every success response, whatever its status.
                sendButton.setCurrentState(1);

                TagManager tagManager = TagManager.getInstance(DetailCommentActivity.this);
                DataLayer dataLayer = tagManager.getDataLayer();
                // The reply event is pushed for every success response, including a false status.
                dataLayer.pushEvent("replyComments",
                        DataLayer.mapOf("content_title", articleTitle));
            }

            @Override
            public void onError(String error) {
                // The dismiss is wrapped so a failure there is logged instead of thrown from the
                // callback.
                try {
                    progressDialog.dismiss();
                    Logging.setLog(Logging.LOG_INFO, TAG, "request fail", null);
                }catch (Exception e){
                    Logging.setLog(Logging.LOG_INFO, TAG, "process detail data", null);
                }
            }
        });
        task.load();
    }

    /**
     * Parses the JSON string leniently, puts it at index 0 of the adapter, scrolls to the top and
     * clears the input. With no adapter yet the comment is not shown, but the input is still
     * cleared. A JsonSyntaxException leaves everything unchanged and only prints the message.
     */
    private void insertComment(String comment) {
        JsonParser parser = new JsonParser();
        JsonReader reader = new JsonReader(new StringReader(comment));
        reader.setLenient(true);
        try {
            JsonObject object = parser.parse(reader).getAsJsonObject();
            if ( commentsAdapter != null ) {
                commentsAdapter.setCollapsed(false);
                commentsAdapter.setExpanded(false);
                commentsAdapter.insertItem(object, 0);
                commentsAdapter.notifyDataSetChanged();
            }

            // Scroll to Top
            commentsList.smoothScrollToPosition(0);
            commentInput.setText("");
        }catch (JsonSyntaxException e) {
            System.out.println("++ JsonSyntaxException = " + e.getMessage());
        }
    }

    /**
     * The view injector calls this as the sign-in button's click handler, so it must stay
     * non-private with this signature.
     */
    public void onCommentsSignin(View v) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("caller", "DetailCommentActivity");
        // Uses request code 1. When this screen returns, onResume shows the compose bar if the
        // login succeeded.
        startActivityForResult(intent, 1);
    }

    /**
     * Public so that code outside this class can start a reply. It focuses the input, replaces its
     * text with a mention and opens the keyboard.
     */
    public void mentionUser(String userName) {
        commentInput.requestFocus();
        commentInput.setText("@" + userName + " ");
        // Places the cursor after the mention. For ana the text @ana is 5 characters including its
        // trailing space, and the selection is 5: the name length plus the @ and the space.
        commentInput.setSelection(userName.length() + 2);
        Util.showKeyboard(this, commentInput);
    }
}

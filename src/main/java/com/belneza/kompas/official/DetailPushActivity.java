/*
 * Shows one news article picked by guid: it fetches the article's detail JSON, maps it into a
 * DetailData and renders it through a DetailPushAdapter in a RecyclerView. onCreate reads the guid
 * and kanal extras and calls loadDetail, which stores a Task in a field, runs it on a background
 * AsyncTask watched by a 5 second canceler, and on success passes the JSON to parseDetailResponse.
 * That method fills detailData, binds a fresh adapter, then starts side requests for related or
 * author news, recommended news, comments and latest news, and each one writes its result into the
 * adapter. Menu actions bookmark, open in a browser or share the article, pushing Tag Manager
 * events built from the same detailData fields, and the loadX methods switch to another article by
 * repeating the whole load in place.
 */
package com.belneza.kompas.official;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.ClipboardManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belneza.kompas.official.adapters.DetailPushAdapter;
import com.belneza.kompas.official.components.DatabasePersistentData;
import com.belneza.kompas.official.components.FontUtil;
import com.belneza.kompas.official.components.Session;
import com.belneza.kompas.official.components.TimeUtility;
import com.belneza.kompas.official.components.TimeUtils;
import com.belneza.kompas.official.components.Util;
import com.belneza.kompas.official.components.task.Task;
import com.belneza.kompas.official.configs.Global;
import com.belneza.kompas.official.configs.Logging;
import com.belneza.kompas.official.interfaces.IShareDialog;
import com.belneza.kompas.official.models.DetailData;
import com.belneza.kompas.official.views.VideoEnabledWebChromeClient;
import com.belneza.kompas.official.views.VideoEnabledWebView;
import com.belneza.kompas.official.views.dialogs.ShareDialog;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Implements IShareDialog so the ShareDialog opened from the menu can report the chosen target
 * back through onShareSelected.
 */
public class DetailPushActivity extends FragmentActivity implements IShareDialog {

	private String TAG = DetailPushActivity.class.getSimpleName();

	/**
	 * Package-private so DetailPushActivity$$ViewInjector can assign it; this field and the seven
	 * view fields below stay null until ButterKnife.inject runs in onCreate.
	 */
	Toolbar toolbar;

    SwipeRefreshLayout swipeContainer;

	RecyclerView detailView;

    TextView titleView;

    RelativeLayout nonVideoLayout;

    RelativeLayout videoLayout;

    ImageView logoImage;

    ImageView kLogoImage;

	/**
	 * Replaced by a new adapter each time bindDetailData runs, and null until the first article
	 * parses; releaseAdapter and onResume check for that null.
	 */
	private DetailPushAdapter detailAdapter;

	/**
	 * Last detail response; parseDetailResponse reads only its "result" object.
	 */
	private JsonObject resultJson;
	private DetailData detailData;
	/**
	 * Identifier of the article on screen; parseDetailResponse copies it into detailData through
	 * setAuthor, and addBookmark reads it back with getAuthor as the bookmark key.
	 */
	private String guid;
	/**
	 * Detail-request Task run by LoadTaskAPI; loadDetail must assign it before executing
	 * LoadTaskAPI, because doInBackground reads this field rather than a parameter.
	 */
	private Task task;
	/**
	 * Created while the activity is constructed, so it posts to that thread's looper; it delivers
	 * the TaskDetailCanceler timeout.
	 */
	private Handler handler = new Handler();
	/**
	 * Timeout runnable for the latest detail load; each loadDetail replaces it, and a canceler
	 * posted earlier still holds its own AsyncTask reference.
	 */
	private TaskDetailCanceler taskDetailCanceler;

	private Session session;

	/**
	 * Holders for the side requests' last responses. loadComments rebuilds filteredComments and
	 * latestComments per reply, while totalComments keeps its previous value when a reply has no
	 * "total" key.
	 */
	private JsonObject hitsJson;
	private JsonArray relatedJson;
	private JsonObject recommendedJson;
	private String totalComments;
	private JsonArray filteredComments;
	private JsonArray commentResults;
	private JsonArray latestComments;
	private JsonObject latestJson;
	private Boolean intentReceived;
	/**
	 * Channel from the intent extra, loadRecommended or loadRelatedAuthor; the toolbar title
	 * instead uses detailData's channel, through a same-named local in bindDetailData.
	 */
	private String kanal;
	/**
	 * Page URL that loadLatestNews parses for its subdomain; parseDetailResponse fills it only
	 * while it is still empty, so it keeps the first article's URL for the life of the activity.
	 */
	private String urlPage;

	/**
	 * Inflated once in onCreate and passed to every VideoEnabledWebChromeClient built in
	 * loadArticleContent.
	 */
	private View loadingVideoView;

	/**
	 * Overwritten by each loadArticleContent call; only the most recent client is kept.
	 */
	private VideoEnabledWebChromeClient videoChromeClient;

	private final int requestCode = 123;

	/**
	 * Filled on a background thread by FirebaseInitializeTask; pushAnalyticsEvents checks for
	 * null, so Firebase events are skipped if it runs before that task finishes.
	 */
	private FirebaseAnalytics firebaseAnalytics;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		session = new Session(this);

		// The theme is chosen before setContentView so the inflated layout takes the night or day
		// styling.
		if (session.getNightMode()) {
			setTheme(R.style.ThemeNightMode);

		} else {
			setTheme(R.style.ThemeDayMode);
		}

		// Every holder starts non-null and every string starts as Global.EMPTY, so later
		// equalsIgnoreCase and size calls have a value before any response arrives.
		resultJson = new JsonObject();
		task = null;
		hitsJson = new JsonObject();
		relatedJson = new JsonArray();
		recommendedJson = new JsonObject();
		totalComments = Global.EMPTY;
		filteredComments = new JsonArray();
		commentResults = new JsonArray();
		latestComments = new JsonArray();
		latestJson = new JsonObject();
		guid = Global.EMPTY;
		kanal = Global.EMPTY;
		urlPage = Global.EMPTY;
		intentReceived = false;

		setContentView(R.layout.detail_push_activity);
        // Fills the view fields declared above; code after this line may use them.
        ButterKnife.inject(this);

		// Inflated with no parent so it can be passed to the chrome client later in
		// loadArticleContent.
		loadingVideoView = getLayoutInflater().inflate(R.layout.view_loading_video, null);

		// The left image acts as a back button.
		logoImage.setImageResource(R.drawable.ic_arrow_back_white_24dp);
		logoImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		kLogoImage.setImageResource(R.drawable.k_logo);

		// List setup runs once; bindDetailData only swaps the adapter on each load, so the layout
		// manager, animator and flags stay the same across articles.
		final LinearLayoutManager layoutManager = new LinearLayoutManager(DetailPushActivity.this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		detailView.setLayoutManager(layoutManager);
		detailView.setHasFixedSize(true);
		detailView.setItemAnimator(new DefaultItemAnimator());
		detailView.setNestedScrollingEnabled(false);
		detailView.setFocusableInTouchMode(true);

		swipeContainer.setColorSchemeResources(R.color.kompas_blue, R.color.kompas_blue_dark, R.color.kompas_green, R.color.kompas_green_dark,
				R.color.kompas_orange, R.color.kompas_yellow);
		// Pull to refresh reloads the current guid unless the session's related channel equals
		// "Favorites" in any case; in that case it only hides the spinner again.
		swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				if (session != null) {
					if (!session.getRelatedKanal().equalsIgnoreCase("Favorites")) {
						if (swipeContainer != null) {
							// Posting queues the change on the view's UI thread, the same pattern
							// used for every refresh indicator change in this class.
							swipeContainer.post(new Runnable() {
								@Override
								public void run() {
									swipeContainer.setRefreshing(true);
								}
							});
						}
						// loadDetail posts its own refreshing(true), so the indicator is set twice
						// on this path.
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

		// The intent supplies guid and kanal; guid is saved in the session before the load starts,
		// and Firebase initialises in parallel with the detail request.
		Intent mIntent = getIntent();
		if (mIntent != null) {
			guid = mIntent.getStringExtra("guid");
			kanal = mIntent.getStringExtra("kanal");
			session.setSelectedGuid(guid);
			intentReceived = true;
			loadDetail(guid);
			new FirebaseInitializeTask().execute();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Refreshes the list on return; videos were stopped when the activity paused, through
	 * releaseAdapter.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (detailAdapter != null) {
			detailAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Pause, stop and destroy each call releaseAdapter, so videos stop at whichever of them comes
	 * first; later calls just ask the adapter to stop again.
	 */
	@Override
	public void onPause() {
		super.onPause();
		releaseAdapter();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		releaseAdapter();
	}

	@Override
	public void onStop() {
		super.onStop();
		releaseAdapter();
	}

	/**
	 * Does nothing while detailAdapter is still null, before the first bind.
	 */
	public void releaseAdapter() {
		if (detailAdapter != null) {
			detailAdapter.stopVideos();
		}
	}

	/**
	 * Called by ShareDialog, which doThis registers, with the label of the chosen target.
	 */
	@Override
	public void onShareSelected(String type) {
		shareWith(type);
	}

	public void scrollToPosition(int position) {
		detailView.scrollToPosition(position);
	}

	/**
	 * loadDetail clears the menu and parseDetailResponse inflates it again after a successful
	 * parse; Toolbar.inflateMenu adds to the existing menu, so the clear keeps reloads from
	 * duplicating the actions.
	 */
	public void clearMenu() {
		toolbar.getMenu().clear();
	}

	public void inflateDetailMenu() {
		toolbar.inflateMenu(R.menu.menu_detail);
	}

	/**
	 * Sets the title and applies FontUtil's Roboto Medium typeface on every call.
	 */
	public void setTitleText(String text) {
		titleView.setText(text);
		titleView.setTypeface(FontUtil.getRobotoMedium(this));
	}

	/**
	 * Clears the menu, shows the refresh indicator and, when a connection is available, runs the
	 * guid request through LoadTaskAPI. On success it hides the indicator and, for an object
	 * result, stores it in resultJson and calls parseDetailResponse; on error it only hides the
	 * indicator. The guid parameter shadows the field, so callers that switch articles set the
	 * field first, and any setup exception is only logged, leaving the previous content on screen.
	 */
	private void loadDetail(String guid) {
        try {
            clearMenu();

            if (swipeContainer != null) {
                swipeContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeContainer.setRefreshing(true);
                    }
                });
            }

            // This local shadows the field; it is copied into the field below because LoadTaskAPI
            // reads the field.
            Task task = new Task(this, 22);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("guid", guid);
            task.setParams(params);
            task.setListener(new Task.TaskListener() {
                @Override
                public void onSuccess(JsonElement result) {
                    if (swipeContainer != null) {
                        swipeContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeContainer.setRefreshing(false);
                            }
                        });
                    }
                    // A result that is not an object is ignored, so the previous article stays on
                    // screen.
                    if (result.isJsonObject()) {
                        resultJson = result.getAsJsonObject();
                        parseDetailResponse();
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
            this.task = task;

            // The canceler is posted before the AsyncTask starts, so a request still running 5000
            // ms later is cancelled and the user sees the no-connectivity toast.
            if (Util.isInternetConnected(DetailPushActivity.this)) {
                LoadTaskAPI loadTaskAPI = new LoadTaskAPI();
                taskDetailCanceler = new TaskDetailCanceler(loadTaskAPI);
                handler.postDelayed(taskDetailCanceler, 5000);
                loadTaskAPI.execute();
            } else {
                // When offline no request is made; the indicator is hidden, a toast is shown and
                // the current article stays.
                if (swipeContainer != null) {
                    swipeContainer.post(new Runnable() {
                        @Override
                        public void run() {
                            swipeContainer.setRefreshing(false);
                        }
                    });
                }

                Toast.makeText(DetailPushActivity.this, R.string.no_connectivity,
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_ERROR, TAG, "load2016 ", e);
        }
	}

	/**
	 * Copies fields of resultJson's "result" object into a new DetailData, each in its own try, so
	 * a missing or mistyped field is logged and skipped without stopping the rest. Several values
	 * go into setters named unlike their JSON keys, for example urlpage into setSummary and
	 * urlshort into setImageUrl, and the getters used elsewhere in this class depend on exactly
	 * this mapping. After binding it chooses related or author news, inflates the menu, starts the
	 * side requests and pushes analytics. If "result" is absent, null or not an object, nothing
	 * changes.
	 */
	private void parseDetailResponse() {

		detailData = new DetailData();

		try {
			// The article guid is kept through setAuthor; addBookmark reads it back with
			// getAuthor.
			detailData.setAuthor(guid);

		} catch (Exception e) {
			Logging.setLog(Logging.LOG_INFO, TAG, "getGuid", e);
		}

        // Receives suptitle below; when that equals "Kolom" in any case, author news replaces the
        // related list.
        String kana = Global.EMPTY;

		if (resultJson.has("result") && !resultJson.get("result").isJsonNull()) {
			if (resultJson.get("result").isJsonObject()) {
				JsonObject detailObject = resultJson.get("result").getAsJsonObject();

				try {
					if (detailObject.has("parent_name") && !detailObject.get("parent_name").isJsonNull()) {
						detailData.setPrevUrl(detailObject.get("parent_name").getAsString());
					}

				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getParentKanal", e);
				}

				try {
					if (detailObject.has("lipsus") && !detailObject.get("lipsus").isJsonNull()) {
						detailData.setAuthorAvatar(detailObject.get("lipsus").getAsString());
					}
					
				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getLipsus", e);
				}

				try {
					if (detailObject.has("kanal") && !detailObject.get("kanal").isJsonNull()) {
						detailData.setKanalName(detailObject.get("kanal").getAsString());
					}
					
				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getKanal", e);
				}

				try {
					if (detailObject.has("siteno") && !detailObject.get("siteno").isJsonNull()) {
						detailData.setLabel(detailObject.get("siteno").getAsString());
					}
					
				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getSiteno", e);
				}

				try {
					if (detailObject.has("suptitle") && !detailObject.get("suptitle").isJsonNull()) {
						detailData.setChannel(detailObject.get("suptitle").getAsString());
						kana = detailObject.get("suptitle").getAsString();
					}
					
				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getSuptitle", e);
				}
				
				try {
					if (detailObject.has("title") && !detailObject.get("title").isJsonNull()) {
						detailData.setTitle(detailObject.get("title").getAsString());
					}
					
				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getTitle", e);
				}

				try {
					if (detailObject.has("description")
							&& !detailObject.get("description").isJsonNull()) {
						detailData.setImageCaption(detailObject.get("description").getAsString());
					}
					
				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getDescription", e);
				}
				
				try {
					// urlpage becomes the summary read by the recommended and comments requests,
					// open in browser, the bookmark link and the openScreen analytics name.
					if (detailObject.has("urlpage") && !detailObject.get("urlpage").isJsonNull()) {
						detailData.setSummary(detailObject.get("urlpage").getAsString());
						if (urlPage.equalsIgnoreCase(Global.EMPTY)) {
							urlPage = detailObject.get("urlpage").getAsString();
						}
					}
					
				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getUrlPage", e);
				}

				try {
					if (detailObject.has("urlshort") && !detailObject.get("urlshort").isJsonNull()) {
						detailData.setImageUrl(detailObject.get("urlshort").getAsString());
					}
					
				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getUrlShort", e);
				}

				try {
					// The same date string is stored through both setDate and setSlugUrl.
					if (detailObject.has("date") && !detailObject.get("date").isJsonNull()) {
						detailData.setDate(detailObject.get("date").getAsString());
						detailData.setSlugUrl(detailObject.get("date").getAsString());
					}
					
				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getDate", e);
				}

				try {
					// The whole photoblock array goes into setRelatedNews; only the first
					// element's block and caption are kept separately, through setContent and
					// setSlug, and addBookmark derives the thumbnail from that block.
					if (detailObject.has("photoblock") && !detailObject.get("photoblock").isJsonNull()) {

						if (detailObject.get("photoblock").isJsonArray()) {

							JsonArray images = detailObject.get("photoblock").getAsJsonArray();
							detailData.setRelatedNews(images);
							if (images.size() > 0 && !images.get(0).isJsonNull() && images.get(0).isJsonObject()) {

								JsonObject image = images.get(0).getAsJsonObject();

								if (image.has("block") && !image.get("block").isJsonNull()) {
									String block = image.get("block").getAsString();
									detailData.setContent(block);
								}
								if (image.has("caption") && !image.get("caption").isJsonNull()) {
									String caption = image.get("caption").getAsString();
									detailData.setSlug(caption);
								}
							}
						}
					
						detailData.setImageCaption(detailObject.get("description").getAsString());
					}
					
				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getImageHeader", e);
				}

				try {
					// The videoblock array goes into setRelatedArticles and its first block into
					// setSource; addBookmark stores one or the other as the bookmark's video.
					if (detailObject.has("videoblock") && !detailObject.get("videoblock").isJsonNull()) {
						if (detailObject.get("videoblock").isJsonArray()) {
							JsonArray videos = detailObject.get("videoblock").getAsJsonArray();
							detailData.setRelatedArticles(videos);
							if (videos.size() > 0 && !videos.get(0).isJsonNull() && videos.get(0).isJsonObject()) {
								JsonObject video = videos.get(0).getAsJsonObject();

								if (video.has("block") && !video.get("block").isJsonNull()) {
									String block = video.get("block").getAsString();
									detailData.setSource(block);
								}
							}
						}
					}	
				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getHeaderVideo", e);
				}

				try {
					// Only an array is accepted; any other type leaves the gallery unset.
					if (detailObject.has("content") && !detailObject.get("content").isJsonNull()) {
						if (detailObject.get("content").isJsonArray()) {
							detailData.setGallery(detailObject.get("content").getAsJsonArray());
						}
					}
					
				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getContent", e);
				}

				String editor = Global.EMPTY;
				try {
					// publishedby is stored through setShareUrl and also kept as editor for the
					// credit line built below.
					if (detailObject.has("publishedby") && !detailObject.get("publishedby").isJsonNull()) {
						editor = detailObject.get("publishedby").getAsString();
						detailData.setShareUrl(editor);
					}
					
				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getEditor", e);
				}

				String source = Global.EMPTY;
				String url = Global.EMPTY;
				try {
					// text and website are read only when the keys exist; the local copies also
					// build the source link below.
					if (detailObject.has("source") && !detailObject.get("source").isJsonNull() && detailObject.get("source").isJsonObject()) {
						JsonObject sourceObject = detailObject.get("source").getAsJsonObject();
						if (sourceObject.has("text")) {
							source = sourceObject.get("text").getAsString();
							detailData.setKeywords(source);
						}
						if (sourceObject.has("website")) {
							url = sourceObject.get("website").getAsString();
							detailData.setCanonicalUrl(url);
						}
					}					
				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getNewsSource", e);
				}

				String name = Global.EMPTY;
				try {
					// The author id goes into setColor, which loadRelatedAuthorNews sends as
					// author_id; the name is stored both as credit and as editor.
					if (detailObject.has("author") && !detailObject.get("author").isJsonNull() && detailObject.get("author").isJsonObject()) {
						JsonObject authorObject = detailObject.get("author").getAsJsonObject();
						if (authorObject.has("id")
								&& !authorObject.get("id").isJsonNull()) {
							detailData.setColor(authorObject.get("id").getAsString());
						}
						if (authorObject.has("name") && !authorObject.get("name").isJsonNull()) {
							name = authorObject.get("name").getAsString();
							detailData.setCredit(name);
							detailData.setEditor(name);
						}
						if (authorObject.has("email") && !authorObject.get("email").isJsonNull()) {
							detailData.setCopyright(authorObject.get("email").getAsString());
						}
						if (authorObject.has("thumb") && !authorObject.get("thumb").isJsonNull()) {
							detailData.setLocation(authorObject.get("thumb").getAsString());
						}
						if (authorObject.has("teaser") && !authorObject.get("teaser").isJsonNull()) {
							detailData.setOrigin(authorObject.get("teaser").getAsString());
						}
						if (authorObject.has("jobtitle") && !authorObject.get("jobtitle").isJsonNull()) {
							detailData.setSubtitle(authorObject.get("jobtitle").getAsString());
						}
						if (authorObject.has("profile") && !authorObject.get("profile").isJsonNull()) {
							detailData.setSectionName(authorObject.get("profile").getAsString());
						}
					}
				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getAuthor", e);
				}

				String content = "";

				if (!name.trim().equals("")) {
					content = content + "Penulis: " + name;
				}

				if (!editor.trim().equals("")) {
					if (!content.trim().equals("")) {
						content = content + "<br />";
					}
					content = content + "Editor: " + editor;
				}

				if (!source.trim().equals("")) {
					if (!content.trim().equals("")) {
						content = content + "<br />";
					}

					String href = "Sumber: <a href='";

					if (!url.contains("http")) {
						href = href + "http://";
					}

					content = content + href + url + "'>" + source + "</a>";
				}

				try {
					detailData.setVideoUrl(content);
				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getPublishedBy", e);
				}
				
				try {
					// allowcomment is kept through setNextUrl.
					if (detailObject.has("allowcomment") && !detailObject.get("allowcomment").isJsonNull()) {
						detailData.setNextUrl(detailObject.get("allowcomment").getAsString());
					}
					
				} catch (Exception e) {
					Logging.setLog(Logging.LOG_INFO, TAG, "getApi allow_comment", e);
				}

                // Binding comes before the related and side requests because they write into the
                // adapter created here.
                bindDetailData();

				// Non-column articles start from an empty related list, filled either from a JSON
				// array or from a string holding one.
				if (!kana.equalsIgnoreCase("Kolom")) {
					relatedJson = new JsonArray();
					if (detailObject.has("related") && !detailObject.get("related").isJsonNull()) {
						if (detailObject.get("related").isJsonArray()) {
							relatedJson = detailObject.get("related").getAsJsonArray();
						} else if (detailObject.get("related").isJsonPrimitive()) {
							try {
								if (!detailObject.get("related").getAsJsonPrimitive().isJsonNull()) {
									String relateds = detailObject.get("related").getAsJsonPrimitive().getAsString();
									relatedJson = new JsonParser().parse(relateds).getAsJsonArray();
								}
							} catch (Exception e) {
								Logging.setLog(Logging.LOG_INFO, TAG, "getRelated", e);
							}
						}
					}

					// relatedJson starts empty for each article, so an article without "related"
					// shows no related list.
					if (relatedJson.size() > 0) {
						try {
							detailAdapter.setRelatedNews(relatedJson);
							detailAdapter.notifyDataSetChanged();
						} catch (Exception e) {
							Logging.setLog(Logging.LOG_INFO, TAG, "no related item ", e);
						}
					}
				} else {
					// Column articles instead fetch other articles by the same author, keyed by
					// the id stored through setColor.
					loadRelatedAuthorNews();
				}

				// The menu is inflated only after a successful parse, matching the clear at the
				// start of loadDetail.
				inflateDetailMenu();
				loadRecommendedNews();
				loadComments();
				loadLatestNews();

				// Analytics go through BackOperation so the Tag Manager and Firebase calls run off
				// the main thread.
				new BackOperation().execute();
			}
		}
	}

	/**
	 * Creates a new adapter for detailData, attaches it, starts ad setup, sets the toolbar title
	 * from the channel name and advances the session's article counter. Any exception is logged
	 * and the refresh indicator is hidden so it does not keep spinning.
	 */
	private void bindDetailData() {
        try {
            if (detailData != null) {
				detailAdapter = new DetailPushAdapter(this, detailData, Glide.with(this));
				new SetAdsAsyncTask().execute();

				if (detailView != null) {
					detailView.setAdapter(detailAdapter);
				}
				detailAdapter.notifyDataSetChanged();

				String kanal = detailData.getKanalName();
				if (kanal != null) {
					// Some channel keys are shown under other titles: "bisniskeuangan" or "bisnis"
					// become "ekonomi", "lipsus" becomes "topik Pilihan", "biz" becomes
					// "brandzview", and any other value passes unchanged to Util.capitalize.
					if (kanal.equalsIgnoreCase("bisniskeuangan") || kanal.equalsIgnoreCase("bisnis")) {
						kanal = "ekonomi";
					} else if (kanal.equalsIgnoreCase("lipsus")) {
						kanal = "topik Pilihan";
					} else if (kanal.equalsIgnoreCase("biz")) {
						kanal = "brandzview";
					}
				}
				setTitleText(Util.capitalize(kanal));
                
                if (swipeContainer != null) {
					swipeContainer.post(new Runnable() {
						@Override
						public void run() {
							swipeContainer.setRefreshing(false);
						}
					});
                }

				// count is the stored count plus one, or 0 with no session; only when it becomes
				// 1, the first counted article, is the current date recorded.
				int count = 0;
				if (session != null) {
					count = session.getCountArticles() + 1;
				}

				if (count == 1) {
					// Builds "DayName, dd MonthName yyyy" with names from TimeUtils: DAY_OF_WEEK
					// runs from 1 (Sunday) to 7, so subtracting 1 gives 0 to 6, and Calendar.MONTH
					// is already 0-based. The middle token of the "dd MMM yyyy" output is dropped
					// and replaced with TimeUtils' month name, so only day and year come from
					// SimpleDateFormat.
					StringBuilder builder = new StringBuilder();
					Locale locale = Locale.getDefault();
					SimpleDateFormat simple = new SimpleDateFormat("dd MMM yyyy", locale);
					Calendar calendar = Calendar.getInstance();
					Date date2016 = calendar.getTime();
					calendar.setTime(date2016);
					builder.append(TimeUtils.getDayName(calendar.get(Calendar.DAY_OF_WEEK) - 1)).append(", ");
					String[] split = simple.format(date2016.getTime()).split(" ");
					String monthName = TimeUtils.getMonthName(calendar.get(Calendar.MONTH));
					builder.append(split[0] + " " + monthName + " " + split[2]);
					if (session != null) {
						session.setDateCountArticles(builder.toString());
					}
				}

				if (session != null) {
					session.setCountArticles(count);
				}
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, TAG, "load detail data", null);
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
	 * Runs the adapter's initAds off the main thread, then refreshes the list on the main thread;
	 * a failure is printed and the refresh still happens. Both steps read the detailAdapter field
	 * when they run, so if another load has replaced the adapter they act on the newer one.
	 */
	private class SetAdsAsyncTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... param) {
			try {
				detailAdapter.initAds();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			detailAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Wraps a Task so it can pass through AsyncTask's varargs parameter to LoadRelatedTask.
	 */
	private static class TaskParams {
		Task task;

		TaskParams(Task task) {
			this.task = task;
		}
	}

	/**
	 * Requests articles by the author id kept through setColor, with pages "0". The reply's
	 * hits.hits array becomes the adapter's author news; errors and other shapes are only logged
	 * or ignored.
	 */
	public void loadRelatedAuthorNews() {
        try {
            final Task task = new Task(this, 20);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("author_id", detailData.getColor());
            params.put("pages", "0");
            task.setParams(params);
            task.setListener(new Task.TaskListener() {
                @Override
                public void onSuccess(JsonElement result) {
                    if (result.isJsonObject()) {
                        hitsJson = result.getAsJsonObject();
                        // The list sits two levels down, in hits and then hits again; any other
                        // shape is ignored.
                        if (hitsJson != null && hitsJson.has("hits") && !hitsJson.get("hits").isJsonNull() && hitsJson.get("hits").isJsonObject()) {
                            JsonObject resultObject = hitsJson.get("hits").getAsJsonObject();
                            if (resultObject.has("hits") && !resultObject.get("hits").isJsonNull() && resultObject.get("hits").isJsonArray()) {
                                try {
                                    JsonArray relatedAuthorNews = resultObject.get("hits").getAsJsonArray();
                                    detailAdapter.setAuthorNews(relatedAuthorNews);
                                    detailAdapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                    Logging.setLog(Logging.LOG_INFO, TAG, "no related author item ", e);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    Logging.setLog(Logging.LOG_ERROR, TAG, "onRequestFailed getRelatedAuthorNews() : " + message, null);
                }
            });
            TaskParams taskParams = new TaskParams(task);
            new LoadRelatedTask().execute(taskParams);

        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, TAG, "getRelatedAuthorNews ", e);
        }
	}

	/**
	 * Sends siteno, channel and page URL, read from getLabel, getKanalName and getSummary, and
	 * puts the reply's item array into the adapter as recommended news.
	 */
	public void loadRecommendedNews() {
        try {
            final Task task = new Task(this, 19);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("siteno", detailData.getLabel());
            params.put("utm_source", detailData.getKanalName());
            params.put("url", detailData.getSummary());
            task.setParams(params);
            task.setListener(new Task.TaskListener() {
                @Override
                public void onSuccess(JsonElement result) {
                    if (result.isJsonObject()) {
                        recommendedJson = result.getAsJsonObject();
                        if (recommendedJson != null) {
                            try {
                                if (recommendedJson.has("item") && !recommendedJson.get("item").isJsonNull() && recommendedJson.get("item").isJsonArray()) {
                                    JsonArray relatedNewsJson = recommendedJson.get("item").getAsJsonArray();
                                    detailAdapter.setRecommendedNews(relatedNewsJson);
                                    detailAdapter.notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                Logging.setLog(Logging.LOG_INFO, TAG, "no recommended item ", e);
                            }
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    Logging.setLog(Logging.LOG_ERROR, TAG, "onRequestFailed getRecommended() : " + message, null);
                }
            });
            TaskParams taskParams = new TaskParams(task);
            new LoadRelatedTask().execute(taskParams);

        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, TAG, "getRecommended ", e);
        }
	}

	/**
	 * Requests the first page of comments for the article URL and channel. It counts the total,
	 * drops banned comments and passes the five newest kept comments, all kept comments and the
	 * total to the adapter.
	 */
	public void loadComments() {
        try {
            final Task task = new Task(this, 26);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("article_url", detailData.getSummary().replace("http://", ""));
            params.put("app_name", detailData.getKanalName());
            params.put("page", "0");
            task.setParams(params);
            task.setListener(new Task.TaskListener() {
                @Override
                public void onSuccess(JsonElement result) {
                    if (!result.isJsonNull() && (result.isJsonObject())) {
                        JsonObject commentsJson = result.getAsJsonObject();
                        // The total is kept as a string; a JSON null becomes "0", and a missing
                        // key leaves totalComments as it was.
                        if (commentsJson.has("total")) {
                            if (commentsJson.get("total").isJsonNull()) {
                                totalComments = "0";
                            } else {
                                totalComments = commentsJson.get("total").getAsString();
                            }
                        }
                        if (commentsJson.has("results") && !commentsJson.get("results").isJsonNull() && commentsJson.get("results").isJsonArray()) {
                            commentResults = commentsJson.getAsJsonArray("results");
                            // start a fresh list for this article
                            filteredComments = new JsonArray();
                            // Keeps only results whose _source.is_banned reads "0"; entries
                            // without that field, or with any other value, are dropped.
                            for (int i = 0; i < commentResults.size(); i++) {
                                if (!commentResults.get(i).isJsonNull() && commentResults.get(i).isJsonObject()) {
                                    JsonObject jsonObject = commentResults.get(i).getAsJsonObject();
                                    if (jsonObject.has("_source") && !jsonObject.get("_source").isJsonNull() && jsonObject.get("_source").isJsonObject()) {
                                        JsonObject commentSource = jsonObject.get("_source").getAsJsonObject();
                                        if (commentSource.has("is_banned") && !commentSource.get("is_banned").isJsonNull()) {
                                            if (commentSource.get("is_banned").getAsString().equalsIgnoreCase("0")) {
                                                if (filteredComments != null) {
                                                    filteredComments.add(commentResults.get(i).getAsJsonObject());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // At most five kept comments become latestComments, taken from the
                            // front. Example: 8 results with 6 not banned give 6 filtered and 5
                            // latest.
                            int count = 0;
                            if (filteredComments.size() > 5) {
                                count = 5;
                            } else {
                                count = filteredComments.size();
                            }
                            latestComments = new JsonArray();
                            for (int j = 0; j < count; j++) {
                                if (!filteredComments.get(j).isJsonNull() && filteredComments.get(j).isJsonObject()) {
                                    latestComments.add(filteredComments.get(j).getAsJsonObject());
                                }
                            }
                        }
                        // When the reply has no results array, the lists left by the previous
                        // article, or the empty initial ones, go to the adapter instead.
                        if (latestComments != null && filteredComments != null) {
                            try {
                                detailAdapter.setComments(latestComments, filteredComments, totalComments);
                                detailAdapter.notifyDataSetChanged();
                            } catch (Exception e) {
                                Logging.setLog(Logging.LOG_INFO, TAG, "no latest item ", e);
                            }
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    Logging.setLog(Logging.LOG_ERROR, TAG, "onRequestFailed getComments() : " + message, null);
                }
            });
            TaskParams taskParams = new TaskParams(task);
            new LoadRelatedTask().execute(taskParams);

        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, TAG, "getComments ", e);
        }
	}

	/**
	 * Derives a channel subdomain from urlPage and requests the latest items for it; nothing is
	 * requested when urlPage equals the bare portal host.
	 */
	public void loadLatestNews() {
        try {
            if (!urlPage.equalsIgnoreCase("www.newsportal.example")) {
                String[] first = urlPage.split("//");
                String[] second = first[1].split("/");
                String subdomain = second[0].split(".newsportal.")[0];

                if (subdomain.equalsIgnoreCase("bisniskeuangan")) {
                    subdomain = "bisnis";
                }

                // Asks for page 1 with a limit of 10 items and an empty sub; the reply's
                // latest.item array becomes the adapter's latest news.
                final Task task = new Task(this, 0);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("type", "list");
                params.put("command", "getlatest");
                params.put("sub", "");
                params.put("kanal", subdomain);
                params.put("page", "1");
                params.put("limit", "10");
                task.setParams(params);
                task.setListener(new Task.TaskListener() {
                    @Override
                    public void onSuccess(JsonElement result) {
                        if (result.isJsonObject()) {
                            // getAsJsonObject returns null when there is no "latest" key, which
                            // the check below handles.
                            latestJson = result.getAsJsonObject().getAsJsonObject("latest");
                            if (latestJson != null) {
                                try {
                                    if (latestJson.has("item") && !latestJson.get("item").isJsonNull() && latestJson.get("item").isJsonArray()) {
                                        JsonArray latestNewsJson = latestJson.get("item").getAsJsonArray();
                                        detailAdapter.setLatestNews(latestNewsJson);
                                        detailAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    Logging.setLog(Logging.LOG_INFO, TAG, "no latest item ", e);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        Logging.setLog(Logging.LOG_ERROR, TAG, "onRequestFailed getLatestNews : " + message, null);
                    }
                });
                TaskParams taskParams = new TaskParams(task);
                new LoadRelatedTask().execute(taskParams);
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, TAG, "getLatestNews ", e);
        }
	}

	/**
	 * Runs one side request's Task on a background thread; results reach the listener set on that
	 * task.
	 */
	private class LoadRelatedTask extends AsyncTask<TaskParams, Void, Void> {
		@Override
		protected Void doInBackground(TaskParams... params) {
			// Only the first parameter is used; each side request executes a fresh LoadRelatedTask
			// with one TaskParams.
			params[0].task.load();
			return null;
		}
	}

	/**
	 * Pushes the analytics for a newly parsed article off the main thread.
	 */
	private class BackOperation extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... voids) {
			pushAnalyticsEvents();
			return null;
		}
	}

	/**
	 * Pushes one pushNotification event per detailData field to the Tag Manager data layer, then
	 * an openScreen event whose name combines title and page URL, then two Firebase events.
	 * content_type falls back to "Article" when the channel is empty. An exception is logged and
	 * ends the remaining pushes.
	 */
	private void pushAnalyticsEvents() {

		try {
			DataLayer dataLayer = TagManager.getInstance(DetailPushActivity.this).getDataLayer();

			dataLayer.pushEvent("pushNotification", DataLayer.mapOf("content_title", detailData.getTitle()));

			dataLayer.pushEvent("pushNotification", DataLayer.mapOf("content_author", detailData.getCredit()));

			dataLayer.pushEvent("pushNotification", DataLayer.mapOf("content_category", detailData.getPrevUrl()));

			dataLayer.pushEvent("pushNotification", DataLayer.mapOf("content_subcategory", detailData.getKanalName()));

			dataLayer.pushEvent("pushNotification", DataLayer.mapOf("content_editor", detailData.getShareUrl()));

			dataLayer.pushEvent("pushNotification", DataLayer.mapOf("content_lipsus", detailData.getAuthorAvatar()));

			String type = detailData.getChannel();
			dataLayer.pushEvent("pushNotification",
					DataLayer.mapOf("content_type", (type.equalsIgnoreCase(Global.EMPTY) ? "Article" : type)));

			dataLayer.pushEvent("pushNotification", DataLayer.mapOf("content_publishedDate", detailData.getDate()));

			dataLayer.pushEvent("openScreen", DataLayer.mapOf("screen_name",
					"Read Article \"" + detailData.getTitle() + "\" from Push Notification - " + detailData.getSummary()));

			// VIEW_ITEM carries category and title, while SELECT_CONTENT puts the category in
			// ITEM_ID and the title in CONTENT_TYPE. The category comes from the session's last
			// channel, not from this article.
			final Bundle emailBundle = new Bundle();
			if (session != null) {
				emailBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, Util.getCategoryName(session.getLastKanal()));
			}
			emailBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, detailData.getTitle());

			final Bundle bundle = new Bundle();
			if (session != null) {
				bundle.putString(FirebaseAnalytics.Param.ITEM_ID, Util.getCategoryName(session.getLastKanal()));
			}
			bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, detailData.getTitle());
			if (firebaseAnalytics != null) {
				firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, emailBundle);
				firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
			}

		} catch (Exception e) {
			Logging.setLog(Logging.LOG_INFO, TAG, "sendAnalytics ", e);
		}
	}

	/**
	 * Saves the loaded article as a row in store 6 unless a row with its guid already exists, then
	 * confirms with a toast and pushes bookmarkArticle events. Before the first parse it only asks
	 * the user to wait.
	 */
	public void addBookmark() {

        try {
            if (detailData != null) {
                String guid = detailData.getAuthor();
                if (guid != null && !guid.equalsIgnoreCase(Global.EMPTY)) {
                    JsonObject listSaved = null;

                    try {
                        // Single quotes are doubled for the SQL literal, so it's becomes it''s.
                        String where = "guid = '" + guid.replace("'", "''") + "'";
                        String order = "";
                        listSaved = DatabasePersistentData.queryAsJson(this, 6, where, order);

                        if (listSaved != null && listSaved.has("response")) {
                            JsonElement data = listSaved.getAsJsonObject("response").get("data");
                            if (data.isJsonPrimitive() && !data.getAsJsonPrimitive().isJsonNull()) {
                                String result = data.getAsJsonPrimitive().getAsString();
                                // A new bookmark is inserted only when the query returns the
                                // empty-array marker; any other result is reported as already
                                // saved.
                                if (result.equalsIgnoreCase(Global.STRING_ARRAY_EMPTY)) {

                                    if (detailData != null) {
                                        JsonArray bookmarkItemArray = new JsonArray();
                                        JsonObject bookmarkItem = new JsonObject();
                                        bookmarkItem.addProperty("created", TimeUtility.formatCurrentTime("yyyy-MM-dd HH:mm:ss"));
                                        bookmarkItem.addProperty("guid", detailData.getAuthor() != null ? detailData.getAuthor() : Global.EMPTY);
                                        bookmarkItem.addProperty("link", detailData.getSummary() != null ? detailData.getSummary() : Global.EMPTY);
                                        bookmarkItem.addProperty("pubDate", detailData.getDate() != null ? detailData.getDate() : Global.EMPTY);
                                        bookmarkItem.addProperty("title", detailData.getTitle() != null ? detailData.getTitle() : Global.EMPTY);
                                        bookmarkItem.addProperty("suptitle", detailData.getChannel() != null ? detailData.getChannel() : Global.EMPTY);
                                        bookmarkItem.addProperty("kanal", detailData.getKanalName() != null ? detailData.getKanalName() : Global.EMPTY);
                                        bookmarkItem.addProperty("shorten_link", detailData.getImageUrl() != null ? detailData.getImageUrl() : Global.EMPTY);

                                        // thumb keeps the part before "-splitImg-", so
                                        // "a.jpg-splitImg-b" gives "a.jpg"; without the marker the
                                        // whole block is used.
                                        String imageUrl = detailData.getContent() != null ? detailData.getContent() : Global.EMPTY;
                                        if (imageUrl.contains("-splitImg-")) {
                                            bookmarkItem.addProperty("thumb", imageUrl.split("-splitImg-")[0]);
                                        } else {
                                            bookmarkItem.addProperty("thumb", imageUrl);
                                        }

                                        // video holds the videoblock array serialised to JSON when
                                        // it has entries, otherwise the first video block kept
                                        // through setSource.
                                        if (detailData.getRelatedArticles() != null && detailData.getRelatedArticles().size() > 0) {
                                            JsonElement articles = detailData.getRelatedArticles();
                                            if (!articles.isJsonNull()) {
                                                if (articles.isJsonObject()) {
                                                    bookmarkItem.addProperty("video", detailData.getRelatedArticles().getAsJsonObject().toString());
                                                }
                                                if (articles.isJsonArray()) {
                                                    bookmarkItem.addProperty("video", detailData.getRelatedArticles().getAsJsonArray().toString());
                                                }
                                            }
                                        } else {
                                            bookmarkItem.addProperty("video", detailData.getSource() != null ? detailData.getSource() : Global.EMPTY);
                                        }

                                        bookmarkItemArray.add(bookmarkItem);
                                        try {
                                            DatabasePersistentData.insertRows(this, 6, bookmarkItemArray, null);
                                            Toast.makeText(this, "This page has been added to your bookmark", Toast.LENGTH_SHORT).show();

                                            // Analytics are pushed only after insertRows returns
                                            // without throwing.
                                            DataLayer dataLayer = TagManager.getInstance(this).getDataLayer();

                                            dataLayer.pushEvent("bookmarkArticle", DataLayer.mapOf("content_title", detailData.getTitle()));
                                            dataLayer.pushEvent("bookmarkArticle", DataLayer.mapOf("content_author", detailData.getCredit()));
                                            dataLayer.pushEvent("bookmarkArticle", DataLayer.mapOf("content_category", detailData.getPrevUrl()));
                                            dataLayer.pushEvent("bookmarkArticle", DataLayer.mapOf("content_subcategory", detailData.getKanalName()));
                                            dataLayer.pushEvent("bookmarkArticle", DataLayer.mapOf("content_editor", detailData.getShareUrl()));
                                            dataLayer.pushEvent("bookmarkArticle", DataLayer.mapOf("content_lipsus", detailData.getAuthorAvatar()));
                                            String type = detailData.getChannel();
                                            dataLayer.pushEvent("bookmarkArticle", DataLayer.mapOf("content_type", (type.equalsIgnoreCase(Global.EMPTY) ? "Article" : type)));
                                            dataLayer.pushEvent("bookmarkArticle", DataLayer.mapOf("content_publishedDate", detailData.getDate()));

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Logging.setLog(Logging.LOG_INFO, TAG, "add to bookmark failed", e);
                                            Toast.makeText(this, "Failed to add bookmark", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    Toast.makeText(this, "This page is already on your bookmark", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // detailData is null until the first parse, so the user is asked to wait.
                Toast.makeText(this, "Please wait until article is loaded", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * Menu handler chosen by item id: share opens a ShareDialog that reports back through
	 * onShareSelected, while bookmark and web call the methods below. Other ids are ignored.
	 */
	public void doThis(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.ic_share:
				ShareDialog fragment = new ShareDialog(this);
				fragment.setShareListener(this);
				fragment.setShareText(getString(R.string.share_article_dialog_title));
				fragment.show();
				break;
			case R.id.ic_bookmark:
				addBookmark();
				break;
			case R.id.ic_web:
				openInBrowser();
				break;
			default:
				break;
		}
	}

	/**
	 * Opens the page URL stored through setSummary in whichever app handles ACTION_VIEW, then
	 * pushes openInWeb events. If no app can open it, startActivity throws, the catch logs it and
	 * no events are pushed.
	 */
	public void openInBrowser() {

		try {
			if (detailData != null) {
				Uri u = Uri.parse(detailData.getSummary());

				Intent i = new Intent(Intent.ACTION_VIEW, u);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

				startActivity(i);

				DataLayer dataLayer = TagManager.getInstance(DetailPushActivity.this).getDataLayer();

				dataLayer.pushEvent("openInWeb", DataLayer.mapOf("content_title", detailData.getTitle()));

				dataLayer.pushEvent("openInWeb", DataLayer.mapOf("content_author", detailData.getCredit()));

				dataLayer.pushEvent("openInWeb", DataLayer.mapOf("content_category", detailData.getPrevUrl()));

				dataLayer.pushEvent("openInWeb", DataLayer.mapOf("content_subcategory", detailData.getKanalName()));

				dataLayer.pushEvent("openInWeb", DataLayer.mapOf("content_editor", detailData.getShareUrl()));

				dataLayer.pushEvent("openInWeb", DataLayer.mapOf("content_lipsus", detailData.getAuthorAvatar()));

				String type = detailData.getChannel();
				dataLayer.pushEvent("openInWeb",
						DataLayer.mapOf("content_type", (type.equalsIgnoreCase(Global.EMPTY) ? "Article" : type)));

				dataLayer.pushEvent("openInWeb", DataLayer.mapOf("content_publishedDate", detailData.getDate()));
			}
		} catch (Exception e) {
			Logging.setLog(Logging.LOG_INFO, TAG, "open browser", e);
		}
	}

	/**
	 * Compares the label from ShareDialog with the share string resources. An unmatched label, or
	 * a call before any article has loaded, does nothing.
	 */
	public void shareWith(String type) {

        try {
            if (detailData != null) {
                if (type.equals(getString(R.string.share_with_facebook))) {
                    shareToFacebook(this);
                } else if (type.equals(getString(R.string.share_with_twitter))) {
                    shareToTwitter(this);
                } else if (type.equals(getString(R.string.share_with_whatsapp))) {
                    shareToWhatsapp(this);
                } else if (type.equals(getString(R.string.share_with_bbm))) {
                    shareToBbm(this);
                } else if (type.equals(getString(R.string.share_with_email))) {
                    shareToEmail(this);
                } else if (type.equals(getString(R.string.share_with_copy_paster))) {
                    copyToClipboard(this);
                } else if (type.equals(getString(R.string.share_with_telegram))) {
                    shareToTelegram(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * Sends the title as subject and the short URL, stored through setImageUrl, as text,
	 * restricted to the Facebook package. If that app is missing, startActivity throws
	 * ActivityNotFoundException before any analytics are pushed, and a toast is shown instead.
	 */
	private void shareToFacebook(Activity activity) {

		final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");

		// share with facebook
		shareIntent.setPackage("com.facebook.katana");

		// set text in textarea facebook
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, detailData.getTitle());
		// The short URL also goes into EXTRA_STREAM as a plain string.
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, detailData.getImageUrl());
		shareIntent.putExtra(Intent.EXTRA_STREAM, detailData.getImageUrl());

		try {
			activity.startActivity(shareIntent);

			DataLayer dataLayer = TagManager.getInstance(activity).getDataLayer();
			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("share_with", "Share with Facebook"));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_title", detailData.getTitle()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_author", detailData.getCredit()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_category", detailData.getPrevUrl()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_subcategory", detailData.getKanalName()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_editor", detailData.getShareUrl()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_lipsus", detailData.getAuthorAvatar()));

			String type = detailData.getChannel();
			dataLayer.pushEvent("shareArticles",
					DataLayer.mapOf("content_type", (type.equalsIgnoreCase(Global.EMPTY) ? "Article" : type)));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_publishedDate", detailData.getDate()));

		} catch (android.content.ActivityNotFoundException ex) {

			Toast.makeText(activity, "Facebook have not been installed.", Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * Builds a tweet intent URL from the encoded title and short URL and opens it with
	 * ACTION_VIEW. Analytics are pushed only after startActivity succeeds.
	 */
	private void shareToTwitter(Activity activity) {

		String tweetUrl = String.format("https://twitter.com/intent/tweet?text=%s&url=%s", encodeUrl(detailData.getTitle()),
				encodeUrl(detailData.getImageUrl()));

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl));

		// Narrow down to official Twitter app, if available:
		List<ResolveInfo> matches = activity.getPackageManager().queryIntentActivities(intent, 0);
		// Lower-casing makes the prefix test case-insensitive; if several packages match, the last
		// one wins, and with none the link opens in any app that handles it.
		for (ResolveInfo info : matches) {
			if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
				intent.setPackage(info.activityInfo.packageName);
			}
		}

		try {
			// Uses this activity's startActivity rather than the parameter's; both are the same
			// object when called from shareWith.
			startActivity(intent);

			DataLayer dataLayer = TagManager.getInstance(activity).getDataLayer();
			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("share_with", "Share with Twitter"));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_title", detailData.getTitle()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_author", detailData.getCredit()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_category", detailData.getPrevUrl()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_subcategory", detailData.getKanalName()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_editor", detailData.getShareUrl()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_lipsus", detailData.getAuthorAvatar()));

			String type = detailData.getChannel();
			dataLayer.pushEvent("shareArticles",
					DataLayer.mapOf("content_type", (type.equalsIgnoreCase(Global.EMPTY) ? "Article" : type)));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_publishedDate", detailData.getDate()));

		} catch (android.content.ActivityNotFoundException ex) {

			Toast.makeText(activity, "Twitter have not been installed.", Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * Shares title, a space and the short URL as one text to the WhatsApp package, following the
	 * Facebook pattern of analytics on success and a toast when the app is missing.
	 */
	private void shareToWhatsapp(Activity activity) {

		final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");

		// share with whatsapp
		shareIntent.setPackage("com.whatsapp");

		// set text in textarea whatsapp
		shareIntent.putExtra(Intent.EXTRA_TEXT, detailData.getTitle() + " " + detailData.getImageUrl());

		try {
			activity.startActivity(shareIntent);

			DataLayer dataLayer = TagManager.getInstance(activity).getDataLayer();
			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("share_with", "Share with Whatsapp"));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_title", detailData.getTitle()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_author", detailData.getCredit()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_category", detailData.getPrevUrl()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_subcategory", detailData.getKanalName()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_editor", detailData.getShareUrl()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_lipsus", detailData.getAuthorAvatar()));

			String type = detailData.getChannel();
			dataLayer.pushEvent("shareArticles",
					DataLayer.mapOf("content_type", (type.equalsIgnoreCase(Global.EMPTY) ? "Article" : type)));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_publishedDate", detailData.getDate()));

		} catch (android.content.ActivityNotFoundException ex) {

			Toast.makeText(activity, "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * Same flow as the WhatsApp share, restricted to the BBM package.
	 */
	private void shareToBbm(Activity activity) {

		final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");

		// share with bbm
		shareIntent.setPackage("com.bbm");

		// set text in textarea bbm
		shareIntent.putExtra(Intent.EXTRA_TEXT, detailData.getTitle() + " " + detailData.getImageUrl());

		try {
			activity.startActivity(shareIntent);

			DataLayer dataLayer = TagManager.getInstance(activity).getDataLayer();
			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("share_with", "Share with BBM"));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_title", detailData.getTitle()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_author", detailData.getCredit()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_category", detailData.getPrevUrl()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_subcategory", detailData.getKanalName()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_editor", detailData.getShareUrl()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_lipsus", detailData.getAuthorAvatar()));

			String type = detailData.getChannel();
			dataLayer.pushEvent("shareArticles",
					DataLayer.mapOf("content_type", (type.equalsIgnoreCase(Global.EMPTY) ? "Article" : type)));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_publishedDate", detailData.getDate()));

		} catch (android.content.ActivityNotFoundException ex) {

			Toast.makeText(activity, "BBM have not been installed.", Toast.LENGTH_SHORT).show();

		}

	}

	/**
	 * Sends subject and short URL to the first resolved activity whose class name contains
	 * "android.gm", launched in a new task. If none matches, the loop ends without starting
	 * anything, showing a message or pushing events.
	 */
	private void shareToEmail(Activity activity) {

		final Intent shareEmailIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareEmailIntent.setType("message/rfc822");

		// set subject in email textarea
		shareEmailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, detailData.getTitle());
		shareEmailIntent.putExtra(android.content.Intent.EXTRA_TEXT, detailData.getImageUrl());
		shareEmailIntent.putExtra(Intent.EXTRA_STREAM, detailData.getImageUrl());
		List<ResolveInfo> resInfos = activity.getPackageManager().queryIntentActivities(shareEmailIntent, 0);
		for (ResolveInfo resInfo : resInfos) {
			// packageName holds the activity's class name here, not its package; the first match
			// gets the launch flags and component and ends the loop.
			String packageName = resInfo.activityInfo.name;

			if (packageName.contains("android.gm")) {
				ComponentName name = new ComponentName(resInfo.activityInfo.applicationInfo.packageName, resInfo.activityInfo.name);

				shareEmailIntent.addCategory(Intent.CATEGORY_LAUNCHER);
				shareEmailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				shareEmailIntent.setComponent(name);

				activity.startActivity(shareEmailIntent);

				DataLayer dataLayer = TagManager.getInstance(activity).getDataLayer();
				dataLayer.pushEvent("shareArticles", DataLayer.mapOf("share_with", "Share with Gmail"));

				dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_title", detailData.getTitle()));

				dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_author", detailData.getCredit()));

				dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_category", detailData.getPrevUrl()));

				dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_subcategory", detailData.getKanalName()));

				dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_editor", detailData.getShareUrl()));

				dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_lipsus", detailData.getAuthorAvatar()));

				String type = detailData.getChannel();
				dataLayer.pushEvent("shareArticles",
						DataLayer.mapOf("content_type", (type.equalsIgnoreCase(Global.EMPTY) ? "Article" : type)));

				dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_publishedDate", detailData.getDate()));

				break;
			}
		}
	}

	/**
	 * Copies the title, a space and the short URL, then pushes share events; any failure is logged
	 * with its message and no further events are pushed.
	 */
	@SuppressWarnings("deprecation")
	private void copyToClipboard(Activity activity) {

		try {
			// Below Honeycomb (API 11) only the text-based clipboard exists; newer versions get a
			// plain-text ClipData labelled "link".
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {

				android.text.ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

				clipboard.setText(detailData.getTitle() + " " + detailData.getImageUrl());

			} else {

				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity
						.getSystemService(Context.CLIPBOARD_SERVICE);

				clipboard.setPrimaryClip(ClipData.newPlainText("link", detailData.getTitle() + " " + detailData.getImageUrl()));

			}

			DataLayer dataLayer = TagManager.getInstance(activity).getDataLayer();
			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("share_with", "Share with Copy-Paste"));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_title", detailData.getTitle()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_author", detailData.getCredit()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_category", detailData.getPrevUrl()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_subcategory", detailData.getKanalName()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_editor", detailData.getShareUrl()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_lipsus", detailData.getAuthorAvatar()));

			String type = detailData.getChannel();
			dataLayer.pushEvent("shareArticles",
					DataLayer.mapOf("content_type", (type.equalsIgnoreCase(Global.EMPTY) ? "Article" : type)));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_publishedDate", detailData.getDate()));

		} catch (Exception e) {
			Log.i("Share with Copy", "Share with copy - " + e.getMessage());
		}
	}

	/**
	 * Same flow as the WhatsApp share, restricted to the Telegram package.
	 */
	private void shareToTelegram(Activity activity) {

		final Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");

		// share with telegram
		shareIntent.setPackage("org.telegram.messenger");

		// set text in textarea telegram
		shareIntent.putExtra(Intent.EXTRA_TEXT, detailData.getTitle() + " " + detailData.getImageUrl());

		try {
			activity.startActivity(shareIntent);

			DataLayer dataLayer = TagManager.getInstance(activity).getDataLayer();
			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("share_with", "Share with Telegram"));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_title", detailData.getTitle()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_author", detailData.getCredit()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_category", detailData.getPrevUrl()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_subcategory", detailData.getKanalName()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_editor", detailData.getShareUrl()));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_lipsus", detailData.getAuthorAvatar()));

			String type = detailData.getChannel();
			dataLayer.pushEvent("shareArticles",
					DataLayer.mapOf("content_type", (type.equalsIgnoreCase(Global.EMPTY) ? "Article" : type)));

			dataLayer.pushEvent("shareArticles", DataLayer.mapOf("content_publishedDate", detailData.getDate()));

		} catch (android.content.ActivityNotFoundException ex) {

			Toast.makeText(activity, "Telegram have not been installed.", Toast.LENGTH_SHORT).show();

		}
	}

	/**
	 * Form-encodes a value for the tweet URL, for example "a b&c" becomes "a+b%26c". UTF-8 is
	 * always supported on Java, so the RuntimeException branch is not expected to run.
	 */
	public static String encodeUrl(String url) {
		try {
			return URLEncoder.encode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("URLEncoder.encode() failed for " + url);
		}
	}

	/**
	 * Prepares a VideoEnabledWebView for an article's HTML: installs a chrome client given
	 * nonVideoLayout, videoLayout and loadingVideoView, switches the window into fullscreen while
	 * a video is fullscreen, enables JavaScript, turns off caching and form saving, and loads
	 * content as UTF-8 HTML with no base URL.
	 */
	public void loadArticleContent(final VideoEnabledWebView vwContent, String content) {
		// Progress updates are ignored by this empty override.
		videoChromeClient = new VideoEnabledWebChromeClient(nonVideoLayout, videoLayout, loadingVideoView, vwContent) {
			@Override
			public void onProgressChanged(WebView view, int progress) {
			}
		};
		videoChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
			@Override
			public void toggledFullscreen(boolean fullscreen) {
				WindowManager.LayoutParams params;
				// Entering fullscreen sets FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON and uses
				// low-profile system bars on API 14 and later; leaving clears both flags and shows
				// the bars again. The attributes are read, changed and written back, so other
				// window flags are kept.
				if (fullscreen) {
					// Hide status bar.
					params = getWindow().getAttributes();
					params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
					params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
					getWindow().setAttributes(params);
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
					}
				} else {
					// Show status bar.
					params = getWindow().getAttributes();
					params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
					params.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
					getWindow().setAttributes(params);
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
					}
				}
			}
		});
		vwContent.requestFocus();
		vwContent.setWebChromeClient(videoChromeClient);
		vwContent.getSettings().setJavaScriptEnabled(true);
		vwContent.setBackgroundColor(Color.parseColor("#fff2f2f2"));
		// setting standart wv
		vwContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); // load online by default
		vwContent.getSettings().setAppCacheEnabled(false);
		vwContent.getSettings().setLoadsImagesAutomatically(true);
		vwContent.getSettings().setGeolocationEnabled(false);
		vwContent.getSettings().setNeedInitialFocus(false);
		vwContent.getSettings().setSaveFormData(false);
		vwContent.loadDataWithBaseURL(null, content, "text/html", "utf-8", "");

	}

	/**
	 * Switches the screen to another article by guid; an empty guid is ignored. The field is set
	 * before loadDetail so a later pull to refresh reloads the new article.
	 */
	public void loadRelated(String articleGuid) {
        try {
            if (!Global.EMPTY.equalsIgnoreCase(articleGuid)) {
                try {
                    if (swipeContainer != null) {
                        swipeContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeContainer.setRefreshing(true);
                            }
                        });
                    }
                    // Field assignment comes first because onRefresh reloads from this field.
                    guid = articleGuid;
                    loadDetail(guid);
                    detailView.setVerticalScrollbarPosition(0);
                } catch (Exception e) {
                    Logging.setLog(Logging.LOG_INFO, TAG, "load related data", null);
                }
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, TAG, "setRelated ", e);
        }
	}

	/**
	 * Needs guid, URL and channel all non-empty, but the guid actually loaded is built from the
	 * URL with each "/" turned into ".", so "a/b/c" becomes "a.b.c". guidArticle is only checked,
	 * and the channel goes into kanal.
	 */
	public void loadRecommended(String guidArticle, String articleUrl, String articleChannel) {
        try {
            if (!Global.EMPTY.equalsIgnoreCase(guidArticle) && !Global.EMPTY.equalsIgnoreCase(articleUrl) && !Global.EMPTY.equalsIgnoreCase(articleChannel)) {
                try {
                    if (swipeContainer != null) {
                        swipeContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeContainer.setRefreshing(true);
                            }
                        });
                    }
                    guid = articleUrl.replace("/", ".");
                    kanal = articleChannel;
                    loadDetail(guid);
                    detailView.setVerticalScrollbarPosition(0);
                } catch (Exception e) {
                    Logging.setLog(Logging.LOG_INFO, TAG, "load related data", null);
                }
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, TAG, "setRecommended ", e);
        }
	}

	/**
	 * Same flow as loadRelated, also recording the article's channel in kanal.
	 */
	public void loadRelatedAuthor(String articleGuid, String articleKanal) {
        try {
            if (!Global.EMPTY.equalsIgnoreCase(articleGuid)) {
                try {
                    if (swipeContainer != null) {
                        swipeContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeContainer.setRefreshing(true);
                            }
                        });
                    }
                    kanal = articleKanal;
                    guid = articleGuid;
                    loadDetail(guid);
                    detailView.setVerticalScrollbarPosition(0);
                } catch (Exception e) {
                    Logging.setLog(Logging.LOG_INFO, TAG, "load related data", null);
                }
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, TAG, "setRelatedAuthorNews ", e);
        }
	}

	/**
	 * Same flow as loadRelated for an item from the latest-news list.
	 */
	public void loadLatest(String articleGuid) {
        try {
            if (!Global.EMPTY.equalsIgnoreCase(articleGuid)) {
                try {
                    if (swipeContainer != null) {
                        swipeContainer.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeContainer.setRefreshing(true);
                            }
                        });
                    }
                    guid = articleGuid;
                    loadDetail(guid);
                    detailView.setVerticalScrollbarPosition(0);
                } catch (Exception e) {
                    Logging.setLog(Logging.LOG_INFO, TAG, "load related data", null);
                }
            }
        } catch (Exception e) {
            Logging.setLog(Logging.LOG_INFO, TAG, "setLatestNews ", e);
        }
	}

	/**
	 * Timeout for one detail request, run by handler 5000 ms after loadDetail starts it. If the
	 * AsyncTask is still RUNNING it is cancelled with interruption, the indicator is hidden and a
	 * no-connectivity toast shown. Once the task has finished, the run does nothing.
	 */
	public class TaskDetailCanceler implements Runnable {

		private AsyncTask asyncTask;

		public TaskDetailCanceler(AsyncTask asyncTask) {
			this.asyncTask = asyncTask;
		}

		@Override
		public void run() {
			if (asyncTask.getStatus() == AsyncTask.Status.RUNNING) {
				asyncTask.cancel(true);
				// Also drops any other pending run of the current canceler from the handler.
				if (taskDetailCanceler != null && handler != null) {
					handler.removeCallbacks(taskDetailCanceler);
				}

				if (swipeContainer != null) {
					swipeContainer.post(new Runnable() {
						@Override
						public void run() {
							swipeContainer.setRefreshing(false);
						}
					});
				}

				Toast.makeText(DetailPushActivity.this, R.string.no_connectivity, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Runs the Task held in the task field on a background thread; the listener set in loadDetail
	 * receives the result.
	 */
	private class LoadTaskAPI extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... voids) {
			task.load();
			return null;
		}
	}

	/**
	 * Gets the FirebaseAnalytics instance off the main thread and stores it in the field that
	 * pushAnalyticsEvents reads.
	 */
	private class FirebaseInitializeTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... voids) {
			firebaseAnalytics = FirebaseAnalytics.getInstance(DetailPushActivity.this);
			return null;
		}
	}
}

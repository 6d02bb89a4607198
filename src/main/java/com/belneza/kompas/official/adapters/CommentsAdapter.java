/*
 * Fills each row of a RecyclerView of article comments from JSON hits and wires the row's like,
 * dislike, reply and report buttons. The constructor takes the comment array and builds the shared
 * Picasso loader, Session and AuthLocal. For each row, bindComment reads the hit's "_source"
 * object, queries the local store for a saved action on that comment, and shows each button either
 * active or already used. Clicks call sendLikeOrDislike or showReportDialog, which post a Task
 * and, on success, write a row through SaveLikeDislikeOperation. Its onPostExecute calls
 * notifyDataSetChanged, so the next bind finds that row; logged-out users are sent to
 * LoginActivity instead.
 */
package com.belneza.kompas.official.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belneza.kompas.official.DetailCommentActivity;
import com.belneza.kompas.official.LoginActivity;
import com.belneza.kompas.official.R;
import com.belneza.kompas.official.components.AuthLocal;
import com.belneza.kompas.official.components.DatabasePersistentData;
import com.belneza.kompas.official.components.Session;
import com.belneza.kompas.official.components.TimeUtility;
import com.belneza.kompas.official.components.TimeUtils;
import com.belneza.kompas.official.components.Util;
import com.belneza.kompas.official.components.task.Task;
import com.belneza.kompas.official.configs.Global;
import com.belneza.kompas.official.configs.Logging;
import com.belneza.kompas.official.views.RoundedImageView;
import com.google.android.gms.tagmanager.DataLayer;
import com.google.android.gms.tagmanager.TagManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class CommentsAdapter extends BaseCommentAdapter
{
	private static final String TAG = CommentsAdapter.class.getName();

	/**
	 * Used to inflate rows and dialogs, read resources and start activities. The reply click also
	 * casts it to DetailCommentActivity, so mentioning a user only works when such an activity is
	 * passed as context.
	 */
	private Context			context;
	private Activity		activity;
	/**
	 * Pixel size read once from R.dimen.comment_avatar_size. It is used for both width and height
	 * in the Picasso resize, so every avatar is cropped to a square of this size.
	 */
	private int				avatarSize;
	private int				selectedPosition	= -1;
	private boolean			collapsed			= false;
	private boolean			expanded			= true;
	/**
	 * Sent as "article_url" with every like or dislike. While it is empty, sendLikeOrDislike sends
	 * nothing.
	 */
	private String			articleUrl			= Global.EMPTY;
    /**
     * Only read as the "content_title" value of the tag-manager event pushed after a successful
     * like or dislike.
     */
    private String 			contentTitle 		= Global.EMPTY;
	/**
	 * One loader shared by all rows, built in the constructor with the OkHttp client below.
	 */
	private Picasso			picasso;
	/**
	 * Read on every bind to choose between the white icons with night colours and the normal icons
	 * with normal colours.
	 */
	private Session			session;
    /**
     * Checked on every bind. It decides whether each button performs its action or opens
     * LoginActivity.
     */
    private AuthLocal       authLocal;

	/**
	 * Keeps the article url and title for later requests and passes the comment array to the
	 * inherited addComments. bindComment reads the entries back one by one through getItem.
	 */
	public CommentsAdapter(Activity activity, Context context, JsonArray commentList, String articleUrl, String articleTitle) {
		this.context = context;
		this.activity = activity;
		avatarSize = context.getResources().getDimensionPixelSize(R.dimen.comment_avatar_size);
		this.articleUrl = articleUrl;
        this.contentTitle = articleTitle;
        authLocal = new AuthLocal(context);
		addComments(commentList);

		// Avatar loader whose client declines auth challenges instead of sending credentials
		OkHttpClient client = new OkHttpClient.Builder().authenticator(new Authenticator() {
			@Override
			public Request authenticate(Route route, Response response) throws IOException {

				return null;
			}
		}).build();

		// Routing Picasso through OkHttp3Downloader makes every avatar request use the client
		// built above.
		picasso = new Picasso.Builder(context).downloader(new OkHttp3Downloader(client)).build();
		session = new Session(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// The parent is passed so the row gets the correct layout params. attachToRoot is false
		// because RecyclerView attaches the row itself.
		View view = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
		return new CommentViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// The cast holds because onCreateViewHolder returns a CommentViewHolder for every
		// viewType.
		CommentViewHolder vh = (CommentViewHolder) holder;
		bindComment(vh, position);
	}

	/**
	 * Reads the hit at position and sets text, avatar, button states and divider. Every key is
	 * guarded with has() and isJsonNull(), and a key that is absent leaves its view as the reused
	 * holder last had it. Any exception or error is caught at the end and logged, so a malformed
	 * hit yields a partly filled row instead of a crash.
	 */
	private void bindComment(CommentViewHolder vh, int position)
	{
		try
		{
			// A null item is skipped entirely.
			final JsonObject comment = getItem(position);
			if( comment != null )
			{
				// A hit without "_source" leaves the whole row as it was, divider included.
				if( comment.has("_source") )
				{
					JsonObject source = comment.get("_source").getAsJsonObject();
					// A present but null username is shown as blank text rather than skipped.
					if( source.has("username") )
					{
						String username = "";
						if( !source.get("username").isJsonNull() )
						{
							username = source.get("username").getAsString();
						}
						vh.usernameText.setText(username);
					}
					if( source.has("timestamp") )
					{
						if( !source.get("timestamp").isJsonNull() )
						{
							// The value is read as a string and rounded to a whole number, for
							// example "1500000000000.6" becomes 1500000000001. longValueExact
							// throws ArithmeticException if the rounded value does not fit in a
							// long, and the catch below logs it.
							BigDecimal bigDecimal = new BigDecimal(source.get("timestamp").getAsString()).setScale(0, BigDecimal.ROUND_HALF_UP);
							long timeInMilis = bigDecimal.longValueExact();
							vh.timestampText.setText(TimeUtils.formatFullDate(timeInMilis));
						} else
						{
							vh.timestampText.setText("");
						}
					}
					// "isi" carries the comment body; a JSON null shows as empty text.
					if( source.has("isi") )
					{
						String comment_text = "";
						if( !source.get("isi").isJsonNull() )
						{
							comment_text = source.get("isi").getAsString();
						}
						vh.commentText.setText(comment_text);
					}
					// The fixed fallback url is used both when "photo" is null and when it is an
					// empty string. When the key is absent, no image load is started and the view
					// keeps whatever it last showed.
					if( source.has("photo") )
					{
						String photo_url = "http://static.example/image/dir/thumbs/avatars/200x200/000000_avatar_man.jpg";
						if( !source.get("photo").isJsonNull() )
						{
							photo_url = source.get("photo").getAsString();
							if( photo_url == null || photo_url.isEmpty() )
							{
								photo_url = "http://static.example/image/dir/thumbs/avatars/200x200/000000_avatar_man.jpg";
							}
						}
						// Scales to avatarSize by avatarSize and crops the centre, so images with
						// other aspect ratios fill the square without distortion.
						picasso.load(photo_url).resize(avatarSize, avatarSize).centerCrop().into(vh.userPhoto);
					}


					// All button setup runs only when "_type" is present and non-null; without it
					// the action views are not touched in this bind.
					if( comment.has("_type") && !comment.get("_type").isJsonNull() )
					{
						// Matched case-insensitively. A virtual comment gets the like and dislike
						// table hidden, and its like, dislike, reply and report wiring is skipped.
						if( comment.get("_type").getAsString().equalsIgnoreCase("new_komentar_virtual") )
						{
							vh.tableLikeDislike.setVisibility(View.GONE);
						} else
						{
							vh.tableLikeDislike.setVisibility(View.VISIBLE);
							// The like controls are set only when the hit carries a "like" count
							// key.
							if( source.has("like") )
							{
								// For a logged-in user, a saved like for this comment switches the
								// button to its used state.
								if (authLocal.isLoggedIn()) {
									String sqlCondition = Global.EMPTY;
									// All three ids must be present and non-null. Otherwise
									// sqlCondition stays empty and the else branch below shows the
									// active button without querying.
									if (source.has("user_id") && source.has("article_id") && comment.has("_id")) {
										if (!source.get("user_id").isJsonNull() && !source.get("article_id").isJsonNull() && !comment.get("_id").isJsonNull()) {
											// Each id is wrapped in single quotes by
											// sqlEscapeString, which also doubles any quote inside
											// it. For example user_id "42", article_id "7" and _id
											// "abc" give: user_id = '42' and article_id = '7' and
											// comment_id = 'abc' and type = "like".
											sqlCondition = "user_id = " + DatabaseUtils.sqlEscapeString(source.get("user_id").getAsString()) + " "
													+ "and article_id = " + DatabaseUtils.sqlEscapeString(source.get("article_id").getAsString()) + " "
													+ "and comment_id = " + DatabaseUtils.sqlEscapeString(comment.get("_id").getAsString()) + " "
													+ "and type = \"like\"";
										}
									}
									if (!sqlCondition.equalsIgnoreCase(Global.EMPTY)) {
										// The result is expected as an object whose "response"
										// object holds the matching rows under "data" as a JSON
										// string. Any other shape skips the block below, and the
										// like views are not updated in this bind.
										JsonObject sqlResult = DatabasePersistentData.queryAsJson(context, 13, sqlCondition, "");
										String query_result = "";
										if (sqlResult != null && sqlResult.has("response") && !sqlResult.get("response").isJsonNull()) {
											if (sqlResult.get("response").isJsonObject()) {
												JsonObject sqlResponse = sqlResult.get("response").getAsJsonObject();
												if (sqlResponse.has("data") && !sqlResponse.get("data").isJsonNull()) {
													JsonElement jsonElement = sqlResponse.get("data");
													if (jsonElement.isJsonPrimitive() && !jsonElement.getAsJsonPrimitive().isJsonNull()) {
														query_result = jsonElement.getAsJsonPrimitive().getAsString();
														// A result equal to Global.STRING_ARRAY_EMPTY means
														// no saved like, so the button is shown active with
														// the count from the hit.
														if (query_result.equalsIgnoreCase(Global.STRING_ARRAY_EMPTY)) {
															if (session.getNightMode()) {
																vh.likeImage.setImageResource(R.drawable.ic_thumb_up_white);
															} else {
																vh.likeImage.setImageResource(R.drawable.ic_thumb_up);
															}
															// ImageView.setAlpha(int) takes 0 to 255, so 138
															// draws the icon partly transparent. The reported
															// state at the bottom sets 255 instead.
															vh.likeImage.setAlpha(138);
															// The listener keeps the final comment object and
															// sends a "like" for it when tapped.
															vh.likeImage.setOnClickListener(new View.OnClickListener() {
																@Override
																public void onClick(View v) {
																	sendLikeOrDislike("like", comment);
																}
															});
															// Moving focus onto the button, for example with a
															// keyboard or D-pad, counts as a tap.
															vh.likeImage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
																@Override
																public void onFocusChange(View v, boolean hasFocus) {
																	if (hasFocus) {
																		v.performClick();
																	}
																}
															});
															// The server count is shown in parentheses, with
															// JSON null counted as 0: a "like" of 5 shows "(5)".
															String totalLike = source.get("like").isJsonNull() ? "0" : source.get("like").getAsString();
															vh.totalLikeText.setText("(" + totalLike + ")");
															if (session.getNightMode()) {
																vh.totalLikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
															} else {
																vh.totalLikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
															}
															vh.totalLikeText.setOnClickListener(new View.OnClickListener() {
																@Override
																public void onClick(View v) {
																	sendLikeOrDislike("like", comment);
																}
															});
															vh.totalLikeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
																@Override
																public void onFocusChange(View v, boolean hasFocus) {
																	if (hasFocus) {
																		v.performClick();
																	}
																}
															});
														} else {
															// A stored "like" record for this comment greys the button out
															JsonArray resultArray = new JsonParser().parse(query_result).getAsJsonArray();
															// Each stored row that is a JSON object is checked.
															// Only a row that matches type, user_id, article_id
															// and comment_id of this comment, compared
															// case-insensitively, changes the button.
															for (int i = 0; i < resultArray.size(); i++) {
																if (resultArray.get(i).isJsonObject()) {
																	JsonObject json = resultArray.get(i).getAsJsonObject();
																	String type = json.has("type") && !json.get("type").isJsonNull() ? json.get("type").getAsString() : "";
																	String user_id = json.has("user_id") && !json.get("user_id").isJsonNull() ? json.get("user_id").getAsString() : "";
																	String article_id = json.has("article_id") && !json.get("article_id").isJsonNull() ? json.get("article_id").getAsString() : "";
																	String comment_id = json.has("comment_id") && !json.get("comment_id").isJsonNull() ? json.get("comment_id").getAsString() : "";
																	// A missing "val" gives an empty string and a null
																	// "val" gives "0". This value is shown in place of
																	// the count once the row matches.
																	String valueLike = json.has("val") ? (!json.get("val").isJsonNull() ? json.get("val").getAsString() : "0") : "";

																	// These ids are built from the same keys the query
																	// used, so a row the query returned normally matches
																	// here too.
																	String sourceUserID = source.has("user_id") ? (!source.get("user_id").isJsonNull() ? source.get("user_id").getAsString() : "") : "";
																	String sourceArticleID = source.has("article_id") ? (!source.get("article_id").isJsonNull() ? source.get("article_id").getAsString() : "") : "";
																	String commentID = "";
																	if (comment.has("_id")) {
																		if (!comment.get("_id").isJsonNull()) {
																			commentID = comment.get("_id").getAsString();
																		}
																	}
																	// Without this type check, rows with another type
																	// would also grey the like button.
																	if (type.equalsIgnoreCase("like")) {
																		if (user_id.equalsIgnoreCase(sourceUserID)) {
																			if (article_id.equalsIgnoreCase(sourceArticleID)) {
																				if (comment_id.equalsIgnoreCase(commentID)) {
																					// The used state removes both click listeners and
																					// shows the stored val without parentheses, for
																					// example 6 instead of (6). Because rows are reused,
																					// the normal branch above must set the listeners
																					// again each time.
																					vh.likeImage.setImageResource(R.drawable.ic_thumb_up_grey);
																					vh.likeImage.setOnClickListener(null);
																					vh.totalLikeText.setOnClickListener(null);
																					vh.totalLikeText.setText("" + valueLike);
																					if (session.getNightMode()) {
																						vh.totalLikeText.setTextColor(context.getResources().getColor(R.color.comment_component_pressed_night));
																					} else {
																						vh.totalLikeText.setTextColor(context.getResources().getColor(R.color.comment_component_pressed));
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
										}
									} else {
										// Without all three ids there is nothing to look up, so
										// the button is shown active, the same as an empty result.
										if (session.getNightMode()) {
											vh.likeImage.setImageResource(R.drawable.ic_thumb_up_white);
										} else {
											vh.likeImage.setImageResource(R.drawable.ic_thumb_up);
										}
										vh.likeImage.setAlpha(138);
										vh.likeImage.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												sendLikeOrDislike("like", comment);
											}
										});
										vh.likeImage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
											@Override
											public void onFocusChange(View v, boolean hasFocus) {
												if (hasFocus) {
													v.performClick();
												}
											}
										});
										String totalLike = source.get("like").isJsonNull() ? "0" : source.get("like").getAsString();
										vh.totalLikeText.setText("(" + totalLike + ")");
										if (session.getNightMode()) {
											vh.totalLikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
										} else {
											vh.totalLikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
										}
										vh.totalLikeText.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												sendLikeOrDislike("like", comment);
											}
										});
										vh.totalLikeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
											@Override
											public void onFocusChange(View v, boolean hasFocus) {
												if (hasFocus) {
													v.performClick();
												}
											}
										});
									}
								} else {
									// Logged out, the like button looks active but sends the user
									// to LoginActivity instead of posting a like.
									if (session.getNightMode()) {
										vh.likeImage.setImageResource(R.drawable.ic_thumb_up_white);
									} else {
										vh.likeImage.setImageResource(R.drawable.ic_thumb_up);
									}
									vh.likeImage.setAlpha(138);
									vh.likeImage.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// The "caller" extra tells LoginActivity that the
											// request came from DetailCommentActivity; the same
											// extra is used by every login redirect in this
											// method.
											Intent intentLogin = new Intent(context, LoginActivity.class);
											intentLogin.putExtra("caller", "DetailCommentActivity");
											context.startActivity(intentLogin);
										}
									});
									vh.likeImage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
										@Override
										public void onFocusChange(View v, boolean hasFocus) {
											if (hasFocus) {
												v.performClick();
											}
										}
									});
									String totalLike = source.get("like").isJsonNull() ? "0" : source.get("like").getAsString();
									vh.totalLikeText.setText("(" + totalLike + ")");
									if (session.getNightMode()) {
										vh.totalLikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
									} else {
										vh.totalLikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
									}
									vh.totalLikeText.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intentLogin = new Intent(context, LoginActivity.class);
											intentLogin.putExtra("caller", "DetailCommentActivity");
											context.startActivity(intentLogin);
										}
									});
									vh.totalLikeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
										@Override
										public void onFocusChange(View v, boolean hasFocus) {
											if (hasFocus) {
												v.performClick();
											}
										}
									});
								}
							}
							// The dislike block follows the like block step by step, with type
							// "dislike", the thumb-down icons and totalDislikeText.
							if( source.has("dislike") )
							{
								if (authLocal.isLoggedIn()) {
									String sqlCondition = "";
									if (source.has("user_id") && source.has("article_id") && comment.has("_id")) {
										if (!source.get("user_id").isJsonNull() && !source.get("article_id").isJsonNull() && !comment.get("_id").isJsonNull()) {
											sqlCondition = "user_id = " + DatabaseUtils.sqlEscapeString(source.get("user_id").getAsString()) + " "
													+ "and article_id = " + DatabaseUtils.sqlEscapeString(source.get("article_id").getAsString()) + " "
													+ "and comment_id = " + DatabaseUtils.sqlEscapeString(comment.get("_id").getAsString()) + " "
													+ "and type = \"dislike\"";
										}
									}
									if (!sqlCondition.equalsIgnoreCase(Global.EMPTY)) {
										JsonObject sqlResult = DatabasePersistentData.queryAsJson(context, 13, sqlCondition, "");
										String query_result = "";
										// This branch checks null and shape separately, but it
										// needs the same response and data layout as the like
										// query.
										if (sqlResult != null) {
											if (sqlResult.has("response") && sqlResult.get("response").isJsonObject()) {
												JsonObject sqlResponse = sqlResult.get("response").getAsJsonObject();
												if (sqlResponse.has("data") && !sqlResponse.get("data").isJsonNull()) {
													JsonElement jsonElement = sqlResponse.get("data");
													if (jsonElement.isJsonPrimitive() && !jsonElement.getAsJsonPrimitive().isJsonNull()) {
														query_result = jsonElement.getAsJsonPrimitive().getAsString();
														if (query_result.equalsIgnoreCase(Global.STRING_ARRAY_EMPTY)) {
															if (session.getNightMode()) {
																vh.dislikeImage.setImageResource(R.drawable.ic_thumb_down_white);
															} else {
																vh.dislikeImage.setImageResource(R.drawable.ic_thumb_down);
															}
															vh.dislikeImage.setAlpha(138);
															vh.dislikeImage.setOnClickListener(new View.OnClickListener() {
																@Override
																public void onClick(View v) {
																	sendLikeOrDislike("dislike", comment);
																}
															});
															vh.dislikeImage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
																@Override
																public void onFocusChange(View v, boolean hasFocus) {
																	if (hasFocus) {
																		v.performClick();
																	}
																}
															});
															String totalDislike = source.get("dislike").isJsonNull() ? "0" : source.get("dislike").getAsString();
															vh.totalDislikeText.setText("(" + totalDislike + ")");
															if (session.getNightMode()) {
																vh.totalDislikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
															} else {
																vh.totalDislikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
															}
															vh.totalDislikeText.setOnClickListener(new View.OnClickListener() {
																@Override
																public void onClick(View v) {
																	sendLikeOrDislike("dislike", comment);
																}
															});
															vh.totalDislikeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
																@Override
																public void onFocusChange(View v, boolean hasFocus) {
																	if (hasFocus) {
																		v.performClick();
																	}
																}
															});
														} else {
															// Gson throws if the string is not valid JSON or is
															// not an array. The outer catch logs it, and the
															// dislike views keep what they had.
															JsonArray resultArray = new JsonParser().parse(query_result).getAsJsonArray();
															for (int i = 0; i < resultArray.size(); i++) {
																if (resultArray.get(i).isJsonObject()) {
																	JsonObject json = resultArray.get(i).getAsJsonObject();
																	String type = json.has("type") && !json.get("type").isJsonNull() ? json.get("type").getAsString() : "";
																	String user_id = json.has("user_id") && !json.get("user_id").isJsonNull() ? json.get("user_id").getAsString() : "";
																	String article_id = json.has("article_id") && !json.get("article_id").isJsonNull() ? json.get("article_id").getAsString() : "";
																	String comment_id = json.has("comment_id") && !json.get("comment_id").isJsonNull() ? json.get("comment_id").getAsString() : "";
																	String valueLike = json.has("val") ? (!json.get("val").isJsonNull() ? json.get("val").getAsString() : "0") : "";

																	String sourceUserID = source.has("user_id") ? (!source.get("user_id").isJsonNull() ? source.get("user_id").getAsString() : "") : "";
																	String sourceArticleID = source.has("article_id") ? (!source.get("article_id").isJsonNull() ? source.get("article_id").getAsString() : "") : "";
																	String commentID = "";
																	if (comment.has("_id")) {
																		if (!comment.get("_id").isJsonNull()) {
																			commentID = comment.get("_id").getAsString();
																		}
																	}
																	if (type.equalsIgnoreCase("dislike")) {
																		if (user_id.equalsIgnoreCase(sourceUserID)) {
																			if (article_id.equalsIgnoreCase(sourceArticleID)) {
																				if (comment_id.equalsIgnoreCase(commentID)) {
																					vh.dislikeImage.setImageResource(R.drawable.ic_thumb_down_grey);
																					vh.dislikeImage.setOnClickListener(null);
																					vh.totalDislikeText.setOnClickListener(null);
																					// As with likes, the stored val replaces the
																					// bracketed server count once the saved dislike
																					// matches.
																					vh.totalDislikeText.setText("" + valueLike);
																					if (session.getNightMode()) {
																						vh.totalDislikeText.setTextColor(context.getResources().getColor(R.color.comment_component_pressed_night));
																					} else {
																						vh.totalDislikeText.setTextColor(context.getResources().getColor(R.color.comment_component_pressed));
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
										}

									} else {
										if (session.getNightMode()) {
											vh.dislikeImage.setImageResource(R.drawable.ic_thumb_down_white);
										} else {
											vh.dislikeImage.setImageResource(R.drawable.ic_thumb_down);
										}
										vh.dislikeImage.setAlpha(138);
										vh.dislikeImage.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												sendLikeOrDislike("dislike", comment);
											}
										});
										vh.dislikeImage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
											@Override
											public void onFocusChange(View v, boolean hasFocus) {
												if (hasFocus) {
													v.performClick();
												}
											}
										});
										String totalDislike = source.get("dislike").isJsonNull() ? "0" : source.get("dislike").getAsString();
										vh.totalDislikeText.setText("(" + totalDislike + ")");
										if (session.getNightMode()) {
											vh.totalDislikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
										} else {
											vh.totalDislikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
										}
										vh.totalDislikeText.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												sendLikeOrDislike("dislike", comment);
											}
										});
										vh.totalDislikeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
											@Override
											public void onFocusChange(View v, boolean hasFocus) {
												if (hasFocus) {
													v.performClick();
												}
											}
										});
									}
								} else {
									if (session.getNightMode()) {
										vh.dislikeImage.setImageResource(R.drawable.ic_thumb_down_white);
									} else {
										vh.dislikeImage.setImageResource(R.drawable.ic_thumb_down);
									}
									vh.dislikeImage.setAlpha(138);
									vh.dislikeImage.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intentLogin = new Intent(context, LoginActivity.class);
											intentLogin.putExtra("caller", "DetailCommentActivity");
											context.startActivity(intentLogin);
										}
									});
									vh.dislikeImage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
										@Override
										public void onFocusChange(View v, boolean hasFocus) {
											if (hasFocus) {
												v.performClick();
											}
										}
									});
									String totalDislike = source.get("dislike").isJsonNull() ? "0" : source.get("dislike").getAsString();
									vh.totalDislikeText.setText("(" + totalDislike + ")");
									if (session.getNightMode()) {
										vh.totalDislikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
									} else {
										vh.totalDislikeText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
									}
									vh.totalDislikeText.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											Intent intentLogin = new Intent(context, LoginActivity.class);
											intentLogin.putExtra("caller", "DetailCommentActivity");
											context.startActivity(intentLogin);
										}
									});
									vh.totalDislikeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
										@Override
										public void onFocusChange(View v, boolean hasFocus) {
											if (hasFocus) {
												v.performClick();
											}
										}
									});
								}
							}
							// Reply needs no stored lookup; only the login state decides what a
							// tap does.
							if (authLocal.isLoggedIn()) {
								String mentionName = "";
								if (source.has("username") && !source.get("username").isJsonNull()) {
									// Spaces become dots in the mention, for example "first last"
									// becomes "first.last". A null or missing username gives an
									// empty mention.
									mentionName = source.get("username").getAsString().replace(" ", ".");
								}
								if (session.getNightMode()) {
									vh.replyImage.setImageResource(R.drawable.ic_reply_white);
								} else {
									vh.replyImage.setImageResource(R.drawable.ic_reply);
								}
								vh.replyImage.setAlpha(138);
								// A final copy is needed so the anonymous listeners below can
								// capture the mention.
								final String finalMentionName = mentionName;
								vh.replyImage.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										// The mention is passed on only when the context is a
										// DetailCommentActivity; with any other context the tap
										// does nothing.
										if (context instanceof DetailCommentActivity) {
											((DetailCommentActivity) context).mentionUser(finalMentionName);
										}
									}
								});
								vh.replyImage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
									@Override
									public void onFocusChange(View v, boolean hasFocus) {
										if (hasFocus) {
											v.performClick();
										}
									}
								});
								vh.replyText.setText("Tanggapi");
								if (session.getNightMode()) {
									vh.replyText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
								} else {
									vh.replyText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
								}
								vh.replyText.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if (context instanceof DetailCommentActivity) {
											((DetailCommentActivity) context).mentionUser(finalMentionName);
										}
									}
								});
								vh.replyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
									@Override
									public void onFocusChange(View v, boolean hasFocus) {
										if (hasFocus) {
											v.performClick();
										}
									}
								});
							} else {
								// Logged out, both reply views open LoginActivity instead of
								// mentioning the author.
								if (session.getNightMode()) {
									vh.replyImage.setImageResource(R.drawable.ic_reply_white);
								} else {
									vh.replyImage.setImageResource(R.drawable.ic_reply);
								}
								vh.replyImage.setAlpha(138);
								vh.replyImage.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent intentLogin = new Intent(context, LoginActivity.class);
										intentLogin.putExtra("caller", "DetailCommentActivity");
										context.startActivity(intentLogin);
									}
								});
								vh.replyImage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
									@Override
									public void onFocusChange(View v, boolean hasFocus) {
										if (hasFocus) {
											v.performClick();
										}
									}
								});
								vh.replyText.setText("Tanggapi");
								if (session.getNightMode()) {
									vh.replyText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
								} else {
									vh.replyText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
								}
								vh.replyText.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent intentLogin = new Intent(context, LoginActivity.class);
										intentLogin.putExtra("caller", "DetailCommentActivity");
										context.startActivity(intentLogin);
									}
								});
								vh.replyText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
									@Override
									public void onFocusChange(View v, boolean hasFocus) {
										if (hasFocus) {
											v.performClick();
										}
									}
								});
							}
							// Looks up a saved "laporkan" row the same way as for likes, to decide
							// whether this comment is already reported.
							if (authLocal.isLoggedIn()) {
								String sqlCondition = "";
								if (source.has("user_id") && source.has("article_id") && comment.has("_id")) {
									if (!source.get("user_id").isJsonNull() && !source.get("article_id").isJsonNull() && !comment.get("_id").isJsonNull()) {
										// The type literal "laporkan" must match the "type"
										// written by showReportDialog, or the reported state never
										// appears.
										sqlCondition = "user_id = " + DatabaseUtils.sqlEscapeString(source.get("user_id").getAsString()) + " "
												+ "and article_id = " + DatabaseUtils.sqlEscapeString(source.get("article_id").getAsString()) + " "
												+ "and comment_id = " + DatabaseUtils.sqlEscapeString(comment.get("_id").getAsString()) + " "
												+ "and type = \"laporkan\"";
									}
								}
								if (!sqlCondition.equalsIgnoreCase(Global.EMPTY)) {
									JsonObject sqlResult = DatabasePersistentData.queryAsJson(context, 13, sqlCondition, "");
									String query_result = "";
									if (sqlResult != null) {
										if (sqlResult.has("response") && sqlResult.get("response").isJsonObject()) {
											JsonObject sqlResponse = sqlResult.get("response").getAsJsonObject();
											if (sqlResponse.has("data") && !sqlResponse.get("data").isJsonNull()) {
												JsonElement jsonElement = sqlResponse.get("data");
												if (jsonElement.isJsonPrimitive() && !jsonElement.getAsJsonPrimitive().isJsonNull()) {
													query_result = jsonElement.getAsJsonPrimitive().getAsString();
													// An empty result shows the active report button and
													// the "Laporkan" label, both opening the report
													// dialog.
													if (query_result.equalsIgnoreCase(Global.STRING_ARRAY_EMPTY)) {
														if (session.getNightMode()) {
															vh.reportImage.setImageResource(R.drawable.ic_error_white);
														} else {
															vh.reportImage.setImageResource(R.drawable.ic_error);
														}
														vh.reportImage.setAlpha(138);
														vh.reportImage.setOnClickListener(new View.OnClickListener() {
															@Override
															public void onClick(View v) {
																// Guards the dialog, which reads "_id" as the
																// comment id to report.
																if (comment.has("_id")) {
																	showReportDialog(comment);
																}
															}
														});
														vh.reportImage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
															@Override
															public void onFocusChange(View v, boolean hasFocus) {
																if (hasFocus) {
																	v.performClick();
																}
															}
														});
														vh.reportText.setText("Laporkan");
														if (session.getNightMode()) {
															vh.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
														} else {
															vh.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
														}
														vh.reportText.setOnClickListener(new View.OnClickListener() {
															@Override
															public void onClick(View v) {
																if (comment.has("_id")) {
																	showReportDialog(comment);
																}
															}
														});
														vh.reportText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
															@Override
															public void onFocusChange(View v, boolean hasFocus) {
																if (hasFocus) {
																	v.performClick();
																}
															}
														});
													} else {
														// A stored report for this comment marks it as already reported
														JsonArray resultArray = new JsonParser().parse(query_result).getAsJsonArray();
														// Unlike the like loop, these fields are read
														// without null checks and no "val" is read, since
														// report rows carry none.
														for (int i = 0; i < resultArray.size(); i++) {
															if (resultArray.get(i).isJsonObject()) {
																JsonObject json = resultArray.get(i).getAsJsonObject();
																String type = json.has("type") ? json.get("type").getAsString() : "";
																String user_id = json.has("user_id") ? json.get("user_id").getAsString() : "";
																String article_id = json.has("article_id") ? json.get("article_id").getAsString() : "";
																String comment_id = json.has("comment_id") ? json.get("comment_id").getAsString() : "";

																String sourceUserID = source.has("user_id") ? (!source.get("user_id").isJsonNull() ? source.get("user_id").getAsString() : "") : "";
																String sourceArticleID = source.has("article_id") ? (!source.get("article_id").isJsonNull() ? source.get("article_id").getAsString() : "") : "";
																String commentID = "";
																if (comment.has("_id")) {
																	if (!comment.get("_id").isJsonNull()) {
																		commentID = comment.get("_id").getAsString();
																	}
																}
																if (type.equalsIgnoreCase("laporkan")) {
																	if (user_id.equalsIgnoreCase(sourceUserID)) {
																		if (article_id.equalsIgnoreCase(sourceArticleID)) {
																			if (comment_id.equalsIgnoreCase(commentID)) {
																				vh.reportImage.setImageResource(R.drawable.ic_error_red);
																				// A matching report row switches to the red icon at
																				// full opacity and the "Telah dilaporkan" label in
																				// R.color.telah_dilaporkan. It clears both click
																				// listeners, so the comment cannot be reported twice
																				// from this row.
																				vh.reportImage.setAlpha(255);
																				vh.reportImage.setOnClickListener(null);
																				vh.reportText.setText("Telah dilaporkan");
																				vh.reportText.setTextColor(context.getResources().getColor(R.color.telah_dilaporkan));
																				vh.reportText.setOnClickListener(null);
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
								} else {
									// Without the three ids the report button is shown active and
									// opens the dialog on tap.
									if (session.getNightMode()) {
										vh.reportImage.setImageResource(R.drawable.ic_error_white);
									} else {
										vh.reportImage.setImageResource(R.drawable.ic_error);
									}
									vh.reportImage.setAlpha(138);
									vh.reportImage.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if (comment.has("_id")) {
												showReportDialog(comment);
											}
										}
									});
									vh.reportImage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
										@Override
										public void onFocusChange(View v, boolean hasFocus) {
											if (hasFocus) {
												v.performClick();
											}
										}
									});
									vh.reportText.setText("Laporkan");
									if (session.getNightMode()) {
										vh.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
									} else {
										vh.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
									}
									vh.reportText.setOnClickListener(new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											if (comment.has("_id")) {
												showReportDialog(comment);
											}
										}
									});
									vh.reportText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
										@Override
										public void onFocusChange(View v, boolean hasFocus) {
											if (hasFocus) {
												v.performClick();
											}
										}
									});
								}
							} else {
								// Logged out, both report views open LoginActivity.
								if (session.getNightMode()) {
									vh.reportImage.setImageResource(R.drawable.ic_error_white);
								} else {
									vh.reportImage.setImageResource(R.drawable.ic_error);
								}
								vh.reportImage.setAlpha(138);
								vh.reportImage.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent intentLogin = new Intent(context, LoginActivity.class);
										intentLogin.putExtra("caller", "DetailCommentActivity");
										context.startActivity(intentLogin);
									}
								});
								vh.reportImage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
									@Override
									public void onFocusChange(View v, boolean hasFocus) {
										if (hasFocus) {
											v.performClick();
										}
									}
								});
								vh.reportText.setText("Laporkan");
								if (session.getNightMode()) {
									vh.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal_night));
								} else {
									vh.reportText.setTextColor(context.getResources().getColor(R.color.comment_component_normal));
								}
								vh.reportText.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										Intent intentLogin = new Intent(context, LoginActivity.class);
										intentLogin.putExtra("caller", "DetailCommentActivity");
										context.startActivity(intentLogin);
									}
								});
								vh.reportText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
									@Override
									public void onFocusChange(View v, boolean hasFocus) {
										if (hasFocus) {
											v.performClick();
										}
									}
								});
							}
						}
					}
					// The first row hides its divider and every later row shows it. Both cases are
					// set explicitly because holders are reused between positions.
					if( position == 0 )
					{

						vh.divider.setVisibility(View.GONE);
					} else
					{
						vh.divider.setVisibility(View.VISIBLE);
					}
				}
			}
		} catch (Exception e)
		{
			// Exceptions are logged together with the exception object; the row keeps whatever was
			// set before the failure.
			Logging.setLog(Logging.LOG_ERROR, "", "get comment data", e);
		} catch (Throwable t)
		{
			// Errors that are not Exceptions are logged with only their message.
			Logging.setLog(Logging.LOG_ERROR, "", "get comment data: " + t.getMessage(), null);
		}
	}

	/**
	 * Shows a non-cancelable dialog asking for a report reason. On OK it posts Task 31; when the
	 * reply's "status" reads "true", it stores a "laporkan" row. The notifyDataSetChanged that
	 * follows rebinds the row into its reported state.
	 */
	private void showReportDialog(JsonObject comment) {
		LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
		// The layout is inflated without a parent because the dialog, not a view group, becomes
		// its container.
		View mView = layoutInflaterAndroid.inflate(R.layout.dialog_laporkan, null);
		AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);
		alertDialogBuilderUserInput.setView(mView);
		// The reason field is read only when OK is pressed, so the text typed at that moment is
		// sent.
		final EditText reason_laporkan = (EditText) mView.findViewById(R.id.alasan_laporkan);
		String sComment_id = Global.EMPTY;
		JsonObject source = new JsonObject();
		// Without "_id" the comment id stays Global.EMPTY and is still sent. Callers in
		// bindComment only open the dialog when "_id" exists.
		if (comment.has("_id")) {
			sComment_id = comment.get("_id").getAsString();
		}
		if(comment.has("_source")) {
			source = comment.get("_source").getAsJsonObject();
		}
		final String comment_id = sComment_id;
		final JsonObject sourceComment = source;
		// setCancelable(false) stops the back key and outside touches from closing the dialog, so
		// only OK or Cancel ends it.
		alertDialogBuilderUserInput.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogBox, int id) {
				// The keyboard is hidden before the request so it does not stay open after the
				// dialog closes.
				Util.hideKeyboard(context, reason_laporkan);
				// The request carries the comment id, the typed reason under "alasan" and "status"
				// set to "1".
				Task task = new Task(context, 31);
				HashMap<String, String> param = new HashMap<>();
				param.put("comment_id", comment_id);
				param.put("alasan", reason_laporkan.getText().toString());
				param.put("status", "1");
				task.setParams(param);
				task.setListener(new Task.TaskListener() {
					@Override
					public void onSuccess(JsonElement jsonResult) {
						if (jsonResult.isJsonObject()) {
							JsonObject jsonObject = jsonResult.getAsJsonObject();
							if (jsonObject.has("status") && !jsonObject.get("status").isJsonNull()) {
								// getAsString turns both the string "true" and the JSON boolean
								// true into "true", and the comparison ignores case. Any other
								// status stores nothing.
								if (jsonObject.get("status").getAsString().equalsIgnoreCase("true")) {
									dialogBox.dismiss();
									// The saved row has no "val", which matches the report loop in
									// bindComment that never reads one.
									JsonArray likeArray = new JsonArray();
									JsonObject likeObject = new JsonObject();
									likeObject.addProperty("type", "laporkan");
									likeObject.addProperty("comment_id", comment_id);
									// The creation time is stored as text in yyyy-MM-dd HH:mm:ss
									// form, for example 2000-01-31 14:05:09.
									String created = TimeUtility.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
									likeObject.addProperty("created", created);
									// user_id and article_id come from the reported comment's
									// source, the same values bindComment uses in its lookup
									// condition.
									if (sourceComment.has("user_id")) {
										String sourceUserID = "";
										if (!sourceComment.get("user_id").isJsonNull()) {
											sourceUserID = sourceComment.get("user_id").getAsString();
										}
										likeObject.addProperty("user_id", sourceUserID);
									}
									if (sourceComment.has("article_id")) {
										String sourceArticleID = "";
										if (!sourceComment.get("article_id").isJsonNull()) {
											sourceArticleID = sourceComment.get("article_id").getAsString();
										}
										likeObject.addProperty("article_id", sourceArticleID);
									}
									likeArray.add(likeObject);
									// The row is written off the main thread; once it is stored,
									// onPostExecute refreshes the list.
									TaskSaveParams params = new TaskSaveParams(likeArray);
									new SaveLikeDislikeOperation().execute(params);
								}
							}
						}
					}

					@Override
					public void onError(String err_message) {
						Logging.setLog(Logging.LOG_ERROR, TAG, err_message, null);
						// Failures are only logged and printed; the dialog has already closed and
						// nothing is stored.
						System.out.println("++ laporkan onRequestFailed : " + err_message);
					}
				});
				task.load();
			}
		}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogBox, int id) {
				// Cancel closes the dialog without sending anything.
				dialogBox.cancel();
			}
		});
		AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
		alertDialogAndroid.show();
	}

	/**
	 * Posts a like or dislike for one comment as Task 29. On success it stores the server's new
	 * count with the comment ids, so the rebound row shows the used state. It then pushes a
	 * tag-manager event for the action.
	 */
	private void sendLikeOrDislike(String type, JsonObject comment) {
		String comment_id = Global.EMPTY;
		JsonObject source = new JsonObject();
		if (comment.has("_id")) {
			comment_id = comment.get("_id").getAsString();
		}
		if (comment.has("_source")) {
			source = comment.get("_source").getAsJsonObject();
		}

		// Nothing is sent when the comment id, articleUrl or type is empty.
		if (!comment_id.equalsIgnoreCase(Global.EMPTY) && !articleUrl.equalsIgnoreCase(Global.EMPTY) && !type.equalsIgnoreCase(Global.EMPTY)) {
			Task task = new Task(context, 29);
			HashMap<String, String> param = new HashMap<>();
			param.put("comment_id", comment_id);
			param.put("article_url", articleUrl);
			param.put("type", type);
			task.setParams(param);
			// Final copies are needed for the listener below, which runs after this method
			// returns.
			final String finalComment_id = comment_id;
			final JsonObject finalSource = source;
			task.setListener(new Task.TaskListener() {
				@Override
				public void onSuccess(JsonElement jsonResult) {
					if (jsonResult.isJsonObject()) {
						JsonObject jsonObject = jsonResult.getAsJsonObject();
						if (jsonObject.has("results") && !jsonObject.get("results").isJsonNull()) {
							// "results" holds a JSON string that wraps another "results" object
							String jsonResults = jsonObject.get("results").getAsString();
							// The inner string is parsed again, for example
							// {"results":"{\"results\":{\"val\":6}}"} yields val 6. A string that
							// is not a JSON object makes Gson throw inside the callback.
							JsonObject resultsObject = new JsonParser().parse(jsonResults).getAsJsonObject();
							if (resultsObject.has("results")) {
								JsonObject resultsResults = resultsObject.get("results").getAsJsonObject();
								JsonArray likeArray = new JsonArray();
								JsonObject likeObject = new JsonObject();
								if (resultsResults.has("val")) {
									// Without "val", nothing is stored and no event is pushed. The
									// stored val is what bindComment later shows in place of the
									// bracketed count.
									likeObject.addProperty("val", resultsResults.get("val").getAsInt());
									likeObject.addProperty("type", type);
									likeObject.addProperty("comment_id", finalComment_id);
									String created = TimeUtility.formatCurrentTime("yyyy-MM-dd HH:mm:ss");
									likeObject.addProperty("created", created);
									// user_id and article_id are copied only when the comment's
									// source had them. Without them, bindComment's lookup cannot
									// build a condition anyway.
									if (finalSource != null) {
										if (finalSource.has("user_id")) {
											String sourceUserID = "";
											if (!finalSource.get("user_id").isJsonNull()) {
												sourceUserID = finalSource.get("user_id").getAsString();
											}
											likeObject.addProperty("user_id", sourceUserID);
										}
										if (finalSource.has("article_id")) {
											String sourceArticleID = "";
											if (!finalSource.get("article_id").isJsonNull()) {
												sourceArticleID = finalSource.get("article_id").getAsString();
											}
											likeObject.addProperty("article_id", sourceArticleID);
										}
									}
									likeArray.add(likeObject);
									TaskSaveParams params = new TaskSaveParams(likeArray);
									// Saving triggers notifyDataSetChanged, and the rebind then
									// finds this row and greys the clicked button.
									new SaveLikeDislikeOperation().execute(params);

                                    // The event name follows the type sent, and contentTitle is
                                    // attached as "content_title".
                                    if (type.equalsIgnoreCase("like")) {
                                        TagManager tagManager = TagManager.getInstance(context);
                                        DataLayer dataLayer = tagManager.getDataLayer();
                                        dataLayer.pushEvent("likeComments", DataLayer.mapOf("content_title",contentTitle));
                                    } else if (type.equalsIgnoreCase("dislike")) {
                                        TagManager tagManager = TagManager.getInstance(context);
                                        DataLayer dataLayer = tagManager.getDataLayer();
                                        dataLayer.pushEvent("dislikeComments", DataLayer.mapOf("content_title",contentTitle));
                                    }
								}
							}
						}
					}
				}

				@Override
				public void onError(String err_message) {
					// On error nothing is stored, so the button stays active and can be tapped
					// again.
					Logging.setLog(Logging.LOG_ERROR, TAG, err_message, null);
				}
			});
			task.load();
		}
	}

	/**
	 * Wraps the rows to insert so they can be passed through AsyncTask's varargs parameter.
	 */
	private static class TaskSaveParams {
		JsonArray jsonArray;
		TaskSaveParams(JsonArray jsonArray) {
			this.jsonArray = jsonArray;
		}
	}

	/**
	 * Inserts saved action rows in the background, then refreshes the list on the main thread. As
	 * an inner class, it calls the adapter's notifyDataSetChanged directly.
	 */
	private class SaveLikeDislikeOperation extends AsyncTask<TaskSaveParams, Integer, Void> {
		@Override
		protected Void doInBackground(TaskSaveParams... params) {
			// Only the first parameter is used; callers always pass exactly one.
			JsonArray jsonArray = params[0].jsonArray;
			try {
				// The same 13 is passed here as in the lookups in bindComment, so inserted rows
				// are found by the next bind. An insert failure is only printed, and onPostExecute
				// still refreshes the list.
				DatabasePersistentData.insertRows(context, 13, jsonArray, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void results) {
			super.onPostExecute(results);
			// Rebinds every row, and each one queries the local store again to pick its button
			// states.
			notifyDataSetChanged();
		}
	}

	public void setCollapsed(boolean collapsed) {
		this.collapsed = collapsed;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	/**
	 * Its fields are package-private so that the injector class in this package can assign them.
	 */
	public static class CommentViewHolder extends RecyclerView.ViewHolder
	{
		View divider;
		LinearLayout listMainView;
		RoundedImageView userPhoto;
		TextView userIdText;
		TextView usernameText;
		TextView timestampText;
		TextView commentText;
		ImageView likeImage;
		TextView totalLikeText;
		ImageView dislikeImage;
		TextView totalDislikeText;
		ImageView replyImage;
		TextView replyText;
		ImageView reportImage;
		TextView reportText;
		TableLayout tableLikeDislike;

		public CommentViewHolder(View itemView)
		{
			super(itemView);
			// Fills every field from the row's views through the matching injector. A layout that
			// lacks one of the ids throws here, while the holder is created.
			ButterKnife.inject(this, itemView);
		}
	}

}

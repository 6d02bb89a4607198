/*
 * Retrofit interface whose methods each return an unexecuted Call with a raw JsonElement body for
 * the caller to parse. Fixed parameters sit in each relative path, and Retrofit appends every
 * @Query after them with "&". Methods marked @FormUrlEncoded send their @Field values URL-encoded
 * in the POST body.
 */
package com.belneza.kompas.official.components.api;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The requests Task sends to the news hosts (external/, 2016/, coll/, the account, xml and push
 * hosts); RestClient and PushClient create it on each host's base URL.
 */
public interface API {
    @GET("?format=json&BYPASSOAUTH")
    Call<JsonElement> listApi(@Query("type") String type, @Query("command") String command, @Query("sub") String sub,
                              @Query("kanal") String kanal, @Query("page") String page, @Query("limit") String limit);

    @GET("?format=json&BYPASSOAUTH&type=search")
    Call<JsonElement> searchApi(@Query("command") String command, @Query("page") String page, @Query("limit") String limit);

    @GET("?format=json&BYPASSOAUTH&type=read")
    Call<JsonElement> readApi(@Query("command") String command);

    @GET("?format=json&BYPASSOAUTH&type=related")
    Call<JsonElement> relatedApi(@Query("command") String command);

    /**
     * This is the same type=read request as readApi, with kanal added.
     */
    @GET("?format=json&BYPASSOAUTH&type=read")
    Call<JsonElement> readApi2(@Query("kanal") String kanal, @Query("command") String command);

    @GET("?format=json&BYPASSOAUTH&type=related")
    Call<JsonElement> relatedApi2(@Query("kanal") String kanal, @Query("command") String command);

    @GET("register.php")
    Call<JsonElement> registerPushApi(@Query("token") String token, @Query("device_id") String deviceId);

    @GET("version.php?platform=android")
    Call<JsonElement> versionCheckApi();

    /**
     * Paging values are strings. For example, page "2" and limit "10" append
     * "&kanal=…&command=…&page=2&limit=10" after type=comment.
     */
    @GET("?format=json&BYPASSOAUTH&type=comment")
    Call<JsonElement> commentApi(@Query("kanal") String kanal, @Query("command") String command, @Query("page") String page,
                                 @Query("limit") String limit);

    @FormUrlEncoded
    @POST("?format=json&BYPASSOAUTH&type=sendcomment")
    Call<JsonElement> sendCommentApi(@Field("kanal") String kanal, @Field("email") String email, @Field("command") String command,
                                     @Field("comment") String comment, @Field("parentid") String parentId);

    /**
     * loginApi and logoutApi post to the same user.php and differ only by the act field.
     * registerApi, below, puts act in the path instead.
     */
    @FormUrlEncoded
    @POST("user.php")
    Call<JsonElement> loginApi(@Field("email") String email, @Field("password") String password, @Field("act") String act);

    @FormUrlEncoded
    @POST("user.php?act=register")
    Call<JsonElement> registerApi(@Field("name") String name, @Field("email") String email, @Field("password") String password,
                                  @Field("repeat_password") String repeatPassword, @Field("sex") String sex);

    @FormUrlEncoded
    @POST("user.php")
    Call<JsonElement> logoutApi(@Field("act") String act);

    @GET("user.php?act=detail")
    Call<JsonElement> getDetailUserApi(@Query("email") String email);

    @GET("user.php?act=googlecheck")
    Call<JsonElement> gSignInCheckKompasIdApi(@Query("googleid") String googleId);

    @FormUrlEncoded
    @POST("user.php?act=linking")
    Call<JsonElement> linkingApi(@Field("email") String email, @Field("pass") String pass, @Field("user_id") String userId,
                                 @Field("name") String name, @Field("pic") String pic, @Field("profile_url") String profileUrl,
                                 @Field("user_email") String userEmail);

    @FormUrlEncoded
    @POST("user.php?act=integrating")
    Call<JsonElement> integratingApi(@Field("email") String email, @Field("password") String password,
                                     @Field("repeat_password") String repeatPassword, @Field("sex") String sex,
                                     @Field("user_id") String userId, @Field("name") String name, @Field("pic") String pic,
                                     @Field("profile_url") String profileUrl, @Field("user_email") String userEmail);

    @GET("kolomnew.php")
    Call<JsonElement> listApiKolom(@Query("pages") String pages);

    /**
     * This is the same kolomnew.php request as listApiKolom, narrowed by author_id.
     */
    @GET("kolomnew.php")
    Call<JsonElement> listApiKolomAuthor(@Query("author_id") String authorId, @Query("pages") String pages);

    /**
     * Takes no arguments: type and command are fixed in the path, and listHomeNew differs only by
     * command=homenew.
     */
    @GET("?format=json&BYPASSOAUTH&type=list&command=home")
    Call<JsonElement> listHome();

    @GET("detail.php?type=read")
    Call<JsonElement> readApi2016(@Query("guid") String guid);

    @GET("location.php")
    Call<JsonElement> getLocation(@Query("pos") String pos);

    @GET("topikpilihan.php")
    Call<JsonElement> topikPilihanApi2016();

    /**
     * This is a GET to the same user.php that the login and logout methods post to, selected here
     * by user_id.
     */
    @GET("user.php")
    Call<JsonElement> getUserKompas(@Query("user_id") String userId);

    @GET("stickyads.php")
    Call<JsonElement> getStickyAds();

    @GET("?format=json&BYPASSOAUTH&type=stickyads")
    Call<JsonElement> getStickyAdsPublic();

    @GET("?format=json&BYPASSOAUTH&type=brightcove")
    Call<JsonElement> getUrlBrightcove(@Query("id") String id);

    @GET("splash.php")
    Call<JsonElement> getSplash();

    @GET("?format=json&BYPASSOAUTH&type=list&command=homenew")
    Call<JsonElement> listHomeNew();

    @GET("?format=json&BYPASSOAUTH&type=livestreaming")
    Call<JsonElement> getUrlLiveStreaming();

    /**
     * "subscribe" and "unsubscribe" have no leading slash, so Retrofit resolves them under the
     * base URL's path. Retrofit requires that base URL to end with "/".
     */
    @FormUrlEncoded
    @POST("subscribe")
    Call<JsonElement> subscribeTokenFcm(@Field("type") String type, @Field("token") String token, @Field("device_id") String deviceId);

    /**
     * Unlike subscribe, this request sends no token, only the type and device_id.
     */
    @FormUrlEncoded
    @POST("unsubscribe")
    Call<JsonElement> unsubscribeTokenFcm(@Field("type") String type, @Field("device_id") String deviceId);
}

/*
 * Retrofit interface returning unexecuted Calls with raw JsonElement bodies. It holds GETs with
 * query values and form posts for comments, comment reactions and reports, and logins. Several
 * paths are shared by methods that send different field sets.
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
 * The requests Task sends to the apis host (recommendations, comments, social login) and to the
 * single sign-on host; RestClient creates it on each host's base URL.
 */
public interface APIS {
    @GET("recommendation")
    Call<JsonElement> recommendedApi(@Query("siteno") String siteNo, @Query("utm_source") String utmSource, @Query("url") String url);

    /**
     * This posts to the same login/socialmedia path as ssoLoginSocialMedia with the same seven
     * fields. Fields are matched by name, so the differing parameter order does not change their
     * meaning.
     */
    @FormUrlEncoded
    @POST("login/socialmedia")
    Call<JsonElement> loginSocialMediaApis(@Field("name") String name, @Field("id") String id, @Field("email") String email,
                                           @Field("gender") String gender, @Field("picture") String picture, @Field("link") String link,
                                           @Field("vendor") String vendor);

    @GET("comments")
    Call<JsonElement> getComments(@Query("article_url") String articleUrl, @Query("app_name") String appName, @Query("page") String page);

    /**
     * postCommentsKompasID, postCommentsSocialMedia and ssoPostComments all post to comments/post
     * with type, isi, article_title, article_url and app_name. This one identifies the writer by
     * email.
     */
    @FormUrlEncoded
    @POST("comments/post")
    Call<JsonElement> postCommentsKompasID(@Field("type") String type, @Field("isi") String isi, @Field("article_title") String articleTitle,
                                           @Field("article_url") String articleUrl, @Field("email") String email, @Field("app_name") String appName);

    /**
     * The writer is identified by user_id, username, photo and sos here rather than by email.
     */
    @FormUrlEncoded
    @POST("comments/post")
    Call<JsonElement> postCommentsSocialMedia(@Field("type") String type, @Field("isi") String isi, @Field("article_title") String articleTitle,
                                              @Field("article_url") String articleUrl, @Field("app_name") String appName,
                                              @Field("user_id") String userId, @Field("username") String username,
                                              @Field("photo") String photo, @Field("sos") String sos);

    /**
     * comment_id and article_url pick the comment, and type carries the reaction.
     */
    @FormUrlEncoded
    @POST("comments/likedislike")
    Call<JsonElement> postLikeDislikeComments(@Field("comment_id") String commentId, @Field("article_url") String articleUrl,
                                              @Field("type") String type);

    /**
     * alasan and status are sent as given, alongside the comment_id being reported.
     */
    @FormUrlEncoded
    @POST("comments/report")
    Call<JsonElement> postLaporkanKomentar(@Field("comment_id") String commentId, @Field("alasan") String alasan,
                                           @Field("status") String status);

    /**
     * This is the same path as the other comment posts, sending email plus a user_type field that
     * they lack.
     */
    @FormUrlEncoded
    @POST("comments/post")
    Call<JsonElement> ssoPostComments(@Field("type") String type, @Field("app_name") String appName, @Field("isi") String isi,
                                      @Field("article_title") String articleTitle, @Field("article_url") String articleUrl,
                                      @Field("email") String email, @Field("user_type") String userType);

    /**
     * Email and password go as URL-encoded form fields in the POST body, not in the URL.
     * remember_me is a string like every other field here.
     */
    @FormUrlEncoded
    @POST("login")
    Call<JsonElement> ssoLoginKompasID(@Field("email") String email, @Field("password") String password,
                                       @Field("service") String service, @Field("remember_me") String rememberMe);

    @FormUrlEncoded
    @POST("register")
    Call<JsonElement> ssoRegisterKompasID(@Field("email") String email, @Field("firstname") String firstName,
                                          @Field("lastname") String lastName, @Field("gender") String gender,
                                          @Field("source") String source, @Field("password") String password);

    /**
     * The field set matches loginSocialMediaApis. Only the parameter order differs.
     */
    @FormUrlEncoded
    @POST("login/socialmedia")
    Call<JsonElement> ssoLoginSocialMedia(@Field("id") String id, @Field("name") String name, @Field("vendor") String vendor,
                                          @Field("email") String email, @Field("picture") String picture, @Field("link") String link,
                                          @Field("gender") String gender);

    /**
     * Only the email is sent.
     */
    @FormUrlEncoded
    @POST("login/update")
    Call<JsonElement> ssoUpdateLastLogin(@Field("email") String email);
}

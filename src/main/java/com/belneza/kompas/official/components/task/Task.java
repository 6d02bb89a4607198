/*
 * Builds one HTTP call from a numeric type code and a map of string parameters, sends it
 * asynchronously through Retrofit, and reports the outcome to an optional listener. Callers
 * construct a Task with a type, call setParams and setListener, then call load. load picks the API
 * client and endpoint for the type, reads the named keys from the map, and hands the resulting
 * Call to enqueueRequest. Requests sent through enqueueRequest report to the listener with either
 * the JSON body or an error message.
 */
package com.belneza.kompas.official.components.task;

import android.content.Context;
import android.util.Log;

import com.belneza.kompas.official.components.api.PushClient;
import com.belneza.kompas.official.components.api.RestClient;
import com.google.gson.JsonElement;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Task {
    private String url;
    /**
     * The keys that load reads depend on the type, and a key absent from the map is passed to the
     * endpoint as null. The map must be set before load for every type that reads it, or load
     * throws NullPointerException. Types 5, 21, 25, 32, 33, 40, 41 and 42 read no keys.
     */
    private HashMap<String, String> params;
    /**
     * Optional, and null means results are dropped. It is read when the reply arrives, not when
     * load is called, so a listener set after load but before the reply still receives the result.
     */
    private TaskListener listener = null;
    private Context context;
    /**
     * Fixed at construction; it is the only input that selects the endpoint in load.
     */
    private int type;

    public Task(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    /**
     * A type with no case, such as 11 or 45, sends nothing and returns at once. Each call starts a
     * new request, so calling load twice sends the request twice.
     */
    public void load() {
        switch (type) {
            case 0:
                // For example, type 0 reads the keys type, command, sub, kanal, page and limit; a
                // map holding only command and page sends the other four as null.
                enqueueRequest(RestClient.getApiDefault().listApi(params.get("type"), params.get("command"), params.get("sub"), params.get("kanal"), params.get("page"), params.get("limit")));
                break;
            case 1:
                enqueueRequest(RestClient.getApiDefault().searchApi(params.get("command"), params.get("page"), params.get("limit")));
                break;
            case 2:
                enqueueRequest(RestClient.getApiDefault().readApi(params.get("command")));
                break;
            case 3:
                enqueueRequest(RestClient.getApiDefault().relatedApi(params.get("command")));
                break;
            case 4:
                // Push registration uses its own callback instead of enqueueRequest. A successful
                // reply is only logged, a failure is ignored, and the listener is never called for
                // this type.
                PushClient.getPushApi().registerPushApi(params.get("token"), params.get("device_id")).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        if (response.isSuccessful()) {
                            Log.i("REGISTER_PUSH:","REGISTER_PUSH success");
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {

                    }
                });
                break;
            case 5:
                enqueueRequest(RestClient.getApiDefault().versionCheckApi());
                break;
            case 6:
                enqueueRequest(RestClient.getApiDefault().commentApi(params.get("kanal"), params.get("command"), params.get("page"), params.get("limit")));
                break;
            case 7:
                enqueueRequest(RestClient.getApiDefault().sendCommentApi(params.get("kanal"), params.get("email"), params.get("command"),  params.get("comment"), params.get("parentid")));
                break;
            case 8:
                enqueueRequest(RestClient.getApiDefault().loginApi(params.get("email"), params.get("password"), params.get("act")));
                break;
            case 9:
                enqueueRequest(RestClient.getApiDefault().registerApi(params.get("name"), params.get("email"), params.get("password"), params.get("repeat_password"), params.get("sex")));
                break;
            case 10:
                enqueueRequest(RestClient.getApiDefault().logoutApi(params.get("act")));
                break;
            case 12:
                enqueueRequest(RestClient.getApiDefault().getDetailUserApi(params.get("email")));
                break;
            case 13:
                enqueueRequest(RestClient.getApiDefault().gSignInCheckKompasIdApi(params.get("googleid")));
                break;
            case 14:
                enqueueRequest(RestClient.getApiDefault().linkingApi(params.get("email"), params.get("pass"), params.get("user_id"),
                        params.get("name"), params.get("pic"), params.get("profile_url"), params.get("user_email")));
                break;
            case 15:
                enqueueRequest(RestClient.getApiDefault().integratingApi(params.get("email"), params.get("password"), params.get("repeat_password"), params.get("sex"),
                        params.get("user_id"), params.get("name"), params.get("pic"), params.get("profile_url"), params.get("user_email")
                ));
                break;
            case 16:
                enqueueRequest(RestClient.getApiDefault().readApi2(params.get("kanal"), params.get("command")));
                break;
            case 17:
                enqueueRequest(RestClient.getApiDefault().relatedApi2(params.get("kanal"), params.get("command")));
                break;
            case 18:
                enqueueRequest(RestClient.getApiDefault().listApiKolom(params.get("pages")));
                break;
            case 19:
                // The client getter differs between cases (getApiDefault, getApisDefault,
                // getApi2016, getSsoApis and others), so the matching getter must be chosen when
                // adding or changing a type.
                enqueueRequest(RestClient.getApisDefault().recommendedApi(params.get("siteno"), params.get("utm_source"), params.get("url")));
                break;
            case 20:
                enqueueRequest(RestClient.getApiDefault().listApiKolomAuthor(params.get("author_id"), params.get("pages")));
                break;
            case 21:
                enqueueRequest(RestClient.getApiDefault().listHome());
                break;
            case 22:
                enqueueRequest(RestClient.getApi2016().readApi2016(params.get("guid")));
                break;
            case 23:
                enqueueRequest(RestClient.getApiColl().getLocation(params.get("pos")));
                break;
            case 24:
                enqueueRequest(RestClient.getApisDefault().loginSocialMediaApis(params.get("name"), params.get("id"), params.get("email"),
                        params.get("gender"), params.get("picture"), params.get("link"), params.get("vendor")));
                break;
            case 25:
                enqueueRequest(RestClient.getApi2016().topikPilihanApi2016());
                break;
            case 26:
                enqueueRequest(RestClient.getApisDefault().getComments(params.get("article_url"), params.get("app_name"), params.get("page")));
                break;
            case 27:
                enqueueRequest(RestClient.getApisDefault().postCommentsKompasID(params.get("type"), params.get("isi"), params.get("article_title"),
                        params.get("article_url"), params.get("email"), params.get("app_name")));
                break;
            case 28:
                enqueueRequest(RestClient.getApisDefault().postCommentsSocialMedia(params.get("type"), params.get("isi"), params.get("article_title"),
                        params.get("article_url"), params.get("app_name"), params.get("user_id"), params.get("username"),
                        params.get("photo"), params.get("sos")));
                break;
            case 29:
                enqueueRequest(RestClient.getApisDefault().postLikeDislikeComments(params.get("comment_id"), params.get("article_url"), params.get("type")));
                break;
            case 30:
                enqueueRequest(RestClient.getApiMy().getUserKompas(params.get("user_id")));
                break;
            case 31:
                enqueueRequest(RestClient.getApisDefault().postLaporkanKomentar(params.get("comment_id"), params.get("alasan") , params.get("status")));
                break;
            case 32:
                enqueueRequest(RestClient.getApiXml().getStickyAds());
                break;
            case 33:
                enqueueRequest(RestClient.getApiDefault().getStickyAdsPublic());
                break;
            case 34:
                enqueueRequest(RestClient.getApiDefault().getUrlBrightcove(params.get("id")));
                break;
            case 35:
                enqueueRequest(RestClient.getSsoApis().ssoLoginKompasID(params.get("email"), params.get("password"), params.get("service"), params.get("remember_me")));
                break;
            case 36:
                enqueueRequest(RestClient.getSsoApis().ssoRegisterKompasID(params.get("email"), params.get("firstname"), params.get("lastname"), params.get("gender"), params.get("source"), params.get("password")));
                break;
            case 37:
                enqueueRequest(RestClient.getSsoApis().ssoLoginSocialMedia( params.get("id"), params.get("name"), params.get("vendor"), params.get("email"), params.get("picture"), params.get("link"), params.get("gender")));
                break;
            case 38:
                enqueueRequest(RestClient.getSsoApis().ssoUpdateLastLogin(params.get("email")));
                break;
            case 39:
                enqueueRequest(RestClient.getApisDefault().ssoPostComments(params.get("type"), params.get("app_name") , params.get("isi"), params.get("article_title")
                        , params.get("article_url"), params.get("email"), params.get("user_type")));
                break;
            case 40:
                enqueueRequest(RestClient.getApi2016().getSplash());
                break;
            case 41:
                enqueueRequest(RestClient.getApiDefault().listHomeNew());
                break;
            case 42:
                enqueueRequest(RestClient.getApiDefault().getUrlLiveStreaming());
                break;
            case 43:
	            enqueueRequest(RestClient.getMcfPushApi().subscribeTokenFcm(params.get("type"),params.get("token"),params.get("device_id")));
                break;
            case 44:
	            enqueueRequest(RestClient.getMcfPushApi().unsubscribeTokenFcm(params.get("type"),params.get("device_id")));
                break;
            default:
                break;
        }
    }

    /**
     * Takes a raw Call so that every endpoint can share one callback. That callback treats the
     * body as a JsonElement, which holds only for endpoints declared to return that type.
     */
    private void enqueueRequest(Call request) {
        request.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // isSuccessful is true only for HTTP statuses 200 to 299. Any other status, for
                // example 404, reaches onError with the fixed text response.unsuccessful, and the
                // body is not passed on.
                if(response.isSuccessful()) {
                    if(listener !=null) {
                        // The body can be null on a successful reply with no content, such as HTTP
                        // 204, so onSuccess may receive null.
                        listener.onSuccess(response.body());
                    }
                } else {
                    if(listener !=null) {
                        listener.onError("response.unsuccessful");
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                if(listener !=null) {
                    // Network and conversion failures end here. The message may be null, for
                    // example for an exception created without one.
                    listener.onError(t.getMessage());
                }
            }
        });
    }

    /**
     * For each request sent through enqueueRequest, at most one of these two methods is called,
     * and only when a listener is set.
     */
    public interface TaskListener {
        void onSuccess(JsonElement response);
        void onError(String message);
    }
}

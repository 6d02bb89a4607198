/*
 * Sends a user's reactions, interaction-list queries and bookmark syncs to a remote API through
 * Retrofit calls taken from service.getApiService(). Each method reads the signed-in user's id
 * from AppPreferences, builds the request parameters and enqueues the call asynchronously. Results
 * arrive through ReactionCallback or InteractionListCallback, which wrap the caller's lambdas.
 * service must be assigned before any method runs.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import retrofit2.Call;

public final class ContentRequester {
    public RestClient service;

    /**
     * Requires non-null url and guid and a signed-in user; otherwise the getClass() calls throw
     * NullPointerException before anything is sent.
     */
    public final void addReaction(String url, String guid, Function0 onSuccess, Function1 onFailure) {
        url.getClass();
        guid.getClass();
        // LinkedHashMap keeps put order, so the map iterates as user id, guid, type, publisher,
        // platform.
        Map<String, String> linkedHashMapOf = new LinkedHashMap<>();
        UserProfile user = AppPreferences.INSTANCE.getUser();
        String id = null;
        if (user != null) {
            id = user.getUserId();
        }

        id.getClass();
        linkedHashMapOf.put("kmps_usrid", id);
        linkedHashMapOf.put("guid", guid);

        String type = "article";
        // type is "video" when StringsKt.startsWith matches guid against "video.", otherwise "article".
        if (StringsKt.startsWith(guid, "video.", false)) {
            type = "video";
        }
        linkedHashMapOf.put("type", type);

        // Fixed publisher and platform values go only with additions; deleteReaction leaves them
        // out.
        linkedHashMapOf.put("publisher", "examplenews");
        linkedHashMapOf.put("platform", "android");

        KompasApiService kotlinApiService = service.getApiService();
        // With no API service or a null Call, nothing is enqueued and neither onSuccess nor
        // onFailure runs.
        if (kotlinApiService != null) {
            Call call = kotlinApiService.addReaction(url, linkedHashMapOf);
            if (call != null) {
                call.enqueue(new ReactionCallback(onSuccess, onFailure));
            }
        }
    }

    public final void deleteReaction(String url, String guid, Function0 onSuccess, Function1 onFailure) {
        url.getClass();
        guid.getClass();
        Map<String, String> linkedHashMapOf = new LinkedHashMap<>();
        UserProfile user = AppPreferences.INSTANCE.getUser();
        String id = null;
        if (user != null) {
            id = user.getUserId();
        }

        id.getClass();
        linkedHashMapOf.put("kmps_usrid", id);
        linkedHashMapOf.put("guid", guid);

        String type = "article";
        // Case-sensitive prefix test because ignoreCase is false: "video.42" gives "video", but
        // "Video.42" stays "article".
        if (StringsKt.startsWith(guid, "video.", false)) {
            type = "video";
        }
        linkedHashMapOf.put("type", type);

        KompasApiService kotlinApiService = service.getApiService();
        if (kotlinApiService != null) {
            Call call = kotlinApiService.deleteReaction(url, linkedHashMapOf);
            if (call != null) {
                call.enqueue(new ReactionCallback(onSuccess, onFailure));
            }
        }
    }

    public final void loadInteractions(String url, int page, Function2 onResult, Function1 onFailure) {
        // Returns without a request when there is no API service; otherwise the user id and page
        // go as separate call arguments rather than in a map.
        KompasApiService kotlinApiService = service.getApiService();
        if (kotlinApiService != null) {
            String id;
            UserProfile user = AppPreferences.INSTANCE.getUser();
            id = null;
            if (user != null) {
                id = user.getUserId();
            }

            // A signed-in user is required here too; a missing user throws NullPointerException.
            id.getClass();

            Call call = kotlinApiService.getInteractionList(url, id, page, "examplenews");
            if (call != null) {
                // InteractionListCallback takes the failure handler first and the result handler
                // second, the reverse of this method's parameter order.
                call.enqueue(new InteractionListCallback(onFailure, onResult));
            }
        }
    }

    /**
     * Builds a two-entry map, the user id and the items list under "data"; completion goes through
     * ReactionCallback, like the reaction methods.
     */
    public final void syncBookmarks(ArrayList items, Function0 onSuccess, Function1 onFailure) {
        Map<String, Object> linkedHashMapOf = new LinkedHashMap<>();
        UserProfile user = AppPreferences.INSTANCE.getUser();

        String id = null;
        if (user != null) {
            id = user.getUserId();
        }
        id.getClass();

        linkedHashMapOf.put("kmps_usrid", id);
        linkedHashMapOf.put("data", items);

        KompasApiService kotlinApiService = service.getApiService();
        if (kotlinApiService != null) {
            Call call = kotlinApiService.syncBookmarks(linkedHashMapOf);
            if (call != null) {
                call.enqueue(new ReactionCallback(onSuccess, onFailure));
            }
        }
    }
}

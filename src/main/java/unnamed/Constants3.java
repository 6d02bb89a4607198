package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class Constants3 {
    public static final ArrayList<String> SORT_OPTIONS = CollectionsKt.arrayListOf(new String[]{"Terbaru", "Terlama", "Terpopuler"});
    public static final List<String> COLOR_PALETTE = CollectionsKt.listOf(new String[]{"#9e2a2b", "#0077b6", "#38a3a5", "#ef476f", "#52489c", "#d8572a", "#40916c"});
    /**
     * Built on each call, so the string carries the token of the account logged in now.
     */
    public static String getDeletePolicyUrl() {
        return "https://account.news.example/user/delete-policy-1?token=" + AppPreferences.INSTANCE.getUserAuthToken() + "&platform=android";
    }
}

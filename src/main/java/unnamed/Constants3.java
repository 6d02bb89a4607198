package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class Constants3 {
    public static final ArrayList<String> SORT_OPTIONS = CollectionsKt.arrayListOf(new String[]{"Terbaru", "Terlama", "Terpopuler"});
    public static final List<String> COLOR_PALETTE = CollectionsKt.listOf(new String[]{"#9e2a2b", "#0077b6", "#38a3a5", "#ef476f", "#52489c", "#d8572a", "#40916c"});
    /**
     * Built once when the class initializes, so the string keeps the token read at that moment.
     */
    public static final String DELETE_POLICY_URL = "https://account.news.example/user/delete-policy-1?token=" + AppPreferences.INSTANCE.getUserAuthToken() + "&platform=android";
}

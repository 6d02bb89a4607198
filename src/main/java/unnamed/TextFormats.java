package unnamed;

import android.text.Html;

public final class TextFormats {
    /**
     * A title as the API sends it, with HTML entities and tags, as plain text: "A &amp; B" gives
     * "A & B".
     */
    public static String formatTitle(String title) {
        return Html.fromHtml(title, 0).toString();
    }
}

/*
 * Supplies one value from an ArticleDialogFragment's arguments bundle each time it is invoked, and
 * argumentKind chooses the key. Kinds 0 to 8 read guid, channel, title, date, thumbnail, link,
 * commentId, commentText and isParent, and 9 or any other value reads isMine. Every branch returns
 * null when the fragment has no arguments bundle.
 */
package unnamed;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import com.belneza.kompas.official.foryou.ArticleDialogFragment;

import kotlin.jvm.functions.Function0;

public final class ArticleArgumentProvider implements Function0 {
    /**
     * Set once in the constructor, so an instance always reads the same key.
     */
    public final int argumentKind;
    public final ArticleDialogFragment fragment;

    public ArticleArgumentProvider(ArticleDialogFragment fragment, int argumentKind) {
        this.argumentKind = argumentKind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int argumentKind = this.argumentKind;
        Object object = null;
        Fragment fragment = this.fragment;

        // The bundle is fetched again on every call, so a later setArguments on the fragment shows
        // up here. A key missing from a present bundle gives null from getString.
        switch (argumentKind) {
            case 0: {
                BaseBundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getString("guid") : object;
            }
            case 1: {
                BaseBundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getString("channel") : object;
            }
            case 2: {
                BaseBundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getString("title") : object;
            }
            case 3: {
                BaseBundle arguments = fragment.getArguments();
                // Date is the only value that is not a string. It comes back boxed as a Long, and
                // a missing key gives 0 rather than null while a bundle exists.
                return arguments != null ? Long.valueOf(arguments.getLong("date")) : object;
            }
            case 4: {
                BaseBundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getString("thumbnail") : object;
            }
            case 5: {
                BaseBundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getString("link") : object;
            }
            case 6: {
                BaseBundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getString("commentId") : object;
            }
            case 7: {
                BaseBundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getString("commentText") : object;
            }
            case 8: {
                BaseBundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getString("isParent") : object;
            }
            case 9:
            // Any kind outside 0 to 8, such as -1 or 10, falls through to here and reads isMine.
            default: {
                BaseBundle arguments = fragment.getArguments();
                return arguments != null ? arguments.getString("isMine") : object;
            }
        }
    }
}

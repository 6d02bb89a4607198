package unnamed;

import com.belneza.kompas.official.detail.DetailFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class DetailFragmentInvoker implements Function1 {
    public final int kind;

    public final DetailFragment fragment;

    public DetailFragmentInvoker(DetailFragment detailFragment, int kind) {
        this.kind = kind;
        this.fragment = detailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind selects the DetailFragment handler, and the argument must match that handler's
        // type: String, Boolean, Pair or List. A mismatch throws ClassCastException. Any kind
        // outside 0 to 4 goes to onSavedStatusChanged.
        int kind = this.kind;
        DetailFragment detailFragment = this.fragment;
        switch (kind) {
            case 0:
                return DetailFragment.handleCommentEvent(detailFragment, (String) obj);
            case 1:
                return DetailFragment.setSwipeRefreshing(detailFragment, (Boolean) obj);
            case 2:
                return DetailFragment.onCommentResult(detailFragment, (Pair) obj);
            case 3:
                return DetailFragment.onArticleListUpdated(detailFragment, (List) obj);
            case 4:
                return DetailFragment.onDetailFlagChanged(detailFragment, (Boolean) obj);
            default:
                return DetailFragment.onSavedStatusChanged(detailFragment, (Boolean) obj);
        }
    }
}

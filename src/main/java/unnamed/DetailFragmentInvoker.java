/*
 * Wraps DetailFragment methods as Kotlin Function1 callbacks. kind picks the method: 0 comment
 * event, 1 swipe refresh, 2 comment result, 3 article list, 4 detail flag, anything else saved
 * status. The argument is cast to that method's parameter type, and every call returns Unit.
 */
package unnamed;

import com.belneza.kompas.official.detail.DetailFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailFragmentInvoker implements Function1 {
    public final int kind;

    public final DetailFragment fragment;

    public DetailFragmentInvoker(DetailFragment detailFragment, int kind) {
        this.kind = kind;
        this.fragment = detailFragment;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        DetailFragment detailFragment = this.fragment;
        switch (kind) {
            case 0:
                detailFragment.handleCommentEvent((String) argument);
                return Unit.INSTANCE;
            case 1:
                detailFragment.setSwipeRefreshing((Boolean) argument);
                return Unit.INSTANCE;
            case 2:
                detailFragment.onCommentResult((Pair) argument);
                return Unit.INSTANCE;
            case 3:
                detailFragment.onArticleListUpdated((List) argument);
                return Unit.INSTANCE;
            case 4:
                detailFragment.onDetailFlagChanged((Boolean) argument);
                return Unit.INSTANCE;
            // Any kind above 4 lands here. An argument of the wrong type throws
            // ClassCastException.
            default:
                detailFragment.onSavedStatusChanged((Boolean) argument);
                return Unit.INSTANCE;
        }
    }
}

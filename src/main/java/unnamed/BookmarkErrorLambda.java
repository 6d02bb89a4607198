package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A failed list request: the failure is logged; kind 3 (bookmarks) then shows the bookmarks kept
 * on the device, any other kind ends the loading.
 */
public final class BookmarkErrorLambda implements Function1 {
    public final BookmarkViewModel viewModel;
    public final int kind;

    public BookmarkErrorLambda(BookmarkViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object failure) {
        ((ApiCallFailureLogger) failure).logFailure();
        if (kind == 3) {
            viewModel.loadLocalBookmarks();
        } else {
            viewModel.loadingState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}

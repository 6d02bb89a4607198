package unnamed;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * What follows once the reaction service accepts a bookmark change; kind picks which: 21 an
 * article added, 20 a video added, 19 a guid removed. The local table then follows the server.
 */
public final class OnAttachedCallback implements Function0 {
    public final int kind;
    public final BookmarkViewModel viewModel;
    public final Object target;

    public OnAttachedCallback(int kind, BookmarkViewModel viewModel, Object target) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int event;
        switch (kind) {
            case 21: {
                BookmarkItem item = (BookmarkItem) target;
                viewModel.database.toggleBookmark(item.guid, item.channel, item.title, item.thumb, item.id);
                event = 0;
                break;
            }
            case 20: {
                VideoAnalyticData video = (VideoAnalyticData) target;
                viewModel.database.toggleBookmark(video.getVideoId(), video.getContentKanal(), video.getContentTitle(), video.getImageUrl(), video.getContentPublishedDate());
                event = 2;
                break;
            }
            default:
                viewModel.database.deleteBookmark((String) target);
                event = 4;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BookmarkCoroutine(viewModel, null, event));
        return Unit.INSTANCE;
    }
}

/*
 * A single Function1 that holds many unrelated lambda bodies; the index fixed at construction
 * chooses the body invoke() runs. Indexes 0 to 28 each select a case, and any other index takes
 * the default. Each case casts the argument to the type it expects, so a mismatched index and
 * argument fails with ClassCastException. The cases include no-op Unit returns, forwarding of API
 * failures and like results to view-model and fragment handlers, list item keys and content types,
 * a gradient draw, a job cancel, and filtering of coroutine context elements.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import com.belneza.kompas.official.detail.DetailFragment;
import com.belneza.kompas.official.detail.DetailViewModel;
import com.belneza.kompas.official.detail.data.DetailItemUiModel;
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListViewModel;
import com.belneza.kompas.official.menu.pages.article.ArticleListViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public final class FunctionDispatcher implements Function1 {

    public final int index;

    public FunctionDispatcher(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.index) {
            case 0: {
                Target target = (Target) p;
                return Unit.INSTANCE;
            }
            case 1: {
                Target target = (Target) p;
                return Unit.INSTANCE;
            }
            case 2: {
                Context it = (Context) p;
                it.getClass();
                // Unwraps one ContextWrapper layer; a plain Context yields null, not itself. The
                // getClass() call before it throws NullPointerException on a null argument.
                return it instanceof ContextWrapper ? ((ContextWrapper) it).getBaseContext() : null;
            }
            case 3: {
                Item item = (Item) p;
                // Maps Divider items to false and every other item to true, which suits a filter
                // predicate.
                return item instanceof Divider ? false : true;
            }
            case 4: {
                ((ApiCallFailureLogger) p).getClass();
                return Unit.INSTANCE;
            }
            case 5: {
                ((ApiCallFailureLogger) p).getClass();
                return Unit.INSTANCE;
            }
            case 6: {
                ApiCallFailureLogger failure = (ApiCallFailureLogger) p;
                return ArticleListViewModel.onLoadMoreArticleListLestariError(failure);
            }
            case 7: {
                ApiCallFailureLogger failure = (ApiCallFailureLogger) p;
                return ArticleListViewModel.onLoadMoreArticleListByDateError(failure);
            }
            case 8: {
                ApiCallFailureLogger failure = (ApiCallFailureLogger) p;
                return ArticleListViewModel.onLoadMoreKompasOneArticlesError(failure);
            }
            case 9: {
                ((ApiCallFailureLogger) p).getClass();
                return Unit.INSTANCE;
            }
            case 10: {
                DrawCache cache = (DrawCache) p;
                cache.getClass();
                // The low 32 bits of the packed size are read as a float. The gradient receives
                // half of that value and the full value, with three colour stops: START, END, END.
                // For example, low bits holding 200f give arguments 100f and 200f.
                return cache.draw(new DrawCommand(BrushFactory.createGradient(CollectionsExt.toList(new ColorConstants[]{new ColorConstants(ColorConstants.START), new ColorConstants(ColorConstants.END), new ColorConstants(ColorConstants.END)}), Float.intBitsToFloat((int) (cache.params.getSize() & 4294967295L)) / 2.0f, Float.intBitsToFloat((int) (cache.params.getSize() & 4294967295L)), 8), 9));
            }
            case 11: {
                ListItem item = (ListItem) p;
                item.getClass();
                Object key = null;
                // Gives each list item a key: the title for headers and articles, and the key
                // field for the load-more link. Any other item type reaches Assertions.fail().
                if (item instanceof PlaylistHeader) {
                    key = ((PlaylistHeader) item).title;
                } else if (item instanceof ArticleItem) {
                    key = ((ArticleItem) item).title;
                } else if (item instanceof AudioLink) {
                    key = ((AudioLink) item).key;
                } else {
                    Assertions.fail();
                }
                return key;
            }
            case 12: {
                ListItem item = (ListItem) p;
                item.getClass();
                Object contentType = null;
                if (item instanceof PlaylistHeader) {
                    // Returns one content-type string per layout: header, featured article, normal
                    // article, or load-more button. Unknown types reach Assertions.fail(), as in
                    // case 11.
                    contentType = "header";
                } else if (item instanceof ArticleItem) {
                    if (((ArticleItem) item).featured) {
                        contentType = "featured_list_item";
                    } else {
                        contentType = "normal_list_item";
                    }
                } else if (item instanceof AudioLink) {
                    contentType = "load_more_button";
                } else {
                    Assertions.fail();
                }
                return contentType;
            }
            case 13: {
                ImageLoadState state = (ImageLoadState) p;
                state.reset();
                return Unit.INSTANCE;
            }
            case 14: {
                LayoutPlacement placement = (LayoutPlacement) p;
                return Unit.INSTANCE;
            }
            case 15: {
                LayoutPlacement placement = (LayoutPlacement) p;
                return Unit.INSTANCE;
            }
            case 16: {
                ModuleContext module = (ModuleContext) p;
                NullComposeValue localContext = DeviceDefaults.NULL_VALUE;
                module.getClass();
                Object variant;
                // Leanback devices (Android TV) get the TV variant
                if (!((Context) AnimationOptions.resolve(module, localContext)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    variant = DefaultVariant.INSTANCE;
                } else {
                    variant = TvVariant.INSTANCE;
                }
                return variant;
            }
            case 17: {
                Target target = (Target) p;
                TargetHelper.apply(target, 0);
                return Unit.INSTANCE;
            }
            case 18: {
                Target target = (Target) p;
                return Unit.INSTANCE;
            }
            case 19: {
                Worker worker = (Worker) p;
                worker.getClass();
                // Casts every Worker to LoadJob. It clears running before cancelling, so the flag
                // is already false when cancel runs, and it always returns false.
                LoadJob job = (LoadJob) worker;
                job.running = false;
                CoroutineScopes.cancel(job);
                return Boolean.FALSE;
            }
            case 20: {
                Target target = (Target) p;
                TargetHelper.apply(target, 1);
                return Unit.INSTANCE;
            }
            case 21: {
                CoroutineContext.Element element = (CoroutineContext.Element) p;
                // Keeps a coroutine context element only when it is a DispatcherElement; any other
                // element maps to null.
                return element instanceof DispatcherElement ? (DispatcherElement) element : null;
            }
            case 22: {
                List values = (List) p;
                // Expects the list's element 0 to be an Integer and element 1 a Float; the whole
                // list is also passed to the ItemSpecLambda.
                return new ItemSpec(((Integer) values.get(0)).intValue(), ((Float) values.get(1)).floatValue(), new ItemSpecLambda(values, 0));
            }
            case 23: {
                ApiCallFailureLogger failure = (ApiCallFailureLogger) p;
                return DetailCommentListViewModel.onStickerGroupError(failure);
            }
            case 24: {
                Boolean result = (Boolean) p;
                return DetailCommentListViewModel.onLikeDislikeResult(result);
            }
            case 25: {
                ApiCallFailureLogger failure = (ApiCallFailureLogger) p;
                return DetailCommentListViewModel.onLikeDislikeError(failure);
            }
            case 26: {
                ApiCallFailureLogger failure = (ApiCallFailureLogger) p;
                return DetailCommentListViewModel.onStickerPackError(failure);
            }
            case 27: {
                DetailItemUiModel.Paragraph paragraph = (DetailItemUiModel.Paragraph) p;
                return DetailFragment.stripHtml(paragraph);
            }
            case 28: {
                Boolean result = (Boolean) p;
                return DetailViewModel.onPostLikeDislikeResult(result);
            }
            default: {
                // Any index above 28, or a negative one, lands here and handles a post
                // like/dislike failure.
                ApiCallFailureLogger failure = (ApiCallFailureLogger) p;
                return DetailViewModel.onPostLikeDislikeError(failure);
            }
        }
    }
}

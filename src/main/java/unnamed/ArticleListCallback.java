/*
 * One-argument callback that hands an ApiCallFailureLogger to one of three ArticleListViewModel
 * logging methods, chosen by variant: 0 for load failure, 1 for load-more failure, any other value
 * for the fallback.
 */
package unnamed;

import com.belneza.kompas.official.menu.pages.article.ArticleListViewModel;

import kotlin.jvm.functions.Function1;

public final class ArticleListCallback implements Function1 {
    public final int variant;
    public final ArticleListViewModel viewModel;
    public ArticleListCallback(ArticleListViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch casts the argument, so anything other than an ApiCallFailureLogger throws
        // ClassCastException.
        switch (this.variant) {
            case 0 -> {
                return ArticleListViewModel.logLoadFailure(this.viewModel, (ApiCallFailureLogger)obj);

            }
            case 1 -> {
                return ArticleListViewModel.logLoadMoreFailure(this.viewModel, (ApiCallFailureLogger)obj);

            }
            default -> {
                return ArticleListViewModel.logFallbackFailure(this.viewModel, (ApiCallFailureLogger)obj);
            }
        }
    }
}

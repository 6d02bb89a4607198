/*
 * Two-argument function that passes an Integer and a List to a SearchViewModel. caseId 0 sends
 * them to handleSearchResult, any other value sends them to handleNextSearchResult, and the
 * handler's result is returned. A non-Integer first argument or non-List second argument throws
 * ClassCastException.
 */
package unnamed;

import com.belneza.kompas.official.search.SearchViewModel;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class SearchViewModelAction implements Function2 {

    public final int caseId;
    public final SearchViewModel viewModel;

    public SearchViewModelAction(SearchViewModel viewModel, int caseId) {
        super();

        this.caseId = caseId;
        this.viewModel = viewModel;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int caseId = this.caseId;

        SearchViewModel viewModel = this.viewModel;


        int intValue = ((Integer) obj).intValue();
        List list = (List) obj2;


        return caseId != 0 ? SearchViewModel.handleNextSearchResult(viewModel, intValue, list) : SearchViewModel.handleSearchResult(viewModel, intValue, list);
    }

}

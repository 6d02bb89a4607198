/*
 * Function0 callback bound to a search adapter. Kind 0 navigates to the filter dialog and every
 * other kind focuses the search view; the chosen static call's result is returned unchanged.
 */
package unnamed;

import com.belneza.kompas.official.search.SearchAdapter;

import kotlin.jvm.functions.Function0;

public final class SearchAdapterCallback implements Function0 {
    public final int kind;
    public final SearchAdapter adapter;

    public SearchAdapterCallback(SearchAdapter searchAdapter, int i) {
        this.kind = i;
        this.adapter = searchAdapter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(kind) {
            case 0:
                return SearchAdapter.navigateToFilterDialog(this.adapter);
        }

        return SearchAdapter.focusSearchViewAction(this.adapter);
    }
}

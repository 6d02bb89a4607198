/*
 * Routes a click on a search history row to one of two static handlers on
 * SearchHistoryItemViewHolder, passing along the holder, the row's item and the clicked view.
 */
package unnamed;

import android.view.View;

import com.belneza.kompas.official.search.data.SearchItemUiModel;
import com.belneza.kompas.official.search.itemView.SearchHistoryItemViewHolder;

/**
 * Click listener for search history items.
 */
public final class SearchHistoryClickListener implements View.OnClickListener {
    // Switch case index
    public final int mode;

    // Fields
    public final SearchHistoryItemViewHolder holder;
    public final SearchItemUiModel.SearchHistoryItem item;

    // Constructor
    public SearchHistoryClickListener(SearchHistoryItemViewHolder holder, SearchItemUiModel.SearchHistoryItem item, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Mode 0 goes to handleItemClick; every other value, negative ones included, goes to
        // handleButtonClick.
        switch (mode) {
            case 0:
                SearchHistoryItemViewHolder.handleItemClick(holder, item, v);
                break;

            default:
                SearchHistoryItemViewHolder.handleButtonClick(holder, item, v);
                break;
        }
    }
}

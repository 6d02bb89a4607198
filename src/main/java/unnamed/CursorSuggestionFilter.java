/*
 * Runs search suggestion queries for a cursor-backed list adapter and swaps the resulting cursor
 * in afterwards. performFiltering treats the adapter as a SearchSuggestionsAdapter, queries
 * through it and packs the cursor and its row count into the filter results. publishResults then
 * hands a new cursor to the adapter. The adapter field must be set before filtering starts,
 * because both methods dereference it.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class CursorSuggestionFilter extends Filter
{
    public CursorListAdapter adapter;
    
    @Override
    public final CharSequence convertResultToString(final Object o) {
        return this.adapter.convertToString((Cursor)o);
    }
    
    @Override
    public final Filter.FilterResults performFiltering(final CharSequence charSequence) {
        final CursorListAdapter adapter = this.adapter;
        final SearchSuggestionsAdapter suggestionsAdapter = (SearchSuggestionsAdapter)adapter;
        final View searchView = suggestionsAdapter.searchView;
        String s;
        // A null query is searched as the empty string.
        if (charSequence == null) {
            s = "";
        }
        else {
            s = charSequence.toString();
        }
        Cursor cursor;
        // Queries only when both the search view and its window are visible (0 is View.VISIBLE);
        // otherwise the result is empty.
        if (searchView.getVisibility() == 0 && searchView.getWindowVisibility() == 0) {
            try {
                cursor = suggestionsAdapter.getSearchCursor(suggestionsAdapter.searchable, s);
                if (cursor != null) {
                    // Because the count is read inside the try, a RuntimeException it raises is
                    // caught and logged here along with query failures.
                    cursor.getCount();
                }
            }
            catch (final RuntimeException ex) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", ex);
                cursor = null;
            }
        }
        else {
            cursor = null;
        }
        final Filter.FilterResults filterResults = new Filter.FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
            return filterResults;
        }
        // With no cursor, the result holds count 0 and no values, which publishResults ignores.
        filterResults.count = 0;
        filterResults.values = null;
        return filterResults;
    }
    
    @Override
    public final void publishResults(final CharSequence charSequence, final Filter.FilterResults filterResults) {
        final CursorListAdapter adapter = this.adapter;
        final Cursor cursor = adapter.cursor;
        final Object values = filterResults.values;
        // Only a non-null cursor that differs from the current one replaces it, so publishing the
        // same cursor again does nothing.
        if (values != null && values != cursor) {
            adapter.changeCursor((Cursor)values);
        }
    }
}

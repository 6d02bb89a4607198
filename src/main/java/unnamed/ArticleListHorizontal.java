/*
 * Immutable list item that wraps a list of entries under the fixed view type 9, with equality,
 * hash and text form all taken from that list alone.
 */
package unnamed;

import java.util.ArrayList;

public final class ArticleListHorizontal extends AdViewItem {
    public final ArrayList items;
    public final int viewType = 9;

    public ArticleListHorizontal(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final int getViewType() {
        return this.viewType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two instances are equal when their item lists are equal, which matches hashCode below.
        if (!(obj instanceof ArticleListHorizontal) || !this.items.equals(((ArticleListHorizontal) obj).items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "ArticleListHorizontal(items=" + this.items + ')';
    }
}

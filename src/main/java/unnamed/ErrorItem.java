/*
 * A list item for an error row with view type 2; equality, hashing and toString use only that
 * type.
 */
package unnamed;

public final class ErrorItem extends ListItem {
    public final int viewType;

    public ErrorItem() {
        super();
        this.viewType = 2;
    }

    @Override
    public final int getViewType() {
        return viewType;
    }

    /**
     * Every instance is given viewType 2, so any two ErrorItems compare equal and share one hash
     * code.
     */
    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ErrorItem) {
                ErrorItem item = (ErrorItem) o;
                if (viewType == item.viewType) return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(viewType);
    }

    @Override
    public final String toString() {
        return StringHelpers.concatIntBetween(viewType, "Error(viewType=", ")");
    }
}

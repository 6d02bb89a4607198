/*
 * A list item whose only state is its view type, which the sole constructor fixes at 2. Equality,
 * hashing and the text form all use that one int, so any two instances compare equal and share a
 * hash code.
 */
package unnamed;

public final class ActivityListItem extends AdViewItem {
    public final int viewType;

    @Override
    public final int getViewType() {
        return viewType;
    }

    public ActivityListItem() {
        super();
        viewType = 2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ActivityListItem)) {
                return false;
            } else {
                return viewType == ((ActivityListItem) other).viewType;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(viewType);
    }

    @Override
    public final String toString() {
        return StringHelpers.concatIntBetween(viewType, "ActivityListItem(viewType=", ")");
    }
}

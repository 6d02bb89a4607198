/*
 * Feed item for the notification prompt row. Every instance has view type 8, so all instances are
 * equal and share one hash.
 */
package unnamed;

public final class NotificationPromptItem extends AdViewItem {
    /**
     * Matches the viewType 8 branch in ForYouAdapter.onCreateViewHolder, which inflates the
     * notification item.
     */
    public final int viewType = 8;

    @Override
    public final int getViewType() {
        return viewType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof NotificationPromptItem) {
            return viewType == ((NotificationPromptItem) obj).viewType;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(viewType);
    }

    @Override
    public final String toString() {
        return BundleFactory.concatIntBetween(viewType, "NotificationPrompt(viewType=", ")");
    }
}

/*
 * Observable of DataObserver listeners that broadcasts whole-list changes and ranged item changes
 * to every registered observer. Each notify method walks mObservers from the last index down to
 * zero. An observer that unregisters itself during its callback therefore shifts only entries
 * already visited, and no observer is skipped.
 */
package unnamed;

import android.database.Observable;

public final class DataObservable extends Observable {
    /**
     * True when at least one observer is registered.
     */
    public final boolean hasObservers() {
        return !this.mObservers.isEmpty();
    }

    public final void notifyChanged() {
        for (int i = this.mObservers.size() - 1; i >= 0; i--) {
            ((DataObserver) this.mObservers.get(i)).onChanged();
        }
    }

    /**
     * Both ints are passed to each observer unchanged, with no range check here.
     */
    public final void notifyItemRangeChanged(int i, int i2) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onItemRangeChanged(i, i2);
        }
    }

    public final void notifyItemRangeChangedWithPayload(int i, int i2, Object obj) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onItemRangeChangedWithPayload(i, i2, obj);
        }
    }

    public final void notifyItemRangeInserted(int i, int i2) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onItemRangeInserted(i, i2);
        }
    }

    public final void notifyItemRangeRemoved(int i, int i2) {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onItemRangeRemoved(i, i2);
        }
    }

    public final void notifyInvalidated() {
        for (int size = this.mObservers.size() - 1; size >= 0; size--) {
            ((DataObserver) this.mObservers.get(size)).onInvalidated();
        }
    }
}

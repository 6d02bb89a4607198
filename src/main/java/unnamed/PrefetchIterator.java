/*
 * An iterator that fetches one element ahead: hasNext calls the subclass's computeNext and caches
 * the value until next hands it out. intermediateState records whether a value is cached,
 * iteration has ended, or a fetch is running; next sets it back to 2 so the following hasNext
 * fetches again.
 */
package unnamed;

public abstract class PrefetchIterator extends ReadOnlyIterator {

    // Iteration state; computeNext() sets it to 3 when there are no more elements.
    public int intermediateState = 2;
    public Object value;

    public abstract Object computeNext();

    @Override
    public final Object next() {
        if (hasNext()) {
            intermediateState = 2;
            Object result = value;
            // Clearing the cached value drops this iterator's reference once the value has been
            // returned.
            value = null;
            return result;
        }
        IteratorErrors.throwNoSuchElement();
        return null;
    }

    @Override
    public final boolean hasNext() {
        // State 4 is set only while computeNext runs, so a hasNext call made from inside
        // computeNext fails this check.
        AmplificationUtils.checkState(intermediateState != 4);
        // After ordinalOf maps the state, case 0 keeps the cached value and returns true, case 2
        // means iteration has ended, and any other case fetches.
        int i = AnalyticsLogger.ordinalOf(intermediateState);
        if (i != 0) {
            if (i == 2) {
                return false;
            }
            intermediateState = 4;
            value = computeNext();
            if (intermediateState != 3) {
                intermediateState = 1;
                return true;
            }
            return false;
        }
        return true;
    }
}

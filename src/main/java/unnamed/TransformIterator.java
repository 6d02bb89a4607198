/*
 * Gives BaseTransformIterator a transform that returns the ActionHandler's applyTo result for each
 * element passed in, around the given iterator.
 */
package unnamed;

import java.util.Iterator;

public final class TransformIterator extends BaseTransformIterator {
    public final ActionHandler function;

    public TransformIterator(Iterator iterator, ActionHandler function) {
        super(iterator);
        this.function = function;
    }

    @Override
    public final Object transform(Object from) {
        return this.function.applyTo(from);
    }
}

/*
 * Zero-argument function whose result depends on index: 0 returns the stored scope, and any other
 * index returns the owner's currentValue().
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class IndexedThunk implements Function0 {
    public final int index;
    public final Composer owner;
    public final CompositionScope scope;

    /**
     * scope stays null here, so an index of 0 makes invoke return null.
     */
    public IndexedThunk(final int index, final Composer owner) {
        this.index = index;
        this.owner = owner;
        this.scope = null;
    }

    /**
     * index is fixed at 0, so invoke returns scope.
     */
    public IndexedThunk(final Composer owner, final CompositionScope scope) {
        this.index = 0;
        this.owner = owner;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            default: {
                return this.owner.currentValue();
            }
            case 1: {
                return this.owner.currentValue();
            }
            case 0: {
                return this.scope;
            }
        }
    }
}

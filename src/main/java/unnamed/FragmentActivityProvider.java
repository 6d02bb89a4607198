/*
 * Kotlin zero-argument function that returns the activity of the given IndexFragment when invoked.
 * Every value of loop leads to the same requireActivity call, so the result does not depend on it.
 * requireActivity throws IllegalStateException if the fragment is not attached when invoke runs.
 */
package unnamed;

import com.belneza.kompas.official.index.IndexFragment;

import kotlin.jvm.functions.Function0;

public final class FragmentActivityProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final IndexFragment fragment;
    public final int loop;

    public FragmentActivityProvider(IndexFragment indexFragment, int loop) {
        super(0);
        this.loop = loop;
        this.fragment = indexFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.loop) {
            case 0:
                return this.fragment.requireActivity();
            case 1:
                return this.fragment.requireActivity();
            default:
                return this.fragment.requireActivity();
        }
    }
}

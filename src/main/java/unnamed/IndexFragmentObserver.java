/*
 * Observes two streams for the index screen, with the int given at construction choosing the
 * branch. Branch 0 takes a UI state and shows or hides the refresh button with its count. Any
 * other value takes a Boolean refreshing flag, mirrors it to the swipe-refresh spinner and, when
 * refresh is neither paused nor running, starts a fresh refresh job in the view model. Each call
 * returns Unit.a so the class fits Kotlin's one-argument function type.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.index.IndexFragment;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IndexFragmentObserver implements Function1 {
    /**
     * Picks the branch in invoke: 0 handles the UI state, and every other value handles the
     * refreshing flag.
     */
    public final int a;
    public final FragmentIndexBinding b;
    public final IndexFragment c;

    public IndexFragmentObserver(FragmentIndexBinding fragmentIndexBinding, IndexFragment indexFragment, int i) {
        this.a = i;
        this.b = fragmentIndexBinding;
        this.c = indexFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        IndexFragment indexFragment = this.c;
        FragmentIndexBinding fragmentIndexBinding = this.b;
        switch (this.a) {
            case 0:
                IndexUiState indexUiState = (IndexUiState) obj;
                // When visible, k is called with 0 and the label is formatted with the count, so a
                // count of 5 fills the string's argument with "5". Otherwise k is called with 1
                // and the text is left as it was.
                if (indexUiState.visible) {
                    ((ExtendedFloatingActionButton) fragmentIndexBinding.refreshFab).k(0);
                    ((ExtendedFloatingActionButton) fragmentIndexBinding.refreshFab).setText(indexFragment.getResources().getString(R.string.index_refresh_fab, new Object[]{String.valueOf(indexUiState.count)}));
                } else {
                    ((ExtendedFloatingActionButton) fragmentIndexBinding.refreshFab).k(1);
                }
                return Unit.a;
            default:
                Boolean bool = (Boolean) obj;
                ((SwipeRefreshLayout) fragmentIndexBinding.swipeRefresh).setRefreshing(bool);
                // Restarts only when the view model is not paused and the flag is false, so a
                // refresh that has just finished leads to the next one being scheduled.
                if (!(indexFragment.getViewModel().refreshPaused || bool)) {
                    IndexViewModel viewModel = indexFragment.getViewModel();
                    Job job = viewModel.refreshJob;
                    // A previous job is passed to a(null) only when it exists and e() returns
                    // true, before refreshJob is overwritten.
                    if (!(job == null || !job.e())) {
                        job.a(null);
                    }
                    // The new job is stored on the view model so the next false flag can find it
                    // through the check above.
                    viewModel.refreshJob = CoroutineLauncher.launch(CoroutineScopes.scopeOf(viewModel), null, new SwitchingSuspendLambda(viewModel, null, 20), 3);
                }
                return Unit.a;
        }
    }
}

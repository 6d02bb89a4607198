/*
 * Holds a list of OnboardingItem in a MutableStateFlow that starts empty. latestState and uiState
 * refer to the same flow object, so a value set through either one is seen through both.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StateHolderViewModel extends ViewModel {
    public final MutableStateFlow<List<OnboardingItem>> uiState;
    public final MutableStateFlow<List<OnboardingItem>> latestState;

    public StateHolderViewModel() {
        this.uiState = StateFlowKt.MutableStateFlow(CollectionsKt.<OnboardingItem>emptyList());
        this.latestState = uiState;
    }
}

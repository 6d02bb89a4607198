package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ReaderStateHolder extends ViewModel {

    public final EPaperRepository repository;
    public final MutableStateFlow<Map<String, FileResult>> stateFlow;
    public final StateFlow<Map<String, FileResult>> stateHolder;

    public ReaderStateHolder(EPaperRepository anInterface) {
        this.repository = anInterface;
        // stateFlow and stateHolder wrap this one flow, which starts with no download.
        final MutableStateFlow<Map<String, FileResult>> aLoadingState = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
        this.stateFlow = aLoadingState;
        this.stateHolder = FlowKt.asStateFlow(aLoadingState);
    }

    /**
     * Downloads the edition (the role of LoadRunnable's kind 8, which does not compile yet); each of
     * its states is kept under its address by UiStateCollector's kind 3.
     */
    public final void download() {
        FlowKt.launchIn(FlowKt.onEach(repository.load("https://assets.example/data/2026/08/apps/testing_apps.pdf"),
                (state, continuation) -> new UiStateCollector(this, 3).emit(state, continuation)), ViewModelKt.getViewModelScope(this));
    }
}

package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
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
     * Downloads the edition and keeps each of its states under its address: the roles of
     * LoadRunnable's kind 8 and UiStateCollector's kind 3, which do not compile yet. A missing
     * error message becomes "Network Error".
     */
    public final void download() {
        FlowKt.launchIn(FlowKt.onEach(repository.load("https://assets.example/data/2026/08/apps/testing_apps.pdf"), (state, continuation) -> {
            FileResult result;
            if (state instanceof DownloadProgress) {
                result = new ProgressResult(((DownloadProgress) state).getProgress());
            } else if (state instanceof FileReady) {
                result = new SuccessResult2(((FileReady) state).getFile().getAbsolutePath());
            } else {
                String message = ((ErrorResult2) state).getThrowable().getLocalizedMessage();
                result = new ErrorMessageResult(message != null ? message : "Network Error");
            }
            stateFlow.setValue(MapsKt.plus(stateFlow.getValue(), new Pair<>("https://files.example/data/2026/08/apps/testing_apps.pdf", result)));
            return Unit.INSTANCE;
        }), ViewModelKt.getViewModelScope(this));
    }
}

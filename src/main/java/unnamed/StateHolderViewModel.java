package unnamed;

public final class StateHolderViewModel extends BaseViewModel {
    public final ObservableState uiState;
    public final ObservableState latestState;

    public StateHolderViewModel() {
        ArgumentChecks.checkRange(0, 6);
        this.uiState = ComposeItemHost.createState(EmptyItemList.INSTANCE);
        // Both fields hold the same state object, not a copy.
        this.latestState = uiState;
    }
}

package unnamed;

public final class ReaderStateHolder extends ViewModel {

    public final ReaderRepository repository;
    public final StateFlowImpl stateFlow;
    public final FlowHolder stateHolder;

    public ReaderStateHolder(ReaderRepository anInterface) {
        this.repository = anInterface;
        // stateFlow and stateHolder wrap this one flow, which starts at InitialState.INSTANCE.
        final StateFlowImpl aLoadingState = SizeValidator.createStateFlow(InitialState.INSTANCE);
        this.stateFlow = aLoadingState;
        this.stateHolder = new FlowHolder(aLoadingState);
    }
}

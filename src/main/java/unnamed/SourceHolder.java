package unnamed;

/** Holder for a {@link ForegroundInfoSource}. */
public final class SourceHolder {

    public final ForegroundInfoSource source;

    public SourceHolder(ForegroundInfoSource source) {
        this.source = source;
    }
}

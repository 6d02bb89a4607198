package unnamed;

/**
 * Contract for a sample source that reports readiness, reads buffers and skips.
 */
public interface SampleStream {
    void maybeThrowError();

    boolean isReady();

    int readData(DispatchWrapper formatHolder, DecoderInputBuffer buffer, int readFlags);

    int skipData(long timeUs);
}

package unnamed;

/**
 * A stream of media samples (and associated format information).
 */
public interface SampleStream2 {
    /** Returns whether data is available to be read from this stream. */
    boolean isReady();

    /** Reads data from the stream. */
    int readData(IndexBinding formatHolder, SampleBuffer buffer, int readFlags);

    /** Skips data in the stream. */
    int skipData(long positionUs);

    void flush();
}

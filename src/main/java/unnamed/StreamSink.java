/*
 * Contract for a closable sink of int values that can be flushed, configured with StreamOptions
 * and wrapped with a StreamCodec.
 */
package unnamed;

public interface StreamSink {
    StreamSink wrap(StreamCodec codec);

    void close();

    void writeInt(int i);

    void setOptions(StreamOptions options);

    void flush();

    boolean isClosed();
}

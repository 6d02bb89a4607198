/*
 * Writes messages by field number, writes bulk data, and flushes.
 */
package unnamed;

public interface StreamSink2{

    void writeMessage(int field, Message2 value) throws WrappedIoException;

    void writeData(Writer writer, EventSink eventSink, WriteContext context);

    void flush();
}

/*
 * Four operations on a SampleHolder: count samples, read data, read format, skip data.
 */
package unnamed;

public interface SampleReader {
    int countAvailable(SampleHolder holder);

    int readData(SampleHolder holder, ReadTarget target);

    int readFormat(SampleHolder holder, ReadTarget target);

    int skipData(SampleHolder holder);
}

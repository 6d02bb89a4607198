/*
 * Reads a sample of the given length at a position from a SampleInput and returns an int.
 */
package unnamed;

public interface SampleReader2 {
    int readSample(SampleInput source, long position, int length);
}

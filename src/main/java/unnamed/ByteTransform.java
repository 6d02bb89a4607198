/*
 * Contract for a byte transformation taking a type code, input bytes and offset.
 */
package unnamed;

public interface ByteTransform {
    byte[] transform(int type, byte[] input, int offset);
}

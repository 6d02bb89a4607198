/*
 * Single-method contract mapping a typed byte array of given length.
 */
package unnamed;

public interface Transformer {
   byte[] transform(int type, byte[] data, int length);
}

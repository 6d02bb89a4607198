/*
 * Decodes a byte array into a value of the type reported by getValueType.
 */
package unnamed;

public interface ByteDecoder {
    java.lang.Class getValueType();

    java.lang.Object decode(byte[] bytes);
}

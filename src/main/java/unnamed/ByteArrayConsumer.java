/*
 * Callback that receives a key and a value, both as raw byte arrays.
 */
package unnamed;

public interface ByteArrayConsumer {
    void accept(byte[] key, byte[] value);
}

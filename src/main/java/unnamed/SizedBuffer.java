/*
 * Concrete buffer that only passes its capacity to AbstractSizedBuffer.
 */
package unnamed;

public final class SizedBuffer extends AbstractSizedBuffer {
    public SizedBuffer(int capacity) {
        super(capacity);
    }
}

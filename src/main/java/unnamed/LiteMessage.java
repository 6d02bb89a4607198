/*
 * Builder-style wrapper around a generated message's default instance; getDefaultInstanceForType
 * returns it, and clone delegates to copy.
 */
package unnamed;

public final class LiteMessage extends LiteBase implements LiteMessageContract {
    public LiteMessage(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final GeneratedMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final Object clone() {
        return copy();
    }
}

/*
 * Builder for a MessageBase that clones through cloneBuilder and reports the inherited
 * defaultInstance as its default.
 */
package unnamed;

public final class LazyMessageBuilder extends MessageBuilderBase implements DefaultInstanceProvider {

    public LazyMessageBuilder(MessageBase message) {
        super(message);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }

    @Override
    public final MessageBase getDefaultInstanceForType() {
        return defaultInstance;
    }
}

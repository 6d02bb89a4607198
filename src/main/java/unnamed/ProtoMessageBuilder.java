/*
 * Builder subclass of uu2 whose default instance is supplied at construction. clone delegates to
 * c_3, and the default instance is the inherited field a.
 */
package unnamed;

public final class ProtoMessageBuilder extends uu2 implements ht4 {
    @Override
    public final Object clone() {
        return c_3();
    }

    @Override
    public final dv2 getDefaultInstanceForType() {
        return a;
    }

    public ProtoMessageBuilder(dv2 defaultInstance) {
        super(defaultInstance);
    }
}

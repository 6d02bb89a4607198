/*
 * Holds two Class objects and a PairFactory, assigned once in the constructor and exposed as
 * public final fields.
 */
package unnamed;

public final class TypePair2 {
    public final Class BackendClientParameters;
    public final Class MediaTypeHierarchyHeader;
    public final PairFactory scheduleDailyRefresh;

    public TypePair2(Class cls, Class cls2, PairFactory pairFactory) {
        this.BackendClientParameters = cls;
        this.MediaTypeHierarchyHeader = cls2;
        this.scheduleDailyRefresh = pairFactory;
    }
}

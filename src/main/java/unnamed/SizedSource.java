/*
 * Pairs a DataSource with a maximum size. DEFAULT_SIZE is a shared SizeConfig built from 6.
 */
package unnamed;

public final class SizedSource {
    public static final SizeConfig DEFAULT_SIZE = new SizeConfig(6);
    public final int maxSize;
    public final DataSource source;

    public SizedSource(DataSource vd, int i) {
        this.source = vd;
        this.maxSize = i;
    }
}

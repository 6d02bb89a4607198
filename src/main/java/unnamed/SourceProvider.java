/*
 * Single-method interface that supplies a DataSourceFactory.
 */
package unnamed;

public interface SourceProvider {
    DataSourceFactory getFactory();
}

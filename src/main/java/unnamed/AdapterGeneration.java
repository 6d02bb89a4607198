/*
 * Annotation kept at run time, so reflection can read its one required boolean element,
 * generateAdapter.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AdapterGeneration {
    boolean generateAdapter();
}

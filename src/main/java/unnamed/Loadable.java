/*
 * Declares a load step that can be cancelled and whose load may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface Loadable {
   void cancelLoad();

   void load() throws IOException;
}

/*
 * Lets an implementer hand out its annotations as one raw list.
 */
package unnamed;

import java.util.List;

public interface Annotatable {

  List getAnnotations();

}

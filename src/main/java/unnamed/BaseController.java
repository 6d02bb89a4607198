/*
 * Declares an abstract subclass of BaseFragment that adds no members.
 */
package unnamed;

@SuppressWarnings("unused")
public abstract class BaseController extends BaseFragment {
}

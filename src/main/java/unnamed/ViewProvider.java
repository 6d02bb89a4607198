/*
 * Supplies a ViewHandle through its single method.
 */
package unnamed;

public interface ViewProvider
{
    public ViewHandle getView();
}

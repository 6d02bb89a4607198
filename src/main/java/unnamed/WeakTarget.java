/*
 * WeakReference subclass that adds nothing beyond a constructor taking the referent.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakTarget extends WeakReference {
    public WeakTarget(Object referent) {
        super(referent);
    }
}

/*
 * Holds one shared CompositionLock and reads the composition context stored as a tag on a view.
 */
package unnamed;

import android.view.View;

import com.belneza.kompas.official.R;

public abstract class ViewUtils3 {
    public static final CompositionLock compositionLock;

    static {
        long[] values = ComposeConstants.values;
        compositionLock = new CompositionLock();
    }

    public static final CompositionContext getCompositionContext(View view) {
        Object tag = view.getTag(R.id.androidx_compose_ui_view_composition_context);
        // Returns null when the tag is absent or holds another type.
        return tag instanceof CompositionContext ? (CompositionContext) tag : null;
    }
}

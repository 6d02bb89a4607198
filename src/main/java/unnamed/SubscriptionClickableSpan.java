/*
 * Clickable text span used by a ForYouFragment. A tap navigates the fragment to "subscription"
 * with an empty argument map, and the text is drawn without underline. Both kind values behave the
 * same in each method.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belneza.kompas.official.foryou.ForYouFragment;

import java.util.HashMap;

public final class SubscriptionClickableSpan extends ClickableSpan {
    public final ForYouFragment fragment;
    
    public final int kind;
    
    public SubscriptionClickableSpan(final ForYouFragment fragment, final int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        // A null view throws NullPointerException before any navigation.
        view.getClass();
        switch (kind) {
            case 0: {
                // Each click passes a fresh empty map.
                this.fragment.navigateTo("subscription", new HashMap<>());
                return;
            }
            default: {
                this.fragment.navigateTo("subscription", new HashMap<>());
                return;
            }
        }
    }
    
    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        final int kind = this.kind;
        textPaint.getClass();
        switch (kind) {
            case 0: {
                // super is not called, so ClickableSpan's default link color is not applied; only
                // the underline is turned off, and the other paint settings stay as given.
                textPaint.setUnderlineText(false);
                return;
            }
            default: {
                textPaint.setUnderlineText(false);
                return;
            }
        }
    }
}

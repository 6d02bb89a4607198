/*
 * Content frame for a panel window. It hands key events to its PanelWindowDelegate first, and it
 * closes the delegate's panel 0 when a press starts outside its bounds.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogContentLayout extends ContentFrameLayout {
    public final PanelWindowDelegate delegate;

    public DialogContentLayout(PanelWindowDelegate windowDelegate, ThemedContextWrapper context) {
        super(context);
        this.delegate = windowDelegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // super.dispatchKeyEvent runs only if the delegate did not consume the key.
        if (this.delegate.handleKeyEvent(keyEvent) || super.dispatchKeyEvent(keyEvent)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            PanelWindowDelegate windowDelegate = this.delegate;
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // a touch outside the content closes the panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                windowDelegate.closePanel(windowDelegate.getPanelState(0), true);
                return true;
            }
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int i) {
        setBackgroundDrawable(BundleBuilder.getDrawableCompat(i, getContext()));
    }
}

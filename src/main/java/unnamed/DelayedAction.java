/*
 * A deferred job for a CompatDelegate, chosen by kind. Kind 0 carries out pending panel
 * invalidations. Any other kind shows the action-mode popup and reveals its view. All state lives
 * on the delegate.
 */
package unnamed;

import android.view.View;

public final class DelayedAction implements Runnable {
    public final int kind;

    public final CompatDelegate delegate;

    public DelayedAction(CompatDelegate delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        CompatDelegate delegate = this.delegate;
        switch (kind) {
            case 0:
                if ((delegate.invalidatePanelFlags & 1) != 0) {
                    delegate.invalidatePanel(0);
                }
                if ((delegate.invalidatePanelFlags & 4096) != 0) {
                    delegate.invalidatePanel(108);
                }
                // These are reset only after both flag checks, so exactly the requests read above
                // are consumed.
                delegate.invalidatePanelPosted = false;
                delegate.invalidatePanelFlags = 0;
                return;
            default:
                delegate.popup.showAtLocation(delegate.actionModeView, 55, 0, 0);
                // A fade still running from an earlier show is cancelled before a new one takes
                // its place in fadeAnimation.
                ViewAnimator fadeAnimation = delegate.fadeAnimation;
                if (fadeAnimation != null) {
                    fadeAnimation.cancel();
                }
                // The fade-in from alpha 0 needs a laid-out sub-decor. Otherwise the view is made
                // visible at full alpha at once.
                if (delegate.subDecorInstalled) {
                    View view = delegate.subDecor;
                    if (view != null && view.isLaidOut()) {
                        delegate.actionModeView.setAlpha(0.0f);
                        ViewAnimator animator = ViewSupport.animate(delegate.actionModeView);
                        animator.alpha(1.0f);
                        delegate.fadeAnimation = animator;
                        animator.setListener(new FadeListener(this, 0));
                        return;
                    }
                }
                delegate.actionModeView.setAlpha(1.0f);
                delegate.actionModeView.setVisibility(0);
                return;
        }
    }
}

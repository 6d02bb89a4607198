/*
 * Acts only while the fragment is added and hosted by an ObActivity, so an animation that ends
 * after the fragment has left, or under another host, does nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.belneza.kompas.official.onboarding.ObActivity;
import com.belneza.kompas.official.onboarding.pages.subscription.ObSubscriptionFragment;
import com.google.android.material.button.MaterialButton;

/**
 * When the image's animation ends, onboarding advances by clicking the host ObActivity's next button. Both
 * modes behave identically.
 */
public final class SubscriptionButtonCallback extends Animatable2Compat.AnimationCallback {
    public final int mode;
    public final ObSubscriptionFragment fragment;

    public SubscriptionButtonCallback(ObSubscriptionFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        switch (this.mode) {
            case 0:
                // instanceof is also false when getActivity returns null, which covers a detached
                // fragment.
                if (this.fragment.isAdded() && (this.fragment.getActivity() instanceof ObActivity)) {
                    // performClick runs the button's click listener just as a tap would, so the
                    // next step follows the same path as a user press.
                    FragmentActivity activity = this.fragment.getActivity();
                    ((MaterialButton) ((ObActivity) activity).getBinding().nextButton).performClick();
                    return;
                }
                return;
            default:
                if (this.fragment.isAdded() && (this.fragment.getActivity() instanceof ObActivity)) {
                    FragmentActivity activity2 = this.fragment.getActivity();
                    ((MaterialButton) ((ObActivity) activity2).getBinding().nextButton).performClick();
                    return;
                }
                return;
        }
    }
}

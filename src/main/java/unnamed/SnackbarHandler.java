/*
 * Handler callback for transient bottom bars. Kind 0 handles two messages: message 0 attaches the
 * bar to its parent and shows it, and message 1 hides it. Both return true. Kind 0 returns false
 * for any other message. Other kinds recycle a RecyclableResource on message 1 and ignore
 * everything else.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.BaseTransientBottomBar$Behavior;

import java.util.List;

public final class SnackbarHandler implements Handler.Callback {
    public final int kind;

    public SnackbarHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        boolean isHandled = false;
        TransientBar snackbar;
        switch (kind) {
            case 0:
                int what = message.what;
                if (what != 0) {
                    // Returning false lets other messages fall through to the handler's own
                    // processing.
                    if (what != 1) break;
                    snackbar = (TransientBar)message.obj;
                    // The dismiss event in arg1 goes to the animation end listener.
                    int event = message.arg1;
                    TransientBarLayout snackbarView = snackbar.view;
                    AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
                    // Hide without animation while spoken-feedback services are enabled or cannot be queried
                    boolean isDismissed = false;
                    if (accessibilityManager != null) {
                        List enabledServices = accessibilityManager.getEnabledAccessibilityServiceList(1);
                        if (enabledServices == null || !enabledServices.isEmpty()) {
                            isDismissed = true;
                        }
                    }
                    // A visibility other than VISIBLE (0) also hides the bar at once, with no
                    // animation.
                    if (isDismissed || snackbarView.getVisibility() != 0) {
                        snackbar.hideImmediately();
                    } else if (snackbarView.getAnimationMode() == 1) {
                        ValueAnimator slideOutAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
                        slideOutAnimator.setInterpolator(snackbar.fadeInterpolator);
                        slideOutAnimator.addUpdateListener(new BarUpdateListener(snackbar, 0));
                        slideOutAnimator.setDuration(snackbar.fadeDuration);
                        slideOutAnimator.addListener(new BarAnimationListener(snackbar, event, 0));
                        slideOutAnimator.start();
                    } else {
                        ValueAnimator slideOutAnimator = new ValueAnimator();
                        TransientBarLayout view = snackbar.view;
                        int height = view.getHeight();
                        ViewGroup.LayoutParams params = view.getLayoutParams();
                        if (params instanceof ViewGroup.MarginLayoutParams) {
                            height += ((ViewGroup.MarginLayoutParams)params).bottomMargin;
                        }
                        slideOutAnimator.setIntValues(new int[]{0, height});
                        slideOutAnimator.setInterpolator(snackbar.slideInterpolator);
                        slideOutAnimator.setDuration(snackbar.slideDuration);
                        slideOutAnimator.addListener(new BarAnimationListener(snackbar, event, 2));
                        slideOutAnimator.addUpdateListener(new BarUpdateListener(snackbar, 3));
                        slideOutAnimator.start();
                    }
                    return true;
                } else {
                    TransientBar snackbar2 = (TransientBar)message.obj;
                    TransientBarLayout snackbarView = snackbar2.view;
                    ViewGroup viewGroup = snackbar2.targetParent;
                    // The bar is attached only once. If it already has a parent, this skips
                    // straight to showing it.
                    if (snackbarView.getParent() == null) {
                        ViewGroup.LayoutParams params = snackbarView.getLayoutParams();
                        // Coordinator layouts get a swipe behaviour wired to the bar's manager
                        // callback. Without an anchor view, the bar sits at Gravity.BOTTOM (80).
                        if (params instanceof CoordinatorParams) {
                            CoordinatorParams slideParams = (CoordinatorParams)params;
                            BaseTransientBottomBar$Behavior slideBehavior = new BaseTransientBottomBar$Behavior();
                            FragmentWelcomeBinding swipeDelegate = slideBehavior.i;
                            swipeDelegate.getClass();
                            swipeDelegate.callback = snackbar2.managerCallback;
                            slideBehavior.b = new CompositeHolder(snackbar2);
                            slideParams.setBehavior(slideBehavior);

                            if (snackbar2.getAnchorView() == null) {
                                slideParams.gravity = 80;
                            }
                        }
                        // The flag is set only for the duration of addView, so the view can tell
                        // this attach apart from others.
                        snackbarView.addingToTargetParent = true;
                        viewGroup.addView(snackbarView);
                        snackbarView.addingToTargetParent = false;
                        int anchorOffset = 0;
                        if (snackbar2.getAnchorView() != null) {
                            int[] anchorLocation = new int[2];
                            snackbar2.getAnchorView().getLocationOnScreen(anchorLocation);
                            int anchorY = anchorLocation[1];
                            int[] parentLocation = new int[2];
                            viewGroup.getLocationOnScreen(parentLocation);
                            int parentY = parentLocation[1];
                            int parentHeight = viewGroup.getHeight();
                            // The offset is the distance from the anchor's top to the parent's
                            // bottom. For example, a parent at y 100 with height 1000 and an
                            // anchor at y 900 gives 200.
                            anchorOffset = parentY + parentHeight - anchorY;
                        }
                        snackbar2.anchorOffset = anchorOffset;
                        snackbar2.updateMargins();
                        // Stays INVISIBLE (4) until showView runs.
                        snackbarView.setVisibility(4);
                    }
                    if (snackbarView.isLaidOut()) {
                        snackbar2.showView();
                    } else {
                        // Showing is deferred until the view has been laid out.
                        snackbar2.pendingShow = true;
                    }
                    return true;
                }
            default:
                if (message.what == 1) {
                    ((RecyclableResource)message.obj).recycle();
                    isHandled = true;
                }
                break;
        }
        return isHandled;
    }


}

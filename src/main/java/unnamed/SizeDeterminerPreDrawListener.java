/*
 * Pre-draw callback that waits until a view has a usable size and then reports it to queued image
 * requests. It holds either a CustomViewSizeDeterminer or a ViewTargetSizeDeterminer, chosen by
 * mode, and runs the same steps for both. It computes width and height from the view's size,
 * layout params and padding. Once both are ready it calls onSizeReady on each queued callback,
 * detaches itself and empties the queue; until then it stays registered and retries on every
 * pre-draw.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class SizeDeterminerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    /**
     * 0 when built from a CustomViewSizeDeterminer and 1 from a ViewTargetSizeDeterminer; it picks
     * the cast used in onPreDraw.
     */
    public final int mode;
    /**
     * Weak, so this listener does not keep the determiner reachable; once it is collected,
     * onPreDraw only returns.
     */
    public final WeakReference targetRef;

    public SizeDeterminerPreDrawListener(CustomViewSizeDeterminer sizeDetermine) {
        super();
        this.mode = 0;
        this.targetRef = new WeakReference(sizeDetermine);
    }

    public SizeDeterminerPreDrawListener(ViewTargetSizeDeterminer viewTarget) {
        super();
        this.mode = 1;
        this.targetRef = new WeakReference(viewTarget);
    }

    @Override
    public final boolean onPreDraw() {
        switch(this.mode) {
            case 0: {
                // Level 2 is Log.VERBOSE, so the message is built only when verbose logging is on
                // for this tag.
                if(Log.isLoggable("CustomViewTarget", 2)) {
                    Log.v("CustomViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }

                CustomViewSizeDeterminer determiner = (CustomViewSizeDeterminer) this.targetRef.get();
                if(determiner != null) {
                    ArrayList callbacks = determiner.callbacks;
                    View view = determiner.view;
                    if(!callbacks.isEmpty()) {
                        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        // With no layout params, 0 is passed as the requested width.
                        int paramWidth = layoutParams != null ? layoutParams.width : 0;
                        // The determiner's getPadding turns the current width, requested width and
                        // horizontal padding into the width to report.
                        int width = determiner.getPadding(view.getWidth(), paramWidth, horizontalPadding);
                        int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                        ViewGroup.LayoutParams heightParams = view.getLayoutParams();
                        int paramHeight = heightParams != null ? heightParams.height : 0;
                        int height = determiner.getPadding(view.getHeight(), paramHeight, verticalPadding);

                        // A dimension counts as ready when positive or Integer.MIN_VALUE.
                        if((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            // The callbacks are copied first, so a callback that changes the queue
                            // during onSizeReady cannot disturb this loop.
                            ArrayList snapshot = new ArrayList(callbacks);
                            int size = snapshot.size();
                            for(int i = 0; i < size; ++i) {
                                ((ImageRequest) (SizeCallback) snapshot.get(i)).onSizeReady(width, height);
                            }

                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            // removeOnPreDrawListener throws on an observer that is no longer
                            // alive, so removal is tried only while it is alive.
                            if(viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(determiner.preDrawListener);
                            }

                            // Clearing the field and the queue delivers the size once; a later
                            // pass finds no callbacks and does nothing.
                            determiner.preDrawListener = null;
                            callbacks.clear();
                        }
                    }
                }

                break;
            }
            default: {
                // Mirrors mode 0 step for step, with its own log tag and determiner type.
                if(Log.isLoggable("ViewTarget", 2)) {
                    Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
                }

                ViewTargetSizeDeterminer determiner = (ViewTargetSizeDeterminer) this.targetRef.get();
                if(determiner != null) {
                    ArrayList callbacks = determiner.callbacks;
                    View view = determiner.view;
                    if(!callbacks.isEmpty()) {
                        int horizontalPadding = view.getPaddingLeft() + view.getPaddingRight();
                        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                        int paramWidth = layoutParams != null ? layoutParams.width : 0;
                        int width = determiner.getPadding(view.getWidth(), paramWidth, horizontalPadding);
                        int verticalPadding = view.getPaddingTop() + view.getPaddingBottom();
                        ViewGroup.LayoutParams heightParams = view.getLayoutParams();
                        int paramHeight = heightParams != null ? heightParams.height : 0;
                        int height = determiner.getPadding(view.getHeight(), paramHeight, verticalPadding);

                        // A dimension counts as ready when positive or Integer.MIN_VALUE.
                        if((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
                            ArrayList snapshot = new ArrayList(callbacks);
                            int size = snapshot.size();
                            for(int i = 0; i < size; ++i) {
                                ((ImageRequest) (SizeCallback) snapshot.get(i)).onSizeReady(width, height);
                            }

                            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                            if(viewTreeObserver.isAlive()) {
                                viewTreeObserver.removeOnPreDrawListener(determiner.preDrawListener);
                            }

                            determiner.preDrawListener = null;
                            callbacks.clear();
                        }
                    }
                }

                break;
            }
        }

        // Returning true lets the current draw go ahead whether or not a size was delivered.
        return true;
    }
}

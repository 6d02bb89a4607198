package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;

import com.belneza.kompas.official.detail.subpages.vgc.VideoGeneratedContentFragment;
import com.belneza.kompas.official.util.ZoomableImageView;

/**
 * id picks the target: 0 DoubleTapState, 1 WebView, 2 VideoGeneratedContentFragment, any other
 * ZoomableImageView.
 */
public final class TouchDispatcher implements View.OnTouchListener {
    public final int id;
    public final Object target;

    public TouchDispatcher(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.id) {
            case 0:
                DoubleTapState doubleTapState = (DoubleTapState) this.target;
                // 1 is MotionEvent.ACTION_UP.
                if (motionEvent.getAction() == 1) {
                    long elapsed = SystemClock.uptimeMillis() - doubleTapState.lastUpTime;
                    // pending is cleared when the gap since the last up is over 300 ms or
                    // negative. So handleTap sees pending true only for a second up, e.g. ups at
                    // 1000 and 1200 ms give a gap of 200.
                    if (elapsed < 0 || elapsed > 300) {
                        doubleTapState.pending = false;
                    }
                    doubleTapState.handleTap();
                    doubleTapState.pending = true;
                    doubleTapState.lastUpTime = SystemClock.uptimeMillis();
                }
                // Returns false so the view still handles the event itself.
                return false;
            case 1:
                ((WebView) this.target).performClick();
                return false;
            case 2:
                // The fragment's result decides whether the event is consumed.
                return VideoGeneratedContentFragment.onSwipeTouch((VideoGeneratedContentFragment) this.target, view, motionEvent);
            default:
                ZoomableImageView zoomableImageView = (ZoomableImageView) this.target;
                ScaleGestureDetector scaleGestureDetector = zoomableImageView.scaleDetector;
                Matrix matrix = zoomableImageView.imageMatrix;
                PointF pointF = zoomableImageView.startTouchPoint;
                PointF pointF2 = zoomableImageView.lastTouchPoint;
                // Both detectors see every event before the pan logic runs.
                scaleGestureDetector.onTouchEvent(motionEvent);
                zoomableImageView.gestureDetector.onTouchEvent(motionEvent);
                PointF pointF3 = new PointF(motionEvent.getX(), motionEvent.getY());
                int action = motionEvent.getAction();
                // Actions: 0 is down, 1 up, 2 move, 6 pointer up; pointer up only ends panning.
                if (action != 0) {
                    int i2 = 0;
                    if (action != 1) {
                        if (action != 2) {
                            if (action == 6) {
                                zoomableImageView.mode = 0;
                            }
                        } else if (zoomableImageView.mode == 1) {
                            float f = pointF3.x - pointF2.x;
                            float f2 = pointF3.y - pointF2.y;
                            float f3 = zoomableImageView.viewWidth;
                            float f4 = zoomableImageView.scaledImageWidth;
                            float f5 = zoomableImageView.currentZoom;
                            // Movement on an axis is dropped while the zoomed image fits in that
                            // dimension. E.g. width 400 at zoom 1.5 is 600, which fits a 720 view,
                            // so there is no horizontal pan.
                            float f6 = f4 * f5 <= f3 ? 0.0f : f;
                            float f7 = zoomableImageView.viewHeight;
                            float f8 = zoomableImageView.scaledImageHeight;
                            if (f8 * f5 <= f7) {
                                f2 = 0.0f;
                            }
                            matrix.postTranslate(f6, f2);
                            // Clamped after every translate so the image cannot be dragged past
                            // its bounds.
                            zoomableImageView.clampToBounds();
                            pointF2.set(pointF3.x, pointF3.y);
                            // Above zoom 1 the parent is asked not to intercept, so it cannot take
                            // over the drag.
                            if (zoomableImageView.currentZoom > 1.0f) {
                                ViewParent parent = zoomableImageView.getParent();
                                if (parent != null) {
                                    parent.requestDisallowInterceptTouchEvent(true);
                                }
                            }
                        }
                    } else {
                        zoomableImageView.mode = 0;
                        int abs = (int) Math.abs(pointF3.x - pointF.x);
                        int abs2 = (int) Math.abs(pointF3.y - pointF.y);
                        // It counts as a click only if movement since down is under 3 px on both
                        // axes, after truncation to int. E.g. 2.9 and 1 clicks; 3 and 0 does not.
                        if (abs < 3 && abs2 < 3) {
                            i2 = 1;
                        }
                        if (i2 != 0) {
                            zoomableImageView.performClick();
                        }
                    }
                } else {
                    // lastTouchPoint is set first and startTouchPoint is copied from it, so both
                    // hold the down position.
                    pointF2.set(pointF3);
                    pointF.set(pointF2);
                    zoomableImageView.mode = 1;
                    if (zoomableImageView.currentZoom > 1.0f) {
                        ViewParent parent2 = zoomableImageView.getParent();
                        if (parent2 != null) {
                            parent2.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                }
                // The matrix is applied and the view redrawn on every event, even when nothing
                // moved.
                zoomableImageView.setImageMatrix(matrix);
                zoomableImageView.invalidate();
                break;
        }
        // Reached only by the zoom case, which always consumes the event.
        return true;
    }
}

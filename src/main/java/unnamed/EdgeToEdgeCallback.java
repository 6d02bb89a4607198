/*
 * Bottom-sheet callback that keeps an edge-to-edge sheet clear of the status bar. On layout, slide
 * and state change it checks whether the sheet's top has risen into the top inset. If so, it pads
 * the sheet down by the overlap and matches the status bar icons to the sheet's background. Once
 * the sheet leaves that band, it removes the padding and restores the icon setting saved by
 * setWindow. Icons change only after setWindow has supplied a window; padding changes without one.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class EdgeToEdgeCallback extends SheetCallback {
    public final InsetsCompat insets;
    /**
     * True or false when the sheet's background color could be judged light or dark; null when no
     * color was found, in which case the saved window setting is used.
     */
    public final Boolean lightBackground;
    public boolean lightStatusBars;
    public Window window;

    public EdgeToEdgeCallback(View view, InsetsCompat windowInsetsCompat) {
        ColorStateList backgroundTint;
        this.insets = windowInsetsCompat;
        // Color sources are tried in order: the fill of the behavior's SheetBackgroundDrawable,
        // the view's background tint, then any color of the background drawable itself.
        SheetBackgroundDrawable sheetBackground = BottomSheetBehavior.from(view).i;
        if (sheetBackground != null) {
            backgroundTint = sheetBackground.drawableState.fillColor;
        } else {
            backgroundTint = view.getBackgroundTintList();
        }
        if (backgroundTint != null) {
            this.lightBackground = Boolean.valueOf(ImageExecutors.isLightColor(backgroundTint.getDefaultColor()));
        } else {
            ColorStateList backgroundColors = DrawableColors.colorStateListOf(view.getBackground());
            Integer color;
            if (backgroundColors != null) {
                color = backgroundColors.getDefaultColor();
            } else {
                color = null;
            }
            if (color != null) {
                this.lightBackground = Boolean.valueOf(ImageExecutors.isLightColor(color.intValue()));
            } else {
                this.lightBackground = null;
            }
        }
    }

    @Override
    public final void onLayout(View view) {
        applyTopInset(view);
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
        applyTopInset(view);
    }

    @Override
    public final void onStateChanged(View view, int newState) {
        applyTopInset(view);
    }

    public final void applyTopInset(View view) {
        int top = view.getTop();
        InsetsCompat windowInsetsCompat = this.insets;
        // E.g. a top inset of 96 with the sheet top at 40 gives a top padding of 56, so the
        // content starts just below the status bar.
        if (top < windowInsetsCompat.getTopInset()) {
            Window window = this.window;
            if (window != null) {
                Boolean light = this.lightBackground;
                boolean lightBars = light == null ? this.lightStatusBars : light.booleanValue();
                View decorView = window.getDecorView();
                DecorViewController controller = new DecorViewController(decorView);
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 35 ? new InsetsControllerApi35(window, controller) : sdk >= 30 ? new InsetsControllerApi30(window, controller) : sdk >= 26 ? new InsetsControllerApi26(window, controller) : new InsetsControllerBase(window, controller)).setLightStatusBars(lightBars);
            }
            view.setPadding(view.getPaddingLeft(), windowInsetsCompat.getTopInset() - view.getTop(), view.getPaddingRight(), view.getPaddingBottom());
            return;
        }
        // With the top at or below the inset line, a nonzero top resets the padding to 0 and the
        // icons to the saved setting; a top of exactly 0 changes nothing.
        if (view.getTop() != 0) {
            Window window2 = this.window;
            if (window2 != null) {
                boolean lightBars = this.lightStatusBars;
                View decorView = window2.getDecorView();
                DecorViewController controller = new DecorViewController(decorView);
                int sdk = Build.VERSION.SDK_INT;
                (sdk >= 35 ? new InsetsControllerApi35(window2, controller) : sdk >= 30 ? new InsetsControllerApi30(window2, controller) : sdk >= 26 ? new InsetsControllerApi26(window2, controller) : new InsetsControllerBase(window2, controller)).setLightStatusBars(lightBars);
            }
            view.setPadding(view.getPaddingLeft(), 0, view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * Captures the new window's current light-status-bar setting so it can be restored later;
     * passing the same window again does nothing.
     */
    public final void setWindow(Window window) {
        if (this.window != window) {
            this.window = window;
            if (window != null) {
                View decorView = window.getDecorView();
                DecorViewController controller = new DecorViewController(decorView);
                int sdk = Build.VERSION.SDK_INT;
                this.lightStatusBars = (sdk >= 35 ? new InsetsControllerApi35(window, controller) : sdk >= 30 ? new InsetsControllerApi30(window, controller) : sdk >= 26 ? new InsetsControllerApi26(window, controller) : new InsetsControllerBase(window, controller)).isLightStatusBars();
            }
        }
    }
}

/*
 * Animation end callback for a SheetController, chosen by kind. Kind 0 finishes hiding: it resets
 * translations when the sheet is hideable and has a bottom view, hides the sheet layout, clears
 * the animator, releases any loader and requests insets on the anchor view. Any other kind only
 * clears the animator and requests a layout.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class SheetAnimatorEndAction extends BundleBuilder {
  public final int kind;
  public final SheetController sheet;

  public SheetAnimatorEndAction(final SheetController sheet, final int kind) {
    super(0);
    this.kind = kind;
    this.sheet = sheet;
  }

  @Override
  public final void onAnimationEnd() {
    switch (this.kind) {
      case 0:
        if (this.sheet.hideable) {
          View bottomView = this.sheet.bottomView;
          if (bottomView != null) {
            bottomView.setTranslationY(0);
            this.sheet.sheetLayout.setTranslationY(0);
          }
        }

        // 8 is View.GONE, so the hidden sheet takes no layout space.
        this.sheet.sheetLayout.setVisibility(8);
        this.sheet.sheetLayout.setTransitioning(false);
        this.sheet.animator = null;
        if (this.sheet.loader != null) {
          // Loader and key are nulled after release so a later end does not release them again.
          this.sheet.loader.release(this.sheet.loaderKey);
          this.sheet.loader = null;
          this.sheet.loaderKey = null;
        }

        if (this.sheet.anchorView != null) {
          // Reads ViewCompat's shared view map before insets are requested
          WeakHashMap viewMap = ViewCompat.a;
          this.sheet.anchorView.requestApplyInsets();
        }
        break;
      default:
        this.sheet.animator = null;
        this.sheet.sheetLayout.requestLayout();
    }

  }
}

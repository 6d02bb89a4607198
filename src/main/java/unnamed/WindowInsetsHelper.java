/*
 * WindowInsets wrapper that answers inset queries by mapping the type mask with InsetsTypeMapper,
 * querying the platform insets and converting the results with EdgeInsets.fromPlatform.
 * copyRootViewBounds does nothing here.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsHelper extends GestureInsetsWindowInsets {
  /**
   * Shared consumed-insets instance, built once at class load with no view attached.
   */
  public static final InsetsCompat CONSUMED = InsetsCompat.toInsetsCompat(TypedBundleCodec.consumedInsets(), (View) null);

  public WindowInsetsHelper(final InsetsCompat insetsCompat, final WindowInsets insets) {
    super(insetsCompat, insets);
  }

  @Override
  public final void copyRootViewBounds(final View rootView) {}

  @Override
  public EdgeInsets getInsets(final int type) {
    return EdgeInsets.fromPlatform(this.platformInsets.getInsets(InsetsTypeMapper.toPlatformType(type)));
  }

  @Override
  public EdgeInsets getInsetsIgnoringVisibility(final int type) {
    return EdgeInsets.fromPlatform(this.platformInsets.getInsetsIgnoringVisibility(InsetsTypeMapper.toPlatformType(type)));
  }

  @Override
  public boolean isVisible(final int type) {
    return this.platformInsets.isVisible(InsetsTypeMapper.toPlatformType(type));
  }
}

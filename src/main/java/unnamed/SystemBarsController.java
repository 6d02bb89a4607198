/*
 * Controls system bar appearance and behavior for a window by two paths. When a window is held,
 * the light-bar and swipe settings are bit flags on the decor view's system UI visibility;
 * otherwise they go to the WindowInsetsController fetched in the constructor. show and hide always
 * use the controller, except that type bit 8 is sent to the listener's target instead.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class SystemBarsController extends RxPlugins {
   public final WindowInsetsController insetsController;
   public final Logger4 listener;
   public final Window window;

   public SystemBarsController(Window window, Logger4 listener) {
      this.insetsController = window.getInsetsController();
      this.listener = listener;
      this.window = window;
   }

   @Override
   public void setLightNavigationBars(boolean isDark) {
      Window window = this.window;
      if (window != null) {
         if (isDark) {
            View decorView = window.getDecorView();
            // ORs in bit 16 so the other visibility flags stay as they are; false clears only that
            // bit through clearSystemUiFlags.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 16);
         } else {
            this.clearSystemUiFlags(16);
         }

      } else {
         WindowInsetsController insetsController = this.insetsController;
         if (isDark) {
            // The second argument is the mask of bits to change, so (16, 16) sets bit 16 and (0,
            // 16) clears it, leaving other appearance bits alone.
            insetsController.setSystemBarsAppearance(16, 16);
         } else {
            insetsController.setSystemBarsAppearance(0, 16);
         }

      }
   }

   @Override
   public boolean isLightStatusBars() {
      Window window = this.window;
      if (window != null) {
         // Only reads bit 8192 from the decor view; nothing is changed on this path.
         return (window.getDecorView().getSystemUiVisibility() & 8192) != 0;
      } else {
         this.insetsController.setSystemBarsAppearance(0, 0);
         return (this.insetsController.getSystemBarsAppearance() & 8) != 0;
      }
   }

   @Override
   public void setLightStatusBars(boolean isDark) {
      Window window = this.window;
      if (window != null) {
         if (isDark) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 8192);
         } else {
            this.clearSystemUiFlags(8192);
         }

      } else {
         WindowInsetsController insetsController = this.insetsController;
         if (isDark) {
            // The controller path uses appearance bit 8 for status bars, while the decor path uses
            // bit 8192.
            insetsController.setSystemBarsAppearance(8, 8);
         } else {
            insetsController.setSystemBarsAppearance(0, 8);
         }

      }
   }

   @Override
   public void setSwipeBehavior() {
      Window window = this.window;
      if (window != null) {
         // Tags the decor view with the value 2 under a fixed key before the flags change.
         window.getDecorView().setTag(356039078, Integer.valueOf(2));
         // Clears bit 2048 and then sets bit 4096, so of the two only 4096 remains set.
         this.clearSystemUiFlags(2048);
         View decorView = window.getDecorView();
         decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | 4096);
      } else {
         this.insetsController.setSystemBarsBehavior(2);
      }
   }

   @Override
   public final void show(int types) {
      // The IME type is handled by the listener instead of the controller
      if ((types & 8) != 0) {
         ((TaggedDelegate)this.listener.target).focusInput();
      }

      // -9 has every bit set except 8, so the controller never gets the type the listener handled;
      // for example, types 9 becomes 1.
      this.insetsController.show(types & -9);
   }

   /**
    * Needs a non-null window; each call to it sits in a branch that has already checked the
    * window.
    */
   public final void clearSystemUiFlags(int mask) {
      View decorView = this.window.getDecorView();
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~mask);
   }

   @Override
   public final void hide(int types) {
      if ((types & 8) != 0) {
         ((TaggedDelegate)this.listener.target).hideKeyboard();
      }

      // Same masking as show: bit 8 goes to the listener's target, and the remaining bits go to
      // the controller.
      this.insetsController.hide(types & -9);
   }
}

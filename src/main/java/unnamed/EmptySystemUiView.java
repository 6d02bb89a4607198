/*
 * A plain View whose window system UI visibility always reads as 0, whatever the window reports.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class EmptySystemUiView extends View {
   public EmptySystemUiView(Context context) {
      super(context);
   }

   public final int getWindowSystemUiVisibility() {
      return 0;
   }
}

/*
 * Static wrappers that read a PlaybackState's extras Bundle and set one on a
 * PlaybackState.Builder.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

public abstract class PlaybackExtras {
   public static Bundle getPlaybackExtras(PlaybackState state) {
      return state.getExtras();
   }

   public static void setBuilderExtras(PlaybackState.Builder builder, Bundle bundle) {
      builder.setExtras(bundle);
   }
}

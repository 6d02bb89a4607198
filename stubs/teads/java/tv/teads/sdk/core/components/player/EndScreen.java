// Stand-in for Teads's player end screen (not served): the click on its backdrop, which the
// SDK consumes (unnamed.ActionClickListener2 kind 0).
package tv.teads.sdk.core.components.player;

import android.view.View;

public final class EndScreen {
    public static void c(View view) {
    }
}

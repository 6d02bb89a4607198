/*
 * Shows or hides the VideoDetailActivity's action bar on each navigation change. The action bar is
 * hidden for the invisible, description, share and article destinations and shown for every other
 * destination. Both branches do nothing when getSupportActionBar returns null.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.video.detail.VideoDetailActivity;

public final class NavDestinationListener implements NavController.OnDestinationChangedListener {
    public final VideoDetailActivity activity;

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle bundle) {
        int defaultValue = VideoDetailActivity.DEFAULT_VALUE;
        // getClass throws NullPointerException if destination is null, before its id is read.
        destination.getClass();
        int destinationId = destination.getId();
        VideoDetailActivity activity = this.activity;

        if (destinationId != R.id.invisibleFragment
                && destinationId != R.id.descriptionDialogFragment
                && destinationId != R.id.shareDialogFragment
                && destinationId != R.id.articleDialogFragment) {
            ActionBar supportActionBar = activity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.show();
                return;
            }
        } else {
            ActionBar supportActionBar2 = activity.getSupportActionBar();
            if (supportActionBar2 != null) {
                supportActionBar2.hide();
            }
        }
    }


    public NavDestinationListener(VideoDetailActivity activity) {
        this.activity = activity;
    }
}

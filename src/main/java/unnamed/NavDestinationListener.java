package unnamed;

import android.os.Bundle;

import com.belneza.kompas.official.R;
import com.belneza.kompas.official.video.detail.VideoDetailActivity;

/**
 * Keeps the activity's app bar visibility in step with the current navigation destination.
 */
public final class NavDestinationListener implements DestinationChangedListener {
    public final VideoDetailActivity activity;

    @Override
    public final void onDestinationChanged(RouteController controller, RouteDestination destination, Bundle bundle) {
        int defaultValue = VideoDetailActivity.DEFAULT_VALUE;
        destination.getClass();
        int destinationId = destination.node.id;
        VideoDetailActivity activity = this.activity;

        // The invisible and dialog destinations hide the app bar, and every other destination
        // shows it. If there is no support action bar, nothing happens.
        if (destinationId != R.id.invisibleFragment
                && destinationId != R.id.descriptionDialogFragment
                && destinationId != R.id.shareDialogFragment
                && destinationId != R.id.articleDialogFragment) {
            AppBarHandle supportActionBar = activity.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.show();
                return;
            }
        } else {
            AppBarHandle supportActionBar2 = activity.getSupportActionBar();
            if (supportActionBar2 != null) {
                supportActionBar2.hide();
            }
        }
    }


    public NavDestinationListener(VideoDetailActivity activity) {
        this.activity = activity;
    }
}

package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.belneza.kompas.official.R;

/**
 * Navigation directions to the profile screen; it takes no arguments.
 */
public final class ProfileAction implements NavDirections {

    @Override
    public final int getActionId() {
        return R.id.navigateToProfile;
    }

    @Override
    public final Bundle getArguments() {
        return new Bundle();
    }
}

package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * Navigation directions made of an action id alone, with no arguments.
 */
public final class ActionIdDirections implements NavDirections {
    private final int actionId;

    public ActionIdDirections(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final Bundle getArguments() {
        return new Bundle();
    }
}

/*
 * Acts as a no-argument callback on a nav controller whose job depends on the tag. Tag 0 refreshes
 * whether the back-press callback is enabled and returns Unit; any other tag returns a new
 * NavGraphInflater built from the controller's context and navigator provider.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EnabledStateSetter
implements Function0 {
    public final int tag;
    public final NavController owner;

    public EnabledStateSetter(NavController navController, int tag) {
        this.tag = tag;
        this.owner = navController;
    }

    @Override
    public final Object invoke() {
        int count;
        boolean enabled;
        int tag = this.tag;
        NavController navController = this.owner;
        switch (tag) {
            default: {
                return new NavGraphInflater(navController.context, navController.internals.navigatorProvider);
            }
            case 0: 
        }
        CancellableRegistry cancellableRegistry = navController.backPressedCallback;
        // Enabled only when the flag is set and more than one destination is on the back stack;
        // for example, a count of 2 enables it and a count of 1 disables it.
        if (navController.backCallbackEnabled) {
            count = navController.backStackDestinationCount();
            enabled = count > 1;
        } else {
            enabled = false;
        }
        cancellableRegistry.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}

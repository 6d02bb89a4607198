/*
 * Lazy supplier with two behaviors chosen by kind. Kind 0 returns the session's stored value. Any
 * other kind computes layout bounds for the session's focus target: either the target's own
 * bounds, or those of the owner's active focused node measured in the target's coordinates.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FocusOwnerSupplier implements Function0 {
    public final int kind;
    public final Session session;
    
    public FocusOwnerSupplier(final Session session, final int kind) {
        this.kind = kind;
        this.session = session;
    }
    
    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Session session = this.session;
        switch (kind) {
            default: {
                final FocusNode focusNode = session.focusTarget;
                Bounds bounds = null;
                // A detached node gives null without its focus state being queried.
                if (!((NodeWrapper) focusNode).node.attached) {
                    return null;
                }
                final ResponseModel focusState = focusNode.getFocusState();
                final int ordinal = focusState.ordinal();
                // Ordinals 0 to 2 compute bounds, ordinal 3 leaves bounds null, and any other
                // ordinal is treated as unreachable.
                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                    // A focused node measures itself with null coordinates. Otherwise the owner's
                    // active target is measured relative to this node, and the result stays null
                    // when there is no active target.
                    if (focusState.isFocused()) {
                        bounds = focusNode.computeBounds(null);
                    }
                    else {
                        final FocusNode activeTarget = ((FocusOwnerState) ((OwnerView) AmplificationUtils.requireOwner(focusNode)).getFocusOwner()).getActiveTarget();
                        if (activeTarget != null) {
                            bounds = activeTarget.computeBounds(AmplificationUtils.requireCoordinates(focusNode));
                        }
                    }
                }
                else if (ordinal != 3) {
                    Errors.throwUnreachable();
                }
                return bounds;
            }
            case 0: {
                return session.value;
            }
        }
    }
}

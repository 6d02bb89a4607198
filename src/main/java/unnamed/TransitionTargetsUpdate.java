/*
 * A deferred step that swaps transition targets through a TransitionTargetHelper. When run, it
 * replaces the start target's targets with startTargets and the end target's with endTargets,
 * passing null as the third argument each time. accept hands this object to the visitor's
 * removeListener.
 */
package unnamed;

import java.util.ArrayList;

public final class TransitionTargetsUpdate extends TransitionVisitable {
    public final Object startTarget;
    public final ArrayList startTargets;
    public final TransitionTargetHelper transitionSet;
    public final Object endTarget;
    public final ArrayList endTargets;

    public TransitionTargetsUpdate(TransitionTargetHelper transitionSet,
                                   final Object startTarget,
                                    final ArrayList startTargets, 
                                    final Object endTarget,
                                    final ArrayList endTargets) {
        super();
        this.transitionSet = transitionSet;
        this.startTarget = startTarget;
        this.startTargets = startTargets;
        this.endTarget = endTarget;
        this.endTargets = endTargets;
    }

    @Override
    public final void accept(final TransitionVisitor visitor) {
        visitor.removeListener(this);
    }

    @Override
    public final void run(final TransitionVisitor visitor) {
        final TransitionTargetHelper transitionSet = this.transitionSet;
        final Object startTarget = this.startTarget;
        // The two sides are independent: a null start target skips only its own replacement, not
        // the end side.
        if (startTarget != null) {
            transitionSet.replaceTargets(startTarget, this.startTargets, null);
        }
        final Object endTarget = this.endTarget;
        if (endTarget != null) {
            transitionSet.replaceTargets(endTarget, this.endTargets, null);
        }
    }
}

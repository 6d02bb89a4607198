/*
 * Defers a relationship validation result: run passes the stored relation, uri, verified flag and
 * extras to the owner's callback. The callback is read from the owner when run executes, not at
 * construction, so it must be set by then.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public final class RelationshipValidationTask implements Runnable {
    public final RelationshipOwner owner;
    public final int relation;
    public final Uri uri;
    public final boolean verified;
    public final Bundle extras;

    public RelationshipValidationTask(RelationshipOwner owner, int grantId,
                               Uri key, boolean isGranted, Bundle extras) {
        this.owner = owner;
        relation = grantId;
        uri = key;
        verified = isGranted;
        this.extras = extras;
    }

    @Override
    public final void run() {
        RelationshipCallback callbackImpl = owner.callback;
        callbackImpl.onRelationshipValidationResult(relation, uri, verified, extras);
    }
}

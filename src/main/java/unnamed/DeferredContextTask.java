/*
 * Runnable that defers one of two static calls on U, each given the stored owner and context, so
 * it can be posted and run later. Kind 0 calls U.h, and any other kind calls U.j.
 */
package unnamed;

import android.content.Context;

import tv.teads.sdk.internal.U;

public final class DeferredContextTask implements Runnable {
    public final U owner;
    public final Context context;
    public final int kind;

    public DeferredContextTask(U owner, Context context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                U.h(owner, context);
                break;
            default:
                U.j(owner, context);
        }
    }
}

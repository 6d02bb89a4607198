/*
 * Action holding a float and a target, with two uses. As a remote call, the kind picks which
 * service method receives the client's callbacks and the value. As a host action, it pushes the
 * value into the host's state receiver. Each use casts the target to a different type, so an
 * instance must be built with the target that matches how it will run.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallbackAction implements RemoteCall, HostAction {
    public final int kind;
    public final Object target;
    public final float value;
    
    public RemoteCallbackAction(final Object target, final float value, final int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
    
    @Override
    public void invoke(final RemoteService remoteService, final int n) throws RemoteException {
        final int kind = this.kind;
        final float value = this.value;
        final RemoteClient client = (RemoteClient)this.target;
        switch (kind) {
            case 0:
                remoteService.applyFloat(client.callbacks, n, value);
                return;
            case 1:
                remoteService.applyValue(client.callbacks, n, value);
                return;
            default: {
                final int version = client.getServiceVersion();
                final ClientCallbacks callbacks = client.callbacks;
                // Services at version 6 or later get applyDefault without the value, and older
                // ones get applyValue with it; for example, version 5 receives the float.
                if (version >= 6) {
                    remoteService.applyDefault(callbacks, n);
                }
                else {
                    remoteService.applyValue(callbacks, n, value);
                }
                return;
            }
        }
    }
    
    @Override
    public void run(final Request2 request2) {
        ((Host2)this.target).state.receiver.update(this.value);
    }
}

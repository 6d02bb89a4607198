/*
 * Remote task that serializes every queued item with the connection's session info. It then sends
 * the resulting list, with the start index and start position, through the binder together with
 * the connection's callback stub.
 */
package unnamed;

import android.os.RemoteException;

import java.util.List;

public final class ListSender implements RemoteTask {
    public final MediaConnectionBase connection;
    public final List items;
    public final int startIndex;
    public final long startPositionMs;

    public ListSender(MediaConnectionBase mediaConnectionBase, List list, int startIndex, long startPositionMs) {
        this.connection = mediaConnectionBase;
        this.items = list;
        this.startIndex = startIndex;
        this.startPositionMs = startPositionMs;
    }

    @Override
    public final void run(RemoteSessionBinder binder, int i) throws RemoteException {
        MediaConnectionBase mediaConnectionBase = this.connection;
        ControllerCallbackStub stub = mediaConnectionBase.callbackStub;
        FrozenListBuilder builder = FrozenList.builder();
        int index = 0;
        while (true) {
            List list = this.items;
            // Items are serialized in list order, and the send happens only after the last one, so
            // an exception while serializing sends nothing.
            if (index < list.size()) {
                builder.add(((em4) list.get(index)).serialize(mediaConnectionBase.getSessionInfo(), true));
                index++;
            } else {
                binder.sendItemList(stub, i, new BundleListCarrier(builder.build()), this.startIndex, this.startPositionMs);
                return;
            }
        }
    }
}

/*
 * Sends a request Bundle over a binder to a remote install referrer service and reads back its
 * reply Bundle, which may be null. The request is written after an interface token and a non-null
 * flag. Each call obtains its own pair of parcels and recycles both before it returns or throws.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class InstallReferrerServiceProxy implements InstallReferrerService, IInterface {
   public final IBinder remote;

   public InstallReferrerServiceProxy(IBinder remote) {
      this.remote = remote;
   }

   public final IBinder asBinder() {
      return this.remote;
   }

   public final Bundle getInstallReferrer(Bundle request) throws RemoteException {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
      int marker = ParcelHelper.marker;
      // non-null flag followed by the bundle itself
      data.writeInt(1);
      request.writeToParcel(data, 0);
      Parcel reply = Parcel.obtain();

      try {
         // Flags 0 make this a blocking two-way call; readException rethrows any exception the
         // remote side recorded, before any reply data is read.
         this.remote.transact(1, data, reply, 0);
         reply.readException();
      } catch (RuntimeException | RemoteException e) {
         reply.recycle();
         throw e;
      } finally {
         // data is recycled on every path, and reply only on an exception or after it has
         // been read.
         data.recycle();
      }

      Bundle response;
      // A leading 0 in the reply means the service sent no bundle and null is returned; any other
      // value means a bundle follows.
      if (reply.readInt() == 0) {
         response = null;
      } else {
         response = Bundle.CREATOR.createFromParcel(reply);
      }

      reply.recycle();
      return response;
   }
}

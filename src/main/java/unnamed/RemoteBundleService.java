package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Both calls return void and may throw RemoteException. Results come only through the callbacks.
 */
public interface RemoteBundleService extends IInterface {
  void dispatchCommand(String command, Bundle args, CommandCallback method) throws RemoteException;

  void dispatchQuery(String command, Bundle args, QueryCallback method) throws RemoteException;
}

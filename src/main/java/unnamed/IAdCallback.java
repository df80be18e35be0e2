/*
 * Binder interface for passing an event name or a result string with a Bundle, together with a
 * callback object for the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface  IAdCallback  extends IInterface {

  /**
   * RemoteException signals a failure in the binder call itself.
   */
  void                  dispatchEvent(String name, Bundle params, EventCallback callback)
                                                                   throws RemoteException;

  void                  dispatchResult(String result, Bundle params, ResultListener callback)
                                                                   throws RemoteException;

}  // end IAdCallback

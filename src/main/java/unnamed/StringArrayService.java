package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote interface that receives a String array from another process (see StringArrayProxy).
 */
public interface StringArrayService extends IInterface {
    String DESCRIPTOR = "unnamed.StringArrayService";

    void sendStringArray(String[] sdkNames) throws RemoteException;
}

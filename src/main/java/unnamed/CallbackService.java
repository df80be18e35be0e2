package unnamed;

import android.os.IInterface;

/**
 * Remote interface whose transaction 2 hands a result code and message to a callback (see
 * CallbackStub).
 */
public interface CallbackService extends IInterface {
    String DESCRIPTOR = "unnamed.CallbackService";
}

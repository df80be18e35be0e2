/*
 * Callback contract that delivers one Bundle result, declared as an Android Binder IInterface.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface IBundleReceiver extends IInterface {

    void onResult(final Bundle result);

}

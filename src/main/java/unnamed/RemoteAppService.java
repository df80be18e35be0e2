/*
 * Adds nothing to IInterface; it only names a Binder service type.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteAppService extends IInterface {
}

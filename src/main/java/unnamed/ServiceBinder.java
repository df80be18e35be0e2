/*
 * Interface extending IInterface with no added methods.
 */
package unnamed;

import android.os.IInterface;

public interface ServiceBinder extends IInterface {
}

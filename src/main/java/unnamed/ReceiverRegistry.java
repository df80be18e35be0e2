/*
 * Gives every broadcast receiver subclass one static integer-keyed table and one id counter
 * starting at 1.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.util.SparseArray;

public abstract class ReceiverRegistry extends BroadcastReceiver {
   public static final SparseArray receivers = new SparseArray<>();
   public static int nextId = 1;
}

/*
 * Callback receiving the Play services ConnectionResult of a failed connection.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener {
   void onConnectionFailed(ConnectionResult result);
}

/*
 * Single-method callback that receives a system flag and a user-data flag in one call.
 */
package unnamed;

public interface FlagsCallback {
    void onFlagsChanged(boolean systemFlag, boolean userDataFlag);
}

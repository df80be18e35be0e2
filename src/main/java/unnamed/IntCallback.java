/*
 * Callback that receives a single int index from its caller.
 */
package unnamed;

public interface IntCallback {
   void onIndex(int index);
}

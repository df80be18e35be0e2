/*
 * Single-method callback that receives a value of any type.
 */
package unnamed;

public interface ValueCallback2 {
    void onValue(Object value);
}

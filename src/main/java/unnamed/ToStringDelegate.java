/*
 * Casts itself to WrappedValue and returns toString of the wrapped value.
 */
package unnamed;

public abstract class ToStringDelegate {
    @Override
    public String toString() {
        return ((WrappedValue) this).value.toString();
    }
}

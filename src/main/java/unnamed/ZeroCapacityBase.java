/*
 * Fixes the ViewUtils constructor argument at 0 for every subclass.
 */
package unnamed;

public abstract class ZeroCapacityBase extends ViewUtils {
    protected ZeroCapacityBase() {
        super(0);
    }
}

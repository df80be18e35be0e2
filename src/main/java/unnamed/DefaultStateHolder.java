/*
 * A Deferred2 constructed with true and given an initial value of null.
 */
package unnamed;

public final class DefaultStateHolder extends Deferred2 implements StateHolder {
    public DefaultStateHolder() {
        super(true);
        this.setValue(null);
    }
}

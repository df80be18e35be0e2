/*
 * Abstract OptionsBase subclass implementing OptionsContract that passes null to its superclass;
 * NO_FLAGS is zero.
 */
package unnamed;

public abstract class BaseOptions extends OptionsBase implements OptionsContract {
    public static final int NO_FLAGS;

    protected BaseOptions() {
        super(null);
    }

    static {
        NO_FLAGS = 0;
    }
}

/*
 * Abstract base that builds its StubBase superclass with an argument of 0.
 */
package unnamed;

public abstract class AbstractStatefulBase extends StubBase implements StatefulContract {
    public static final int DEFAULT_FLAGS = 0;

    protected AbstractStatefulBase() {
        super(0);
    }
}

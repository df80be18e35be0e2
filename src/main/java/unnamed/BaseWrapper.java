/*
 * Adds nothing of its own; it only passes the Config to BaseWrapper2.
 */
package unnamed;

public final class BaseWrapper extends BaseWrapper2 {

    public BaseWrapper(Config config) {
        super(config);
    }
}

package unnamed;

/**
 * Adds nothing to ConfigBuilderBase; it only passes the config up.
 */
public final class BaseWrapper extends ConfigBuilderBase {

    public BaseWrapper(Config config) {
        super(config);
    }
}

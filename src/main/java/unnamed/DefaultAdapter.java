package unnamed;

/**
 * Adds nothing to ConfigBuilderBase beyond passing the config through.
 */
public final class DefaultAdapter
extends ConfigBuilderBase {
    public DefaultAdapter(Config config) {
        super(config);
    }
}

/*
 * Subclass of ConfigBuilderBase that adds nothing beyond passing config on.
 */
package unnamed;

public final class ExtensionWrapper extends ConfigBuilderBase
{
    public ExtensionWrapper(final Config config) {
        super(config);
    }
}

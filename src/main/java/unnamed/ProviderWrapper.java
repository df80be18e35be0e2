/*
 * Wrapper that only holds a Source in a final field.
 */
package unnamed;

public final class ProviderWrapper implements Wrapper {

    public final Source source;

    public ProviderWrapper(Source source) {
        this.source = source;
    }
}

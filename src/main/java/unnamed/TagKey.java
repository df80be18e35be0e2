/*
 * Forwards a request source string and a byte flag unchanged to BaseKey.
 */
package unnamed;

public final class TagKey extends BaseKey {
    public TagKey(final String requestSource, byte cancellationRequested) {
        super(requestSource, cancellationRequested);
    }
}

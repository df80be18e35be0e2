/*
 * Resolves every query to null, whatever string it is given.
 */
package unnamed;

public final class NullResolver implements RequestResolver {
    @Override
    public final AppRequestSource resolve(String query) {
        return null;
    }
}

/*
 * put accepts only a null key and passes the value to the inherited a; any other key reaches
 * Assertions.fail().
 */
package unnamed;

import ads_mobile_sdk.u03;

public final class NullKeyAwareMap extends u03 {
    @Override
    public final Object put(final Object key, final Object value) {
        if (key == null) {
            return a(value);
        }
        Assertions.fail();

        return null;
    }
}

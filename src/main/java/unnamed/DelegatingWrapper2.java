/*
 * Subclass of br0 that only hands the given dr0 to its superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dr0;

public final class DelegatingWrapper2
        extends br0 {
    public DelegatingWrapper2(
            final dr0 wrappedContext) {
        super(wrappedContext);
    }
}

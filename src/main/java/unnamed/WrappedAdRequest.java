/*
 * Ad request that passes a dr0 implementation straight to br0.
 */
package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dr0;

public final class WrappedAdRequest extends br0 {
    public WrappedAdRequest(dr0 wrappedAdRequestImpl) {
        super(wrappedAdRequestImpl);
    }
}

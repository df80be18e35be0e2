/*
 * Hands the given z11 builder directly to the z11$a superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class AdRequestBuilder extends z11$a {
    public AdRequestBuilder(final ads_mobile_sdk.z11 builder) {
        super(builder);
    }
}

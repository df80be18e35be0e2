/*
 * Wraps a z11 builder by handing it straight to the z11$a superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class AdOptionsBuilder extends z11$a {
    public AdOptionsBuilder(final ads_mobile_sdk.z11 builder) {
        super(builder);
    }
}

/*
 * Passes the supplied z11 builder on unchanged to the inherited z11$a constructor.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class AdSettingsBuilder extends z11$a {
    public AdSettingsBuilder(final ads_mobile_sdk.z11 builder) {
        super(builder);
    }
}

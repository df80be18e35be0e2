/*
 * Subclass that only forwards its outer z11 instance to z11$a.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class SdkWrapper extends z11$a {
    public SdkWrapper(ads_mobile_sdk.z11 outer) {
        super(outer);
    }
}

/*
 * Exposes z11$a as a final class whose one constructor hands the z11 straight to it.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class AdBuilderWrapper extends z11$a {
    public AdBuilderWrapper(ads_mobile_sdk.z11 rtb) {
        super(rtb);
    }
}

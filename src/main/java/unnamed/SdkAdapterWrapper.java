/*
 * Final subclass of z11$a whose constructor only passes up the outer instance.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class SdkAdapterWrapper extends z11$a {
    public SdkAdapterWrapper(ads_mobile_sdk.z11 outer) {
        super(outer);
    }
}

/*
 * Final br0 subclass whose constructor only hands its dr0 to the superclass.
 */
package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dr0;

public final class AdsWrapperPrimary extends br0 {
    public AdsWrapperPrimary(dr0 dr) {
        super(dr);
    }
}

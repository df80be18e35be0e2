/*
 * Subclass of z11$a whose only constructor passes its z11 argument straight to the superclass.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class AdWrapper extends z11$a {
    public AdWrapper(ads_mobile_sdk.z11 adManagerInClientMediation) {
        super(adManagerInClientMediation);
    }
}

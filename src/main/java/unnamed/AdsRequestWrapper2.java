/*
 * Final subclass of br0 that only passes the wrapped dr0 to its superclass.
 */
package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dr0;

public final class AdsRequestWrapper2 extends br0 {
    public AdsRequestWrapper2(dr0 toWrap) {
        super(toWrap);
    }
}

/*
 * Hands an AdRequestData to RequestWrapperBase and adds no behavior of its own.
 */
package unnamed;

import ads_mobile_sdk.AdRequestData;
import ads_mobile_sdk.RequestWrapperBase;

public final class AdsRequestWrapper extends RequestWrapperBase {

    public AdsRequestWrapper(AdRequestData adRequest) {
        super(adRequest);
    }

}

/*
 * Ad request base that builds its parent with null and false.
 */
package unnamed;

import ads_mobile_sdk.a21;

public abstract class BaseAdRequest extends a21 {
    public BaseAdRequest() {
        super(null, false);
    }
}

/*
 * Final subclass of br0 that only forwards the given dr0 to the br0 constructor.
 */
package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dr0;

public final class AdsMobileSdkWrapper extends br0 {
    public AdsMobileSdkWrapper(dr0 wrappedContext) {
        super(wrappedContext);
    }
}

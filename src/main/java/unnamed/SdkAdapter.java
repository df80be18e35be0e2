/*
 * A thin subclass of br0 that passes a wrapped dr0 to its superclass and adds nothing else.
 */
package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dr0;

public final class SdkAdapter extends br0 {
    public SdkAdapter(dr0 wrappedContext) {
        super(wrappedContext);
    }
}

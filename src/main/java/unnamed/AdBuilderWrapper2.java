/*
 * Final subclass of z11$a that only passes its z11 argument on to the superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class AdBuilderWrapper2 extends z11$a {
    public AdBuilderWrapper2(ads_mobile_sdk.z11 b) {
        super(b);
    }
}

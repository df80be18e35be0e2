/*
 * Subclass of z11$a that adds nothing; it only passes the parent to the superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class AdsBuilderAdapter extends z11$a {
    public AdsBuilderAdapter(ads_mobile_sdk.z11 parent) {
        super(parent);
    }
}

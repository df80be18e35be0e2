/*
 * Thin subclass of br0 that hands the dr0 it is given straight to the superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dr0;

public final class ForwardingAdapter extends br0 {
    public ForwardingAdapter(dr0 wrapper) {
        super(wrapper);
    }
}

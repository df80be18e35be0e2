/*
 * A br0 subclass that adds nothing; it only passes its dr0 argument to the superclass.
 */
package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dr0;

public final class ExtendedWrapper extends br0 {
    public ExtendedWrapper(dr0 context) {
        super(context);
    }
}

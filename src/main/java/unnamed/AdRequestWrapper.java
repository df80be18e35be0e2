/*
 * Passes the given dr0 straight to the br0 constructor and adds nothing.
 */
package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dr0;

public final class AdRequestWrapper extends br0 {

    public AdRequestWrapper(dr0 wrapped) {
        super(wrapped);
    }

}

/*
 * Thin subclass of br0 that passes the given dr0 straight to its superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dr0;

public final class ContextDelegate extends br0
{
    public ContextDelegate(final dr0 delegate) {
        super(delegate);
    }
}

/*
 * Thin br0 subclass that forwards its dr0 argument to the superclass.
 */
package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dr0;

public final class AdsSdkWrapper extends br0
{
    public AdsSdkWrapper(dr0 base)
    {
        super(base);
    }
}

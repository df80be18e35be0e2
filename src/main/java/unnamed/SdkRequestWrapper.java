/*
 * Final subclass whose only member forwards its argument to the superclass constructor.
 */
package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dr0;

public final class SdkRequestWrapper extends br0 {
  public SdkRequestWrapper(dr0 builder) {
    super(builder);
  }
}

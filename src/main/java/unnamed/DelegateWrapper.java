/*
 * Adds nothing to br0; it only passes the dr0 delegate to br0's constructor.
 */
package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dr0;

public final class DelegateWrapper extends br0 {

  public DelegateWrapper(dr0 delegate) {
    super(delegate);
  }
}

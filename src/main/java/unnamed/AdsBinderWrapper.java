/*
 * Thin subclass of z11$a whose constructor only passes the outer instance up.
 */
package unnamed;

import ads_mobile_sdk.z11$a;

public final class AdsBinderWrapper extends z11$a {
   public AdsBinderWrapper(ads_mobile_sdk.z11 outer) {
      super(outer);
   }
}

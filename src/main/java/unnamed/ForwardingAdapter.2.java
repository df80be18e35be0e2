package unnamed;

import ads_mobile_sdk.br0;
import ads_mobile_sdk.dr0;

/**
 * Declares only a constructor; all behaviour is inherited from br0.
 */
public final class ForwardingAdapter extends br0 {
   public ForwardingAdapter(dr0 wrapped) {
      super(wrapped);
   }
}

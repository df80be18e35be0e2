/*
 * Forwards each payload to one of two static handlers chosen by type: 0 goes to r31.a, any other
 * value goes to s31.a.
 */
package unnamed;

import ads_mobile_sdk.r31;
import ads_mobile_sdk.s31;

public final class DelegatingConsumer implements PayloadConsumer {
   public final int type;

   public DelegatingConsumer(int type) {
      this.type = type;
   }

   @Override
   public final void accept(Payload payload) {
      switch(this.type) {
         case 0:
            r31.a(payload);
            break;
         default:
            s31.a(payload);
      }
   }
}

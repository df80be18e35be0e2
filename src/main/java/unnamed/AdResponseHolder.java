/*
 * Immutable holder that wraps one ads_mobile_sdk.rp value in a final field.
 */
package unnamed;

public final class AdResponseHolder {
   public final ads_mobile_sdk.rp value;

   public AdResponseHolder(ads_mobile_sdk.rp value) {
      this.value = value;
   }
}

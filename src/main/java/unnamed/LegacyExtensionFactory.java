/*
 * Rejects every provider request with an UnsupportedOperationException naming the minimum
 * extensions version.
 */
package unnamed;

import android.content.Context;

public class LegacyExtensionFactory implements ContextProvider {
   @Override
   public ContextComponent getProvider(Context context) {
      throw new UnsupportedOperationException("Extensions version must be at least 9");
   }
}

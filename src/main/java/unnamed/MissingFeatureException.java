/*
 * Unsupported-operation error that carries the missing Feature, with a message of "Missing "
 * followed by the feature.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException {
   public final Feature feature;

   public MissingFeatureException(Feature feature) {
      this.feature = feature;
   }

   @Override
   public final String getMessage() {
      return "Missing " + feature;
   }
}

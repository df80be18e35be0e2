/*
 * Routes analytics events from named origins into an AppMeasurementSdk. getOrCreateListener stores
 * at most one handler object per origin in a concurrent map, picking the handler class from the
 * origin string. logEventIfAllowed checks an event with EventValidator before passing it to the
 * SDK. Both methods first reject any origin listed in EventValidator.blockedNames.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsEventRouter implements EventSink {
   public static volatile AnalyticsEventRouter instance = null;
   public final AppMeasurementSdk appMeasurementSdk;
   /**
    * Keyed by origin string; values are only ever the handler built for "fiam" or "clx".
    */
   public final ConcurrentHashMap eventHandlers;

   public AnalyticsEventRouter(AppMeasurementSdk sdk) {
      DialogBuilder.requireNonNull(sdk);
      this.appMeasurementSdk = sdk;
      this.eventHandlers = new ConcurrentHashMap();
   }

   /**
    * Returns a new CompatUtils(1) only when a handler was stored by this call; blocked origins,
    * origins that already hold a handler and any origin other than "fiam" or "clx" (empty
    * included) all return null.
    */
   public final CompatUtils getOrCreateListener(String origin, EventConfig config) {
      DialogBuilder.requireNonNull(config);
      if (!EventValidator.blockedNames.contains(origin)) {
         // Only one handler per origin; an empty origin never counts as registered.
         if (origin.isEmpty() || !this.eventHandlers.containsKey(origin) || this.eventHandlers.get(origin) == null) {
            boolean isFiam = "fiam".equals(origin);
            Object handler;
            if (isFiam) {
               handler = new NameOptions(this.appMeasurementSdk, config);
            } else if ("clx".equals(origin)) {
               handler = new BillingCallbackHandler(this.appMeasurementSdk, config);
            } else {
               handler = null;
            }

            if (handler != null) {
               this.eventHandlers.put(origin, handler);
               return new CompatUtils(1);
            }
         }
      }
      return null;
   }

   public final void logEventIfAllowed(String origin, String name, Bundle params) {
      Bundle bundle = params;
      // A null bundle is replaced by an empty one, so the validators and the SDK always receive a
      // non-null Bundle.
      if (params == null) {
         bundle = new Bundle();
      }

      if (!EventValidator.blockedNames.contains(origin) && EventValidator.isValidParams(name, bundle) && EventValidator.isValidEvent(origin, name, bundle)) {
         // When a caller passes its own bundle, this put changes that caller's object, not a copy.
         if ("clx".equals(origin) && "_ae".equals(name)) {
            bundle.putLong("_r", 1L);
         }

         this.appMeasurementSdk.logEvent(origin, name, bundle);
      }
   }
}

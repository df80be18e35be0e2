/*
 * Bundles an ad handler with a parameter map, context, view, activity and action string, so the
 * handler call can be handed to anything that accepts a Runnable.
 */
package unnamed;

import ads_mobile_sdk.cv2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

public final class AdTaskRunner implements Runnable {
   public final int mode;
   public final String action;
   public final cv2 adHandler;
   public final Activity activity;
   public final Context context;
   public final HashMap params;
   public final View view;

   public AdTaskRunner(cv2 adHandler, HashMap params, Context context, View view, Activity activity, String action, int mode) {
      this.mode = mode;
      this.adHandler = adHandler;
      this.params = params;
      this.context = context;
      this.view = view;
      this.activity = activity;
      this.action = action;
   }

   @Override
   public final void run() {
      // Mode 0 calls adHandler.a and every other mode calls adHandler.b, each with the same five
      // stored values in the same order.
      switch (this.mode) {
         case 0:
            this.adHandler.a(this.params, this.context, this.view, this.activity, this.action);
            break;
         default:
            this.adHandler.b(this.params, this.context, this.view, this.activity, this.action);
            break;
      }

   }
}

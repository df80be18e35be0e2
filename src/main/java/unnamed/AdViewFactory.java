/*
 * Contract for an ad view source: it reports a version and a format string, exposes an
 * ObservableAdapter loader, takes touch events and creates AdViewTask objects from a context, or
 * from a name, parent view and activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface AdViewFactory {

   int getVersion();

   String getAdFormat();

   ObservableAdapter getLoader();

   void onTouchEvent(MotionEvent motionEvent);

   AdViewTask createView(Context context);

   /**
    * The native and plain variants take the same arguments and differ only in which kind of view
    * task the implementation builds.
    */
   AdViewTask createNativeAdView(Context context, String name, View parent, Activity activity);

   AdViewTask createAdView(Context context, String name, View parent, Activity activity);

}  // end AdViewFactory

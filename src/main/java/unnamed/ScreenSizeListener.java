/*
 * Tracks screen size changes for one activity and forwards them to a listener. On each
 * configuration change it looks up the activity's session in the registry and converts the new
 * width and height from dp to pixels. Only when either differs from the stored values does it
 * update the session and notify the handler.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import java.util.concurrent.ConcurrentHashMap;

public final class ScreenSizeListener implements ComponentCallbacks {
   public final Activity activity;
   public final WindowSessionListener sizeChangeHandler;
   public final WindowSessionRegistry registry;

   public ScreenSizeListener(WindowSessionRegistry registry, Activity activity, WindowSessionListener sizeChangeHandler) {
      this.activity = activity;
      this.sizeChangeHandler = sizeChangeHandler;
      this.registry = registry;
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      ConcurrentHashMap sessions = this.registry.sessions;
      Activity current = this.activity;
      WindowSession session = (WindowSession)sessions.get(current);
      // Activities without a registered session are ignored.
      if (session != null) {
         int width = Geometry.toPixels(current, configuration.screenWidthDp);
         int height = Geometry.toPixels(current, configuration.screenHeightDp);
         if (width != session.width || height != session.height) {
            session.width = width;
            session.height = height;
            WindowSessionListener handler = this.sizeChangeHandler;
            ResizeRequest request = handler.resizeRequest;
            // Marked pending before onSizeChanged runs, so the handler already sees the request
            // flagged.
            if (request != null) {
               request.pending = true;
            }

            handler.onSizeChanged(session, width, height);
         }
      }

   }

   /**
    * Low-memory signals are ignored.
    */
   @Override
   public final void onLowMemory() {
   }
}

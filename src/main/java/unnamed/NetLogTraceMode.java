/*
 * Maps a system property to a trace level from 0 to 3 and caches it. Any nonzero level is forced
 * to 0 unless the build type or the application's flags mark the device or app as debuggable.
 */
package unnamed;

import android.os.Build;
import android.os.SystemProperties;

public abstract class NetLogTraceMode {
   /**
    * Both caches start null and are filled on the first call; later calls return the cached level
    * without rereading the property.
    */
   public static Boolean debuggableCache;
   public static Integer cachedMode;

   public static int getTraceMode() {
      Integer mode = cachedMode;
      if (mode == null) {
         // An unset property yields the default string, which maps to level 0 just like an
         // unrecognized value.
         String value = SystemProperties.get("debug.cronet.trace_netlog", "heavily_redacted");
         int requested;
         if (value.equals("heavily_redacted")) {
            requested = 0;
         } else if (value.equals("on")) {
            requested = 1;
         } else if (value.equals("include_sensitive")) {
            requested = 2;
         } else if (value.equals("everything")) {
            requested = 3;
         } else {
            // unknown values are ignored
            requested = 0;
         }

         int effective = requested;
         if (requested > 0) {
            Boolean debuggable = debuggableCache;
            if (debuggable == null) {
               String buildType = Build.TYPE;
               // Bit 2 of ApplicationInfo.flags is FLAG_DEBUGGABLE, so a debuggable app qualifies
               // even on a user build.
               debuggable = buildType.equals("userdebug") || buildType.equals("eng") || (ContextUtils.getApplication().getApplicationInfo().flags & 2) != 0;
               debuggableCache = debuggable;
            }

            // capture is only honoured when the device or the app is debuggable
            if (!debuggable) {
               effective = 0;
            }
         }

         mode = effective;
         cachedMode = mode;
      }

      return mode;
   }
}

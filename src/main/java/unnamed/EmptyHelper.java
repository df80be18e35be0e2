package unnamed;

import android.app.Activity;
import android.content.ComponentName;

/** Activity lookups for crash logs (AppUtils.emptyHelper). */
public final class EmptyHelper {
   /** The component of the given top activity. */
   public ComponentName getTopComponent(Activity activity) {
      return activity.getComponentName();
   }
}

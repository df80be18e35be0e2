/*
 * Callback told when a Context changes, with one flag for add versus remove and one for readiness;
 * onDefault is an optional hook that does nothing unless overridden.
 */
package unnamed;

import android.content.Context;

public interface ContextListener {
  void onContextChanged(Context context, boolean add, boolean contextReady);

  default void onDefault() {}
}

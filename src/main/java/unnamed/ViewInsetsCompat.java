/*
 * Builds an InsetsHolder from a view's root window insets, or returns null when the view has none,
 * as when it is not attached.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsCompat {
  public static InsetsHolder getWindowInsetsCompat(View view) {
    WindowInsets rootWindowInsets = view.getRootWindowInsets();
    if (rootWindowInsets == null) {
      return null;
    }
    InsetsHolder impl = InsetsHolder.wrap(rootWindowInsets, null);
    InsetsImpl insetsImpl = impl.impl;
    // The impl is linked back to its holder and given the root view before the insets are applied
    // to that view and finish is called.
    insetsImpl.attach(impl);
    View view2 = view.getRootView();
    insetsImpl.setRootView(view2);
    insetsImpl.applyToView(view2);
    insetsImpl.finish();
    return impl;
  }
}

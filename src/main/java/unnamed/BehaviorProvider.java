/*
 * Exposes a CoordinatorLayout.Behavior for whatever implements getBehavior.
 */
package unnamed;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public interface BehaviorProvider {
  CoordinatorLayout.Behavior getBehavior();
}

package unnamed;

import android.view.View;

/** Asked to dismiss a swiped view; answers whether it did. */
public interface SwipeDismissHandler {
    boolean onSwipeDismiss(View view);
}

package unnamed;

import android.view.View;

/** Asked to dismiss a swiped view; answers whether it did. */
public interface Handler3 {
    boolean onSwipeDismiss(View view);
}

/*
 * Holder for a view that adds a cached checkable state and an enabled flag.
 */
package unnamed;

import android.view.View;

public final class ViewWrapper2 extends ViewBoundHolder {
    public CheckableViewHolder cachedState;
    public boolean enabled;

    public ViewWrapper2(View view) {
        super(view);
    }
}

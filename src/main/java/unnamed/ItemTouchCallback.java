/*
 * Receives press, release and long-click events for an AppEntry.
 */
package unnamed;

import android.view.View;

public interface ItemTouchCallback {
    void onPressed(AppEntry appEntry);

    void onReleased(AppEntry appEntry);

    boolean onLongClick(AppEntry appDetailView, View view);
}

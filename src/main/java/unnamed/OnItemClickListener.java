/*
 * Receives the bound holder, the clicked view and the item position.
 */
package unnamed;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(ViewBoundHolder holder, View view, int pos);
}

/*
 * Callbacks for a view's attach, state change and detach; attach defaults to nothing.
 */
package unnamed;

import android.view.View;

public abstract class ViewListener {
    public void onViewAttached(View view) {}

    public abstract void onViewStateChanged(View view, int state);

    public abstract void onViewDetached(View view);
}

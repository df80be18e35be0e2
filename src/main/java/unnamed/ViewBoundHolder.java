/*
 * Abstract ViewHolderBase subtype that only passes its view up.
 */
package unnamed;

import android.view.View;

public abstract class ViewBoundHolder extends ViewHolderBase {
    public ViewBoundHolder(View view) {
        super(view);
    }
}

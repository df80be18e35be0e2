/*
 * Passes its View to the BaseViewHolder2 constructor and adds nothing else.
 */
package unnamed;

import android.view.View;

public final class ViewWrapper extends BaseViewHolder2 {

    public ViewWrapper(View view) {
        super(view);
    }
}

/*
 * Section view holder that adds an item model and an expanded flag, initially false.
 */
package unnamed;

import android.view.View;

public final class ItemViewHolder3 extends SectionViewHolder {

    public boolean expanded = false;

    public ItemModel itemModel;

    public ItemViewHolder3(View view) {
        super(view);
    }
}

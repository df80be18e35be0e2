package unnamed;

import android.view.View;

/**
 * Told when a content row of a sectioned list (BaseSectionAdapter) is clicked: its holder, the
 * clicked view and the row's position among the content rows.
 */
public interface ItemClickListener {
    void onItemClick(SectionViewHolder holder, View view, int pos);
}

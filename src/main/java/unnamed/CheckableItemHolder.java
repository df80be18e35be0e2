package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.listitem.ListItemLayout;

/**
 * The holder of a checkable app row in the batch windows' list (CheckableItemAdapter): the row
 * layout, its card, the app's title and summary, and the selection box.
 */
public final class CheckableItemHolder extends AppViewHolder {
    public ListItemLayout itemLayout;
    public MaterialCardView card;
    public TextView title;
    public TextView summary;
    public CompoundButton checkBox;

    public CheckableItemHolder(View itemView) {
        super(itemView);
    }
}

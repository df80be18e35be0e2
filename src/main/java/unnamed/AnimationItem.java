package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One change animation: the holder leaving (oldKey) and the holder taking its place (newKey).
 */
public final class AnimationItem {
    public RecyclerView.ViewHolder oldKey;
    public RecyclerView.ViewHolder newKey;

    public AnimationItem(RecyclerView.ViewHolder oldKey, RecyclerView.ViewHolder newKey) {
        this.oldKey = oldKey;
        this.newKey = newKey;
    }
}

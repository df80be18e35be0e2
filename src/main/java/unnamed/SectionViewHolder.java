package unnamed;

import android.view.View;

/**
 * A view holder of a sectioned list (header, content or spacer row).
 */
public abstract class SectionViewHolder extends ViewHolderBase {

    public SectionViewHolder(View itemView) {
        super(itemView);
    }

    /** The row's position in the adapter it is bound to, or -1 (NO_POSITION) when unbound. */
    public int getBoundPosition() {
        return getBindingAdapterPosition();
    }
}

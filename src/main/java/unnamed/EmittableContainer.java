package unnamed;

import androidx.glance.layout.Alignment;

/**
 * A widget-tree node that lays its children out under one alignment (a lazy-list item: normalisation
 * moves its children into one box that takes this alignment, and resets it to centre-start).
 */
public abstract class EmittableContainer extends LayoutGroup {
    public Alignment alignment = Alignment.Companion.getCenterStart();

    protected EmittableContainer() {
        super();
    }
}

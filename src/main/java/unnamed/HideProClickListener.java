package unnamed;

import android.view.View;

/** A click listener of a fragment, by kind (kind 2: the device size history's go-pro button). */
public final class HideProClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public HideProClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // The kinds' bodies are nowhere in the tree.
    }
}

package unnamed;

import android.view.View;

/**
 * R8-merged click listener (kind, owner). Kind 5 is the home menu's ad button (HomeMenuFrg).
 * The bodies of its kinds are nowhere in the tree: they do nothing.
 */
public final class DispatchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public DispatchingClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // body of this kind is nowhere in the tree
    }
}

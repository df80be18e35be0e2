package unnamed;

import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * The item animator that AnimatorEndListener reports to: it keeps the holders whose addition or
 * removal is still running; endAnimation and dispatchAnimationsFinished come from RecyclerView's
 * ItemAnimator.
 */
public abstract class AnimatorOwner extends SimpleItemAnimator {
    public final ArrayList<ViewHolderBase> pendingAdditions = new ArrayList<>();
    public final ArrayList<ViewHolderBase> pendingRemovals = new ArrayList<>();
}

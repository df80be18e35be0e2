package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * The item animator that AnimationEndListener and ViewAnimatorListener report to: pending holds the
 * holders whose change animation still runs.
 */
public abstract class RecyclerAnimator extends SimpleItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> pending = new ArrayList<>();
    /** The holders whose remove animation still runs. */
    public final ArrayList<RecyclerView.ViewHolder> removals = new ArrayList<>();
    /** The holders whose add animation still runs. */
    public final ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>();

    public final void dispatchFinished(RecyclerView.ViewHolder holder) {
        dispatchAnimationFinished(holder);
    }

    /** Sends the all-finished notice once no animation is left running. */
    public final void finishAll() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /** ViewAnimatorListener's name for finishAll. */
    public final void runPending() {
        finishAll();
    }
}

package unnamed;

import androidx.collection.MutableObjectIntMap;
import androidx.compose.runtime.Anchor;

import kotlin.jvm.functions.Function2;

/**
 * Detaching clears holder, observer, scope and onChange only; inner, flags and count keep their
 * values.
 */
public final class StateHolder{
     public int flags;  // bit 5 is toggled by setFlagged
     public int count;
     public StateObserver observer;
     public Anchor  inner;
     public Function2  onChange;
     public MutableObjectIntMap scope;
     public workspace holder; // the workspace holding us

    public StateHolder(workspace holder) {
        this.holder = holder;
    }

    /** Clears the references held by this StateHolder. */
    public final void release() {
        // Mark the workspace before detaching from it
        workspace h = this.holder;
        if (h != null) {
            h.überschreiben = true;
            // Throws NullPointerException when the workspace has no owner, leaving holder still
            // set.
            h.owner.getClass();
        }
        this.holder = null;
        this.observer = null;
        this.scope    = null;
        this.onChange = null;
    }

    /**
     * Hands the result to the workspace.
     * Returns the workspace's code when it is non-zero, else 1.
     */
    public final int evaluate(Object result) {
        workspace h = this.holder;
        if (h == null) {
            return 1;
        }
        int rc = h.dispatch(this, result);
        // A zero code becomes 1, so callers never get 0 back.
        return (rc != 0) ? rc : 1;
    }

    /** Sets or clears bit 5 of the flags. */
    public final void setFlagged(boolean flagged) {
        if (flagged) {
            this.flags |= 32;   // bit 5
        } else {
            // -33 is ~32, so only bit 5 is cleared.
            this.flags &= -33;   // clear bit 5
        }
    }

    /** True if holder != null && inner is a valid anchor */
    public final boolean hasPending() {
        // A released holder never reports pending, even though inner is kept.
        if (holder == null) return false;
        Anchor source = this.inner;
        return source != null && source.getValid();
    }
}

/*
 * Tracks which edges of a transition's bounds change, for transitions whose state flags intersect
 * the 0x207 mask, and keeps a per-entry count of such transitions in progress on the host. Start
 * raises every entry's pendingCount, update records a four-bit edge mask per transition in
 * pendingFlags, end removes that mask and lowers the counts, and the finished pass copies each
 * transition's value into the marked edges. For one transition, update must come before the
 * finished pass, since only update stores the mask that pass reads.
 */
package unnamed;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class BoundsFlagTracker extends TrackerBase {
    public final TransitionHost host;
    /**
     * Keyed by the transition object; holds the edge mask recorded in onTransitionUpdate until
     * onTransitionEnd removes it.
     */
    public final HashMap pendingFlags;

    public BoundsFlagTracker(TransitionHost host) {
        super(4);
        this.host = host;
        this.pendingFlags = new HashMap();
    }

    @Override
    public final void onTransitionStart(ViewTransition transition) {
        ArrayList entries = this.host.entries;
        if ((transition.state.getFlags() & 0x207) != 0) {
            for (int i = entries.size() - 1; i >= 0; i--) {
                ((HostEntry) entries.get(i)).pendingCount++;
            }
        }
    }

    @Override
    public final EventSink onTransitionUpdate(ViewTransition info, EventSink modifier) {
        int flagBits;
        if ((info.state.getFlags() & 0x207) != 0) {
            Bounds startBounds = (Bounds) modifier.start;
            Bounds endBounds = (Bounds) modifier.end;
            // Bits are left 1, top 2, right 4, bottom 8; for example, a change that moves only
            // left and bottom stores 1 | 8 = 9.
            if (startBounds.left == endBounds.left) {
                flagBits = 0;
            } else {
                flagBits = 1;
            }
            if (startBounds.top != endBounds.top) {
                flagBits |= 2;
            }
            if (startBounds.right != endBounds.right) {
                flagBits |= 4;
            }
            if (startBounds.bottom != endBounds.bottom) {
                flagBits |= 8;
            }
            this.pendingFlags.put(info, Integer.valueOf(flagBits));
        }
        return modifier;
    }

    @Override
    public final void onTransitionEnd(ViewTransition transition) {
        ArrayList entries = this.host.entries;
        if ((transition.state.getFlags() & 0x207) != 0) {
            this.pendingFlags.remove(transition);
            for (int i = entries.size() - 1; i >= 0; i--) {
                HostEntry entry = (HostEntry) entries.get(i);
                // The positive check makes only a drop from 1 to 0 act; a count already at zero
                // goes negative without reaching the deferred check.
                boolean positive = entry.pendingCount > 0;
                int newCount = entry.pendingCount - 1;
                entry.pendingCount = newCount;
                if (positive && newCount == 0) {
                    ArrayList deferred = entry.deferred;
                    int last = deferred.size() - 1;
                    if (last >= 0) {
                        throw StringUtils2.indexError(last, deferred);
                    }
                }
            }
        }
    }

    @Override
    public final Frame onTransitionsFinished(Frame frame, List finishedTransitions) {
        ArrayList entries = this.host.entries;
        // Edges named by no recorded mask keep the starting value 1.0; when several transitions
        // mark the same edge, the one nearest the front of the list wins, because the loop runs
        // backwards and writes it last.
        RectF bounds = new RectF(1.0f, 1.0f, 1.0f, 1.0f);
        int i = finishedTransitions.size() - 1;
        for (; i >= 0; i--) {
            ViewTransition transition = (ViewTransition) finishedTransitions.get(i);
            Integer pendingFlagsVal = (Integer) this.pendingFlags.get(transition);
            if (pendingFlagsVal != null) {
                int flagBits = pendingFlagsVal.intValue();
                float boundValue = transition.state.getValue();
                if ((flagBits & 1) != 0) {
                    bounds.left = boundValue;
                }
                if ((flagBits & 2) != 0) {
                    bounds.top = boundValue;
                }
                if ((flagBits & 4) != 0) {
                    bounds.right = boundValue;
                }
                if ((flagBits & 8) != 0) {
                    bounds.bottom = boundValue;
                }
            }
        }
        Bounds.setState(frame.renderState.getInt(519), frame.renderState.getInt(64));
        for (int j = entries.size() - 1; j >= 0; j--) {
            ArrayList deferred = ((HostEntry) entries.get(j)).deferred;
            int last = deferred.size() - 1;
            if (last >= 0) {
                throw StringUtils2.indexError(last, deferred);
            }
        }
        return frame;
    }
}

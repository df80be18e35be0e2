package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

/**
 * Result of UiUtils.computeDiff: the matching runs (DiffOp, sorted by x) between the two lists.
 * dispatchUpdatesTo tells an adapter which ranges were removed and inserted between them.
 */
public final class DiffResult {
    public final ListDiffCallback callback;
    public final List<DiffOp> ops;
    public final int[] forward;
    public final int[] reverse;

    public DiffResult(ListDiffCallback callback, List<DiffOp> ops, int[] forward, int[] reverse) {
        this.callback = callback;
        this.ops = ops;
        this.forward = forward;
        this.reverse = reverse;
    }

    /** Walks the runs from the end, so positions before the current one stay valid while notifying. */
    public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
        int posA = callback.sizeA();
        int posB = callback.sizeB();
        for (int i = ops.size() - 1; i >= -1; i--) {
            int x = 0;
            int y = 0;
            int size = 0;
            if (i >= 0) {
                DiffOp op = ops.get(i);
                x = op.x;
                y = op.y;
                size = op.size;
            }
            int endA = x + size;
            int endB = y + size;
            if (posA > endA) {
                adapter.notifyItemRangeRemoved(endA, posA - endA);
            }
            if (posB > endB) {
                adapter.notifyItemRangeInserted(endA, posB - endB);
            }
            posA = x;
            posB = y;
        }
    }
}

package unnamed;

import android.content.Context;
import android.view.View;

import com.lorsaza.gphone.app2sd.root.RootBatchCmdProgressFrg;
import com.lorsaza.gphone.app2sd.widget.circle.WidgetCircleProvider;
import com.lorsaza.gphone.base.SnowFalling.SnowFlakesLayout;

/**
 * A posted task that acts on its target; the kind says which. Kind 18: the root batch's progress
 * view (RootBatchCmdProgressFrg) goes away after its delayed hide. Kind 19: a snowfall's flakes
 * leave their SnowFlakesLayout. Kind 27: a storage volume was mounted or removed, and the circle
 * widgets (WidgetCircleProvider) redraw with the storage figures read afresh, the summary once no
 * size calculation runs.
 */
public final class FileEventTask implements Runnable {
    public final Object target;
    public final byte kind;

    public FileEventTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 18) {
            View rootView = ((RootBatchCmdProgressFrg) target).rootView;
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
        } else if (kind == 19) {
            // Kind 19: the snowfall has ended, and its flakes leave the layer.
            ((SnowFlakesLayout) target).clearFlakes();
        } else if (kind == 27) {
            WidgetCircleProvider.updateAllWidgets((Context) target, !AppSizeTask.isCalcRunning());
        }
        // kind 29 (DirectoryWatcher): its body is nowhere in the tree
    }
}

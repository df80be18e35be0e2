package unnamed;

import android.view.View;

import com.lorsaza.gphone.app2sd.root.RootBatchCmdProgressFrg;
import com.lorsaza.gphone.base.SnowFalling.SnowFlakesLayout;

/**
 * A posted task that acts on its target; the kind says which. Kind 18: the root batch's progress
 * view (RootBatchCmdProgressFrg) goes away after its delayed hide. Kind 19: a snowfall's flakes
 * leave their SnowFlakesLayout.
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
        }
        // kinds 27 (WidgetCircleProvider) and 29 (DirectoryWatcher): their bodies are nowhere in the tree
    }
}

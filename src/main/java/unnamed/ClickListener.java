package unnamed;

import android.view.View;

/**
 * Click handlers of a batch window (BatchAppsWnd); kind picks the view. Kind 1: the auto access
 * panel toggles its check box. Kind 2: the floating button starts the batch on the selected apps.
 * Kinds 0 (the primary button) and 3 (the warning's button): their bodies are not in this tree.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object owner;
    public final byte kind;

    public ClickListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                BatchAppsWnd wnd = (BatchAppsWnd) owner;
                if (wnd.mAutoAccessPanel.isEnabled()) {
                    wnd.mAutoAccessCheckBox.toggle();
                }
                break;
            }
            case 2:
                ((BatchAppsWnd) owner).startBatchOperation();
                break;
            default:
                // kinds 0 and 3: body not in this tree
                break;
        }
    }
}

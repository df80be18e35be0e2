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

    /** The captured value of the three-argument form (an item or a view); null in the two-argument form. */
    public final Object target;
    /** True for the three-argument form, whose kinds are its own, not the batch window's. */
    public final boolean withTarget;

    public ClickListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
        this.target = null;
        this.withTarget = false;
    }

    /**
     * The three-argument form, another class under this name: kind 1 is the app options window's
     * icon, which opens the app (its item in target); kind 2 is a dashboard section's image
     * (ImageFragment), with the view in target.
     */
    public ClickListener(Object owner, Object target, byte kind) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
        this.withTarget = true;
    }

    @Override
    public void onClick(View view) {
        if (withTarget) {
            if (kind == 1) {
                AppListBinder.launchApp((android.content.Context) owner, (AppItem) target);
            }
            // kind 2 (ImageFragment's image): its body is nowhere in the tree
            return;
        }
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

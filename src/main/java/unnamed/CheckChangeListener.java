package unnamed;

import android.widget.CompoundButton;

/**
 * The free-all-cache window's check box listeners: kind 0 the large-caches-only box, kind 1 the
 * auto-access box. The window reads both boxes when the clearing starts (clearCache,
 * isAutoAccessReady).
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final byte kind;

    public CheckChangeListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The bodies of kinds 0 and 1 are nowhere in the tree: they do nothing.
    }
}

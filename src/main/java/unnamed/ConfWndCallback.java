package unnamed;

import com.lorsaza.gphone.app2sd.widget.circle.WidgetCircleConfWnd;

/**
 * Kind 2: the circle widget's configure window gets its storage figures (StorageStatsLoader): the
 * settings read them in the background, then the preview draws them instead of its sample sizes,
 * unless the window has closed meanwhile.
 */
public final class ConfWndCallback implements Runnable {
    public final WidgetCircleConfWnd wnd;
    public final byte kind;

    public ConfWndCallback(WidgetCircleConfWnd wnd, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    /** Background part: the settings read the storage figures of their start mode. */
    public final void load() {
        wnd.config.refreshStorageStats(wnd);
    }

    @Override
    public final void run() {
        if (ActivityHelper.isInvalid(wnd) || wnd.previewView == null) {
            return;
        }
        wnd.previewView.autoSize = false;
        wnd.previewView.invalidate();
    }
}

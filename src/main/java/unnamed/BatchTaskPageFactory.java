package unnamed;

import com.lorsaza.gphone.app2sd.pref.BatchTask.BatchTaskPrefsWnd;

/**
 * The batch-task settings window's Compose content (AesGcmSivUtil.batchTaskPrefsComposable draws
 * it for the window).
 */
public final class BatchTaskPageFactory {
    public final BatchTaskPrefsWnd wnd;
    public final byte type;

    public BatchTaskPageFactory(BatchTaskPrefsWnd wnd, byte type) {
        this.wnd = wnd;
        this.type = type;
    }
}

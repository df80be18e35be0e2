package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

/**
 * The state of one app's size history window (AppSizeHistoryWnd), read from the window's intent
 * extras through the saved-state handle: the package, its label, its id in the app database (_pkg)
 * and how many sizes are recorded for it; and the flags the window sets.
 */
public final class AppSizeHistoryModel extends ViewModel {
    public static final String KEY_PKG = "pkg";
    public static final String KEY_LABEL = "label";
    public static final String KEY_PID = "pid";
    public static final String KEY_COUNT = "count";

    public final String pkgName;
    public final String appLabel;
    public final long packageId;
    public final long sizeCount;
    /** True between the window's start and resume. */
    public final StatusFlow startFlag = new StatusFlow(Boolean.FALSE);
    /** Set when a reward for the size history arrives, so the history is read again. */
    public final StatusFlow sizeFlag = new StatusFlow(Boolean.FALSE);
    /** True while the history's rows are being read. */
    public final StatusFlow loading = new StatusFlow(Boolean.FALSE);

    public AppSizeHistoryModel(SavedStateHandle handle) {
        String pkg = handle.get(KEY_PKG);
        pkgName = pkg != null ? pkg : "";
        String label = handle.get(KEY_LABEL);
        appLabel = label != null ? label : pkgName;
        Long pid = handle.get(KEY_PID);
        packageId = pid != null ? pid : 0L;
        Long count = handle.get(KEY_COUNT);
        sizeCount = count != null ? count : 0L;
    }
}

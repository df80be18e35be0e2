package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

/**
 * The device size history window's state, shared by the window and its chart fragment: the size
 * types shown (the setting size_hist_size_flags, 8 by default), the query the chart asks for, and
 * the flags the window and the fragment set and watch.
 */
public final class SizeHistoryViewModel extends AndroidViewModel {
    public final Context appContext;
    /** Set when a reward for the size history arrives, so the chart is read again. */
    public final StatusFlow refreshFlag = new StatusFlow(Boolean.FALSE);
    /** True between the window's onStart2 and onResume2. */
    public final StatusFlow showFlag = new StatusFlow(Boolean.FALSE);
    /** True while the chart's rows are being read. */
    public final StatusFlow sizeState = new StatusFlow(Boolean.FALSE);
    /** The size type flags shown. */
    public final StatusFlow sizeFlags;
    /** The rows read for the chart; empty until the first read. */
    public final StatusFlow flagsState = new StatusFlow();
    /** Whether the pro-only part of the chart is masked. */
    public final StatusFlow showProMask = new StatusFlow(Boolean.TRUE);
    /** Whether the user has the pro version. */
    public final StatusFlow proUser = new StatusFlow(AppState.INSTANCE.proUnlocked.get());
    public final ObservableValue<SizeQuery> selection = new ObservableValue<>();

    public SizeHistoryViewModel(Application application) {
        super(application);
        appContext = application.getApplicationContext();
        sizeFlags = new StatusFlow(PrefUtils.getPrefs(appContext).getInt("size_hist_size_flags", 8));
    }

    /** The size type flags shown now. */
    public final int getFlags() {
        return (Integer) sizeFlags.getValue();
    }
}

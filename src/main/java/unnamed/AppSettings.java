package unnamed;

import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

/**
 * The app's settings as the ad offers read them: runCount is the app's use count (PrefWnd's
 * "app_use_count"), read when the instance is asked for.
 */
public final class AppSettings {
    public final int runCount;
    /** Set by nothing: the legacy signature checks that skip a trusted install always run. */
    public boolean trusted;

    private AppSettings(int runCount) {
        this.runCount = runCount;
    }

    public static AppSettings getInstance() {
        return new AppSettings(PrefWnd.getAppUseCount(ContextUtils.getContext()));
    }
}

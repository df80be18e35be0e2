/*
 * Decides whether an ad may be shown by checking static limits on the matching ad-window class,
 * the global AppState flags and stored show times, then caching the answer on this instance. Type
 * 0 requires a minimum session count and an elapsed show interval; any other type requires more
 * than 10 app uses and clear lockout, interval and expiry windows. Each check holds the lock on
 * DefaultAdWnd.class or RewardedAdWnd.class.
 */
package unnamed;

import android.content.Context;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;

/**
 * Decides whether an ad of the given type may be shown now.
 */
public final class AdFrequencyGate extends ManagerOwner {
    public final byte adType;
    /**
     * Null until a full check finishes; afterwards shouldShow returns it without re-reading the
     * clock or prefs, so this instance never sees a window expire later.
     */
    public Boolean cachedResult;

    public AdFrequencyGate(byte adType) {
        super();
        this.adType = adType;
    }

    /**
     * Acquiring the DefaultAdWnd.class lock again from shouldShow works because Java monitors are
     * reentrant.
     */
    public final boolean isTimeoutElapsed(Context context) {
        synchronized (DefaultAdWnd.class) {
            long now = System.currentTimeMillis();
            CoreApplication instance = CoreApplication.sInstance;
            CoreApplication app = CoreApplication.getCoreApplication();
            app.loadSessionStats();
            if (app.sessionCount < DefaultAdWnd.minSessionCount) {
                return false;
            }
            long lastShown = getLastShownTime(context);
            // A stored time of 0 means never shown; the boundary is inclusive, e.g. lastShown
            // 1000, interval 500, now 1500 gives true.
            if (lastShown == 0 || lastShown + DefaultAdWnd.showIntervalMillis <= now) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final String getAdUnitId() {
        switch (adType) {
            case 0:
            default:
                return "ca-app-pub-0000000000000000/0000000000";
        }
    }

    @Override
    public final int getFormat() {
        switch (adType) {
            case 0:
                return 2;
            default:
                return 1;
        }
    }

    public final boolean isAllowedNow(Context context) {
        synchronized (RewardedAdWnd.class) {
            long now = System.currentTimeMillis();
            String adTimeKey = "_lsadt" + getAdUnitId();
            long lastShown = ManagerOwner.getPrefs().getLong(adTimeKey, 0L);
            long lockoutUntil = ManagerOwner.getPrefs().getLong("_lart" + getAdUnitId(), 0L);
            // Blocks for 600000 ms (ten minutes) after the stored lockout time; a stored 0
            // disables this check.
            if (lockoutUntil != 0 && lockoutUntil + 600000 > now) return false;
            // Strict comparisons here and below: reaching exactly lastShown plus the interval
            // already allows showing.
            if (lastShown != 0 && lastShown + RewardedAdWnd.rewardIntervalMillis > now) return false;
            long userAdShown = getLastShownTime(context);
            if (userAdShown != 0 && userAdShown + RewardedAdWnd.expiryMillis > now) return false;
            return true;
        }
    }

    @Override
    public final boolean shouldShow(Context context) {
        boolean canShow = false;
        switch (adType) {
            case 0:
                synchronized (DefaultAdWnd.class) {
                    if (DefaultAdWnd.maxShows <= 0) {
                        return canShow;
                    }
                    AppState appState = AppState.INSTANCE;
                    if (appState.suppressed.get() || !appState.initialized.get()) {
                        return canShow;
                    }
                    // The cache is consulted only after the limit and state checks, so suppression
                    // still returns false even when true was cached.
                    if (cachedResult != null) {
                        return cachedResult;
                    }
                    boolean conditionMet = isTimeoutElapsed(context);
                    cachedResult = conditionMet;
                    return conditionMet;
                }
            default:
                synchronized (RewardedAdWnd.class) {
                    if (RewardedAdWnd.maxRewards <= 0) {
                        return canShow;
                    }
                    AppState appState = AppState.INSTANCE;
                    if (appState.suppressed.get() || !appState.initialized.get()) {
                        return canShow;
                    }
                    String prefsKey = PrefsWnd.sKey;
                    // A use count of exactly 10 still returns false; at least 11 is needed.
                    if (AppPrefs.getAppUseCount() <= 10) {
                        return canShow;
                    }
                    if (cachedResult != null) {
                        return cachedResult;
                    }
                    boolean checkResult = isAllowedNow(context);
                    cachedResult = checkResult;
                    return checkResult;
                }
        }
    }
}

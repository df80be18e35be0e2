package unnamed;

import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import kotlin.jvm.functions.Function0;

/**
 * The condition of PrefWnd's permission requesters: permissions are asked for only while the
 * setting that needs them is on (which 0: the large-cache notice, 1: the status notification).
 */
public final class PrefWndPermissionAction implements Function0<Boolean> {
    public final PrefWnd wnd;
    public final int which;

    public PrefWndPermissionAction(PrefWnd wnd, int which) {
        this.wnd = wnd;
        this.which = which;
    }

    @Override
    public Boolean invoke() {
        if (which == 0) {
            return PrefWnd.isNotyLargeCacheEnabled(wnd);
        }
        return PrefWnd.isNotificationEnabled(wnd);
    }
}

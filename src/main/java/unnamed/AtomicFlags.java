package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The process-wide flag the app-list windows read while preparing their drawer menu (ManageAllAppsWnd
 * reads it as flag, FreezeAppsWnd as pending, HideAppsWnd as busy: one flag under three names).
 */
public final class AtomicFlags {
    public static final AtomicBoolean flag = new AtomicBoolean();
    public static final AtomicBoolean pending = flag;
    public static final AtomicBoolean busy = flag;

    private AtomicFlags() {
    }
}

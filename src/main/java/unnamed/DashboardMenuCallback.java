/*
 * Kotlin one-argument callback that makes the dashboard window rebuild its options menu whenever
 * it fires and then returns Unit. Both modes act the same. The argument is cast to Boolean but not
 * read, so a non-Boolean argument throws ClassCastException.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.dash.DashboardWnd;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DashboardMenuCallback implements Function1 {
    public final int mode;
    public final DashboardWnd wnd;

    public DashboardMenuCallback(DashboardWnd dashboardWnd, int i) {
        this.mode = i;
        this.wnd = dashboardWnd;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        DashboardWnd dashboardWnd = this.wnd;
        Boolean value = (Boolean) obj;
        int startMode = DashboardWnd.START_MODE;
        switch (i) {
            case 0:
                dashboardWnd.invalidateOptionsMenu();
                return unit;
            default:
                dashboardWnd.invalidateOptionsMenu();
                return unit;
        }
    }
}

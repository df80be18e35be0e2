package unnamed;

import androidx.activity.ComponentActivity;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.base.gab.wnd.blBaseGgFrgWnd;

import kotlin.jvm.functions.Function0;

/**
 * The import window's suppliers, by kind: 4 the view model factory, 5 the view model store, 6 the
 * creation extras of the window (MoveAppsIgnoredImportWnd's ImportViewModel); kinds 0 to 3 find
 * its views (status, hint, progress, list) in its layout.
 */
public final class ProviderLambda implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public ProviderLambda(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 4:
                return ((ComponentActivity) owner).getDefaultViewModelProviderFactory();
            case 5:
                return ((ComponentActivity) owner).getViewModelStore();
            case 6:
                return ((ComponentActivity) owner).getDefaultViewModelCreationExtras();
            case 0:
                return ((blBaseGgFrgWnd) owner).requireView(R.id.status_text);
            case 1:
                return ((blBaseGgFrgWnd) owner).requireView(R.id.empty);
            case 2:
                return ((blBaseGgFrgWnd) owner).requireView(R.id.progress_bar);
            case 3:
                return ((blBaseGgFrgWnd) owner).requireView(R.id.rv_list);
            default:
                return null;
        }
    }
}

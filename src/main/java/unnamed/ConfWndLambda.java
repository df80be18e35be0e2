package unnamed;

import android.widget.Spinner;

import com.lorsaza.gphone.app2sd.R;
import com.lorsaza.gphone.app2sd.widget.group.WidgetGroupConfWnd;

import kotlin.jvm.functions.Function0;

/**
 * The group widget config window's lazies: kinds 0-4 look up its views (group spinner, selection
 * spinner, background and icon colour buttons, name box), kinds 5-7 hand its view model lazy the
 * window's factory, store and creation extras; kind 8 the group spinner's adapter.
 */
public final class ConfWndLambda implements Function0 {
    public final WidgetGroupConfWnd wnd;
    public final byte kind;

    public ConfWndLambda(WidgetGroupConfWnd wnd, byte kind) {
        this.wnd = wnd;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return wnd.requireView(R.id.wgconf_group);
            case 1:
                return wnd.requireView(R.id.wgconf_selection);
            case 2:
                return wnd.requireView(R.id.wgconf_bc);
            case 3:
                return wnd.requireView(R.id.wgconf_ic);
            case 4:
                return wnd.requireView(R.id.wgconf_name);
            case 5:
                return wnd.getDefaultViewModelProviderFactory();
            case 6:
                return wnd.getViewModelStore();
            case 7:
                return wnd.getDefaultViewModelCreationExtras();
            default:
                // the group spinner's adapter, which the groups observer refills
                return ((Spinner) wnd.widgetSpinner.getValue()).getAdapter();
        }
    }
}

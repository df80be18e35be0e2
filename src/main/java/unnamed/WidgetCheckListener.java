/*
 * Ties the spinner and the filter edit text of the find-apps widget configuration window to a
 * checkbox. Checking the box enables both, and unchecking it disables both, on every change.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorsaza.gphone.app2sd.widget.FindApps.WidgetFindAppsConfWnd;

public final class WidgetCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final WidgetFindAppsConfWnd wnd;

    public WidgetCheckListener(WidgetFindAppsConfWnd widgetfindappsconfwnd) {
        wnd = widgetfindappsconfwnd;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        WidgetFindAppsConfWnd widgetfindappsconfwnd = wnd;
        ((Spinner)widgetfindappsconfwnd.spinner.getValue()).setEnabled(flag);
        ((EditText)widgetfindappsconfwnd.filterEdit.getValue()).setEnabled(flag);
    }
}

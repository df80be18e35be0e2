/*
 * Callback bound to a HistoryActivity that receives a Boolean and returns Unit. Action 0 shows or
 * hides a progress bar, action 1 refreshes the screen, and any other action sets the chart's
 * inverted flag to the opposite of the value, redraws the chart and refreshes the screen.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.lorsaza.gphone.app2sd.SizeHistory.ChartView;
import kotlin.Unit;

public final class WindowCallback implements UnaryFunction {

    public final HistoryActivity screen;
    public final byte action;

    public WindowCallback(HistoryActivity screen, byte action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Boolean bool = (Boolean) obj;
        byte action = this.action;
        HistoryActivity screen = this.screen;

        switch (action) {
            case 0:
                // The bar is found through the screen's view finder by the tenth entry of viewIds;
                // true shows it, and false hides it and removes it from the layout.
                ProgressBar bar = (ProgressBar) screen.viewFinder.findView(screen, HistoryActivity.viewIds[9]);
                bar.setVisibility(bool ? View.VISIBLE : View.GONE);
                return unit;
            case 1:
                AppPrefs prefs = HistoryActivity.prefs;
                screen.refreshView();
                break;
            default:
                prefs = HistoryActivity.prefs;
                ChartView view = screen.getChartView();
                // So true draws the chart non-inverted and false draws it inverted.
                view.inverted = !bool;
                view.invalidate();
                screen.refreshView();
                break;
        }
        return unit;
    }
}

/*
 * Maps a Boolean from p1 onto a SizeHistoryFragment's views, with kind choosing between the
 * progress bar, the hide button and the chart.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import com.lorsaza.gphone.app2sd.SizeHistory.ChartView;

public final class ViewCallback implements UnaryFunction {
    public final byte kind;
    public final SizeHistoryFragment owner;

    public ViewCallback(SizeHistoryFragment fragment, byte kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        byte b = kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        SizeHistoryFragment fragment = owner;
        // Every kind casts p1 to Boolean, but only kind 0 and the default unbox it, so a null p1
        // fails only there.
        Boolean value = (Boolean) p1;
        switch (b) {
            case 0: {
                ProgressBar progress = (ProgressBar) fragment.vProgress.getValue(fragment, SizeHistoryFragment.viewProperties[7]);
                // true shows the bar; false uses GONE, so it takes no layout space.
                progress.setVisibility(value.booleanValue() ? View.VISIBLE : View.GONE);
                return unit;
            }
            case 1: {
                SizeHistoryFragment fragment2 = fragment;
                // The fragment's logger, held nowhere (unused)
                // AppLog logger = SizeHistoryFragment.LOGGER;
                fragment2.updateHideButtonVisibility();
                return unit;
            }
            default: {
                SizeHistoryFragment fragment3 = fragment;
                // The fragment's logger, held nowhere (unused)
                // AppLog logger = SizeHistoryFragment.LOGGER;
                ChartView chart = fragment3.getChartView();
                chart.useDayHighlight = value.booleanValue(); // the pro-only dimming is on while useDayHighlight is off
                // invalidate makes the chart redraw with the new flag; the hide button is then
                // re-evaluated.
                chart.invalidate();
                fragment3.updateHideButtonVisibility();
                return unit;
            }
        }
    }
}

package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.SizeHistory.ChartView;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An observer body of a fragment, by kind, with the fragment's context: kind 8 the app size
 * history's rows (SizeHistoryFragment), kind 12 the device size history's rows
 * (ChartSettingsFragment). The rows become the chart's one series, drawn with the size flags
 * chosen in the menu; with no rows the chart gives way to the empty text.
 */
public final class ContextCallback implements Function1 {
    public final int kind;
    public final Object owner;
    public final Context context;

    public ContextCallback(int kind, Object owner, Context context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        List rows = value instanceof List ? (List) value : Collections.emptyList();
        if (kind == 12) {
            ChartSettingsFragment fragment = (ChartSettingsFragment) owner;
            SizeSeries series = rows.isEmpty() ? null : SizeSeries.ofDevice(rows, fragment.getViewModel().getFlags());
            fragment.mState = series == null ? null : series.state;
            show(fragment.getChart(), series, (TextView) fragment.m_tvEmpty$delegate.getValue(fragment, ChartSettingsFragment.PROPERTIES[8]));
            fragment.updateHideButton();
        } else if (kind == 8) {
            SizeHistoryFragment fragment = (SizeHistoryFragment) owner;
            int flags = NotyPrefHandler.getPrefs(context).getInt("size_hist_size_flags", 8);
            SizeSeries series = rows.isEmpty() ? null : SizeSeries.ofApp(rows, flags);
            fragment.loader = series == null ? null : series.state;
            show(fragment.getChartView(), series, (TextView) fragment.tvEmpty.getValue(fragment, SizeHistoryFragment.viewProperties[6]));
            fragment.updateHideButtonVisibility();
        }
        return Unit.INSTANCE;
    }

    private static void show(ChartView chart, SizeSeries series, TextView empty) {
        chart.series.clear();
        if (series != null) {
            chart.addSeries(series);
            chart.relayout();
        }
        chart.setVisibility(series != null ? View.VISIBLE : View.INVISIBLE);
        empty.setVisibility(series != null ? View.GONE : View.VISIBLE);
    }
}

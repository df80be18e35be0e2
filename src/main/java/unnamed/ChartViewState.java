/*
 * Per-chart settings for a ChartView: a one-hour span (3,600,000 ms) and a 32 dp bar width
 * converted by DeviceUtils.dpToPx.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.SizeHistory.ChartView;

public final class ChartViewState {
    public final ChartView chartView;
    public long durationMillis;
    public float barWidth;

    public ChartViewState(ChartView chartView) {
        this.chartView = chartView;
        durationMillis = 3600000L;
        barWidth = DeviceUtils.dpToPx(32f);
    }
}

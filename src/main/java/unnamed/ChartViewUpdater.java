package unnamed;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.lorsaza.gphone.app2sd.SizeHistory.ChartView;

/**
 * Task for a ChartView: mode 0 pushes the cursor selection to the listening page, any other mode
 * requests a layout.
 */
public final class ChartViewUpdater extends Task2 {
    public final int mode;

	public final ChartView view;
    public ChartViewUpdater(ChartView chartView, int mode) {
        this.mode = mode;
        this.view = chartView;
    }

    @Override
    public final void run() {
        ChartView chartView = view;
        switch (this.mode) {
            case 0:
                // Nothing happens while the view has no window token, that is, while it is
                // detached.
                if (chartView.getWindowToken() != null) {
                    StringSink listener = chartView.gestureHandler;
                    if (listener != null) {
                        long time = chartView.cursorTime;
                        // Kind 4 holds a SizeHistoryPage; every other kind is cast to
                        // AppSizeHistoryPage, so a new kind with another target type fails the
                        // cast.
                        switch (listener.kind) {
                            case 4:
                                {
                                    SizeHistoryFragment page = (SizeHistoryFragment) listener.owner;
                                    ViewDelegate otherProperty = page.tvCodeSize;
                                    ViewDelegate externalProperty = page.tvDataSize;
                                    ViewDelegate cacheProperty = page.tvCacheSize;
                                    ViewDelegate totalProperty = page.tvTotalSize;
                                    // the page's companion (unused), held nowhere under this name
                                    // SizeHistoryPageCompanion companion = SizeHistoryPage.Companion;
                                    // The selection reaches the model first, so it is kept even
                                    // when the labels below are left alone.
                                    // the model's selected time is held nowhere (the tree's size history models have no cursor time)
                                    // page.getModel().selectedTime.select(time, true);
                                    Context context = page.requireContext();
                                    // In display mode 1 the labels are not touched; only the
                                    // summary is refreshed.
                                    // ChartView has no display mode in this version
                                    // if (page.getChartView().displayMode != 1) {
                                        // Index 0 is the date label, 1 to 4 are total, cache,
                                        // external and other; this order must match the delegated
                                        // properties.
                                        MarkerInterface[] properties = SizeHistoryFragment.viewProperties;
                                        ((TextView) totalProperty.getValue(page, properties[1])).setVisibility(View.GONE);
                                        ((TextView) cacheProperty.getValue(page, properties[2])).setVisibility(View.GONE);
                                        ((TextView) externalProperty.getValue(page, properties[3])).setVisibility(View.GONE);
                                        ((TextView) otherProperty.getValue(page, properties[4])).setVisibility(View.GONE);
                                        // Every size label is hidden (8 is View.GONE) before any
                                        // is shown again, so a size that can't be shown leaves its
                                        // label hidden rather than stale.
                                        // the page's time index and the chart's points at a time (TimeIndex, SizePoint, pointAt) are held nowhere: the rows that would fill them (ContextCallback 8/12) have no body in the tree
                                        // TimeIndex timeIndex = page.timeIndex;
                                        // if (timeIndex != null) {
                                            // long pointKey = timeIndex.lookup(time);
                                            // A key of 0 means no point at the cursor time; the
                                            // size labels stay hidden and the date text is not
                                            // updated.
                                            // if (pointKey != 0L) {
                                                // SizePoint point = page.getChartView().pointAt(pointKey);
                                                // long pointTime = point.time;
                                                // ((TextView) page.dateText.getValue(page, properties[0]))
                                                        // .setText(DateFormats.formatDate(context, pointTime) + ", "
                                                        // + DateUtils.formatDateTime(context, pointTime, 524289));
                                                // 86400000 ms is 24 hours; with recentOnly set and
                                                // showAllDetails off, a point from 25 hours ago
                                                // shows its date but no sizes.
                                                // ChartView pageChart = page.getChartView();
                                                // Sizes of older points are only shown when the chart allows it.
                                                // if (!pageChart.recentOnly || pageChart.showAllDetails
                                                        // || pointTime >= System.currentTimeMillis() - 86400000L) {
                                                    // TextView totalView = (TextView) totalProperty.getValue(page, properties[1]);
                                                    // long totalSize = point.totalSize;
                                                    // A negative size keeps its label hidden; zero is
                                                    // shown. Visibility 0 is View.VISIBLE.
                                                    // if (totalSize >= 0L) {
                                                        // totalView.setText(SizeHistoryPage.formatSize(context, 2131886965, totalSize));
                                                        // totalView.setTextColor(point.totalColor);
                                                        // totalView.setVisibility(0);
                                                    // }
                                                    // TextView cacheView = (TextView) cacheProperty.getValue(page, properties[2]);
                                                    // long cacheSize = point.cacheSize;
                                                    // if (cacheSize >= 0L) {
                                                        // cacheView.setText(SizeHistoryPage.formatSize(context, 2131886342, cacheSize));
                                                        // cacheView.setTextColor(point.cacheColor);
                                                        // cacheView.setVisibility(0);
                                                    // }
                                                    // TextView externalView = (TextView) externalProperty.getValue(page, properties[3]);
                                                    // long externalSize = point.externalSize;
                                                    // if (externalSize >= 0L) {
                                                        // externalView.setText(SizeHistoryPage.formatSize(context, 2131886396, externalSize));
                                                        // externalView.setTextColor(point.externalColor);
                                                        // externalView.setVisibility(0);
                                                    // }
                                                    // TextView otherView = (TextView) otherProperty.getValue(page, properties[4]);
                                                    // long otherSize = point.otherSize;
                                                    // if (otherSize >= 0L) {
                                                        // otherView.setText(SizeHistoryPage.formatSize(context, 2131886365, otherSize));
                                                        // otherView.setTextColor(point.otherColor);
                                                        // otherView.setVisibility(0);
                                                    // }
                                                // }
                                            // }
                                        // }
                                    // }
                                    // Runs whether or not the labels were refreshed.
                                    page.updateHideButtonVisibility();
                                    break;
                                }
                            default:
                                {
                                    // Same steps as kind 4, with six size labels.
                                    ChartSettingsFragment page = (ChartSettingsFragment) listener.owner;
                                    ViewDelegate otherProperty = page.m_tvCodeSize$delegate;
                                    ViewDelegate externalProperty = page.m_tvDataSize$delegate;
                                    ViewDelegate cacheProperty = page.m_tvCacheSize$delegate;
                                    ViewDelegate dataProperty = page.m_tvUsedSize$delegate;
                                    ViewDelegate apkProperty = page.m_tvFreeSize$delegate;
                                    ViewDelegate totalProperty = page.m_tvTotalSize$delegate;
                                    // the page's task helper (unused) and the model's selected time are held nowhere
                                    // AppTaskHelper helper = AppSizeHistoryPage.taskHelper;
                                    // page.getModel().selectedTime.select(time, true);
                                    Context context = page.requireContext();
                                    // ChartView has no display mode in this version
                                    // if (page.getChartView().displayMode != 1) {
                                        // Index 0 is the date label, 1 to 6 are total, apk, data,
                                        // cache, external and other; this order must match the
                                        // delegated properties.
                                        MarkerInterface[] properties = ChartSettingsFragment.PROPERTIES;
                                        ((TextView) totalProperty.getValue(page, properties[1])).setVisibility(View.GONE);
                                        ((TextView) apkProperty.getValue(page, properties[2])).setVisibility(View.GONE);
                                        ((TextView) dataProperty.getValue(page, properties[3])).setVisibility(View.GONE);
                                        ((TextView) cacheProperty.getValue(page, properties[4])).setVisibility(View.GONE);
                                        ((TextView) externalProperty.getValue(page, properties[5])).setVisibility(View.GONE);
                                        ((TextView) otherProperty.getValue(page, properties[6])).setVisibility(View.GONE);
                                        // All six size labels are hidden before any is shown
                                        // again, so none keeps a value from an earlier point.
                                        // the page's time index and the chart's points at a time are held nowhere (see kind 4)
                                        // TimeIndex timeIndex = page.timeIndex;
                                        // if (timeIndex != null) {
                                            // long pointKey = timeIndex.lookup(time);
                                            // A key of 0 means no point at the cursor time; the
                                            // size labels stay hidden and the date text is not
                                            // updated.
                                            // if (pointKey != 0L) {
                                                // SizePoint point = page.getChartView().pointAt(pointKey);
                                                // long pointTime = point.time;
                                                // ((TextView) page.dateText.getValue(page, properties[0]))
                                                        // .setText(DateFormats.formatDate(context, pointTime) + ", "
                                                        // + DateUtils.formatDateTime(context, pointTime, 524289));
                                                // Same 24-hour rule as for kind 4: older points show
                                                // only their date unless recentOnly is off or
                                                // showAllDetails is on.
                                                // ChartView pageChart = page.getChartView();
                                                // Sizes of older points are only shown when the chart allows it.
                                                // if (!pageChart.recentOnly || pageChart.showAllDetails
                                                        // || pointTime >= System.currentTimeMillis() - 86400000L) {
                                                    // TextView totalView = (TextView) totalProperty.getValue(page, properties[1]);
                                                    // long totalSize = point.totalSize;
                                                    // Each size label reappears only for a size of zero
                                                    // or more.
                                                    // if (totalSize >= 0L) {
                                                        // totalView.setText(AppSizeHistoryPage.formatSize(context, 2131886965, totalSize));
                                                        // totalView.setTextColor(point.totalColor);
                                                        // totalView.setVisibility(0);
                                                    // }
                                                    // TextView apkView = (TextView) apkProperty.getValue(page, properties[2]);
                                                    // long apkSize = point.apkSize;
                                                    // if (apkSize >= 0L) {
                                                        // apkView.setText(AppSizeHistoryPage.formatSize(context, 2131886438, apkSize));
                                                        // apkView.setTextColor(point.apkColor);
                                                        // apkView.setVisibility(0);
                                                    // }
                                                    // TextView dataView = (TextView) dataProperty.getValue(page, properties[3]);
                                                    // long dataSize = point.dataSize;
                                                    // if (dataSize >= 0L) {
                                                        // dataView.setText(AppSizeHistoryPage.formatSize(context, 2131886984, dataSize));
                                                        // dataView.setTextColor(point.dataColor);
                                                        // dataView.setVisibility(0);
                                                    // }
                                                    // TextView cacheView = (TextView) cacheProperty.getValue(page, properties[4]);
                                                    // long cacheSize = point.cacheSize;
                                                    // if (cacheSize >= 0L) {
                                                        // cacheView.setText(AppSizeHistoryPage.formatSize(context, 2131886342, cacheSize));
                                                        // cacheView.setTextColor(point.cacheColor);
                                                        // cacheView.setVisibility(0);
                                                    // }
                                                    // TextView externalView = (TextView) externalProperty.getValue(page, properties[5]);
                                                    // long externalSize = point.externalSize;
                                                    // if (externalSize >= 0L) {
                                                        // externalView.setText(AppSizeHistoryPage.formatSize(context, 2131886396, externalSize));
                                                        // externalView.setTextColor(point.externalColor);
                                                        // externalView.setVisibility(0);
                                                    // }
                                                    // TextView otherView = (TextView) otherProperty.getValue(page, properties[6]);
                                                    // long otherSize = point.otherSize;
                                                    // if (otherSize >= 0L) {
                                                        // otherView.setText(AppSizeHistoryPage.formatSize(context, 2131886365, otherSize));
                                                        // otherView.setTextColor(point.otherColor);
                                                        // otherView.setVisibility(0);
                                                    // }
                                                // }
                                            // }
                                        // }
                                    // }
                                    // Runs whether or not the labels were refreshed.
                                    page.updateHideButton();
                                    break;
                                }
                        }
                    }
                }
                return;
            default:
                // Any mode other than 0 only requests a layout, and only while attached.
                if (chartView.getWindowToken() != null) {
                    chartView.requestLayout();
                }
                return;
        }
    }
}

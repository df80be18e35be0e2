/*
 * Draws one or more time series as a horizontally scrollable chart, with hourly time ticks,
 * file-size labels on a vertical axis, a cursor line and a dimmed band over data older than one
 * day. addSeries attaches a series, measures its label text and flags a relayout. updateSize then
 * derives the data time range, pads it by half a chart width on each side and positions the window
 * through setVisibleStart. setVisibleStart clamps the window, recenters the cursor, recomputes
 * each series' visible index range and requests a redraw; dragging and tapping in onTouchEvent
 * both end there. Time and pixels convert through timeScale's barWidth and durationMillis, in
 * timeToX and pixelsToTime.
 */
package com.lorsaza.gphone.app2sd.SizeHistory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EdgeEffect;

import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import unnamed.ChartSeries;
import unnamed.ChartSnapshot;
import unnamed.ChartSettingsFragment;
import unnamed.ChartViewState;
import unnamed.LongRef;
import unnamed.LongRefGroup;
import unnamed.HandlerProvider;
import unnamed.SizeHistoryFragment;
import unnamed.StringSink;
import unnamed.DisabledOptions;
import unnamed.DeviceUtils;
import unnamed.MiscUtils;
import unnamed.ThemeAttrUtils;
import unnamed.ChartViewUpdater;
import unnamed.TimeUtils;

public class ChartView extends View {

    /**
     * Being final and true, this keeps the cursor at the middle of the visible window.
     */
    public final boolean centeredCursor = true;

    /**
     * Drawn in list order; addSeries binds each series to this chart, and the drawing code reads
     * geometry back through that binding.
     */
    public final ArrayList<ChartSeries> series = new ArrayList<>(2);

    /**
     * Data range widened by updateSize by half the chart's time width on each side, so the first
     * and last samples can reach the centered cursor; setVisibleStart clamps the window to it.
     */
    public long paddedMinTime;
    public long paddedMaxTime;
    /**
     * Unpadded times of the earliest and latest sample over all non-empty series; the tick and
     * label loops start and stop from these.
     */
    public long dataMinTime;
    public long dataMaxTime;

    /**
     * Visible window in epoch milliseconds; setVisibleStart keeps visibleEnd at visibleStart plus
     * the time worth of the chart width.
     */
    public long visibleStart;
    public long visibleEnd;

    /**
     * Time under the cursor line; zero means no position yet, which makes updateSize place the
     * window at the end of the data.
     */
    public long cursorTime;
    public boolean showCursor = true;

    /**
     * Pixel insets of the plot area inside the view, computed by measureLabels from stroke width,
     * label size and tick length.
     */
    public float chartLeft;     
    public float chartTop;      
    public float rightPadding;
    /**
     * Extra space above the plot; the series clip in onDraw extends upward by this amount.
     */
    public float topOffset = 0f; 
    public float bottomPadding; 
    public float labelPadding; 
    public float strokeWidth; 

    /**
     * initialize makes the major tick 1.6 times the minor one, e.g. 4 dp minor gives 6.4 dp major.
     */
    public float majorTickLength; 
    public float minorTickLength; 

    /**
     * Set to 1 by ACTION_DOWN and back to STATE_IDLE on release; move and release events are acted
     * on only in state 1.
     */
    public int touchState;
    
    public static final int STATE_IDLE = 0;
    
    /**
     * X of the previous touch event, so each move scrolls by the distance since the last event
     * rather than since the press.
     */
    public float lastTouchX;
    /**
     * Pixels the earliest sample has shifted since the press; compared with touchSlop to tell a
     * drag from a tap.
     */
    public float scrollDelta;
    /**
     * Size last accepted by updateSize; plot geometry uses these rather than getWidth and
     * getHeight, so it only changes when updateSize runs.
     */
    public int viewWidth;
    public int viewHeight;

    /**
     * Supplies barWidth in pixels and durationMillis in milliseconds, which together fix the
     * time-per-pixel ratio.
     */
    public ChartViewState timeScale;
    public Paint gridPaint;
    public Paint hGridPaint;
    public Paint axisPaint;
    public Paint labelPaint;
    public Paint altLabelPaint;
    public Paint cursorPaint;
    /**
     * When useDayHighlight is true, onDraw skips the dimmed band even if showDayWindow is set;
     * getTodayHighlightWidth checks only showDayWindow.
     */
    public boolean showDayWindow;
    public boolean useDayHighlight;
    public boolean showVerticalAxis;
    /**
     * Notified on each drag move; its kind selects which owner type receives the call.
     */
    public StringSink gestureHandler;
    public EdgeEffect leftEdgeEffect;
    public EdgeEffect rightEdgeEffect;

    public int touchSlop; 
    public boolean isTapCandidate;
    public float downX;
    /**
     * X of the earliest sample at press time, the baseline for scrollDelta.
     */
    public float downOffset;

    public TextPaint titlePaint;
    public Rect textBounds;

    /**
     * Hint text laid out with the view height as its width because it is drawn turned a quarter
     * turn; rebuilt in updateSize.
     */
    public StaticLayout captionLayout;

    public String hintText;

    /**
     * Set when there were no series at layout time or a series was added; onLayout then forces
     * updateSize even if the size is unchanged.
     */
    public boolean needsRelayout;

    /**
     * Each post of these tasks first removes the pending one, so a burst of calls leaves a single
     * delayed run.
     */
    public final ChartViewUpdater relayoutTask = new ChartViewUpdater(this, 0);
    public final ChartViewUpdater invalidateTask = new ChartViewUpdater(this, 1);

    public ChartView(Context context) {
        super(context);
        initialize();
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @Override
    public final void onDetachedFromWindow() {
        HandlerProvider handler = DisabledOptions.DISABLED;
        handler.removeCallbacks(relayoutTask);
        handler.removeCallbacks(invalidateTask);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Before the first updateSize, viewWidth and viewHeight are zero, so the plot size is zero
        // and nothing is drawn.
        if (getWidth() == 0 || getHeight() == 0 || getChartWidth() == 0f || getChartHeight() == 0f) {
            return;
        }

        // horizontal grid lines
        for (ChartSeries s : series) {
            if (s.gridSpacing != 0f) {
                ChartView chart = s.chart;
                float left = chart.chartLeft;
                float right = chart.viewWidth - chart.rightPadding;
                float top = chart.chartTop;
                float bottom = chart.getChartBottom();
                Paint paint = s.chart.hGridPaint;
                // Lines step upward from the plot bottom by gridSpacing, none at the bottom
                // itself; e.g. bottom 400, spacing 100, top 20 gives lines at 300, 200 and 100.
                for (float y = bottom - s.gridSpacing; y >= top; y -= s.gridSpacing) {
                    canvas.drawLine(left, y, right, y, paint);
                }
            }
        }

        // series data, one pass per flag bit
        for (ChartSeries s : series) {
            if (s.count != 0) {
                ChartView chart = s.chart;
                float left = chart.chartLeft;
                float right = chart.viewWidth - chart.rightPadding;
                float top = chart.chartTop;
                float bottom = chart.getChartBottom();
                int saved = canvas.save();
                // Clip to the plot area, extended upward by topOffset, so series drawing stays out
                // of the axis and label margins.
                canvas.clipRect(left - 0f, top - s.chart.topOffset, right + 0f, bottom + 0f);
                long cursor = s.alignTime(s.chart.cursorTime);
                s.linePaint.setStrokeWidth(s.lineWidth);
                // One drawSeries pass per set bit of s.flags, from bit value 1 up to 32, so higher
                // bits paint over lower ones.
                for (int flag = 1; flag <= 32; flag <<= 1) {
                    if ((s.flags & flag) != 0) {
                        s.drawSeries(canvas, bottom, cursor, flag);
                    }
                }
                canvas.restoreToCount(saved);
            }
        }

        if (showCursor) {
            float cursorX = timeToX(cursorTime);
            canvas.drawLine(cursorX, chartTop, cursorX, getChartBottom(), cursorPaint);
        }

        float halfStroke = strokeWidth / 2f;
        float axisX = chartLeft - 0f;
        float axisRight = getWidth() - rightPadding + 0f;
        float axisTop = chartTop;
        // With getHeight equal to viewHeight, the axis line's centre is half a stroke below
        // getChartBottom, so the stroke's upper edge meets the plot bottom.
        float axisY = getHeight() - bottomPadding + halfStroke;

        // ticks on the vertical axis
        for (ChartSeries s : series) {
            float spacing = s.gridSpacing;
            if (spacing != 0f) {
                ChartView chart = s.chart;
                float offset = chart.strokeWidth / 2f;
                Paint paint = chart.axisPaint;
                float tick = chart.minorTickLength;
                // Same spacing as the grid lines but measured from the axis line and raised by
                // half a stroke.
                for (float y = axisY - spacing; y >= axisTop; y -= s.gridSpacing) {
                    float tickY = y - offset;
                    canvas.drawLine(axisX, tickY, axisX + tick, tickY, paint);
                }
            }
        }

        // hourly ticks on the time axis, longer every fourth hour
        if (!(bottomPadding < strokeWidth)) {
            // A floored hour before visibleStart moves forward one timeScale step; ticks then step
            // one calendar hour at a time from the later of that and dataMinTime, drawing only at
            // or after dataMinTime.
            long firstHour = TimeUtils.floorToHour(visibleStart);
            if (firstHour < visibleStart) {
                firstHour += timeScale.durationMillis;
            }
            Calendar calendar = TimeUtils.getCalendar();
            calendar.setTimeInMillis(firstHour);
            ChartViewState scale = timeScale;
            float bottom = getChartBottom();
            long end = visibleEnd;
            long start = dataMinTime;
            long dataEnd = dataMaxTime;
            float majorTick = majorTickLength;
            ChartView chart = scale.chartView;
            Paint paint = chart.axisPaint;
            long t = TimeUtils.floorToHour(Math.max(firstHour, start));
            calendar.setTimeInMillis(t);
            for (; t <= scale.durationMillis + dataEnd; t = calendar.getTimeInMillis()) {
                if (t >= start) {
                    float tickX = chart.timeToX(t);
                    canvas.drawLine(tickX, bottom, tickX,
                            bottom + (calendar.get(Calendar.HOUR_OF_DAY) % 4 == 0 ? majorTick : chart.minorTickLength), paint);
                }
                // Breaks only after drawing the first tick at or past visibleEnd, so a tick on the
                // right edge is still drawn.
                if (t >= end) {
                    break;
                }
                calendar.add(Calendar.HOUR_OF_DAY, 1);
            }
        }

        float axisLeft = axisX - halfStroke;
        canvas.drawLine(axisLeft, axisY, axisRight, axisY, axisPaint);
        if (showVerticalAxis) {
            canvas.drawLine(axisX, axisTop, axisX, axisY, axisPaint);
        }

        if (!(bottomPadding < strokeWidth)) {
            // time labels
            Paint.Align center = Paint.Align.CENTER;
            labelPaint.setTextAlign(center);
            altLabelPaint.setTextAlign(center);
            // Baseline is raised from the view bottom by the major tick length and lowered again
            // by labelPadding.
            float labelY = getHeight() - majorTickLength + labelPadding;
            long firstHour = TimeUtils.floorToHour(visibleStart);
            if (firstHour < visibleStart) {
                firstHour += timeScale.durationMillis;
            }
            Calendar calendar = TimeUtils.getCalendar();
            calendar.setTimeInMillis(firstHour);
            ChartViewState scale = timeScale;
            long end = visibleEnd;
            long start = dataMinTime;
            long dataEnd = dataMaxTime;
            ChartView chart = scale.chartView;
            Paint paint = chart.labelPaint;
            long t = TimeUtils.floorToHour(Math.max(firstHour, start));
            calendar.setTimeInMillis(t);
            for (; t <= scale.durationMillis + dataEnd; t = calendar.getTimeInMillis()) {
                if (t >= start) {
                    float labelX = chart.timeToX(t);
                    canvas.drawText(DateUtils.formatDateTime(chart.getContext(), calendar.getTimeInMillis(),
                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_ABBREV_ALL), labelX, labelY, paint);
                }
                // Labels run one timeScale step further than ticks, so a centered label whose hour
                // lies just past the right edge is still partly drawn.
                if (t >= end + scale.durationMillis) {
                    break;
                }
                calendar.add(Calendar.HOUR_OF_DAY, 1);
            }

            // size labels along the vertical axis
            labelPaint.setTextAlign(Paint.Align.LEFT);
            for (ChartSeries s : series) {
                if (s.gridSpacing != 0f) {
                    Paint seriesLabelPaint = s.chart.labelPaint;
                    float halfHeight = s.bounds.height() / 2f;
                    ChartView seriesChart = s.chart;
                    float textX = seriesChart.chartLeft + seriesChart.minorTickLength + seriesChart.labelPadding;
                    float top = seriesChart.chartTop;
                    float bottom = seriesChart.getChartBottom();
                    float descent = seriesLabelPaint.descent();
                    // Each label's baseline is the line's y plus half the measured text height,
                    // minus 2 dp and the paint descent.
                    float shift = -(DeviceUtils.dpToPx(2.0f) + descent);
                    long value = s.labelStep;
                    float limit = top + 0.1f;
                    // Values start at labelStep on the lowest line and grow by labelStep per line;
                    // e.g. spacing 100 px, step 100 MB, bottom 400 gives 100 MB at 300 and 200 MB
                    // at 200. Lines within 0.1 px of the top get no label.
                    for (float y = bottom - s.gridSpacing; y > limit; y -= s.gridSpacing) {
                        canvas.drawText(MiscUtils.formatFileSize(2, value, false), textX, y + halfHeight + shift, seriesLabelPaint);
                        value += s.labelStep;
                    }
                }
            }
            // Left right-aligned after drawing; the next frame sets CENTER again before drawing
            // time labels.
            labelPaint.setTextAlign(Paint.Align.RIGHT);
        }

        boolean needsInvalidate;
        // Each EdgeEffect draws along the top of its bounds, so the canvas is rotated to lay it
        // along the plot's left or right side, with width and height swapped in setSize; draw
        // returning true means it still needs frames, which schedules another frame.
        if (!leftEdgeEffect.isFinished()) {
            int saved = canvas.save();
            float width = getChartWidth();
            float height = getChartHeight();
            canvas.rotate(270f);
            canvas.translate(-height - chartTop, chartLeft);
            leftEdgeEffect.setSize((int) height, (int) width);
            needsInvalidate = leftEdgeEffect.draw(canvas);
            canvas.restoreToCount(saved);
        } else {
            needsInvalidate = false;
        }
        if (!rightEdgeEffect.isFinished()) {
            int saved = canvas.save();
            float width = getChartWidth();
            float height = getChartHeight();
            canvas.rotate(90f);
            canvas.translate(chartTop, -width - chartLeft);
            rightEdgeEffect.setSize((int) height, (int) width);
            needsInvalidate |= rightEdgeEffect.draw(canvas);
            canvas.restoreToCount(saved);
        }
        if (needsInvalidate) {
            postInvalidateOnAnimation();
        }

        // dim data older than one day and show the hint text over it
        if (showDayWindow && !useDayHighlight) {
            // One day in milliseconds before now.
            long yesterday = System.currentTimeMillis() - 86400000L;
            long start = paddedMinTime;
            if (start < visibleStart) {
                start = visibleStart;
            }
            if (yesterday > visibleEnd) {
                yesterday = visibleEnd;
            }
            // The band runs from the later of paddedMinTime and visibleStart to the earlier of now
            // minus a day and visibleEnd, and is skipped when that span is empty.
            if (start < yesterday) {
                float top = chartTop;
                float bottom = getChartBottom();
                float left = timeToX(start);
                float right = timeToX(yesterday);
                int saved = canvas.save();
                canvas.clipRect(left, top, right, bottom);
                canvas.drawColor(0xC0000000);
                // The caption is turned a quarter turn about the view's right edge; its offset
                // across the band comes from the band's right edge and the hint text height, and
                // the clip keeps it inside the band.
                if (captionLayout != null) {
                    float y = getWidth();
                    canvas.translate(y, 0f);
                    canvas.rotate(90f);
                    canvas.translate(0f, (viewWidth - rightPadding - right + y) / 2f - textBounds.height());
                    captionLayout.draw(canvas);
                }
                canvas.restoreToCount(saved);
            }
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Nothing to measure without series, so the update is deferred by flagging needsRelayout
        // for a later pass.
        if (series.size() == 0) {
            needsRelayout = true;
            return;
        }

        if (!changed && !needsRelayout) {
            return;
        }

        // needsRelayout is passed as force, so a pending relayout runs even when the size did not
        // change.
        updateSize(right - left, bottom - top, needsRelayout);
    }

    /**
     * Converts a pixel distance to milliseconds at barWidth pixels per durationMillis, truncated
     * toward zero to whole seconds; e.g. barWidth 40, durationMillis 3,600,000: 100 px gives
     * 9,000,000 ms, while 0.01 px gives 900 ms, which truncates to 0.
     */
    public final long pixelsToTime(float pixels) {
        ChartViewState ts = timeScale;
        return (long) ((pixels / ts.barWidth * ts.durationMillis + 0.5f) / 1000f) * 1000L;
    }

    /**
     * Unrounded inverse of pixelsToTime offset by chartLeft; with the same scale, visibleStart
     * plus one hour lands 40 px right of chartLeft.
     */
    public final float timeToX(long time) {
        return chartLeft + ((time - visibleStart) / (float) timeScale.durationMillis) * timeScale.barWidth;
    }

    /**
     * Returns true when the requested start had to be clamped; handleDrag uses that to pull the
     * edge glows.
     */
    public final boolean setVisibleStart(long newStart) {
        long duration = pixelsToTime(getChartWidth());
        long oldCursorTime = cursorTime;
        visibleStart = newStart;
        visibleEnd = newStart + duration;

        boolean adjustedEdge;
        // When the whole padded range is shorter than the window, the window starts at
        // paddedMinTime, counted as an adjustment only if a different start was requested.
        if (paddedMaxTime - paddedMinTime < duration) {
            adjustedEdge = false;
            if (newStart != paddedMinTime) {
                visibleStart = paddedMinTime;
                visibleEnd = paddedMinTime + duration;
                adjustedEdge = true;
            }
        } else {
            // Otherwise clamps on the left, then on the right against the possibly updated end;
            // e.g. padded range 0 to 10 h, 4 h window, request 8 h: the end of 12 h exceeds 10 h,
            // so the window becomes 6 to 10 h and true is returned.
            boolean edgeHit = false;
            if (newStart < paddedMinTime) {
                visibleStart = paddedMinTime;
                visibleEnd = paddedMinTime + duration;
                edgeHit = true;
            }
            adjustedEdge = edgeHit;
            if (visibleEnd > paddedMaxTime) {
                visibleEnd = paddedMaxTime;
                visibleStart = paddedMaxTime - duration;
                adjustedEdge = true;
            }
        }

        if (centeredCursor) {
            // Adding one before halving rounds an odd duration up; a 4 h window starting at 6 h
            // puts the cursor at 8 h.
            cursorTime = ((duration + 1) / 2) + visibleStart;
        } else {
            cursorTime = visibleEnd - pixelsToTime(DeviceUtils.dpToPxRounded(12));
        }

        for (ChartSeries s : series) {
            // Timestamps are treated as ascending, as updateSize reads the first and last as range
            // ends. startIndex is the last sample at or before visibleStart, else 0; endIndex is
            // the first from there at or after visibleEnd, else the last. E.g. samples at 1, 3, 5,
            // 7, 9 h and window 4 to 8 h give 1 and 4.
            ArrayList timestamps = s.timestamps;
            int count = s.count;
            if (count != 0) {
                s.startIndex = 0;
                for (int i = count - 1; i >= 0; i--) {
                    if ((Long) timestamps.get(i) <= visibleStart) {
                        s.startIndex = i;
                        break;
                    }
                }

                s.endIndex = count - 1;
                for (int i = s.startIndex; i < count; i++) {
                    if ((Long) timestamps.get(i) >= visibleEnd) {
                        s.endIndex = i;
                        break;
                    }
                }
            }
            // Series pinned by an ongoing touch skip the refresh; release calls finish on them.
            if (!s.pinned) {
                s.refresh(s.computeStartIndex());
            }
        }

        // Moving the cursor pushes relayoutTask back to 300 ms out, so while scrolling continues
        // it keeps being postponed.
        if (cursorTime != oldCursorTime) {
            HandlerProvider handler = DisabledOptions.DISABLED;
            handler.removeCallbacks(relayoutTask);
            handler.postDelayed(relayoutTask, 300L);
        }

        postInvalidateOnAnimation();
        return adjustedEdge;
    }

    /**
     * Pixel width of the same band onDraw dims; e.g. window 6 to 10 h, now minus a day at 8 h and
     * data padded from 5 h give 6 to 8 h, 80 px at 40 px per hour.
     */
    public final float getTodayHighlightWidth() {
        if (!showDayWindow) {
            return 0f;
        }
        long now = System.currentTimeMillis();
        long yesterday = now - 86400000L;
        long start = paddedMinTime;
        if (start < visibleStart) {
            start = visibleStart;
        }
        long end = visibleEnd;
        if (yesterday <= end) {
            end = yesterday;
        }
        if (start < end) {
            float left = timeToX(start);
            float right = timeToX(end);
            return right - left;
        }
        return 0f;
    }

    public final float getChartWidth() {
        // Uses viewWidth from updateSize, not getWidth, and never returns a negative width.
        return Math.max(0f, viewWidth - rightPadding - chartLeft);
    }

    public final float getChartHeight() {
        return Math.max(0f, getChartBottom() - chartTop);
    }

    public final float getChartBottom() {
        return viewHeight - bottomPadding;
    }

    /**
     * Dimensions are set before measureLabels, which reads labelPadding, strokeWidth and
     * majorTickLength; colours come from resources chosen by the theme flag and, outside edit
     * mode, the system-colours preference.
     */
    public final void initialize() {
        Context context = getContext();
        if (isInEditMode()) {
            DeviceUtils.initDensity(context);
        }

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        leftEdgeEffect = new EdgeEffect(context);
        rightEdgeEffect = new EdgeEffect(context);
        labelPadding = DeviceUtils.dpToPx(2.0f);
        strokeWidth = DeviceUtils.dpToPx(2.0f);
        majorTickLength = DeviceUtils.dpToPx(4.0f);
        minorTickLength = majorTickLength;
        majorTickLength = majorTickLength * 1.6f;

        axisPaint = new Paint();
        axisPaint.setColor(context.getColor(ThemeAttrUtils.isThemeFlagOff(context) ? 2131099702 : 2131099703));
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(strokeWidth);

        gridPaint = new Paint(axisPaint);
        if (!isInEditMode()) {
            boolean sysColors = PrefWnd.isSystemColorsEnabled(context);
            int gridColorRes;
            if (ThemeAttrUtils.isThemeFlagOff(context)) {
                gridColorRes = sysColors ? 2131099712 : 2131099710;
            } else {
                gridColorRes = sysColors ? 2131099713 : 2131099711;
            }
            gridPaint.setColor(context.getColor(gridColorRes));
        }

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(context.getColor(ThemeAttrUtils.isThemeFlagOff(context) ? 2131099704 : 2131099705));
        float scale = DeviceUtils.scaledDensity;
        // Text size is 9 times DeviceUtils.scaledDensity; both branches give the same value when
        // the scale is 1.
        labelPaint.setTextSize(scale != 1.0f ? 9.0f * scale : 9.0f);

        altLabelPaint = new Paint(labelPaint);
        if (!isInEditMode()) {
            boolean sysColors = PrefWnd.isSystemColorsEnabled(context);
            int altLabelRes;
            if (ThemeAttrUtils.isThemeFlagOff(context)) {
                altLabelRes = sysColors ? 2131099716 : 2131099714;
            } else {
                altLabelRes = sysColors ? 2131099717 : 2131099715;
            }
            altLabelPaint.setColor(context.getColor(altLabelRes));
        }

        timeScale = new ChartViewState(this);
        hGridPaint = new Paint();
        hGridPaint.setColor(context.getColor(ThemeAttrUtils.isThemeFlagOff(context) ? 2131099708 : 2131099709));
        hGridPaint.setStyle(Paint.Style.STROKE);
        hGridPaint.setStrokeWidth(DeviceUtils.dpToPx(1.0f));

        cursorPaint = new Paint();
        cursorPaint.setColor(context.getColor(ThemeAttrUtils.isThemeFlagOff(context) ? 2131099706 : 2131099707));
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(DeviceUtils.dpToPx(2.0f));

        // Sentinels: any real timestamp is below MAX_VALUE and above MIN_VALUE, so the first
        // sample replaces them.
        paddedMinTime = Long.MAX_VALUE;
        paddedMaxTime = Long.MIN_VALUE;
        dataMinTime = Long.MAX_VALUE;
        dataMaxTime = Long.MIN_VALUE;

        visibleEnd = 0L;
        visibleStart = 0L;
        cursorTime = 0L;

        touchState = STATE_IDLE;

        HandlerProvider handler = DisabledOptions.DISABLED;
        handler.removeCallbacks(relayoutTask);
        handler.removeCallbacks(invalidateTask);

        viewWidth = 0;
        viewHeight = 0;

        // With no series yet, every inset comes from the stroke width alone.
        measureLabels();

        if (!isInEditMode()) {
            useDayHighlight = MiscUtils.getAppContext().isProUnlocked();
        }

        titlePaint = new TextPaint();
        titlePaint.setAntiAlias(true);
        titlePaint.setTextSize(DeviceUtils.dpToPx(18.0f));
        titlePaint.setColor(0xFFFFFFFF);
        titlePaint.setShadowLayer(DeviceUtils.dpToPx(2.0f), DeviceUtils.dpToPx(1.0f), DeviceUtils.dpToPx(1.0f), 0xFF000000);
        // Text bounds of the hint are measured once here; the caption layout waits for updateSize,
        // when viewHeight is known.
        hintText = context.getString(2131886510);
        textBounds = new Rect();
        titlePaint.getTextBounds(hintText, 0, hintText.length(), textBounds);
    }

    /**
     * Scrolls by the finger's movement since the last event: moving from 200 to 160 px gives
     * pixelDelta 40, which at 40 px per hour adds one hour to visibleStart. A move worth under a
     * second of chart time yields zero and leaves the window unchanged, while lastTouchX still
     * advances.
     */
    public final boolean handleDrag(float x) {
        boolean moved = false;
        float dx = x - downX;
        float absDx = Math.abs(dx);
        float pixelDelta = lastTouchX - x;
        long timeDelta = pixelsToTime(pixelDelta);

        if (timeDelta != 0) {
            moved = setVisibleStart(visibleStart + timeDelta);
            if (moved) {
                // Pull strength is the whole distance from the press as a fraction of the plot
                // width; moving left (dx below zero) pulls the right glow, otherwise the left.
                // Each pull is released at once so the glow fades even mid-drag.
                float fraction = absDx / getChartWidth();
                if (dx < 0f) {
                    rightEdgeEffect.onPull(fraction);
                    if (!rightEdgeEffect.isFinished()) {
                        rightEdgeEffect.onRelease();
                    }
                } else {
                    leftEdgeEffect.onPull(fraction);
                    if (!leftEdgeEffect.isFinished()) {
                        leftEdgeEffect.onRelease();
                    }
                }
                // The result becomes whether either glow is still animating, which the caller uses
                // to request a redraw.
                if (!leftEdgeEffect.isFinished()) {
                    moved = true;
                } else {
                    moved = !rightEdgeEffect.isFinished();
                }
            }
        }

        // E.g. earliest sample at 100 px at the press and at 160 px now gives scrollDelta of -60.
        scrollDelta = downOffset - timeToX(dataMinTime);
        lastTouchX = x;
        return moved;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        int pointerCount = e.getPointerCount();
        if (pointerCount != 1) {
            return super.onTouchEvent(e);
        }

        int action = e.getActionMasked();
        float x = e.getX();
        boolean handled = false;
        boolean invalidate = false;
        long duration = e.getEventTime() - e.getDownTime();

        if (action == MotionEvent.ACTION_DOWN) {
            // Pinning every series makes setVisibleStart skip their refresh until release calls
            // finish; handled claims the gesture.
            downX = x;
            isTapCandidate = true;
            downOffset = timeToX(dataMinTime);
            handled = true;
            touchState = 1;

            lastTouchX = x;
            for (ChartSeries s : series) {
                s.pinned = true;
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (touchState == 1) {
                invalidate = handleDrag(x);
                if (Math.abs(scrollDelta) > touchSlop) {
                    isTapCandidate = false;
                }

                if (gestureHandler != null) {
                    // Kind 4 casts the owner to SizeHistoryFragment and any other kind to
                    // ChartSettingsFragment; an owner of another type fails the cast with
                    // ClassCastException.
                    switch (gestureHandler.kind) {
                        case 4: {
                            SizeHistoryFragment frag = (SizeHistoryFragment) gestureHandler.owner;
                            frag.updateHideButtonVisibility();
                            break;
                        }
                        default: {
                            ChartSettingsFragment panel = (ChartSettingsFragment) gestureHandler.owner;
                            panel.updateHideButton();
                            break;
                        }
                    }
                }
                handled = true;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (touchState == 1) {
                touchState = 0;
                // A last handleDrag applies the release position before the tap checks.
                handleDrag(x);
                if (Math.abs(scrollDelta) > touchSlop) {
                    isTapCandidate = false;
                }
                // A press held longer than one and a half tap timeouts is not a tap; e.g. a 100 ms
                // timeout gives a 150 ms limit.
                if (duration > ViewConfiguration.getTapTimeout() * 3L / 2L) {
                    isTapCandidate = false;
                }
                if (action == MotionEvent.ACTION_CANCEL) {
                    isTapCandidate = false;
                }
                scrollDelta = 0f;
                leftEdgeEffect.onRelease();
                rightEdgeEffect.onRelease();

                for (ChartSeries s : series) {
                    s.finish();
                }
                invalidate = true;
                handled = true;
            }
        }

        if (invalidate) {
            postInvalidateOnAnimation();
        }

        // a tap moves the cursor to the tapped time
        if (handled && action == MotionEvent.ACTION_UP && isTapCandidate) {
            isTapCandidate = false;
            // Uses the press x, not the release x, converted like pixelsToTime; e.g. 4 h window
            // from 6 h, cursor at 8 h, press 40 px right of chartLeft at 40 px per hour: tapped
            // time 7 h, delta -1 h, window 5 to 9 h, putting 7 h under the cursor unless clamped.
            float chartX = downX - chartLeft;
            ChartViewState ts = timeScale;
            long tappedOffset = (long) ((chartX * ts.durationMillis / ts.barWidth + 0.5f) / 1000f) * 1000L;
            long start = visibleStart;
            long delta = tappedOffset + start - cursorTime;
            if (delta != 0L) {
                setVisibleStart(start + delta);
            }
        }

        if (handled) {
            return true;
        }
        return super.onTouchEvent(e);
    }

    /**
     * Copies the flag-keyed counts from valueMap, using the same bit values 1 to 32 as the draw
     * flags, then fills the remaining fields through fetchRange at the series-aligned time. Each
     * series writes the same fields, so with several the snapshot holds the last one's values;
     * with none it holds only the time.
     */
    public final ChartSnapshot createSnapshot(long capturedTime) {
        ChartSnapshot snapshot = new ChartSnapshot();
        snapshot.time = capturedTime;
        for (ChartSeries s : series) {
            Map values = s.valueMap;
            snapshot.count1 = ((Number) values.get(1)).intValue();
            snapshot.count2 = ((Number) values.get(2)).intValue();
            snapshot.count4 = ((Number) values.get(4)).intValue();
            snapshot.count8 = ((Number) values.get(8)).intValue();
            snapshot.count16 = ((Number) values.get(16)).intValue();
            snapshot.count32 = ((Number) values.get(32)).intValue();
            long alignedTime = s.alignTime(snapshot.time);

            // All refs start at -1, which the snapshot keeps for any ref that fetchRange leaves
            // unset.
            LongRef firstRef = new LongRef();
            firstRef.value = -1L;
            LongRef lastRef = new LongRef();
            lastRef.value = -1L;
            LongRef startRef = new LongRef();
            startRef.value = -1L;
            LongRef endRef = new LongRef();
            endRef.value = -1L;
            LongRef minRef = new LongRef();
            minRef.value = -1L;
            LongRef maxRef = new LongRef();
            maxRef.value = -1L;

            LongRefGroup refs = new LongRefGroup(firstRef, lastRef, startRef, endRef, minRef, maxRef);
            s.fetchRange(alignedTime, s.flags, refs);

            snapshot.firstTime = firstRef.value;
            snapshot.lastTime = lastRef.value;
            snapshot.startBound = startRef.value;
            snapshot.endBound = endRef.value;
            snapshot.minValue = minRef.value;
            snapshot.maxValue = maxRef.value;
        }
        return snapshot;
    }

    public final void relayout() {
        // Forces a recompute at the current size even when unchanged; still a no-op while either
        // dimension is zero.
        updateSize(getWidth(), getHeight(), true);
    }

    public final void updateSize(int width, int height, boolean force) {
        // Without force, an unchanged size skips the whole update.
        if (width == 0 || height == 0 || (!force && viewWidth == width && viewHeight == height)) {
            return;
        }

        needsRelayout = false;
        viewWidth = width;
        viewHeight = height;

        for (ChartSeries s : series) {
            if (!s.pinned) {
                int startIndex = s.computeStartIndex();
                s.refresh(startIndex);
            }
        }

        if (series.size() != 0) {
            long[] bounds = new long[2];
            paddedMinTime = Long.MAX_VALUE;
            paddedMaxTime = Long.MIN_VALUE;

            for (ChartSeries s : series) {
                ArrayList timestamps = s.timestamps;
                if (s.count <= 0) {
                    // empty series do not contribute to the time range
                    bounds[0] = System.currentTimeMillis();
                    bounds[1] = bounds[0];
                    continue;
                }
                bounds[0] = (Long) timestamps.get(0);
                bounds[1] = (Long) timestamps.get(s.count - 1);

                if (paddedMinTime > bounds[0]) {
                    paddedMinTime = bounds[0];
                }
                if (paddedMaxTime < bounds[1]) {
                    paddedMaxTime = bounds[1];
                }
            }

            // No series had samples, so the range collapses to the current time.
            if (paddedMinTime > paddedMaxTime) {
                paddedMinTime = System.currentTimeMillis();
                paddedMaxTime = paddedMinTime;
            }
            dataMinTime = paddedMinTime;
            dataMaxTime = paddedMaxTime;
            long duration = pixelsToTime(getChartWidth());
            // Half the window's time span pads each side; e.g. a 4 h window pads 2 h each way.
            long padding = (duration + 1) / 2;
            paddedMinTime = paddedMinTime - padding;
            paddedMaxTime += padding;
        }

        long visibleDuration = pixelsToTime(getChartWidth());
        long newStart;
        if (centeredCursor) {
            // First layout ends the window at paddedMaxTime so the centered cursor lands on
            // dataMaxTime: data ending at 20 h with a 4 h window gives paddedMaxTime 22 h, start
            // 18 h, cursor 20 h. Later layouts keep the current cursorTime centered.
            if (cursorTime == 0L) {
                newStart = paddedMaxTime - visibleDuration;
            } else {
                newStart = cursorTime - (visibleDuration / 2L);
            }
        } else {
            long trailingGap = pixelsToTime(DeviceUtils.dpToPxRounded(12));
            if (cursorTime == 0L) {
                newStart = trailingGap + (paddedMaxTime - visibleDuration);
            } else {
                newStart = trailingGap + (cursorTime - visibleDuration);
            }
        }

        setVisibleStart(newStart);
        HandlerProvider handler = DisabledOptions.DISABLED;
        handler.removeCallbacks(relayoutTask);
        handler.postDelayed(relayoutTask, 300L);
        // Width is viewHeight because the caption is drawn rotated to run down the view.
        captionLayout = new StaticLayout(hintText, titlePaint, viewHeight, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
    }

    public final void addSeries(ChartSeries newSeries) {
        // The chart must be bound first, because the label paint is read through newSeries.chart;
        // "pb" bounds give a text height covering both ascender and descender.
        newSeries.chart = this;
        series.add(newSeries);

        newSeries.chart.labelPaint.getTextBounds("pb", 0, 2, newSeries.bounds);
        measureLabels();

        needsRelayout = true;

        HandlerProvider handler = DisabledOptions.DISABLED;
        handler.removeCallbacks(invalidateTask);
        // Replaces any pending invalidateTask with one posted 100 ms later.
        handler.postDelayed(invalidateTask, 100L);
    }

    public final void measureLabels() {
        Rect bounds = new Rect();
        float maxLabelWidth = 0f;
        float maxLabelHeight = 0f;
        showVerticalAxis = false;

        for (ChartSeries s : series) {
            Rect other = s.bounds;
            // Only the top and bottom of each series' bounds are copied into a rect whose left and
            // right are both zero, so the width taken from it is zero.
            bounds.set(0, other.top, 0, other.bottom);
            float labelWidth = bounds.width();
            float labelHeight = bounds.height();

            if (maxLabelWidth < labelWidth) {
                maxLabelWidth = labelWidth;
            }
            showVerticalAxis = true;
            if (maxLabelHeight < labelHeight) {
                maxLabelHeight = labelHeight;
            }
        }

        float padding = 0f;
        float width = maxLabelWidth;
        if (maxLabelWidth != 0f) {
            width = maxLabelWidth + labelPadding;
        }
        // With label width zero, chartLeft equals strokeWidth.
        chartLeft = (padding + width) + strokeWidth + 0f;

        float rightInset = 0f;
        rightPadding = rightInset + strokeWidth + 0f;

        float top = topOffset;
        chartTop = top + strokeWidth;

        float bottomLabelHeight = maxLabelHeight;
        // Example: 4 px stroke, 4 px labelPadding, 12.8 px major tick and 20 px label height give
        // a bottomPadding of 40.8 px; with no series it is 4 px.
        if (maxLabelHeight != 0f) {
            bottomLabelHeight = maxLabelHeight + (labelPadding + majorTickLength);
        }
        bottomPadding = (bottomLabelHeight + strokeWidth) + 0f;
    }
}

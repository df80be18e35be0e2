package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.lorsaza.gphone.app2sd.SizeHistory.ChartView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One data series of the size history chart (ChartView.addSeries): its samples' times in ascending
 * order, the size flags (bits 1 to 32) it draws, its grid and label steps, and the visible index
 * range ChartView keeps up to date. How a series reads, aligns and draws its samples is its
 * subclass's; no subclass is in the tree.
 */
public abstract class ChartSeries {
    public ChartView chart;
    public final ArrayList timestamps = new ArrayList();
    public int count;
    public int startIndex;
    public int endIndex;
    /** Set while a drag is in progress: ChartView does not refresh the series until finish(). */
    public boolean pinned;
    public int flags;
    /** The number of samples per size flag (keys 1, 2, 4, 8, 16, 32). */
    public final Map valueMap = new HashMap();
    public float gridSpacing;
    public long labelStep;
    public final Rect bounds = new Rect();
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lineWidth;

    /** The time of the sample the series shows for time. */
    public abstract long alignTime(long time);

    /** Draws the layer of one size flag, with the cursor at cursor. */
    public abstract void drawSeries(Canvas canvas, float bottom, long cursor, int flag);

    /** Fills refs with the range around time for the flags. */
    public abstract void fetchRange(long time, int flags, LongRefGroup refs);

    /** The first sample index to read from. */
    public abstract int computeStartIndex();

    /** Reads the samples again from startIndex. */
    public abstract void refresh(int startIndex);

    /** Ends a drag: the series is unpinned and brought up to date. */
    public void finish() {
        pinned = false;
        refresh(computeStartIndex());
    }
}

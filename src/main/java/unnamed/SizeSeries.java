package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

/**
 * The size history chart's series: the sizes read for it, oldest sample first, one line with a dot
 * per sample for each size flag shown (bits 1 to 32: total, cache, code, data, used, free for the
 * device; as SizeHistoryFragment's menu names them for an app: 1 cache, 8 installed, 16 data, 32 on
 * the SD card). A size of -1 was not
 * read and is left out. state is the ChartState its fragment marks with new flags from the menu.
 */
public final class SizeSeries extends ChartSeries {
    /** One colour per flag bit, in bit order. */
    private static final int[] COLORS = {0xFF3F51B5, 0xFFFF9800, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0, 0xFF795548};
    /** sizes[bit][sample]: the size that flag 1 << bit shows at each sample. */
    private final long[][] sizes;
    public final ChartState state = new ChartState() {
        @Override
        public void refresh() {
            flags = mSizeFlags;
            mDirty = false;
            SizeSeries.this.refresh(computeStartIndex());
            chart.invalidate();
        }
    };

    private SizeSeries(int count, int flags) {
        this.count = count;
        this.flags = flags;
        sizes = new long[6][count];
        linePaint.setStyle(Paint.Style.STROKE);
        lineWidth = DeviceUtils.dpToPx(2.0f);
        state.mSizeFlags = flags;
    }

    /** The device's rows (StorageSizeRecord, newest first), as the device chart reads them. */
    public static SizeSeries ofDevice(List rows, int flags) {
        int n = rows.size();
        SizeSeries s = new SizeSeries(n, flags);
        for (int i = 0; i < n; i++) {
            StorageSizeRecord r = (StorageSizeRecord) rows.get(n - 1 - i);
            s.timestamps.add(r.updateTime);
            long apps = r.code < 0 || r.data < 0 || r.cache < 0 ? -1L : r.code + r.data + r.cache;
            s.set(i, apps, r.cache, r.code, r.data, r.used, r.total - r.used);
        }
        return s;
    }

    /** One app's rows (AppSizeHistory, newest first), as the app chart reads them. */
    public static SizeSeries ofApp(List rows, int flags) {
        int n = rows.size();
        SizeSeries s = new SizeSeries(n, flags);
        for (int i = 0; i < n; i++) {
            AppSizeHistory r = (AppSizeHistory) rows.get(n - 1 - i);
            s.timestamps.add(r.updateTime);
            long installed = r.codeSize < 0 || r.dataSize < 0 || r.cacheSize < 0 ? -1L : r.codeSize + r.dataSize + r.cacheSize;
            long sd = r.extCodeSize < 0 || r.extDataSize < 0 || r.extCacheSize < 0 ? -1L
                    : r.extCodeSize + r.extDataSize + r.extCacheSize;
            s.set(i, r.cacheSize, -1L, -1L, installed, r.dataSize, sd);
        }
        return s;
    }

    private void set(int i, long... values) {
        for (int bit = 0; bit < values.length; bit++) {
            sizes[bit][i] = values[bit];
        }
    }

    /** The largest size shown, rounded up to four whole grid steps (at least 4 bytes). */
    private long maxShown() {
        long max = 0L;
        for (int bit = 0; bit < 6; bit++) {
            if ((flags & (1 << bit)) != 0) {
                for (int i = 0; i < count; i++) {
                    max = Math.max(max, sizes[bit][i]);
                }
            }
        }
        return Math.max(4L, (max + 3L) / 4L * 4L);
    }

    @Override
    public long alignTime(long time) {
        long aligned = count == 0 ? time : (Long) timestamps.get(0);
        for (int i = 0; i < count && (Long) timestamps.get(i) <= time; i++) {
            aligned = (Long) timestamps.get(i);
        }
        return aligned;
    }

    @Override
    public void drawSeries(Canvas canvas, float bottom, long cursor, int flag) {
        int bit = Integer.numberOfTrailingZeros(flag);
        float height = chart.getChartHeight();
        float perByte = height / (labelStep * 4f);
        linePaint.setColor(COLORS[bit]);
        float lastX = 0f, lastY = 0f;
        boolean hasLast = false;
        for (int i = startIndex; i <= endIndex && i < count; i++) {
            long size = sizes[bit][i];
            if (size < 0L) {
                hasLast = false;
                continue;
            }
            float x = chart.timeToX((Long) timestamps.get(i));
            float y = bottom - size * perByte;
            if (hasLast) {
                canvas.drawLine(lastX, lastY, x, y, linePaint);
            }
            canvas.drawCircle(x, y, lineWidth * 1.5f, linePaint);
            lastX = x;
            lastY = y;
            hasLast = true;
        }
    }

    @Override
    public void fetchRange(long time, int flags, LongRefGroup refs) {
        if (count == 0) {
            return;
        }
        refs.first.value = (Long) timestamps.get(0);
        refs.last.value = (Long) timestamps.get(count - 1);
        refs.start.value = chart.visibleStart;
        refs.end.value = chart.visibleEnd;
        refs.min.value = 0L;
        refs.max.value = maxShown();
    }

    @Override
    public int computeStartIndex() {
        return startIndex;
    }

    /** Sets the grid (four steps over the chart's height) and counts the samples of each flag. */
    @Override
    public void refresh(int startIndex) {
        labelStep = maxShown() / 4L;
        gridSpacing = chart == null ? 0f : chart.getChartHeight() / 4f;
        for (int bit = 0; bit < 6; bit++) {
            int read = 0;
            for (int i = 0; i < count; i++) {
                if (sizes[bit][i] >= 0L) {
                    read++;
                }
            }
            valueMap.put(1 << bit, read);
        }
    }
}

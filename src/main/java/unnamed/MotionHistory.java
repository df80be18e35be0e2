/*
 * Presents the historical samples of one pointer in a MotionEvent as a read-only list of
 * HistoricalPoint. getHistory builds the list on the first get or size call, caches it and then
 * drops the event, so that first call must happen while the event is still usable.
 */
package unnamed;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public final class MotionHistory extends BaseList {
    public ArrayList history;
    public MotionEvent event;
    public final int pointerIndex;

    public MotionHistory(MotionEvent motionEvent, int i) {
        super(0);
        this.event = motionEvent;
        this.pointerIndex = i;
    }

    @Override
    public final boolean contains(Object obj) {
        // Arguments that are not HistoricalPoint return early (false here, -1 in the index
        // searches) instead of reaching the base search.
        if (!(obj instanceof HistoricalPoint)) {
            return false;
        }
        return super.contains((HistoricalPoint) obj);
    }

    @Override
    public final Object get(int i) {
        return (HistoricalPoint) ((ArrayList) getHistory()).get(i);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof HistoricalPoint)) {
            return -1;
        }
        return super.indexOf((HistoricalPoint) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof HistoricalPoint)) {
            return -1;
        }
        return super.lastIndexOf((HistoricalPoint) obj);
    }

    @Override
    public final int size() {
        return ((ArrayList) getHistory()).size();
    }

    public final List getHistory() {
        ArrayList arrayList = this.history;
        if (arrayList == null) {
            MotionEvent motionEvent = this.event;
            int historySize = motionEvent.getHistorySize();
            ArrayList arrayList2 = new ArrayList(historySize);
            for (int i = 0; i < historySize; i++) {
                int i2 = this.pointerIndex;
                float historicalX = motionEvent.getHistoricalX(i2, i);
                float historicalY = motionEvent.getHistoricalY(i2, i);
                // Samples whose x or y bit pattern fails this comparison are skipped, so size()
                // can be smaller than getHistorySize(); three samples with one rejected give a
                // list of two.
                if ((Float.floatToRawIntBits(historicalX) & Integer.MAX_VALUE) < 2139095040 && (Float.floatToRawIntBits(historicalY) & Integer.MAX_VALUE) < 2139095040) {
                    // The raw bits of x fill the upper 32 bits and those of y the lower 32;
                    // masking y with 4294967295L stops a negative y's sign extension from
                    // overwriting x.
                    arrayList2.add(new HistoricalPoint(motionEvent.getHistoricalEventTime(i), ((long) Float.floatToRawIntBits(historicalX)) << 32 | (Float.floatToRawIntBits(historicalY) & 4294967295L), 1.0f, 0L));
                }
            }
            this.history = arrayList2;
            // After the event is released, later calls rely on the cached list, so history must
            // never be reset to null while event is null.
            this.event = null;
            return arrayList2;
        }
        return arrayList;
    }
}

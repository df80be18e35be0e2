/*
 * One DataSetObserver serving four kinds of target chosen by kind: 0 is a wrapping adapter, 1 is a
 * flagged adapter, 2 is a popup dialog holder, and any other value is a ViewPager. The target must
 * match its kind, or the cast throws ClassCastException.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

public final class DataSetObserverAdapter extends DataSetObserver {
    public final int kind;
    public final Object target;

    public DataSetObserverAdapter(int i, Object obj) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((AbstractWrappingAdapter) obj).notifyDataSetChanged();
                break;
            case 1:
                // flagged is set true on change and false on invalidation, before the adapter is
                // notified.
                FlaggedAdapter flaggedAdapter = (FlaggedAdapter) obj;
                flaggedAdapter.flagged = true;
                flaggedAdapter.notifyDataSetChanged();
                break;
            case 2:
                PopupDialogHolder popupDialogHolder = (PopupDialogHolder) obj;
                // Refreshes only while the dialog is showing; invalidation dismisses it whether or
                // not it is showing.
                if (popupDialogHolder.dialog.isShowing()) {
                    popupDialogHolder.refresh();
                    break;
                }
                break;
            default:
                ((ViewPager) obj).dataSetChanged();
                break;
        }
    }

    @Override
    public final void onInvalidated() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((AbstractWrappingAdapter) obj).notifyDataSetInvalidated();
                break;
            case 1:
                FlaggedAdapter flaggedAdapter = (FlaggedAdapter) obj;
                flaggedAdapter.flagged = false;
                flaggedAdapter.notifyDataSetInvalidated();
                break;
            case 2:
                ((PopupDialogHolder) obj).dismiss();
                break;
            default:
                ((ViewPager) obj).dataSetChanged();
                break;
        }
    }
}

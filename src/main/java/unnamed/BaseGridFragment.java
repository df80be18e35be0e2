package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.fragment.app.FragmentActivity;

import com.lorsaza.gphone.app2sd.wnd.PrefWnd;

// Base for grid fragments: column count from the screen width, adapter filtering and ad eligibility.
public abstract class BaseGridFragment extends BaseFragment {

    public boolean filtering;
    public int columns;

    public GridView gridView;
    public ListAdapter adapter;

    public boolean ready;

    public abstract void loadContent();
    public abstract void refreshContent();

    // returns {column width, column count}
    public static int[] computeColumnCount(Context ctx) {
        Point pt = new Point();
        DeviceUtils.getUsableScreenSize(ctx, pt);
        int ptWidthDp = DeviceUtils.pxToDpRounded(pt.x);
        // Each column needs 320 + 16 = 336 dp, so a 700 dp wide screen gives 700 / 336 = 2 columns
        // of 350 dp each.
        final int columns, tileWidth = 320 + 16;
        columns = ptWidthDp / tileWidth;
        int[] rv = new int[2];
        // Screens narrower than 336 dp would give 0 columns, so the count is raised to 1; this
        // also keeps the division below from dividing by zero, so a 300 dp screen gives {300, 1}.
        rv[1] = columns >= 1 ? columns : 1;
        rv[0] = ptWidthDp / rv[1];
        return rv;
    }

    @Override
    public final void markDataReady() {
        dataReady = true;
    }

    public void onSelectionChanged(AppEntry entry) {
        //overridden by subclasses if needed
    }

    public final void applyFilter(String query) {
        ListAdapter adt = adapter;
        if (adt == null || !(adt instanceof Filterable)) {
            return;
        }
        Filter filter = ((Filterable)adt).getFilter();
        if (filter != null) {
            // A null or empty query clears the filter by passing null and marks the fragment as
            // not filtering.
            if (TextUtils.isEmpty(query)) {
                filtering = false;
                filter.filter(null);
            } else {
                filtering = true;
                filter.filter(query);
            }
        }
    }

    public final boolean isFiltering() {
        // Without an adapter this reports false even if an earlier filter left the flag set.
        return adapter != null ? filtering : false;
    }

    public static boolean isAdEligible(FragmentActivity activity) {
        if (PrefWnd.isGridView(activity)) {
            return false;
        }
        //decided once: ads allowed and a 9 in 10 chance
        if (ItemController.adEligible == null) {
            // The value is checked again inside the lock, so a value another thread set in the
            // meantime is kept and the random draw happens only once.
            synchronized (ItemController.class) {
                if (ItemController.adEligible == null) {
                    if (AdUtils.isAdAllowed(activity)) {
                        ItemController.adEligible = RandomHolder.random.nextInt(10) != 0;
                    } else {
                        ItemController.adEligible = Boolean.FALSE;
                    }
                }
            }
        }
        if (ItemController.adEligible) {
            //a safety check
            synchronized (ItemController.class) {
                // Ads can be withdrawn after the first decision; once the flag is FALSE, nothing
                // here sets it back to true.
                if (ItemController.adEligible && !AdUtils.isAdAllowed(activity)) {
                    ItemController.adEligible = Boolean.FALSE;
                }
            }
        }
        // Ads also require a single-column layout, so a screen of 672 dp or more, which gives 2 or
        // more columns, never gets one.
        return ItemController.adEligible && computeColumnCount(activity)[1] == 1;
    }
}

/*
 * ArrayAdapter that also implements ExtendedSpinnerAdapter. Both constructors pass the context,
 * layout resource id and items, as either a list or an array, straight to ArrayAdapter.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

public final class SpinnerArrayAdapter extends ArrayAdapter implements ExtendedSpinnerAdapter {
    public SpinnerArrayAdapter(Context context, int i, List list) {
        super(context, i, list);
    }

    public SpinnerArrayAdapter(Context context, int i, Object[] objArr) {
        super(context, i, objArr);
    }
}

/*
 * Marker interface that adds no methods to the platform SpinnerAdapter.
 */
package unnamed;

import android.widget.SpinnerAdapter;

public interface ExtendedSpinnerAdapter extends SpinnerAdapter {
}

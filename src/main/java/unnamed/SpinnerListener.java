package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * The group spinner listener of a dashboard card.
 */
public final class SpinnerListener implements AdapterView.OnItemSelectedListener {
    public final Object owner;

    public SpinnerListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // What a pick does is nowhere in the tree.
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}

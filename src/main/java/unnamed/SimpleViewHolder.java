package unnamed;

import android.widget.TextView;

/**
 * A simple (grid) app row: one size text besides the common views.
 */
public final class SimpleViewHolder extends AppRowHolder {
    public TextView sizeText;

    public SimpleViewHolder(boolean simple) {
        super(simple);
    }
}

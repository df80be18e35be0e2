package unnamed;

import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * An app row of AppItemHelper, kept as the row's tag: the entry bound to it and the views every
 * row has. isSimple tells the compact row (SimpleItemHolder) from the full one (DetailedItemHolder).
 */
public class AppItemRowHolder {
    public final boolean isSimple;
    public AppEntry item;
    public TextView labelView;
    public ImageView iconView;
    public ImageView favoriteView;
    public ImageView recommendView;
    public TextView sizeView;
    public Checkable checkable;

    public AppItemRowHolder(boolean isSimple) {
        this.isSimple = isSimple;
    }
}

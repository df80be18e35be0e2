package unnamed;

import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one app row of AppListBinder, kept as the row's tag, with the AppItem it shows.
 * simple tells a SimpleViewHolder from a DetailedViewHolder.
 */
public class AppRowHolder {
    public final boolean simple;
    public AppItem item;
    public TextView label;
    public ImageView icon;
    public ImageView badge;
    public ImageView permissionBadge;
    public Checkable checkBox;

    public AppRowHolder(boolean simple) {
        this.simple = simple;
    }
}

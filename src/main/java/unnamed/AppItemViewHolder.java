/*
 * Row holder for an app list whose constructor only passes the row view to RecyclerView.ViewHolder
 * and leaves every field null until other code assigns the row's views and its AppEntry.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorsaza.gphone.app2sd.misc.MyGrayableFrameLayout;

/**
 * View holder for an app list item row.
 */
public final class AppItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public ImageView iconView;
    public TextView detailText;
    public AppEntry itemData;
    public TextView summaryText;
    public MyGrayableFrameLayout grayableFrame;
    public TextView extraText;
    public TextView statusText;

    /**
     * Fields are not looked up here, so the row views must be assigned before a bind reads them.
     */
    public AppItemViewHolder(View view) {
        super(view);
    }
}

/*
 * Holds the icon ImageView and title TextView of one list row, found once in the constructor
 * through findViewByIdOrThrow and kept in final fields.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

// 项目视图持有者
public final class ItemViewHolder extends ViewHolderBase {
    public final ImageView imageView;
    public final TextView titleView;

    public ItemViewHolder(View view) {
        super(view);
        this.imageView = (ImageView) AppUiUtils.findViewByIdOrThrow(view, R.id.iconView);
        this.titleView = (TextView) AppUiUtils.findViewByIdOrThrow(view, R.id.textView);
    }
}

/*
 * Holds the title and sub_title text views of one row, looked up once when the holder is built so
 * later binding doesn't search the view tree.
 */
package unnamed;


import com.lorsaza.gphone.app2sd.R;
import android.view.View;
import android.widget.TextView;

public final class TitleSubtitleViewHolder extends ViewHolderBase {
    public final TextView titleView;
    public final TextView subtitleView;

    public TitleSubtitleViewHolder(View v) {
        super(v);
        this.titleView = (TextView) ViewUtils.findView(v, R.id.title);
        this.subtitleView = (TextView) ViewUtils.findView(v, R.id.sub_title);
    }
}

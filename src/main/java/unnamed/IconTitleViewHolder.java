/*
 * View holder that looks up its icon and title views once, at construction, by fixed resource ids.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconTitleViewHolder extends ViewHolderBase {
    public final ImageView icon;
    public final TextView  title;

    public IconTitleViewHolder(View view) {
        super(view);
        icon  = (ImageView) UiHelper.requireView(view, 2131297313);
        title = (TextView) UiHelper.requireView(view, 2131297857);
    }
}

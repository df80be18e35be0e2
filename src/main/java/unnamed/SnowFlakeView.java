package unnamed;

import android.content.Context;
import android.widget.ImageView;

/** One falling flake of a SnowFlakesLayout. */
public final class SnowFlakeView extends ImageView {
    public SnowFlakeView(Context context) {
        super(context);
    }
}

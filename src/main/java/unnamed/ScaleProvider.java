package unnamed;

import android.content.Context;

/** Gives the display density a window's metrics are reported with. */
public interface ScaleProvider {
    float getScale(Context context);
}

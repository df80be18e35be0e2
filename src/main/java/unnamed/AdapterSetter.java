package unnamed;

import android.os.Build;
import android.view.Display;
import android.view.RoundedCorner;

import androidx.core.view.RoundedCornerCompat;

/** Platform calls of newer API levels, each behind its level check. */
public final class AdapterSetter {
    private AdapterSetter() {
    }

    /** The display's rounded corner at the position (RoundedCorner.POSITION_*), or null before API 31 or when it has none. */
    public static RoundedCornerCompat getCorner(Display display, int position) {
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        }
        RoundedCorner corner = display.getRoundedCorner(position);
        if (corner == null) {
            return null;
        }
        return new RoundedCornerCompat(corner.getPosition(), corner.getRadius(), corner.getCenter().x, corner.getCenter().y);
    }
}

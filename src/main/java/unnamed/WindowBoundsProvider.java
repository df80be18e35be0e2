package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;

/** Reads the current window bounds of an activity and the largest bounds a window may take. */
public interface WindowBoundsProvider {
    Rect currentBounds(Activity activity);

    Rect maximumBounds(Context context);
}

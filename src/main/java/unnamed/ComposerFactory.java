package unnamed;

import android.content.Context;

import com.google.android.material.motion.MotionUtils;

/** Motion durations read from the theme. */
public final class ComposerFactory {
    private ComposerFactory() {
    }

    /** The theme's integer attribute attrId (a motion duration), or defaultValue when the theme has none. */
    public static int getIntAttribute(Context context, int attrId, int defaultValue) {
        return MotionUtils.resolveThemeDuration(context, attrId, defaultValue);
    }
}

/*
 * Wraps three EdgeEffect operations so callers get a usable result even where the newer platform
 * call is absent or fails.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public abstract class EdgeEffectCompat {
    public static float onPullDistance(EdgeEffect edgeEffectCompat, float f, float f2) {
        try {
            return edgeEffectCompat.onPullDistance(f, f2);
        } catch (Throwable e) {
            edgeEffectCompat.onPull(f, f2);
            return 0.0f;
        }
    }

    public static float getDistance(EdgeEffect edgeEffectCompat) {
        try {
            return edgeEffectCompat.getDistance();
        } catch (Throwable e) {
            return 0.0f;
        }
    }

    public static EdgeEffect create(Context context, AttributeSet attributeSet) {
        try {
            return new EdgeEffect(context, attributeSet);
        } catch (Throwable e) {
            // Falls back to the context-only constructor, dropping the attributes.
            return new EdgeEffect(context);
        }
    }
}

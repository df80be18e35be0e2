package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A drawable whose constant state hands out this same instance instead of a copy.
 */
public abstract class SharedDrawable extends Drawable {
}

/*
 * Base for an indicator shown on a NavigationView. draw renders the current Layer into bounds
 * through Animator2, passing the shared Path. Subclasses supply attach and isEnabled, and the
 * animating and dirty flags start false.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

import com.google.android.material.navigation.NavigationView;

public abstract class NavigationIndicator {
    public Layer indicator;

    public boolean animating = false;

    public boolean dirty = false;

    public RectF bounds = new RectF();

    public final Path path = new Path();

    public final void draw() {
        // Skips drawing when bounds is inverted (left > right or top > bottom) or no indicator is
        // set; an empty zero-size rect still passes.
        if (this.bounds.left <= this.bounds.right && this.bounds.top <= this.bounds.bottom && this.indicator != null) {
            Animator2.INSTANCE.draw(this.indicator, null, 1.0f, this.bounds, null, this.path);
        }
    }

    public abstract void attach(NavigationView navigationView);

    public abstract boolean isEnabled();

}

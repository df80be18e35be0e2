/*
 * Passes a frame content velocity to a view, silently ignoring a LinkageError when the platform
 * lacks the method.
 */
package unnamed;

import android.view.View;

public abstract class ViewFrameVelocityHelper {
    public static void setFrameVelocity(View view, float f) {
        try {
            view.setFrameContentVelocity(f);
        } catch (LinkageError unused) {
        }
    }
}

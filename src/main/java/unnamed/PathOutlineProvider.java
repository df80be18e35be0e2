/*
 * Supplies a view's outline from the path held by a PathHolder, reading the path again each time
 * the outline is requested.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class PathOutlineProvider extends ViewOutlineProvider {

    public final PathHolder host;
    public PathOutlineProvider(PathHolder host) {
        this.host = host;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        PathHolder host = this.host;
        Path path = host.path;
        // An empty path leaves the outline unchanged rather than setting an empty shape.
        if (!path.isEmpty()) {
            outline.setPath(path);
        }
    }
}

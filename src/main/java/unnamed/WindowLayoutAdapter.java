/*
 * Layout source backed by WindowLayoutComponent: computeLayout asks it for the current window
 * layout info of the given app and converts the result with WindowLayoutMapper.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

public final class WindowLayoutAdapter extends WindowLayoutBase {
    public WindowLayoutAdapter(WindowLayoutComponent windowLayoutComponent, TypedWrapper wrapper) {
        super(windowLayoutComponent, wrapper);
    }

    @Override // unnamed.WindowLayoutBase
    public final WindowLayoutInfoHolder computeLayout(CoreApplication app) {
        return WindowLayoutMapper.map(app, this.component.getCurrentWindowLayoutInfo(app));
    }
}

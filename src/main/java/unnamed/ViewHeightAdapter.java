/*
 * Copies a HeightSpec's height into a wrapped view's layout params and calls setLayoutParams only
 * when the height differs, so an unchanged height requests no new layout. A view without layout
 * params is left as it is, and any Throwable raised while updating is swallowed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Adapts between a HeightSpec and a View */
public final class ViewHeightAdapter extends NavigationBarHelper {
    public final View view;

    public ViewHeightAdapter(View view) {
        this.view = view;
    }

    @Override
    public final void applyHeight(HeightSpec heightSpec) {
        View view = this.view;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // getLayoutParams is null for a view that has never had layout params set, and then the
        // spec is ignored.
        if (lp != null) {
            int newHeight = heightSpec.height;
            try {
                if (lp.height != newHeight) {
                    lp.height = newHeight;
                    this.view.setLayoutParams(lp);
                }
            } catch (Throwable e) {
            }
        }
    }
}

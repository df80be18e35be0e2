/*
 * Walks a view tree through the views tracked in viewMap. It descends into tracked ViewGroups from
 * their last child to their first and then checks the list tagged on each tracked view.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ViewTagCache {
    public static final ArrayList POOL = new ArrayList<>();
    public WeakReference activityRef;
    public SparseArray viewsByKey;
    public WeakHashMap viewMap;

    /**
     * An untracked view, or any view while viewMap is null, yields null without its children being
     * visited; the recursion depth equals the tree depth.
     */
    public final View findPendingView(View view) {
        if (this.viewMap != null && this.viewMap.containsKey(view)) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int childCount = viewGroup.getChildCount() - 1; childCount >= 0; childCount--) {
                    View findPendingView = findPendingView(viewGroup.getChildAt(childCount));
                    if (findPendingView != null) {
                        return findPendingView;
                    }
                }
            }
            // Reads the list stored on this view as a tag under a fixed id.
            ArrayList arrayList = (ArrayList) view.getTag(2131297834);
            if (arrayList != null) {
                int lastIndex = arrayList.size() - 1;
                if (lastIndex >= 0) {
                    throw KtHelpers.indexError(lastIndex, arrayList);
                }
            }
        }
        return null;
    }
}

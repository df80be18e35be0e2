/*
 * Adapts a Fragment as a view host: lookups search the fragment's current root view, and the host
 * counts as visible only while that root view exists.
 */
package unnamed;

import android.view.View;

public final class FragmentViewHost extends SdkUtils {

    public final androidx.fragment.app.Fragment fragment;

    public FragmentViewHost(androidx.fragment.app.Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View findViewById(int i) {
        androidx.fragment.app.Fragment owner = this.fragment;
        View view = owner.mView;
        if (view != null) {
            return view.findViewById(i);
        }
        // Reached before the fragment's view is created or after it is gone, so lookups in that
        // window report an illegal state.
        ProtoSerializationAdapter.throwIllegalState("Fragment " + owner + " does not have a view");
        return null;
    }

    @Override
    public final boolean isVisible() {
        return this.fragment.mView != null;
    }
}

package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

/**
 * Finds a view of a fragment's view by its id: the initializer of a fragment's view fields, which
 * bind makes into a ViewDelegate (looked up on first use, after the view is created).
 */
public final class FragmentViews implements Function2<Object, Object, Object> {
    public final int id;

    public FragmentViews(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object owner, Object property) {
        return ((Fragment) owner).requireView().findViewById(id);
    }

    public static ViewDelegate bind(Fragment fragment, int id) {
        return new ViewDelegate(new FragmentViews(id));
    }
}

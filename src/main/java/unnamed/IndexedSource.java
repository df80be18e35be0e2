package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

/**
 * The initializer of a fragment's view field, by kind. Kind 4: the view of the given id in the
 * fragment's view (the owner). Kind 5 (newIntSource) is built nowhere in the tree.
 */
public final class IndexedSource implements Function2<Object, Object, Object> {
    public final int id;
    public final int kind;

    public IndexedSource(int id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object owner, Object property) {
        return ((Fragment) owner).requireView().findViewById(id);
    }
}

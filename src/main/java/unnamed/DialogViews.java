package unnamed;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.functions.Function2;

/**
 * Finds a view of a dialog fragment's dialog by its id: the initializer of a dialog fragment's
 * view fields (UtilityHelpers.createTypedModifier), looked up on first use, after the dialog is made.
 */
public final class DialogViews implements Function2<Object, Object, Object> {
    public final int id;

    public DialogViews(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object owner, Object property) {
        return ((DialogFragment) owner).requireDialog().findViewById(id);
    }
}

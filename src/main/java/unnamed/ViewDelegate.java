package unnamed;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

/**
 * A view looked up on first use and kept from then on: the property delegate behind a window's
 * or fragment's view fields (bindView, ViewBinders.findView, UtilityHelpers.createModifier).
 * getValue(owner, property) runs the initializer once, with the owner and the property it stands
 * for, and returns the same view afterwards; resolve is the same call. Observing a view's
 * lifecycle (SwitchedLambda kinds 13 and 15), it forgets the view when that view is destroyed.
 */
public class ViewDelegate<T> implements DefaultLifecycleObserver {
    private static final Object EMPTY = new Object();

    private final Function2<Object, Object, T> initializer;
    private Object value = EMPTY;

    public ViewDelegate(Function2<Object, Object, T> initializer) {
        this.initializer = initializer;
    }

    @SuppressWarnings("unchecked")
    public final T getValue(Object owner, Object property) {
        if (value == EMPTY) {
            value = initializer.invoke(owner, property);
        }
        return (T) value;
    }

    public final T resolve(Object owner, Object property) {
        return getValue(owner, property);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        value = EMPTY;
    }
}

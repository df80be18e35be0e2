package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observes a LiveData value for a window: each new value goes to the function (kind 6, the
 * window's render or refresh step).
 */
public final class ChangeObserver implements Observer {
    public final Function1 function;
    public final byte kind;

    public ChangeObserver(Function1 function, byte kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}

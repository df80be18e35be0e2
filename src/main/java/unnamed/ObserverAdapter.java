package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Passes each value a LiveData delivers on to a callback function. The mode tells which of the
 * callers made it; every mode delivers the same way.
 */
public final class ObserverAdapter implements Observer {
    public final Function1 callback;
    public final int mode;

    public ObserverAdapter(Function1 callback, int mode) {
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object value) {
        callback.invoke(value);
    }
}

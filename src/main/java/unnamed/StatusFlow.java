package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * Observable status value (busy flags and the like) that screens watch as LiveData.
 */
public class StatusFlow extends MutableLiveData<Object> {

    public StatusFlow() {
        super();
    }

    public StatusFlow(Object initial) {
        super(initial);
    }

    /**
     * Publishes value to the observers: set at once on the main thread, posted from other threads.
     * With force false, a value equal to the current one is not published again.
     */
    public final void emit(Object value, boolean force) {
        if (!force && java.util.Objects.equals(getValue(), value)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }

    /** The size history models' name for emit. */
    public final void update(Object value, boolean force) {
        emit(value, force);
    }
}

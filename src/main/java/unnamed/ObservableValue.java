package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * A value that lifecycle owners observe: setValue on the main thread, postValue from any thread;
 * observers see each new value while their owner is at least started. The loaders that fill a
 * window's value from a background dispatcher call setValue there too: off the main thread it is
 * posted.
 */
public class ObservableValue<T> extends MutableLiveData<T> {

    public ObservableValue() {
        super();
    }

    public ObservableValue(T value) {
        super(value);
    }

    @Override
    public void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            postValue(value);
            return;
        }
        super.setValue(value);
    }
}

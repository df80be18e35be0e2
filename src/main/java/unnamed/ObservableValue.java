package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

/**
 * A value that lifecycle owners observe: setValue sets it at once on the main thread and posts it
 * from any other (as the loaders that fill it on the IO dispatcher call it); observers see each new
 * value while their owner is at least started.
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
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.setValue(value);
        } else {
            postValue(value);
        }
    }
}

package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A value that lifecycle owners observe: setValue on the main thread, postValue from any thread;
 * observers see each new value while their owner is at least started.
 */
public class ObservableValue<T> extends MutableLiveData<T> {

    public ObservableValue() {
        super();
    }

    public ObservableValue(T value) {
        super(value);
    }
}

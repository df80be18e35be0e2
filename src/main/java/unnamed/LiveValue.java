package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A value that observers follow (LiveData), made with its first value.
 */
public class LiveValue extends MutableLiveData<Object> {
    public LiveValue(Object value) {
        super(value);
    }
}

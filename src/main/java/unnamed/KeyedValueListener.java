package unnamed;

import java.io.Serializable;

/**
 * Told when the value stored under a key changes.
 */
public interface KeyedValueListener {
    void onValueChanged(int key, Serializable value);
}

package unnamed;

import androidx.datastore.core.CorruptionException;

/**
 * Told of error codes, and of stored data that cannot be read.
 */
public interface ErrorCodeHandler {
    void handleErrorCode(int code, Object obj);

    Object throwUnchecked(CorruptionException exception);
}

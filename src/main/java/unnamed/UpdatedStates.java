package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

/** Compose state helpers called with an explicit composer (Kotlin code here is built without the compose compiler). */
public final class UpdatedStates {

    private UpdatedStates() {
    }

    /** A state remembered at this call site that always holds the latest value passed in. */
    public static State rememberUpdated(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }
}

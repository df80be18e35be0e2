package unnamed;

import android.content.Intent;
import android.os.Parcelable;

/**
 * Reads a typed Parcelable extra of an intent on every platform version (ProtoUtils.getParcelableExtraCompat).
 */
public final class ArrayDeques {
    private ArrayDeques() {
    }

    public static <T extends Parcelable> T getParcelableExtra(Intent intent, String name, Class<T> type) {
        return type.cast(ProtoUtils.getParcelableExtraCompat(intent, name, type));
    }
}

package unnamed;

import android.content.Context;

/**
 * The listener a package size scan (LargeCacheTracker and its kinds) is given; the scans hold it
 * and may be given none (null).
 */
public class TaskCallback {
    public final Context context;
    public final int kind;

    public TaskCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}

package unnamed;

import android.content.Context;

/**
 * Kind 11: the circle widgets' deletion; the stored settings of each removed widget are dropped.
 */
public final class DeletedIdsTask implements Runnable {
    public final int[] ids;
    public final Context context;
    public final byte kind;

    public DeletedIdsTask(int[] ids, Context context, byte kind) {
        this.ids = ids;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        for (int id : ids) {
            WidgetCircleConfig.load(context, id, 1).delete(context);
        }
    }
}
